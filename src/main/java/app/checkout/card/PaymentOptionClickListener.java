/*
 * Handles two clicks, picked by kind. Kind 0 reads the EMI card form and sends an EMI card payment
 * through the activity's payment gateway. Any other kind handles a UPI app tile: it either opens
 * the app list dialog or hands the chosen app to the processor. owner, item and payload are
 * untyped and cast per kind, so callers must pass the matching objects. Both paths log an
 * analytics event with the payment mode and method before acting.
 */
package app.checkout.card;

import android.app.Dialog;
import android.view.View;

import com.cashfree.pg.core.api.emicard.CFEMICard;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.AbstractMap;
import java.util.ArrayList;

import action.CheckoutAction;

import analytics.EventParams;

import app.checkout.UpiModeView;

import checkout.ui.PaymentMethodsDialog;

import processing.PaymentProcessor;

import state.EmiCheckoutState;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object payload;

    public PaymentOptionClickListener(Object owner, Object item, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Pay with the EMI card form for the chosen scheme
                EmiOptionAdapter adapter = (EmiOptionAdapter) owner;
                CardFormViewHolder holder = (CardFormViewHolder) item;
                Scheme scheme = (Scheme) payload;
                EmiCheckoutState listener = adapter.listener;
                int emiMonth = scheme.getMonths();
                // Splits the MM/YY text into month and year parts. Text without a "/" leaves no
                // second element, and expiry[1] throws ArrayIndexOutOfBoundsException. This relies
                // on the pay button being enabled only for a valid 5-character expiry.
                String[] expiry = holder.dateInput.getText().toString().split("/");
                String expiryMonth = expiry[0];
                String expiryYear = expiry[1];
                String cardNumberSanitised = CardUtil.getCardNumberSanitised(holder.numberInput.getText().toString());
                String cardHolder = holder.holderInput.getText().toString();
                String cvv = holder.cvvInput.getText().toString();
                String bankName = adapter.emiOption.getNick();
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) listener.callback;
                // The activity is told the EMI payment has started before the card is built, so
                // this runs even if a builder rejects the input below.
                activity.onEmiPaymentStarted();
                PaymentProcessor processor = activity.processor;
                AbstractMap params = new EventParams(0);
                PaymentMode mode = PaymentMode.EMI_CARD;
                params.put("payment_mode", mode.name());
                // The method label joins bank nickname and tenure; for example, nickname "ABC"
                // with 6 months gives "ABC-6".
                params.put("payment_method", bankName + "-" + emiMonth);
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, params);
                // If either builder throws CFInvalidArgumentException, the exception is only
                // printed. The payment-started event is then not logged and doPayment is not
                // called.
                try {
                    CFEMICard card = new CFEMICard.CFEMICardBuilder().setCardHolderName(cardHolder)
                            .setCardNumber(cardNumberSanitised).setCardExpiryMonth(expiryMonth).setCardExpiryYear(expiryYear)
                            .setCVV(cvv).setBankName(bankName).setEMITenure(emiMonth).build();
                    CFEMICardPayment payment = new CFEMICardPayment.CFEMICardPaymentBuilder().setSession(processor.session)
                            .setCard(card).build();
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, params);
                    processor.paymentGateway.doPayment(payment, new PaymentInitiationData(mode));
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // A UPI app was chosen; "More" opens the dialog with the remaining apps
                UpiModeView upiModeView = (UpiModeView) owner;
                CFUPIApp upiApp = (CFUPIApp) item;
                ArrayList apps = (ArrayList) payload;
                CashfreeNativeCheckoutActivity activity = upiModeView.activity;
                AbstractMap params = new EventParams(0);
                PaymentMode mode = PaymentMode.UPI_INTENT;
                params.put("payment_mode", mode.name());
                params.put("payment_method", upiApp.getAppId());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params);
                // "More" opens a dialog listing the apps. The copy drops the element at index 5,
                // so the list must hold at least six entries or remove throws
                // IndexOutOfBoundsException.
                if (upiApp.getAppId().contentEquals("More")) {
                    ArrayList list = new ArrayList<>(apps);
                    list.remove(5);
                    OrderDetails orderDetails = upiModeView.orderDetails;
                    Dialog dialog = activity.paymentMethodsDialog;
                    // A dialog that is already showing is dismissed before the field is replaced,
                    // so it is not left on screen.
                    if (dialog != null && dialog.isShowing()) {
                        activity.paymentMethodsDialog.dismiss();
                    }
                    activity.paymentMethodsDialog = new PaymentMethodsDialog(activity, list, orderDetails, activity.theme, new CheckoutAction(activity, 2));
                    // Showing is skipped when the activity is finishing or destroyed, since its
                    // window may no longer accept a dialog. The new dialog is still stored in the
                    // field.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.paymentMethodsDialog.show();
                    }
                } else {
                    String appId = upiApp.getAppId();
                    String base64Icon = upiApp.getBase64Icon();
                    String displayName = upiApp.getDisplayName();
                    // Any other app is paid directly. Its id, icon data and display name go into
                    // the initiation data, with the save flag taken from the view's enabled field.
                    PaymentInitiationData data = new PaymentInitiationData(mode);
                    data.setId(appId);
                    data.setImageRawData(base64Icon);
                    data.setName(displayName);
                    data.setSaveMethod(upiModeView.enabled);
                    activity.processor.processUpi(data);
                }
                break;
            }
        }
    }
}
