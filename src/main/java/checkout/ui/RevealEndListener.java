/*
 * After the success reveal ends, waits one second and then posts a UiTask carrying this listener
 * and the payment onto successView's message queue.
 */
package checkout.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import tasks.UiTask;

public final class RevealEndListener extends AnimatorListenerAdapter {
   public final CFDropCheckoutPayment payment;
   public final PaymentVerificationDialog dialog;

   public RevealEndListener(PaymentVerificationDialog dialog, CFDropCheckoutPayment payment) {
      this.dialog = dialog;
      this.payment = payment;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      // Posting through the view keeps the task on the UI thread.
      this.dialog.successView.postDelayed(new UiTask(22, this, this.payment), 1000L);
   }
}
