package tasks;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import checkout.ui.PaymentVerificationDialog;
import checkout.ui.RevealEndListener;

/**
 * Work posted to the UI thread. kind 2: the seamless activity (a) pays the built payment (b).
 * kind 22: after the QR success reveal (a: the RevealEndListener, b: the checkout payment) the
 * payment is recorded as paid, the listener hears of it and the dialog closes.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public UiTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ((CFDropSeamlessActivity) a).doPayment((CFPayment) b);
                break;
            }
            case 22: {
                PaymentVerificationDialog dialog = ((RevealEndListener) a).dialog;
                CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                dialog.listener.onPVVerified(((CFDropCheckoutPayment) b).getCfSession().getOrderId());
                dialog.dismiss();
                break;
            }
        }
    }
}
