package registry;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * The drop-in checkout payment in progress; the caller registers it before starting the checkout.
 */
public final class PaymentRegistry {
    public static final PaymentRegistry instance = new PaymentRegistry();

    private volatile CFDropCheckoutPayment payment;

    public CFDropCheckoutPayment getPayment() {
        return payment;
    }

    public void setPayment(CFDropCheckoutPayment payment) {
        this.payment = payment;
    }
}
