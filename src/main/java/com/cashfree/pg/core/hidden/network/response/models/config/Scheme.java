/*
 * Immutable value for one EMI tenure, read from a bank's schemes JSON entries (months, emi_amount,
 * interest, total_amount) and wrapped by EmiPlan, one per plan row. It holds the values as given
 * and computes none of them.
 */
package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * One EMI tenure: months, the monthly instalment, the interest rate and the total payable.
 */
public final class Scheme {
    private final int months;
    private final double emiAmount;
    private final double interest;
    private final double totalAmount;

    public Scheme(int months, double emiAmount, double interest, double totalAmount) {
        this.months = months;
        this.emiAmount = emiAmount;
        this.interest = interest;
        this.totalAmount = totalAmount;
    }

    public int getMonths() {
        return months;
    }

    public double getEmiAmount() {
        return emiAmount;
    }

    public double getInterest() {
        return interest;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
