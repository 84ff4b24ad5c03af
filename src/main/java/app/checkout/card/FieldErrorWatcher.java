/*
 * Text watcher for the holder name (kind 0) or the CVV (any other kind) of the EMI card form. It
 * clears that field's error as soon as the text changes and then re-evaluates the pay button.
 */
package app.checkout.card;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldErrorWatcher implements TextWatcher {
    public final int kind;
    public final CardFormViewHolder owner;

    public FieldErrorWatcher(CardFormViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                owner.holderLayout.setErrorEnabled(false);
                break;
            }
            default: {
                owner.cvvLayout.setErrorEnabled(false);
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Both kinds do the same after a change, since refreshPayButton checks every field itself.
        switch (kind) {
            case 0: {
                CardFormViewHolder.refreshPayButton(owner);
                break;
            }
            default: {
                CardFormViewHolder.refreshPayButton(owner);
                break;
            }
        }
    }
}
