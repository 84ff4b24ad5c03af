/*
 * Flags errors in the card fields that come before a field when that field gains focus. It maps
 * the field index given at construction to the argument CardFormViewHolder.showFieldErrors
 * expects; losing focus does nothing.
 */
package app.checkout.card;

import android.view.View;

public final class CardFieldFocusListener implements View.OnFocusChangeListener {
    public final int fieldIndex;
    public final CardFormViewHolder owner;

    public CardFieldFocusListener(CardFormViewHolder owner, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Index 0 (number) passes 2, index 1 (date) passes 3, and any other index, such as the
        // CVV's 2, passes 4.
        switch (fieldIndex) {
            case 0: {
                if (hasFocus) {
                    owner.showFieldErrors(2);
                }
                break;
            }
            case 1: {
                if (hasFocus) {
                    owner.showFieldErrors(3);
                }
                break;
            }
            default: {
                if (hasFocus) {
                    owner.showFieldErrors(4);
                }
                break;
            }
        }
    }
}
