/*
 * Stops both countdowns of a PaymentVerificationDialog when it is dismissed, so neither keeps
 * ticking or runs its finish action against a closed dialog.
 */
package checkout.ui;

import android.content.DialogInterface;
import android.os.CountDownTimer;

public final class TimerCancelListener implements DialogInterface.OnDismissListener {
   public final PaymentVerificationDialog dialog;

   public TimerCancelListener(PaymentVerificationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      PaymentVerificationDialog owner = this.dialog;
      CountDownTimer timer = owner.reconTimer;
      // Either timer may still be null if the dismissal comes before onCreate has assigned it.
      if (timer != null) {
         timer.cancel();
      }

      timer = owner.verificationTimer;
      if (timer != null) {
         timer.cancel();
      }

   }
}
