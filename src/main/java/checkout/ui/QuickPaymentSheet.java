/*
 * Bottom sheet of saved payment methods. onCreate inflates the layout, labels the pay button from
 * the order and theme, and disables it. It then builds a QuickPaymentAdapter over the items with
 * first-item auto-selection turned on; the adapter reaches this sheet through a DialogRef of kind
 * 13. Pay and close both get a PaymentModeClickListener, told apart by kind.
 */
package checkout.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import callback.DialogRef;
import quickpay.PaymentItemList;

/**
 * Sheet of the saved payment methods, the first one chosen, with pay and close.
 */
public final class QuickPaymentSheet extends BottomSheetDialog {
    /**
     * The activity is kept only as an Object.
     */
    public final Object host;
    public final PaymentItemList items;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    public MaterialButton payButton;

    public QuickPaymentSheet(CashfreeNativeCheckoutActivity activity, PaymentItemList items, OrderDetails orderDetails, CFTheme theme) {
        super(activity, R.style.CFBottomSheetDialog);
        this.host = activity;
        this.items = items;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_quick_payment);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_quick_payment);
        payButton = (MaterialButton) findViewById(R.id.btn_pay);
        android.support.v4.media.session.StaticHelpers.labelPayButton(payButton, orderDetails, theme);
        payButton.setEnabled(false);
        QuickPaymentAdapter adapter = new QuickPaymentAdapter(theme, items, new DialogRef(13, this));
        // Set before setAdapter, so the flag is already in place when the list binds its first
        // rows.
        adapter.autoSelectFirst = true;
        list.setAdapter(adapter);
        // Pay and close share one listener class: 1 is passed for pay, 0 for close.
        payButton.setOnClickListener(new PaymentModeClickListener(this, 1));
        findViewById(R.id.tv_close).setOnClickListener(new PaymentModeClickListener(this, 0));
    }
}
