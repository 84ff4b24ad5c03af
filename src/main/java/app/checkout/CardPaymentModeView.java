/*
 * Builds and runs the card entry section of the native checkout: holder name, number, MM/YY expiry
 * and CVV inputs, a save-card box, an NFC hint row and a PAY button. The constructor inflates the
 * layout into the given container, themes it, and attaches focus, text and click listeners that
 * call back into this class. Every edit funnels into refreshPayButton, which checks all four
 * fields and either leaves PAY disabled with an empty cardData or fills cardData for the PAY click
 * to use. showCard and hideCard toggle the body, the expanded flag and the arrow, and set or clear
 * window flag 8192 unless recording is allowed. The feature config decides whether the save-card
 * box is shown and sets the NFC and recording flags.
 */
package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import app.checkout.card.ExpiryDateTextWatcher;
import base.PaymentModeSection;
import model.Quintuple;
import util.EnumOrdinals;
import util.TagCache;
import expand.ExpandController;

public final class CardPaymentModeView extends PaymentModeSection {

    public final CashfreeNativeCheckoutActivity activity;

    /**
     * Read by updateNfcVisibility; it is false whenever the feature config or its features block
     * is missing.
     */
    public final boolean nfcCardReadEnabled;

    public final LinearLayoutCompat cardBody;

    public final TextInputLayout holderLayout;

    public final TextInputLayout numberLayout;

    public final TextInputLayout expiryLayout;

    public final TextInputLayout cvvLayout;

    public final TextInputEditText holderInput;

    public final TextInputEditText numberInput;

    public final TextInputEditText expiryInput;

    public final TextInputEditText cvvInput;

    public final ImageView cardTypeIcon;

    public final View nfcLayout;

    public final TextView nfcDisabledWarning;

    public final MaterialButton payButton;

    public final MaterialCheckBox saveCardCheckBox;

    public final ExpandController arrowController;

    /**
     * Replaced by refreshPayButton on every check and by clearFields; its slots are filled only
     * when all fields pass.
     */
    public Quintuple cardData;

    /**
     * While false, showCard sets and hideCard clears window flag 8192 on the hosting activity.
     */
    public boolean recordingAllowed = false;

    /**
     * Set by showCard and cleared by hideCard; the header click listener reads it to choose
     * between collapsing and expanding.
     */
    public boolean expanded = false;

    public CardPaymentModeView(ViewGroup container, OrderDetails orderDetails, CFTheme theme, FeatureConfig featureConfig, CashfreeNativeCheckoutActivity ctx) {
        super(26);
        this.recordingAllowed = false;
        this.expanded = false;
        // Inflating with the container as root attaches the layout to the container, so the
        // lookups below search inside the container.
        View inflated = LayoutInflater.from(container.getContext()).inflate(R.layout.cf_item_payment_mode_card, container);
        this.activity = ctx;
        RelativeLayout modeHeader = inflated.findViewById(R.id.rl_card_payment_mode);
        this.cardBody = inflated.findViewById(R.id.ll_card_body);
        LinearLayoutCompat iconContainer = inflated.findViewById(R.id.view_card_ic);
        AppCompatImageView iconView = inflated.findViewById(R.id.iv_card_ic);
        TextView viewCard = inflated.findViewById(R.id.tv_card);
        AppCompatImageView arrowIcon = inflated.findViewById(R.id.iv_card_arrow);
        this.arrowController = new ExpandController(arrowIcon, theme);
        this.holderLayout = inflated.findViewById(R.id.til_card_holder);
        this.holderInput = inflated.findViewById(R.id.tie_card_holder);
        this.numberLayout = inflated.findViewById(R.id.til_card_number);
        this.numberInput = inflated.findViewById(R.id.tie_card_number);
        this.cardTypeIcon = inflated.findViewById(R.id.iv_card_type);
        ImageView nfcIconView = inflated.findViewById(R.id.nfc_icon);
        TextView nfcText = inflated.findViewById(R.id.nfc_text);
        this.nfcDisabledWarning = inflated.findViewById(R.id.nfc_disabled_warning);
        this.nfcLayout = inflated.findViewById(R.id.nfc_layout);
        this.expiryLayout = inflated.findViewById(R.id.til_card_date);
        this.expiryInput = inflated.findViewById(R.id.tie_card_date);
        this.cvvLayout = inflated.findViewById(R.id.til_card_cvv);
        this.cvvInput = inflated.findViewById(R.id.tie_card_cvv);
        this.saveCardCheckBox = inflated.findViewById(R.id.cb_save_card);
        this.payButton = inflated.findViewById(R.id.btn_card);
        android.support.v4.media.session.StaticHelpers.labelPayButton(this.payButton, orderDetails, theme);
        int accentTint = Color.parseColor(theme.getNavigationBarBackgroundColor());
        // Enabled hints and the checkbox take the theme's navigation bar color; the second entry
        // applies in the disabled state.
        int[] colors = new int[]{accentTint, -7829368};
        int primaryTextTint = Color.parseColor(theme.getPrimaryTextColor());
        // Order matters: the first spec matches enabled views, and the negated attribute matches
        // disabled ones.
        ColorStateList tintStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}}, colors);
        ColorStateList accentColorList = ColorStateList.valueOf(accentTint);
        WeakHashMap layoutTags = TagCache.cache;
        iconContainer.setBackgroundTintList(accentColorList);
        iconView.setImageTintList(ColorStateList.valueOf(accentTint));
        nfcIconView.setImageTintList(ColorStateList.valueOf(accentTint));
        this.holderLayout.setBoxStrokeColor(accentTint);
        this.holderLayout.setHintTextColor(tintStateList);
        this.numberLayout.setBoxStrokeColor(accentTint);
        this.numberLayout.setHintTextColor(tintStateList);
        this.expiryLayout.setBoxStrokeColor(accentTint);
        this.expiryLayout.setHintTextColor(tintStateList);
        this.cvvLayout.setBoxStrokeColor(accentTint);
        this.cvvLayout.setHintTextColor(tintStateList);
        viewCard.setTextColor(primaryTextTint);
        this.saveCardCheckBox.setButtonTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}}, colors));
        // PAY starts disabled and the brand icon hidden; refreshPayButton and the number watcher
        // change them as the user types.
        this.payButton.setEnabled(false);
        this.cardTypeIcon.setVisibility(View.GONE);
        this.holderLayout.setErrorEnabled(false);
        this.numberLayout.setErrorEnabled(false);
        this.expiryLayout.setErrorEnabled(false);
        this.cvvLayout.setErrorEnabled(false);
        this.saveCardCheckBox.setChecked(false);
        // Each focus step maps to a showFieldErrors level. Focusing the number field shows holder
        // errors, focusing expiry adds number errors, and focusing CVV adds expiry errors.
        this.numberInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 0));
        this.expiryInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 1));
        this.cvvInput.setOnFocusChangeListener(new CardFieldFocusListener(this, 2));
        // FieldErrorClearWatcher step 1 clears the holder error while typing and step 0 clears the
        // CVV error; both then call refreshPayButton.
        this.holderInput.addTextChangedListener(new FieldErrorClearWatcher(this, 1));
        this.numberInput.addTextChangedListener(new CardNumberWatcher(this));
        String[] splitDate = new String[1];
        ExpiryDateTextWatcher expiryWatcher = new ExpiryDateTextWatcher(this, splitDate, 1);
        this.expiryInput.addTextChangedListener(expiryWatcher);
        this.cvvInput.addTextChangedListener(new FieldErrorClearWatcher(this, 0));
        // Step 0 is the PAY handler and step 1 is the header toggle.
        this.payButton.setOnClickListener(new CardPaymentClickListener(this, 0));
        modeHeader.setOnClickListener(new CardPaymentClickListener(this, 1));
        // Without a features config, the save-card box is hidden and NFC and recording stay off;
        // the return skips the per-feature checks below.
        if (featureConfig == null || featureConfig.getCFFeaturesConfig() == null) {
            this.saveCardCheckBox.setVisibility(View.GONE);
            this.nfcCardReadEnabled = false;
            this.recordingAllowed = false;
            return;
        }
        if (!featureConfig.getCFFeaturesConfig().isFetchSavedCardEnabled()) {
            this.saveCardCheckBox.setVisibility(View.GONE);
        }
        boolean isNfcCardReadEnabled = featureConfig.getCFFeaturesConfig().isNfcCardReadEnabled();
        this.nfcCardReadEnabled = isNfcCardReadEnabled;
        this.recordingAllowed = featureConfig.getCFFeaturesConfig().isRecordingAllowed();
    }

    /**
     * Re-validates the whole form. It resets cardData and disables PAY first, so any failing check
     * leaves an empty cardData and PAY off. To pass, the trimmed holder name needs at least 3
     * characters, and the sanitised number needs at least 16 digits or must be a shorter number
     * that isPartialNumberValid accepts. The expiry text must be exactly 5 characters that
     * CardUtil accepts as MM/YY, and the trimmed CVV needs at least 3 characters.
     */
    public static void refreshPayButton(CardPaymentModeView owner) {
        TextInputEditText number = owner.numberInput;
        TextInputEditText expiry = owner.expiryInput;
        TextInputEditText cvv = owner.cvvInput;
        owner.cardData = new Quintuple();
        MaterialButton payButton = owner.payButton;
        payButton.setEnabled(false);
        TextInputEditText holder = owner.holderInput;
        // The number check fails only when the number is short and isPartialNumberValid also
        // rejects it. For example, a 15-digit Amex number passes, but a 15-digit number of another
        // brand does not.
        if (holder.getText() == null || holder.getText().toString().trim().length() < 3 || ((number.getText() == null || CardUtil.getCardNumberSanitised(number.getText().toString()).length() < 16) && !owner.isPartialNumberValid()) || expiry.getText() == null || expiry.getText().toString().length() != 5 || !CardUtil.isValidDateInMMYY(expiry.getText().toString()) || cvv.getText() == null || cvv.getText().toString().trim().length() < 3) {
            return;
        }
        // The holder name and CVV are stored as typed; only the number is stored sanitised.
        owner.cardData.first = holder.getText().toString();
        owner.cardData.second = CardUtil.getCardNumberSanitised(number.getText().toString());
        // Expiry has already passed the length and MM/YY checks; for "12/27" the split puts "12"
        // in third and "27" in fourth.
        String[] expiryParts = expiry.getText().toString().split("/");
        owner.cardData.third = expiryParts[0];
        owner.cardData.fourth = expiryParts[1];
        owner.cardData.fifth = cvv.getText().toString();
        payButton.setEnabled(true);
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

/**
 * Expands the panel to show the card payment details view.
 */

    @Override
    public final void select() {
        // Always expands, even when the section is already open, because showCard does not check
        // expanded.
        showCard();
    }

    /**
     * The reverse of showCard: it collapses the body and arrow and clears flag 8192 from the
     * hosting activity's window. The flag is left alone when recording is allowed or the context
     * is not an Activity. It does not clear the form; the header listener calls clearFields first.
     */
    public final void hideCard() {
        LinearLayoutCompat cardBody = this.cardBody;
        cardBody.setVisibility(View.GONE);
        this.expanded = false;
        this.arrowController.collapse();
        Context context = cardBody.getContext();
        if (context instanceof Activity && !this.recordingAllowed) {
            Window activityWindow = ((Activity)context).getWindow();
            if (activityWindow != null) {
                activityWindow.clearFlags(8192);
            }
        }
    }

    /**
     * Accepts shorter numbers for two brands: Amex with at least 15 sanitised digits and Diners
     * Club with at least 14. The brand comes from the raw text and the length from the sanitised
     * text. Every other brand returns false, which leaves the 16-digit rule in charge.
     */
    public final boolean isPartialNumberValid() {
        TextInputEditText numberInput = this.numberInput;
        String inputText = numberInput.getText().toString();
        boolean amexValid = false;
        if (CardUtil.getCardType(inputText) == CardType.AMEX && CardUtil.getCardNumberSanitised(numberInput.getText().toString()).length() >= 15) {
            amexValid = true;
        }
        boolean dinersValid = false;
        if (CardUtil.getCardType(inputText) == CardType.DINERSCLUB && CardUtil.getCardNumberSanitised(numberInput.getText().toString()).length() >= 14) {
            dinersValid = true;
        }
        return amexValid || dinersValid;
    }

    /**
     * Emptying the inputs fires their watchers, but cardData is replaced, PAY is disabled and the
     * save box is unchecked here regardless of what those watchers do.
     */
    public final void clearFields() {
        this.cardData = new Quintuple();
        this.holderInput.setText("");
        this.holderLayout.setErrorEnabled(false);
        this.numberInput.setText("");
        this.numberLayout.setErrorEnabled(false);
        this.expiryInput.setText("");
        this.expiryLayout.setErrorEnabled(false);
        this.cvvInput.setText("");
        this.cvvLayout.setErrorEnabled(false);
        this.payButton.setEnabled(false);
        this.saveCardCheckBox.setChecked(false);
    }

/**
 * Shows or hides the NFC layout and warning view based on the state code and whether NFC card read is enabled.
 */

    public final void updateNfcVisibility(int state) {
        View nfcLayout;
        boolean checkTagFound = this.nfcCardReadEnabled;
        TextView nfcDisabledWarning = this.nfcDisabledWarning;
        nfcLayout = this.nfcLayout;
        if (checkTagFound) {
            // The state code is mapped through EnumOrdinals first. A mapped 0 hides the row
            // without touching the warning, 2 shows the row with the warning, and any other value
            // shows the row without it.
            switch (EnumOrdinals.ordinalOf(state)) {
                case 0:
                    nfcLayout.setVisibility(View.GONE);
                    return;
                default:
                    nfcLayout.setVisibility(View.VISIBLE);
                    nfcDisabledWarning.setVisibility(View.GONE);
                    return;
                case 2:
                    nfcLayout.setVisibility(View.VISIBLE);
                    nfcDisabledWarning.setVisibility(View.VISIBLE);
                    return;
            }
        } else {
            // With NFC card read off, both views are hidden whatever the state.
            nfcLayout.setVisibility(View.GONE);
            nfcDisabledWarning.setVisibility(View.GONE);
        }
    }

/**
 * Makes the card payment body view visible, notifies the activity of the CARD mode and blocks screenshots unless recording is allowed.
 */

    public final void showCard() {
        LinearLayoutCompat cardBodyLayout = this.cardBody;
        cardBodyLayout.setVisibility(View.VISIBLE);
        // Setting expanded makes the next header click collapse instead of expand.
        this.expanded = true;
        this.arrowController.expand();
        this.activity.onSectionOpened(PaymentMode.CARD);
        Context context = cardBodyLayout.getContext();
        // Flag 8192 goes on the window of the activity hosting the body; a non-Activity context or
        // a null window skips it.
        if (context instanceof Activity && !this.recordingAllowed) {
            Window activityWindow = ((Activity)context).getWindow();
            if (activityWindow != null) {
                activityWindow.setFlags(8192, 8192);
            }
        }
    }

/**
 * Sets errors on the card fields that come before the specified step.
 */

    public final void showFieldErrors(int step) {
        // Levels nest: 1 shows nothing, 2 checks the holder, 3 adds the number, and 4 or higher
        // adds the expiry. CVV is never checked here. Errors are only set, never cleared; clearing
        // is left to the fields' text watchers.
        if (step != 1) {
            Editable holderText = this.holderInput.getText();
            TextInputLayout holderLayout = this.holderLayout;
            if (holderText == null || this.holderInput.getText().toString().trim().length() < 3) {
                holderLayout.setError("Enter card holder's name.");
                holderLayout.setErrorEnabled(true);
            }
            if (step != 2) {
                // Uses the same number rule as refreshPayButton, so an error appears only when
                // refreshPayButton would also reject the number.
                boolean cardNumberInvalid = this.numberInput.getText() == null || CardUtil.getCardNumberSanitised(this.numberInput.getText().toString()).length() < 16;
                if (cardNumberInvalid && !isPartialNumberValid()) {
                    TextInputLayout numberLayout = this.numberLayout;
                    numberLayout.setError("Enter a valid card number.");
                    numberLayout.setErrorEnabled(true);
                }
                if (step != 3) {
                    Editable dateText = this.expiryInput.getText();
                    TextInputLayout dateLayout = this.expiryLayout;
                    // Missing text or a wrong length gets the format hint; a 5-character text that
                    // CardUtil rejects gets the valid-date message instead.
                    if (dateText == null) {
                        dateLayout.setError("Expiry in MM/YY.");
                        dateLayout.setErrorEnabled(true);
                    } else if (this.expiryInput.getText().toString().length() != 5) {
                        dateLayout.setError("Expiry in MM/YY.");
                        dateLayout.setErrorEnabled(true);
                    } else if (!CardUtil.isValidDateInMMYY(this.expiryInput.getText().toString())) {
                        dateLayout.setError("Enter valid date in MM/YY.");
                        dateLayout.setErrorEnabled(true);
                    }
                }
            }
        }
    }
}
