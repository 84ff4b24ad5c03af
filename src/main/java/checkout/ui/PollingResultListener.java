/*
 * Receives polling outcomes for a PaymentVerificationDialog and reposts completion and failure to
 * the UI thread as ResultRunnable actions 1 and 0. Pending results are ignored, so the dialog
 * keeps waiting.
 */
package checkout.ui;

import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class PollingResultListener implements PaymentVerificationDAO.PollingListener {
   public final PaymentVerificationDialog dialog;
   public final CFDropCheckoutPayment payment;

   public PollingResultListener(PaymentVerificationDialog dialog, CFDropCheckoutPayment payment) {
      this.dialog = dialog;
      this.payment = payment;
   }

   @Override
   public final void onPending() {
   }

   @Override
   public final void onComplete() {
      // ResultRunnable touches views, so it is run on the UI thread rather than on the thread the
      // callback arrives on.
      ThreadUtil.runOnUIThread(new ResultRunnable(this, this.payment, 1));
   }

   @Override
   public final void onFail() {
      ThreadUtil.runOnUIThread(new ResultRunnable(this, this.payment, 0));
   }
}
