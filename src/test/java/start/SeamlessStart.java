package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.fitisify.memberapp.gymMemberApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

import registry.PaymentRegistry;
import server.PaymentServer;

/**
 * The seamless start: pays the order in -Dorder (default samples/order.json) straight with an
 * installed UPI app. Prints the app sheet, picks its first app and checks what reached the server.
 */
@RunWith(RobolectricTestRunner.class)
public final class SeamlessStart {

    @Test
    public void paysWithTheFirstApp() throws Exception {
        String file = System.getProperty("order", "samples/order.json");
        JSONObject order = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
        JSONObject session = order.getJSONObject("session");
        JSONObject theme = order.getJSONObject("theme");
        PaymentRegistry.instance.setPayment(new CFDropCheckoutPayment(new CFSession(session.getString("payment_session_id"),
                session.getString("order_id")), new CFTheme(theme.getString("navigation_bar_background_color"), "#FFFFFF",
                theme.getString("primary_text_color"))));
        JSONArray apps = order.getJSONArray("installed_upi_apps");
        for (int k = 0; k < apps.length(); k++) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = apps.getJSONObject(k).getString("package");
            info.activityInfo.name = info.activityInfo.packageName + ".Pay";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.nonLocalizedLabel = apps.getJSONObject(k).getString("label");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info);
        }
        CFDropSeamlessActivity activity = Robolectric.buildActivity(CFDropSeamlessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String screen = CheckoutScreen.text(activity.sheet.getWindow().getDecorView());
        System.out.println("---- seamless UPI sheet for " + file + " ----\n" + screen);
        for (int k = 0; k < apps.length(); k++) {
            assertTrue(screen, screen.contains(apps.getJSONObject(k).getString("label") + "\n"));
        }

        ViewGroup list = activity.sheet.findViewById(R.id.rv_seamless_upi);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        PaymentServer.Request request = PaymentServer.instance.requests.get(PaymentServer.instance.requests.size() - 1);
        CFUPIPayment payment = (CFUPIPayment) request.payment;
        System.out.println("paid " + request.orderId + " with " + payment.getCfUPI().getUPIID());
        assertEquals(CFUPI.Mode.INTENT, payment.getCfUPI().getMode());
        assertEquals(apps.getJSONObject(0).getString("package"), payment.getCfUPI().getUPIID());
        assertEquals(session.getString("order_id"), request.orderId);
        assertFalse(activity.sheet.isShowing());
    }
}
