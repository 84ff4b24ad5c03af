/*
 * Reformats the card number as it is typed, shows the icon for the detected card type, and clears
 * the number field's error on each edit.
 */
package app.checkout.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.google.android.material.textfield.TextInputEditText;

public final class CardNumberTextWatcher implements TextWatcher {
    public final CardFormViewHolder owner;

    public CardNumberTextWatcher(CardFormViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.numberLayout.setErrorEnabled(false);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();

        TextInputEditText numberInput = owner.numberInput;
        // The cursor position goes to the formatter so it can return where the cursor belongs in
        // the formatted text.
        int selectionPos = numberInput.getSelectionStart();

        CardUtil.CardFormatResult cardFormatResult = CardUtil.getCardNumberFormatted(text, selectionPos);
        CardType cardType = CardUtil.getCardType(s.toString());
        ImageView cardTypeIcon = owner.cardTypeIcon;
        // Card types without a front image hide the icon rather than leaving a stale one visible.
        if (cardType.getFrontResource() == null) {
            cardTypeIcon.setVisibility(View.GONE);
        } else {
            cardTypeIcon.setImageResource(cardType.getFrontResource());
            cardTypeIcon.setVisibility(View.VISIBLE);
        }
        // setText re-runs this watcher on the formatted text. The pay button is refreshed only on
        // a pass where the formatter reports no change.
        if (cardFormatResult.isUpdated()) {
            numberInput.setText(cardFormatResult.getFormattedNumber());
            numberInput.setSelection(cardFormatResult.getCursorPosition());
        } else {
            CardFormViewHolder.refreshPayButton(owner);
        }
    }
}
