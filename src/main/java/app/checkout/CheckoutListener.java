package app.checkout;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

/**
 * The checkout screen as its dialogs see it: it starts the payment chosen in a dialog.
 */
public interface CheckoutListener {

    void onPaymentChosen(PaymentInitiationData data);
}
