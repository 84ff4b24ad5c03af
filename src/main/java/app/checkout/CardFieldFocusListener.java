package app.checkout;

import android.view.View;

/**
 * Focus routing for the card payment mode view: when the number, expiry or CVV
 * input gains focus, surface the errors of the fields that come before it.
 */
public final class CardFieldFocusListener implements View.OnFocusChangeListener {

    public final int step;
    public final CardPaymentModeView owner;

    public CardFieldFocusListener(CardPaymentModeView owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Step 0 is the number input, 1 the expiry input and 2 the CVV input. Each passes the
        // level that checks only the fields before it, e.g. the CVV input passes 4 to check
        // holder, number and expiry. Losing focus does nothing.
        switch (step) {
            case 0:
                if (hasFocus) {
                    owner.showFieldErrors(2);
                }
                return;
            case 1:
                if (hasFocus) {
                    owner.showFieldErrors(3);
                }
                return;
            default:
                if (hasFocus) {
                    owner.showFieldErrors(4);
                }
        }
    }
}
