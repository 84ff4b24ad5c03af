package com.cashfree.pg.core.api.state;

/**
 * The end state of a payment as the checkout last learned it.
 */
public enum TxnState {
    SUCCESS,
    FAILED
}
