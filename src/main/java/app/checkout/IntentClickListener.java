/*
 * Handles two kinds of click, chosen by the type number given at construction. Type 0 opens or
 * closes the UPI intent section by flipping its selected flag, body visibility and arrow, then
 * tells the checkout activity which happened. Any other type treats owner as an app holder and
 * payload as the chosen UPI app. It then records initiation data in the persistence singleton,
 * builds an intent-mode UPI payment on the session held by the sheet's seamless state, posts it to
 * the UI thread and dismisses the sheet.
 */
package app.checkout;

import android.view.View;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import expand.ExpandController;
import intentapps.IntentHolder;
import logging.Logger;
import seamless.SeamlessState;
import tasks.UiTask;
import upisheet.UpiHost;
import upisheet.UpiSheet;

/**
 * What owner and payload must be depends on type; a pairing that does not match fails with
 * ClassCastException at the first cast in onClick.
 */
public final class IntentClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Object payload;

    public IntentClickListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                UpiModeView view = (UpiModeView) owner;
                ExpandController controller = view.upiArrow;
                View upiBody = view.upiBody;
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) payload;
                // Clearing the selection and hiding the collect body first means both opening and
                // closing leave no app chosen and the collect form hidden.
                view.updateSelection("");
                view.collectBody.setVisibility(View.GONE);

                boolean viewSelected = view.selected;
                if (viewSelected) {
                    view.selected = false;
                    upiBody.setVisibility(View.GONE);
                    controller.collapse();
                    // After collapsing, the activity is told through onSectionClosed rather than onSectionOpened.
                    activity.onSectionClosed();
                } else {
                    view.selected = true;
                    upiBody.setVisibility(View.VISIBLE);
                    view.activity.onSectionOpened(PaymentMode.UPI_INTENT);
                    controller.expand();
                }

                return;
            }
            default: {
                IntentHolder holder = (IntentHolder) owner;
                CFUPIApp app = (CFUPIApp) payload;
                final UpiHost host = (UpiHost) holder.host;
                final String app_id = app.getAppId();
                final String upiAppIconData = app.getBase64Icon();
                final String app_name = app.getDisplayName();
                final UpiSheet sheet = host.sheet;

                // The app's id, name and icon data go into the persistence singleton, which holds
                // the chosen method for code that reads it later.
                final PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.UPI_INTENT);
                paymentInitiationData.setName(app_name);
                paymentInitiationData.setId(app_id);
                paymentInitiationData.setImageRawData(upiAppIconData);
                final SeamlessState seamlessState = sheet.sessionHolder.state;
                final CFPayment sessionPayment = seamlessState.sessionPayment;
                final CFPersistence cfPersistence = CFPersistence.getInstance();
                cfPersistence.setPaymentInitiationData(paymentInitiationData);
                try {
                    // The app id becomes the UPI id of an intent-mode payment. Session, framework
                    // and flavour are copied from the payment already held in the seamless state,
                    // so the new payment continues that session.
                    CFUPI cfupi = new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.INTENT).setUPIID(paymentInitiationData.getId()).build();
                    CFPayment payment = new CFUPIPayment.CFUPIPaymentBuilder().setSession(sessionPayment.getCfSession()).setCfUPI(cfupi).build();
                    payment.setCfsdkFramework(sessionPayment.getCfsdkFramework());
                    payment.setCfSDKFlavour(sessionPayment.getCfSDKFlavour());
                    final CFDropSeamlessActivity dropActivity = seamlessState.dropActivity;
                    // The payment reaches the drop activity through a UiTask of kind 2 run on the
                    // UI thread.
                    Runnable r = new UiTask(2, dropActivity, payment);
                    ThreadUtil.runOnUIThread(r);
                } catch (CFInvalidArgumentException e) {
                    Logger.getInstance().log("CFDropSeamlessViewModel", e.getMessage());
                }
                sheet.dismiss();
                return;
            }
        }
    }
}
