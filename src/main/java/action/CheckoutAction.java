package action;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

/**
 * What the checkout does with a method picked in one of its dialogs. kind 2: a UPI app picked in
 * the UPI apps dialog starts the UPI payment.
 */
public final class CheckoutAction {
    public final CashfreeNativeCheckoutActivity activity;
    public final int kind;

    public CheckoutAction(CashfreeNativeCheckoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onPaymentSelected(PaymentInitiationData data) {
        activity.onPaymentChosen(data);
    }
}
