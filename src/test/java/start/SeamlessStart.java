package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.fitisify.memberapp.gymMemberApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.PaymentServer;

/**
 * The seamless start: pays the order in -Dorder (default samples/order.json) straight with an
 * installed UPI app. Prints the app sheet, picks its first app and checks what reached the server.
 */
@RunWith(RobolectricTestRunner.class)
public final class SeamlessStart {

    @Test
    public void paysWithTheFirstApp() throws Exception {
        // Pays an order through the seamless UPI sheet. It prepares the registry and the fake
        // apps, starts the seamless activity without extras, and checks that every app label
        // appears in the sheet. It then clicks the first row and checks the last request the
        // PaymentServer received: intent mode, the first app's package as the UPI id, and the
        // session's order id. The sheet must also be closed.
        String file = System.getProperty("order", "samples/order.json");
        JSONObject order = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
        // Only prepare is used here: the seamless activity gets no intent, so the order reaches it
        // only through the registry and the installed apps.
        CheckoutScreen.prepare(order);
        JSONArray apps = order.getJSONArray("installed_upi_apps");
        CFDropSeamlessActivity activity = Robolectric.buildActivity(CFDropSeamlessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The sheet is rendered from its own window, because it is not part of the activity's
        // decor view.
        String screen = CheckoutScreen.text(activity.sheet.getWindow().getDecorView());
        System.out.println("---- seamless UPI sheet for " + file + " ----\n" + screen);
        for (int k = 0; k < apps.length(); k++) {
            // Each label must end a line, which is how CheckoutScreen.text writes a TextView.
            assertTrue(screen, screen.contains(apps.getJSONObject(k).getString("label") + "\n"));
        }

        ViewGroup list = activity.sheet.findViewById(R.id.rv_seamless_upi);
        // The first child of the list is expected to be the first installed app, matching the
        // assertion on apps[0] below.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The last recorded request is the one this click produced.
        PaymentServer.Request request = PaymentServer.instance.requests.get(PaymentServer.instance.requests.size() - 1);
        CFUPIPayment payment = (CFUPIPayment) request.payment;
        System.out.println("paid " + request.orderId + " with " + payment.getCfUPI().getUPIID());
        assertEquals(CFUPI.Mode.INTENT, payment.getCfUPI().getMode());
        assertEquals(apps.getJSONObject(0).getString("package"), payment.getCfUPI().getUPIID());
        assertEquals(order.getJSONObject("session").getString("order_id"), request.orderId);
        assertFalse(activity.sheet.isShowing());
    }
}
