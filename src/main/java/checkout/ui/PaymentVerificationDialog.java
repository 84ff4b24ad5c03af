/*
 * Non-cancelable dialog that shows a payment QR code and waits for the payment to be confirmed.
 * onCreate renders the QR from its base64 form, themes the views, then starts two timers. The
 * recon timer from PaymentVerificationDAO reports to PollingResultListener, and a
 * VerificationTimer counts down and fails the payment when it ends. Success plays a reveal on
 * successView, while failure records the state and dismisses; any dismissal cancels both timers
 * through TimerCancelListener. The payment being checked is read from PaymentRegistry, so it must
 * be registered before onCreate runs.
 */
package checkout.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.button.MaterialButton;

import dialogs.BaseDialog;

import java.util.WeakHashMap;
import java.util.concurrent.Executors;

import registry.PaymentRegistry;
import status.StatusChecker;
import util.TagCache;

public final class PaymentVerificationDialog extends BaseDialog {
   public final String qrCode;
   public final CFTheme theme;
   /**
    * Both timers stay null until the end of onCreate, which is why TimerCancelListener checks each
    * of them for null.
    */
   public CountDownTimer reconTimer;
   public AppCompatImageView qrImage;
   public TextView timerText;
   public CoordinatorLayout successView;
   public final PVBottomSheetDialog.PaymentVerificationListener listener;
   public ProgressBar progressBar;
   public TextView messageText;
   public MaterialButton cancelButton;
   public LinearLayoutCompat timerLayout;
   public VerificationTimer verificationTimer;
   public final PaymentVerificationDAO verificationDao;
   public final StatusChecker statusChecker;

   public PaymentVerificationDialog(Context context, String qrCode, CFTheme theme, PVBottomSheetDialog.PaymentVerificationListener listener) {
      super(context, 0);
      this.qrCode = qrCode;
      this.theme = theme;
      this.listener = listener;
      // Each of the two collaborators gets its own single-thread executor, created anew for every
      // dialog.
      this.verificationDao = new PaymentVerificationDAO(Executors.newSingleThreadExecutor(), new com.cashfree.pg.ui.api.NetworkCheck(context, 2));
      this.statusChecker = new StatusChecker(Executors.newSingleThreadExecutor(), new com.cashfree.pg.ui.api.NetworkCheck(context, 3));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.cf_dialog_qr);
      this.qrImage = (AppCompatImageView)this.findViewById(R.id.iv_qr);
      this.cancelButton = (MaterialButton)this.findViewById(R.id.btn_cancel);
      this.progressBar = (ProgressBar)this.findViewById(R.id.pb_pv);
      this.timerText = (TextView)this.findViewById(R.id.tv_time);
      this.messageText = (TextView)this.findViewById(R.id.tv_message);
      this.timerLayout = (LinearLayoutCompat)this.findViewById(R.id.ll_timer);
      this.successView = (CoordinatorLayout)this.findViewById(R.id.cf_crcl_success);
      // Neither a back press nor an outside touch closes it; it closes only through dismiss calls,
      // such as those in the result and timer code.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      // Registered before the timers start, so a dismissal at any later point cancels them.
      this.setOnDismissListener(new TimerCancelListener(this));
      this.qrImage.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(this.qrCode));
      int[] colors = new int[]{Color.parseColor(this.theme.getNavigationBarBackgroundColor()), -7829368};
      int textColor = Color.parseColor(this.theme.getPrimaryTextColor());
      int[][] states = new int[][]{new int[]{16842910}};
      // This one tint is shared by the timer background and the timer text.
      ColorStateList tint = new ColorStateList(states, colors);
      View timerView = this.timerLayout;
      WeakHashMap cachedViews = TagCache.cache;
      timerView.setBackgroundTintList(tint);
      this.progressBar.getIndeterminateDrawable().setColorFilter(colors[0], PorterDuff.Mode.MULTIPLY);
      this.timerText.setTextColor(tint);
      this.messageText.setTextColor(textColor);
      this.cancelButton.setOnClickListener(new DialogClickListener(1, this));
      this.statusChecker.getClass();
      // If getPayment returns null, the getCfSession call below throws NullPointerException.
      CFDropCheckoutPayment payment = PaymentRegistry.instance.getPayment();
      CFSession session = payment.getCfSession();
      PollingResultListener pollingListener = new PollingResultListener(this, payment);
      // startRecon receives the session, the value 5 and the listener for polling outcomes; the
      // CountDownTimer it returns is not started until the lines below.
      this.reconTimer = this.verificationDao.startRecon(session, 5, pollingListener);
      this.verificationTimer = new VerificationTimer(this);
      // Both timers start only after every view and listener above is set up, so early callbacks
      // find their fields already filled.
      this.reconTimer.start();
      this.verificationTimer.start();
   }
}
