/*
 * Handles the net-banking section's clicks, chosen by step: step 0 pays with the bank whose tag is
 * on the clicked view, step 1 shows all options in a sheet, and any other step toggles the section
 * body. Paying copies the tag's code, image URL and name, plus the owner's saveDefault flag, into
 * payment initiation data and passes it to the activity's processor. The toggle resets the owner's
 * selection with -1, then flips expanded, the body's visibility and the arrow, and reports the
 * open or close to the activity.
 */
package app.checkout;

import android.app.Dialog;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.ArrayList;
import java.util.Collections;

import checkout.ui.NetBankingSheet;
import sorting.OptionComparator;
import expand.ExpandController;

/**
 * Click routing for the net-banking mode view:
 *  - case 0: the pay button -> starts payment with the bank stored in its tag
 *  - case 1: opens a {@link NetBankingSheet} with the sorted payment options
 *  - other: tapping the mode row -> collapses or expands the net-banking body
 */
public final class PaymentOptionClickListener implements View.OnClickListener {

    public final int step;
    public final NetBankingViewHolder owner;

    public PaymentOptionClickListener(NetBankingViewHolder owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (step) {
            case 0: {
                // Assumes the clicked view carries a BankTag, as set by
                // NetBankingOptionClickListener before it enables the pay button.
                BankTag tag = (BankTag) view.getTag();
                PaymentInitiationData data = new PaymentInitiationData(PaymentMode.NET_BANKING);
                data.setCode(tag.code);
                data.setImageURL(tag.imageUrl);
                data.setName(tag.name);
                // saveDefault is the value CheckedStateListener step 0 stores from the save
                // checkbox.
                data.setSaveMethod(owner.saveDefault);
                owner.activity.processor.processNetBanking(data);
                return;
            }
            case 1: {
                // Sorting a copy leaves the owner's own list in its original order.
                ArrayList options = new ArrayList<>(owner.paymentOptions);
                Collections.sort(options, new OptionComparator(1));
                CashfreeNativeCheckoutActivity activity = owner.activity;
                OrderDetails orderDetails = owner.orderDetails;
                Dialog dialog = activity.netBankingSheet;
                // An open sheet is dismissed before it is replaced, so at most one sheet from here
                // is showing.
                if (dialog != null && dialog.isShowing()) {
                    activity.netBankingSheet.dismiss();
                }
                activity.netBankingSheet = new NetBankingSheet(activity, options, orderDetails, activity.theme, activity);
                // The new sheet is stored in every case but is shown only while the activity is
                // neither finishing nor destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.netBankingSheet.show();
                }
                return;
            }
            default: {
                CashfreeNativeCheckoutActivity activity = owner.activity;
                ExpandController arrowController = owner.arrowController;
                // The selection is reset with -1 on both expand and collapse, before the
                // visibility change.
                owner.updateSelection(-1);
                boolean expanded = owner.expanded;
                View body = owner.bodyLayout;
                if (expanded) {
                    body.setVisibility(View.GONE);
                    owner.expanded = false;
                    arrowController.collapse();
                    activity.onSectionClosed();
                } else {
                    body.setVisibility(View.VISIBLE);
                    owner.expanded = true;
                    arrowController.expand();
                    activity.onSectionOpened(PaymentMode.NET_BANKING);
                }
            }
        }
    }
}
