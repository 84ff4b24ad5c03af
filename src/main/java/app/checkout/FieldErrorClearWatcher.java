package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that clears the error state of the CVV (step 0) or card holder
 * (other steps) field and re-evaluates the PAY button enable state as the user types.
 */
public final class FieldErrorClearWatcher implements TextWatcher {

    public final int step;
    public final CardPaymentModeView owner;

    public FieldErrorClearWatcher(CardPaymentModeView owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Both steps refresh PAY the same way; the step only chooses which error onTextChanged
        // hides.
        switch (step) {
            case 0:
                CardPaymentModeView.refreshPayButton(owner);
                return;
            default:
                CardPaymentModeView.refreshPayButton(owner);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private void beforeChangeNoop(int start, int count, int after, CharSequence s) {
    }

    private void afterChangeNoop(int start, int count, int after, CharSequence s) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Step 0 is attached to the CVV input and step 1 to the holder input. Typing hides that
        // field's error.
        switch (step) {
            case 0:
                owner.cvvLayout.setErrorEnabled(false);
                return;
            default:
                owner.holderLayout.setErrorEnabled(false);
        }
    }
}
