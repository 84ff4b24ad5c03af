package tasks;

import android.print.PrintJob;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.checkout.UpiModeView;
import app.checkout.card.PaymentOptionClickListener;
import checkout.ui.PaymentVerificationDialog;
import checkout.ui.RevealEndListener;
import jobs.JobWatcher;

/**
 * Small steps posted to the main thread; kind selects the step, a and b hold its targets: 2 hands
 * a built payment to the seamless activity, 22 ends the QR verification after its success reveal,
 * 24 fills the UPI section's app grid, 25 and 26 watch a print job.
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
            case 2:
                ((CFDropSeamlessActivity) a).doPayment((CFPayment) b);
                return;
            case 22: {
                // a: the RevealEndListener, b: the checkout payment. The payment is recorded as
                // paid, the listener hears of it and the dialog closes.
                PaymentVerificationDialog dialog = ((RevealEndListener) a).dialog;
                CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                dialog.listener.onPVVerified(((CFDropCheckoutPayment) b).getCfSession().getOrderId());
                dialog.dismiss();
                return;
            }
            case 24:
                fillUpiApps((UpiModeView) a, (ArrayList<CFUPIApp>) b);
                return;
            case 25: {
                // One look at the print job: once it is done, cancelled or failed, the outcome is reported once and
                // the watcher stops waiting.
                JobWatcher watcher = (JobWatcher) a;
                boolean[] waiting = (boolean[]) b;
                PrintJob job = watcher.job;
                if (waiting[0] && job != null && (job.isCompleted() || job.isCancelled() || job.isFailed())) {
                    waiting[0] = false;
                    watcher.onCompleted(job.isCompleted(), job.isFailed() ? "Print job failed" : null);
                }
                return;
            }
            case 26: {
                JobWatcher watcher = (JobWatcher) a;
                PrintJob job = watcher.job;
                watcher.onCompleted(job != null && job.isCompleted(), ((Exception) b).getMessage());
                return;
            }
        }
    }

    /**
     * One tile per app for the first six apps of the sorted list (the sixth is "More" when there
     * are more). Each tile is tagged with its app id, which UpiModeView.updateSelection compares.
     */
    static void fillUpiApps(UpiModeView owner, ArrayList<CFUPIApp> apps) {
        GridLayout grid = owner.upiAppsGrid;
        List<CFUPIApp> shown = apps.subList(0, Math.min(6, apps.size()));
        for (CFUPIApp app : shown) {
            View tile = owner.inflater.inflate(R.layout.cf_item_upi_app_option, null);
            MaterialCardView card = tile.findViewById(R.id.cv_app);
            card.setTag(app.getAppId());
            card.setOnClickListener(new PaymentOptionClickListener(owner, app, apps, 1));
            ((ImageView) tile.findViewById(R.id.iv_upi_app)).setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(app.getBase64Icon()));
            ((TextView) tile.findViewById(R.id.tv_name)).setText(app.getDisplayName());
            owner.cardViews.add(card);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.height = -2;
            params.width = -2;
            params.topMargin = 8;
            params.applyGravity();
            params.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.H, 1.0f);
            tile.setLayoutParams(params);
            grid.addView(tile);
        }
    }
}
