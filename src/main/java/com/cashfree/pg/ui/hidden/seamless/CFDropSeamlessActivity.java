package com.cashfree.pg.ui.hidden.seamless;

import android.app.Activity;
import android.os.Bundle;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.ArrayList;

import registry.PaymentRegistry;
import seamless.SeamlessState;
import server.PaymentServer;
import upisheet.UpiSheet;

/**
 * The seamless start: the registered checkout payment is paid straight with an installed UPI app
 * picked in a sheet.
 */
public final class CFDropSeamlessActivity extends Activity {
    public final SeamlessState state = new SeamlessState();
    public UpiSheet sheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state.sessionPayment = PaymentRegistry.instance.getPayment();
        state.dropActivity = this;
        ArrayList apps = CashfreeNativeCheckoutActivity.installedUpiApps(getPackageManager());
        sheet = new UpiSheet(this, apps);
        sheet.show();
    }

    /** Hands the built payment to the payment server. */
    public void doPayment(CFPayment payment) {
        PaymentServer.instance.doPayment(payment, new PaymentInitiationData(PaymentMode.UPI_INTENT));
    }
}
