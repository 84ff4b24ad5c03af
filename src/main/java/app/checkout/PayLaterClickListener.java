/*
 * Handles three kinds of click on the pay-later section, chosen by the type number. Type 0 is the
 * pay button: it logs a method-select analytics event, builds pay-later initiation data from the
 * option on the button's tag, the phone field and the save flag, and passes it to the activity's
 * processor. Type 1 opens or closes the section body and arrow and tells the activity which
 * happened. Any other type marks a card as chosen, copies its option to the pay button's tag and
 * enables paying only for a ten-character phone number.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.AbstractMap;

import analytics.EventParams;
import expand.ExpandController;
import images.ImageUrlResolver;

public final class PayLaterClickListener implements View.OnClickListener {
    public final int type;
    public final PayLaterViewHolder owner;

    public PayLaterClickListener(PayLaterViewHolder viewHolder, int type) {
        this.type = type;
        this.owner = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        boolean enabled = false;
        switch (this.type) {
            case 0:
                PayLaterViewHolder viewHolder = this.owner;
                TextInputLayout phoneLayout = viewHolder.phoneLayout;
                // This is the option that the card branch below copied onto the pay button; the
                // button stays disabled until a card is picked.
                PaymentOption paymentOption = (PaymentOption) view.getTag();
                AbstractMap eventParams = new EventParams(0);
                eventParams.put("payment_mode", PaymentMode.PAY_LATER.name());
                eventParams.put("payment_method", paymentOption.getDisplay());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, eventParams);
                TextInputEditText phoneInput = viewHolder.phoneInput;
                // Only a null text shows the phone error. Any other text, including an empty one,
                // is sent on with the payment data.
                if (phoneInput.getText() != null) {
                    String phoneNo = phoneInput.getText().toString();
                    String imageUrl = ImageUrlResolver.resolve(paymentOption.getNick());
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.PAY_LATER);
                    paymentInitiationData.setId(paymentOption.getNick());
                    paymentInitiationData.setName(paymentOption.getSanitizedName());
                    paymentInitiationData.setPhoneNo(phoneNo);
                    paymentInitiationData.setCode(paymentOption.getCode());
                    paymentInitiationData.setImageURL(imageUrl);
                    paymentInitiationData.setSaveMethod(viewHolder.saveDefault);
                    viewHolder.activity.processor.processPayLater(paymentInitiationData);
                    return;
                }
                phoneLayout.setError("Please Enter a valid phone no.");
                phoneLayout.setErrorEnabled(true);
                return;
            case 1:
                CashfreeNativeCheckoutActivity activity = owner.activity;
                ExpandController expandController = owner.arrowController;
                // Passing null clears every card highlight and disables the pay button, whether
                // the section is opening or closing.
                owner.updateSelection(null);
                View body = owner.bodyLayout;
                if (owner.expanded) {
                    body.setVisibility(View.GONE);
                    owner.expanded = false;
                    expandController.collapse();
                    activity.onSectionClosed();
                    return;
                }
                body.setVisibility(View.VISIBLE);
                owner.expanded = true;
                expandController.expand();
                activity.onSectionOpened(PaymentMode.PAY_LATER);
                return;
            default:
                // Other cards lose their strokes first, then this card is highlighted in the theme
                // accent.
                owner.updateSelection((PaymentOption) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(owner.theme.getNavigationBarBackgroundColor()));
                owner.phoneLayout.setErrorEnabled(false);
                View payButton = owner.payButton;
                // Storing the option on the button is how the type 0 branch learns which provider
                // was chosen.
                payButton.setTag(view.getTag());
                TextInputEditText phoneInput2 = owner.phoneInput;
                if (phoneInput2.getText() != null) {
                    // Only characters are counted, with no digit check. For example, "9876543210"
                    // enables paying, while a nine-character number keeps the button disabled.
                    if (phoneInput2.getText().toString().length() == 10) {
                        enabled = true;
                    }
                    payButton.setEnabled(enabled);
                    return;
                }
                payButton.setEnabled(false);
                return;
        }
    }
}
