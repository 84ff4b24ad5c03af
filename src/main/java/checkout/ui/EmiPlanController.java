/*
 * Bottom sheet that lists the order's EMI banks in a vertical RecyclerView. The constructor wraps
 * each EmiOption in an EmiPaymentOption before the sheet is shown. onCreate then inflates the
 * layout and hands that list to EmiBankAdapter, together with the theme, the order details, the
 * activity and the sheet itself. The EMI header's click handler builds a new controller on every
 * tap and dismisses any controller that is already showing.
 */
package checkout.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.adapter.LinearLayoutManagerWrapper;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.checkout.card.EmiBankAdapter;

/**
 * The EMI chooser: the order's EMI banks, each opening its plans and, once a plan is chosen, the
 * card form. emiPaymentOptions lines up with the adapter's rows.
 */
public final class EmiPlanController extends BottomSheetDialog {
    public final CashfreeNativeCheckoutActivity activity;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    /**
     * Filled once in the constructor, in the order of emiOptions, so index i here is row i of the
     * adapter; an empty options list gives an empty sheet.
     */
    public final ArrayList emiPaymentOptions = new ArrayList();
    /**
     * Null until onCreate runs, which is when the sheet is first shown.
     */
    public EmiBankAdapter emiAdapter;

    public EmiPlanController(CashfreeNativeCheckoutActivity activity, List emiOptions, OrderDetails orderDetails, CFTheme theme) {
        super(activity, R.style.CFBottomSheetDialog);
        this.activity = activity;
        this.orderDetails = orderDetails;
        this.theme = theme;
        // Every element must be an EmiOption; any other type throws ClassCastException here,
        // before the sheet exists.
        for (Object emiOption : emiOptions) {
            emiPaymentOptions.add(new EmiPaymentOption((EmiOption) emiOption));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before findViewById, otherwise the list lookup finds
        // nothing.
        setContentView(R.layout.cf_dialog_emi);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_emi_banks);
        emiAdapter = new EmiBankAdapter(theme, orderDetails, emiPaymentOptions, activity, this);
        list.setLayoutManager(new LinearLayoutManagerWrapper(getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(emiAdapter);
    }
}
