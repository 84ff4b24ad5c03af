/*
 * Runs a polling outcome on the UI thread. Action 0 marks the transaction failed in CFPersistence,
 * reports the order id through onPVVerified and dismisses the dialog. Any other action, while the
 * dialog is showing, reveals successView with a circular animation whose end is handled by
 * RevealEndListener.
 */
package checkout.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class ResultRunnable implements Runnable {
   public final CFDropCheckoutPayment payment;
   public final PollingResultListener dialog;
   public final int action;

   public ResultRunnable(PollingResultListener listener, CFDropCheckoutPayment payment, int action) {
      this.action = action;
      this.dialog = listener;
      this.payment = payment;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            CFPersistence.getInstance().setStatus(TxnState.FAILED);
            PaymentVerificationDialog failedDialog = this.dialog.dialog;
            failedDialog.listener.onPVVerified(this.payment.getCfSession().getOrderId());
            failedDialog.dismiss();
            break;
         default:
            PaymentVerificationDialog shownDialog = this.dialog.dialog;
            // If the dialog is no longer showing, a success result does nothing: no animation and
            // no callback.
            if (shownDialog.isShowing()) {
               int left = shownDialog.successView.getLeft();
               // The centre is the midpoint of the view's edges in its parent's coordinates, and
               // the radius is its larger side; for edges 0, 600, 100, 500 that gives (300, 300)
               // with radius 600.
               int centerX = (shownDialog.successView.getRight() + left) / 2;
               int top = shownDialog.successView.getTop();
               int centerY = (shownDialog.successView.getBottom() + top) / 2;
               int radius = Math.max(shownDialog.successView.getWidth(), shownDialog.successView.getHeight());
               Animator animator = ViewAnimationUtils.createCircularReveal(shownDialog.successView, centerX, centerY, 0.0F, (float)radius);
               animator.setDuration(500L);
               animator.addListener(new RevealEndListener(shownDialog, this.payment));
               // Made visible just before start, so the reveal is drawn from its first frame.
               shownDialog.successView.setVisibility(View.VISIBLE);
               animator.start();
            }
      }

   }
}
