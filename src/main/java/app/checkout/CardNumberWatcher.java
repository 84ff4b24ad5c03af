/*
 * Keeps the card number field formatted as it is typed and drives the brand icon and the PAY
 * button from it. afterTextChanged asks CardUtil for a formatted number at the current cursor and
 * detects the brand from the raw text. If the formatter reports a change, it writes the new text
 * and cursor back; otherwise it calls the owner's refreshPayButton. onTextChanged clears the
 * number field's error on every keystroke.
 */
package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Re-formats the card number as the user types and updates the card brand icon.
 * When no re-formatting was needed, re-evaluates the PAY button enable state via
 * refreshPayButton.
 */
public final class CardNumberWatcher implements TextWatcher {

    public final CardPaymentModeView owner;

    public CardNumberWatcher(CardPaymentModeView owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String rawText = editable.toString();
        CardPaymentModeView owner = this.owner;
        TextInputEditText numberField = owner.numberInput;
        int cursor = numberField.getSelectionStart();
        CardUtil.CardFormatResult formatted = CardUtil.getCardNumberFormatted(rawText, cursor);
        CardType type = CardUtil.getCardType(editable.toString());

        Integer brandIcon = type.getFrontResource();
        ImageView typeIcon = owner.cardTypeIcon;
        // A brand with no front image hides the icon, so no logo is shown for it.
        if (brandIcon == null) {
            typeIcon.setVisibility(View.GONE);
        } else {
            typeIcon.setImageResource(type.getFrontResource());
            typeIcon.setVisibility(View.VISIBLE);
        }

        if (formatted.isUpdated()) {
            // setText re-enters this watcher with the formatted text, and the PAY button is
            // re-evaluated only on a pass where the formatter reports no update.
            numberField.setText(formatted.getFormattedNumber());
            // The selection comes from the formatter's cursor, because replacing the text does not
            // keep the user's position.
            numberField.setSelection(formatted.getCursorPosition());
        } else {
            CardPaymentModeView.refreshPayButton(owner);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.numberLayout.setErrorEnabled(false);
    }
}
