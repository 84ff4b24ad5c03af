/*
 * Handles two kinds of click on the UPI section, chosen by type. Type 0 pays with the PaymentTag
 * on the clicked view. A collect payment must carry a valid VPA or an error is shown; otherwise
 * the tag becomes initiation data, with the owner's enabled flag as the save choice, and goes to
 * the activity's processor. Any other type opens or closes the collect form, animating only the
 * opening.
 */
package app.checkout;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

import expand.ExpandController;
import util.StringUtils;

public final class UpiClickListener implements View.OnClickListener {
    public final int type;
    public final UpiModeView owner;

    public UpiClickListener(UpiModeView upiModeView, int i) {
        this.type = i;
        this.owner = upiModeView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PaymentTag paymentTag = (PaymentTag) view.getTag();
                PaymentMode paymentMode = paymentTag.mode;
                String id = paymentTag.id;
                // Only the collect mode is validated; tags with other modes go on unchecked.
                if (paymentMode == PaymentMode.UPI_COLLECT && (StringUtils.isEmpty(id) || !ValidationUtil.isUpiVpaValid(id))) {
                    TextInputLayout textInputLayout = owner.vpaLayout;
                    textInputLayout.setError("Please enter a valid upi id.");
                    textInputLayout.setErrorEnabled(true);
                    return;
                }
                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(paymentTag.mode);
                paymentInitiationData.setId(id);
                paymentInitiationData.setImageRawData(paymentTag.imageRawData);
                paymentInitiationData.setName(paymentTag.name);
                paymentInitiationData.setSaveMethod(owner.enabled);
                owner.activity.processor.processUpi(paymentInitiationData);
                return;
            default:
                ExpandController expandController = owner.upiArrowCollect;
                View collectBody = owner.collectBody;
                // Clicking the header toggles between visible and gone.
                if (collectBody.getVisibility() == View.VISIBLE) {
                    collectBody.setVisibility(View.GONE);
                    expandController.collapse();
                    return;
                }
                // The delayed transition animates the layout change inside the collect card;
                // closing has no such animation.
                TransitionManager.beginDelayedTransition(owner.collectCard, new AutoTransition());
                collectBody.setVisibility(View.VISIBLE);
                expandController.expand();
                return;
        }
    }
}
