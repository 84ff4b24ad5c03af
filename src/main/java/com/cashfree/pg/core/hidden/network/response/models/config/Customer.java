package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * The paying customer, as far as the checkout uses it: the phone that pre-fills wallet and pay
 * later.
 */
public final class Customer {
    private final String phone;

    public Customer(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
