/*
 * Holds the card-entry form shown in the EMI flow: holder name, card number with a card-type icon,
 * expiry, CVV and a pay button. The constructor binds the views, themes them and attaches the
 * focus listeners and text watchers from this package. Those watchers clear a field's error as it
 * is edited and call refreshPayButton after each change, while focus changes call showFieldErrors.
 * Both validation methods read the current text of the four inputs directly, so the button state
 * and the error messages follow the latest text rather than any stored flags.
 */
package app.checkout.card;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CardFormViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat cardFieldsLayout;
    public final TextInputEditText holderInput;
    public final TextInputLayout holderLayout;
    public final TextInputEditText numberInput;
    public final TextInputLayout numberLayout;
    public final ImageView cardTypeIcon;
    public final TextInputEditText dateInput;
    public final TextInputLayout dateLayout;
    public final TextInputEditText cvvInput;
    public final TextInputLayout cvvLayout;
    public final MaterialButton payButton;


    public CardFormViewHolder(View itemView, CFTheme cfTheme) {
        super(itemView);
        cardFieldsLayout = itemView.findViewById(R.id.ll_card_info_body);

        holderLayout = itemView.findViewById(R.id.til_card_holder);
        holderInput = itemView.findViewById(R.id.tie_card_holder);
        numberLayout = itemView.findViewById(R.id.til_card_number);
        numberInput = itemView.findViewById(R.id.tie_card_number);
        cardTypeIcon = itemView.findViewById(R.id.iv_card_type);
        dateLayout = itemView.findViewById(R.id.til_card_date);
        dateInput = itemView.findViewById(R.id.tie_card_date);
        cvvLayout = itemView.findViewById(R.id.til_card_cvv);
        cvvInput = itemView.findViewById(R.id.tie_card_cvv);
        payButton = itemView.findViewById(R.id.btn_card);

        // The form starts with the button disabled, no errors and no card icon. Only
        // refreshPayButton, run by the watchers, turns the button on.
        payButton.setEnabled(false);
        cardTypeIcon.setVisibility(View.GONE);
        holderLayout.setErrorEnabled(false);
        numberLayout.setErrorEnabled(false);
        dateLayout.setErrorEnabled(false);
        cvvLayout.setErrorEnabled(false);

        // The enabled state uses the theme's navigation bar colour and the disabled state uses
        // gray. Color.parseColor throws IllegalArgumentException if the theme string is not a
        // parseable colour.
        int[] colors = new int[]{Color.parseColor(cfTheme.getNavigationBarBackgroundColor()), Color.GRAY};
        int[][] states = new int[][] { new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        ColorStateList colorStateList = new ColorStateList(states,colors);

        holderLayout.setBoxStrokeColor(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        holderLayout.setHintTextColor(colorStateList);
        numberLayout.setBoxStrokeColor(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        numberLayout.setHintTextColor(colorStateList);
        dateLayout.setBoxStrokeColor(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        dateLayout.setHintTextColor(colorStateList);
        cvvLayout.setBoxStrokeColor(Color.parseColor(cfTheme.getNavigationBarBackgroundColor()));
        cvvLayout.setHintTextColor(colorStateList);

        // Focus listener indices 0, 1 and 2 make focusing the number, date or CVV field flag
        // errors in the fields above it.
        numberInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 0));
        dateInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 1));
        cvvInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 2));
        holderInput.addTextChangedListener(new FieldErrorWatcher(this, 0));
        numberInput.addTextChangedListener(new CardNumberTextWatcher(this));
        // This one-element array is shared by the expiry watcher's callbacks, so afterTextChanged
        // can compare the new text with the text captured in beforeTextChanged.
        String[] lastText = new String[1];
        dateInput.addTextChangedListener(new ExpiryDateTextWatcher(this, lastText, 0));
        cvvInput.addTextChangedListener(new FieldErrorWatcher(this, 1));
    }

    /**
     * Recomputes the pay button from scratch, disabling it first. It is enabled only when all of
     * these hold: the trimmed holder name has at least 3 characters; the sanitised number has 16
     * or more digits or passes the Amex/Diners rule; the expiry is exactly 5 characters and valid
     * MM/YY; and the trimmed CVV has at least 3 characters. The method is static so the watchers
     * can call it with their owner.
     */
    public static void refreshPayButton(CardFormViewHolder owner) {
        TextInputEditText cvvInput = owner.cvvInput;
        TextInputEditText dateInput = owner.dateInput;
        TextInputEditText numberInput = owner.numberInput;
        MaterialButton payButton = owner.payButton;

        payButton.setEnabled(false);
        TextInputEditText holderInput = owner.holderInput;
        if (holderInput.getText() != null && holderInput.getText().toString().trim().length() >= 3) {
            // A 15-digit Amex number fails the 16-digit test but still passes through
            // hasValidAmexOrDinersNumber.
            if ((numberInput.getText() != null && CardUtil.getCardNumberSanitised(numberInput.getText().toString()).length() >= 16) || owner.hasValidAmexOrDinersNumber()) {
                if (dateInput.getText() != null) {
                    String dateStr = dateInput.getText().toString();
                    if (dateStr.length() == 5 && CardUtil.isValidDateInMMYY(dateStr)) {
                        if (cvvInput.getText() != null && cvvInput.getText().toString().trim().length() >= 3) {
                            payButton.setEnabled(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts shorter numbers for two card types: Amex with at least 15 sanitised digits, or
     * Diners Club with at least 14. The type comes from CardUtil.getCardType on the raw text.
     */
    public final boolean hasValidAmexOrDinersNumber() {
        TextInputEditText numberInput = this.numberInput;
        boolean isAmex = CardUtil.getCardType(numberInput.getText().toString()) == CardType.AMEX && CardUtil.getCardNumberSanitised(numberInput.getText().toString()).length() >= 15;
        boolean isDinners = CardUtil.getCardType(numberInput.getText().toString()) == CardType.DINERSCLUB && CardUtil.getCardNumberSanitised(numberInput.getText().toString()).length() >= 14;

        return isAmex || isDinners;
    }

    /**
     * Flags only the fields before the one gaining focus. 1 checks nothing, 2 checks the holder
     * name, 3 adds the card number, and 4 adds the expiry. Each check uses the same rule as
     * refreshPayButton and only ever sets errors; clearing them is left to the text watchers.
     */
    public final void showFieldErrors(int avoidIndexNumber) {
        if (avoidIndexNumber != 1) {
            String errorMsg = "Enter card holder's name.";
            TextInputEditText holderInput = this.holderInput;
            if (holderInput.getText() == null || holderInput.getText().toString().trim().length() < 3) {
                holderLayout.setError(errorMsg);
                holderLayout.setErrorEnabled(true);
            }
            if (avoidIndexNumber != 2) {
                errorMsg = "Enter a valid card number.";
                TextInputEditText numberInput = this.numberInput;
                if ((numberInput.getText() == null || CardUtil.getCardNumberSanitised(numberInput.getText().toString()).length() < 16) && !this.hasValidAmexOrDinersNumber()) {
                    numberLayout.setError(errorMsg);
                    numberLayout.setErrorEnabled(true);
                }
                if (avoidIndexNumber != 3) {
                    errorMsg = "Expiry in MM/YY.";
                    TextInputEditText dateInput = this.dateInput;
                    // A missing or wrong-length expiry gets the format hint and returns early, so
                    // the MM/YY check only runs on 5-character text.
                    if (dateInput.getText() == null) {
                        dateLayout.setError(errorMsg);
                        dateLayout.setErrorEnabled(true);
                        return;
                    }

                    String dateStr = dateInput.getText().toString();

                    if (dateStr.length() != 5) {
                        dateLayout.setError(errorMsg);
                        dateLayout.setErrorEnabled(true);
                        return;
                    }

                    // Text of the right length that CardUtil's MM/YY check rejects gets a
                    // different message from the format hint.
                    if (!CardUtil.isValidDateInMMYY(dateStr)) {
                        errorMsg = "Enter valid date in MM/YY.";
                        dateLayout.setError(errorMsg);
                        dateLayout.setErrorEnabled(true);
                    }
                }
            }
        }
    }
}
