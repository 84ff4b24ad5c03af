/*
 * Inserts the "/" into an expiry field after the two month digits and refreshes the pay button.
 * Kind 0 serves the EMI card form, with a CardFormViewHolder owner; any other kind serves a
 * CardPaymentModeView. beforeTextChanged stores the old text in the shared lastText array, so
 * afterTextChanged can tell typing from deleting.
 */
package app.checkout.card;

import android.text.Editable;
import android.text.TextWatcher;

import app.checkout.CardPaymentModeView;

import com.google.android.material.textfield.TextInputEditText;

public final class ExpiryDateTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;
    public final String[] lastText;

    /**
     * owner is cast according to kind, so the two must match or the callbacks throw
     * ClassCastException.
     */
    public ExpiryDateTextWatcher(Object owner, String[] lastText, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.lastText = lastText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0: {
                lastText[0] = s.toString();
                break;
            }
            default: {
                lastText[0] = s.toString();
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                ((CardFormViewHolder) owner).dateLayout.setErrorEnabled(false);
                break;
            }
            default: {
                ((CardPaymentModeView) owner).expiryLayout.setErrorEnabled(false);
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                TextInputEditText dateInput = ((CardFormViewHolder) owner).dateInput;
                // Append the "/" once the month has been typed
                if ((lastText[0]).length() < s.length() && s.length() == 2) {
                    dateInput.setText(s + "/");
                    dateInput.setSelection(3);
                } else {
                    CardFormViewHolder.refreshPayButton(((CardFormViewHolder) owner));
                }
                break;
            }
            default: {
                TextInputEditText expiryInput = ((CardPaymentModeView) owner).expiryInput;
                if ((lastText[0]).length() < s.length() && s.length() == 2) {
                    expiryInput.setText(s + "/");
                    expiryInput.setSelection(3);
                } else {
                    CardPaymentModeView.refreshPayButton(((CardPaymentModeView) owner));
                }
                break;
            }
        }
    }
}
