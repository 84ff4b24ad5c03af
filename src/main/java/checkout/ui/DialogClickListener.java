package checkout.ui;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.checkout.EmiPaymentModeView;
import app.checkout.PaymentTag;

/**
 * kind 0 pays with the bank chosen in the net banking sheet, 1 cancels the QR verification
 * dialog, 2 pays with the app chosen in the UPI apps dialog, 3 opens the EMI chooser from the EMI
 * header.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NetBankingSheet sheet = (NetBankingSheet) owner;
                // Pay is enabled only once a bank row has put its choice in the tag.
                PaymentInitiationData data = (PaymentInitiationData) sheet.payButton.getTag();
                sheet.listener.onPaymentChosen(data);
                sheet.dismiss();
                break;
            }
            case 1: {
                // Giving up on the QR payment is reported like the timeout.
                PaymentVerificationDialog dialog = (PaymentVerificationDialog) owner;
                dialog.listener.onPVFailed();
                dialog.dismiss();
                break;
            }
            case 2: {
                PaymentMethodsDialog dialog = (PaymentMethodsDialog) owner;
                PaymentTag tag = (PaymentTag) dialog.payButton.getTag();
                PaymentInitiationData data = new PaymentInitiationData(tag.mode);
                data.setId(tag.id);
                data.setImageRawData(tag.imageRawData);
                data.setName(tag.name);
                dialog.action.onPaymentSelected(data);
                dialog.dismiss();
                break;
            }
            default: {
                EmiPaymentModeView section = (EmiPaymentModeView) owner;
                CashfreeNativeCheckoutActivity activity = section.activity;
                // netBankingOptions holds the order's EMI options.
                if (activity.emiDialog != null && activity.emiDialog.isShowing()) {
                    activity.emiDialog.dismiss();
                }
                activity.emiDialog = new EmiPlanController(activity, section.netBankingOptions, section.orderDetails, activity.theme);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.emiDialog.show();
                }
                break;
            }
        }
    }
}
