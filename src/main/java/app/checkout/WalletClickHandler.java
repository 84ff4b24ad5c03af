/*
 * Handles clicks for the wallet section, with one class serving three actions picked by the code
 * passed at construction: 0 pays, 1 toggles the section, and any other value selects a wallet
 * option. Paying reads the phone field and the PaymentOption tag on the clicked view, builds a
 * WALLET PaymentInitiationData and hands it to the activity's processor. Toggling clears the
 * option highlights, then flips the owner's body, arrow and selected flag and tells the activity.
 * Selecting logs an analytics event, highlights the tapped card, copies its tag onto the pay
 * button and enables paying only for a ten-character phone entry.
 */
package app.checkout;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractMap;

import expand.ExpandController;
import analytics.EventParams;
import images.ImageUrlResolver;
import com.google.android.material.textfield.TextInputEditText;

public final class WalletClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; WalletModeView passes 0, 1 and 2.
     */
    public final int action;
    public final WalletModeView owner;

    public WalletClickHandler(WalletModeView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        boolean validPhone;
        WalletModeView walletModeView = owner;
        switch (action) {
            case 0:
                TextInputLayout walletPhoneInputLayout = walletModeView.phoneLayout;
                // The tag is expected to be the PaymentOption that an option tap copied onto the
                // pay button.
                PaymentOption walletOption = (PaymentOption) v.getTag();
                TextInputEditText walletPhoneEditText = walletModeView.phoneInput;
                // Only a null Editable is rejected here; the phone text goes to the processor with
                // no length check in this branch.
                if (walletPhoneEditText.getText() != null) {
                    String walletPhone = walletPhoneEditText.getText().toString();
                    String walletLogoUrl = ImageUrlResolver.resolve(walletOption.getNick());
                    PaymentInitiationData walletPaymentData = new PaymentInitiationData(PaymentMode.WALLET);
                    walletPaymentData.setName(walletOption.getDisplay());
                    walletPaymentData.setImageURL(walletLogoUrl);
                    walletPaymentData.setPhoneNo(walletPhone);
                    walletPaymentData.setCode(walletOption.getCode());
                    walletPaymentData.setId(walletOption.getNick());
                    // The save flag follows the owner's enabled field.
                    walletPaymentData.setSaveMethod(walletModeView.enabled);
                    walletModeView.activity.processor.processWallet(walletPaymentData);
                } else {
                    walletPhoneInputLayout.setError("Please Enter a valid phone no.");
                    walletPhoneInputLayout.setErrorEnabled(true);
                }
                return;
            case 1:
                CashfreeNativeCheckoutActivity walletActivity = walletModeView.activity;
                ExpandController walletArrow = walletModeView.arrow;
                // Passing null clears every option highlight and disables the pay button, so after
                // any toggle an option must be tapped again before paying.
                walletModeView.updateSelection(null);
                boolean walletIsSelected = walletModeView.selected;
                View walletBody = walletModeView.body;
                if (walletIsSelected) {
                    walletBody.setVisibility(View.GONE);
                    walletModeView.selected = false;
                    walletArrow.collapse();
                    walletActivity.onSectionClosed();
                } else {
                    walletBody.setVisibility(View.VISIBLE);
                    walletModeView.selected = true;
                    walletArrow.expand();
                    walletActivity.onSectionOpened(PaymentMode.WALLET);
                }
                return;
            default:
                // The default branch handles option-card taps, where v is the tapped card and its
                // tag is the PaymentOption.
                AbstractMap eventParams = new EventParams(0);
                eventParams.put("payment_mode", PaymentMode.WALLET.name());
                eventParams.put("payment_method", ((PaymentOption) v.getTag()).getDisplay());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, eventParams);
                walletModeView.updateSelection((PaymentOption) v.getTag());
                MaterialCardView walletCard = (MaterialCardView) v;
                walletCard.setStrokeColor(Color.parseColor(walletModeView.theme.getNavigationBarBackgroundColor()));
                MaterialButton walletPayButton = walletModeView.payButton;
                // Copying the option onto the pay button lets action 0 read it from the clicked
                // view.
                walletPayButton.setTag(walletCard.getTag());
                TextInputEditText phoneInput = walletModeView.phoneInput;
                if (phoneInput.getText() != null) {
                    // The raw length must be exactly 10 with no trimming, so nine digits, or ten
                    // digits plus a space, leave the button disabled.
                    validPhone = phoneInput.getText().toString().length() == 10;
                } else {
                    validPhone = false;
                }
                walletPayButton.setEnabled(validPhone);
                return;
        }
    }
}
