package com.cashfree.pg.core.api.state;

/**
 * The ways to pay; name() is the value the analytics events carry.
 */
public enum PaymentMode {
    CARD,
    EMI_CARD,
    NET_BANKING,
    UPI_INTENT,
    UPI_COLLECT,
    QR_CODE,
    WALLET,
    PAY_LATER
}
