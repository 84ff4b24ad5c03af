package com.cashfree.pg.core.hidden.network.response.models.config.emi;

/**
 * The row kinds of a bank's EMI list: a tenure plan, or the card form under the plans.
 */
public enum EMIViewType {
    EMIPlan,
    EMICard
}
