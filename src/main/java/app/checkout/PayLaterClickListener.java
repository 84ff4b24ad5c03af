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

/**
 * One listener serves three roles chosen by type. 0 is the pay button, 1 is the header toggle, and
 * any other value is a card tap (the holder passes 2).
 */
public final class PayLaterClickListener implements View.OnClickListener {
    public final int type;
    public final PayLaterViewHolder owner;

    public PayLaterClickListener(PayLaterViewHolder viewHolder, int i) {
        this.type = i;
        this.owner = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        boolean z = false;
        switch (this.type) {
            case 0:
                PayLaterViewHolder viewHolder = this.owner;
                TextInputLayout phoneLayout = viewHolder.phoneLayout;
                // The card branch copies the tapped option onto the pay button's tag. This branch
                // reads it back from there.
                PaymentOption paymentOption = (PaymentOption) view.getTag();
                UserEvents cfevent_payment_method_select = UserEvents.cfevent_payment_method_select;
                AbstractMap eventParams = new EventParams(0);
                eventParams.put("payment_mode", PaymentMode.PAY_LATER.name());
                eventParams.put("payment_method", paymentOption.getDisplay());
                // The event is logged before the phone check, so it is recorded even when the
                // input is rejected.
                AnalyticsUtil.addEvent(cfevent_payment_method_select, eventParams);
                TextInputEditText phoneInput = viewHolder.phoneInput;
                // Only null text is rejected here. The 10-character length is enforced in the card
                // branch, which decides whether the button is enabled.
                if (phoneInput.getText() != null) {
                    String obj = phoneInput.getText().toString();
                    String resolve = ImageUrlResolver.resolve(paymentOption.getNick());
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.PAY_LATER);
                    paymentInitiationData.setId(paymentOption.getNick());
                    paymentInitiationData.setName(paymentOption.getSanitizedName());
                    paymentInitiationData.setPhoneNo(obj);
                    paymentInitiationData.setCode(paymentOption.getCode());
                    paymentInitiationData.setImageURL(resolve);
                    paymentInitiationData.setSaveMethod(viewHolder.saveDefault);
                    viewHolder.activity.processor.processPayLater(paymentInitiationData);
                    return;
                }
                phoneLayout.setError("Please Enter a valid phone no.");
                phoneLayout.setErrorEnabled(true);
                return;
            case 1:
                PayLaterViewHolder viewHolder2 = this.owner;
                CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = viewHolder2.activity;
                ExpandController expandController = viewHolder2.arrowController;
                // Runs on both collapse and expand, so every card loses its highlight and the pay
                // button is disabled on any header click.
                viewHolder2.updateSelection((PaymentOption) null);
                boolean z2 = viewHolder2.expanded;
                View view2 = viewHolder2.bodyLayout;
                if (z2) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    view2.setVisibility(8);
                    viewHolder2.expanded = false;
                    expandController.collapse();
                    PaymentMode paymentMode = PaymentMode.CARD;
                    cashfreeNativeCheckoutActivity.onSectionClosed();
                    return;
                }
                view2.setVisibility(0);
                viewHolder2.expanded = true;
                expandController.expand();
                cashfreeNativeCheckoutActivity.onSectionOpened(PaymentMode.PAY_LATER);
                return;
            default:
                PayLaterViewHolder viewHolder3 = this.owner;
                // Clearing the other cards first matters. The tapped card's tag is the same
                // object, so it is skipped and then given the theme colour.
                viewHolder3.updateSelection((PaymentOption) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(viewHolder3.theme.getNavigationBarBackgroundColor()));
                viewHolder3.phoneLayout.setErrorEnabled(false);
                View view3 = viewHolder3.payButton;
                view3.setTag(view.getTag());
                TextInputEditText phoneInput2 = viewHolder3.phoneInput;
                if (phoneInput2.getText() != null) {
                    // The button is enabled only for exactly 10 characters, whichever card is
                    // picked.
                    if (phoneInput2.getText().toString().length() == 10) {
                        z = true;
                    }
                    view3.setEnabled(z);
                    return;
                }
                view3.setEnabled(false);
                return;
        }
    }
}
