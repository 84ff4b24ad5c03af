/*
 * Five-minute countdown for PaymentVerificationDialog that ticks once a second and writes the
 * remaining time as mm:ss into timerText. When it finishes it shows 00:00, reports onPVFailed and
 * dismisses the dialog, which also cancels the recon timer.
 */
package checkout.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class VerificationTimer extends CountDownTimer {
   public final PaymentVerificationDialog dialog;

   public VerificationTimer(PaymentVerificationDialog dialog) {
      super(300000L, 1000L);
      this.dialog = dialog;
   }

   @Override
   public final void onFinish() {
      Object locale = Locale.getDefault();
      Object[] args = new Object[]{0, 0};
      this.dialog.timerText.setText(String.format((Locale)locale, "%02d:%02d", args));
      PaymentVerificationDialog owner = this.dialog;
      owner.listener.onPVFailed();
      owner.dismiss();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // For 125000 ms left, minutes is 2 and seconds is 5, shown as 02:05; the first tick, at
      // 300000 ms, shows 05:00.
      int minutes = (int)(millisUntilFinished / 60000L);
      int seconds = (int)(millisUntilFinished / 1000L % 60L);
      TextView timerText = this.dialog.timerText;
      Locale locale = Locale.getDefault();
      Integer minutesValue = minutes;
      Integer secondsValue = seconds;
      Object[] args = new Object[]{minutesValue, secondsValue};
      String text = String.format(locale, "%02d:%02d", args);
      timerText.setText(text);
   }
}
