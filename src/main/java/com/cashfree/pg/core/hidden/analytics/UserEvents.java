package com.cashfree.pg.core.hidden.analytics;

/**
 * The user actions the checkout records.
 */
public enum UserEvents {
    cfevent_payment_method_select,
    cfevent_payment_pay,
    cfevent_payment_started
}
