package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * The order being paid: its amount and ISO 4217 currency code (for example "INR").
 */
public final class OrderDetails {
    private final double orderAmount;
    private final String orderCurrency;

    public OrderDetails(double orderAmount, String orderCurrency) {
        this.orderAmount = orderAmount;
        this.orderCurrency = orderCurrency;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }
}
