package com.cashfree.pg.core.api;

/**
 * The payment session the server opened for one order.
 */
public final class CFSession {
    private final String sessionId;
    private final String orderId;

    public CFSession(String sessionId, String orderId) {
        this.sessionId = sessionId;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
