/*
 * Bottom sheet that lists the UPI apps as a single-choice list. onCreate inflates the layout,
 * labels the pay button from the order and theme, and disables it. It then attaches a UpiAdapter
 * that reaches back to this sheet through a DialogRef of kind 14, and wires pay to
 * DialogClickListener kind 2. That listener turns the button's PaymentTag into a
 * PaymentInitiationData, passes it to action.onPaymentSelected and dismisses the sheet.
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

import java.util.ArrayList;

import action.CheckoutAction;
import callback.DialogRef;

/**
 * Every installed UPI app in a single-choice list; pay starts the payment with the chosen one.
 */
public final class PaymentMethodsDialog extends BottomSheetDialog {
    /**
     * The list of CFUPIApp items that UpiAdapter shows; it is stored by reference, not copied.
     */
    public final ArrayList apps;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    public final CheckoutAction action;
    /**
     * Null until onCreate has run.
     */
    public MaterialButton payButton;

    public PaymentMethodsDialog(CashfreeNativeCheckoutActivity activity, ArrayList apps, OrderDetails orderDetails, CFTheme theme, CheckoutAction action) {
        super(activity, R.style.CFBottomSheetDialog);
        this.apps = apps;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.action = action;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_upi_apps);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_upi_apps);
        payButton = (MaterialButton) findViewById(R.id.btn_pay);
        android.support.v4.media.session.StaticHelpers.labelPayButton(payButton, orderDetails, theme);
        // Starts disabled, so pay can't be tapped before a PaymentTag is on the button;
        // DialogClickListener kind 2 reads the tag's fields without a null check.
        payButton.setEnabled(false);
        list.setAdapter(new UpiAdapter(theme, apps, new DialogRef(14, this)));
        payButton.setOnClickListener(new DialogClickListener(2, this));
    }
}
