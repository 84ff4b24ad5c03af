/*
 * Test helper that prepares a Cashfree drop checkout the way the app would, starts the checkout
 * activity under Robolectric, and renders any view tree as plain text for assertions and printing.
 * The order is a JSON object. Its session and theme go to PaymentRegistry, its installed_upi_apps
 * become resolvable UPI handlers, and every top-level key becomes an intent extra. text() walks
 * the visible views depth-first and writes one line per readable widget.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Iterator;

import registry.PaymentRegistry;

/** Launches the checkout screen for an order as the caller does, and reads the screen back. */
public final class CheckoutScreen {

    /**
     * Registers the order's session and theme, installs its UPI apps on the (Robolectric) phone,
     * and starts the checkout with the order's settings as extras.
     */
    public static CashfreeNativeCheckoutActivity launch(JSONObject order) throws Exception {
        // prepare runs first, so the registry entry and the fake UPI apps already exist when
        // setup() creates the activity.
        prepare(order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashfreeNativeCheckoutActivity.class);
        // Every value is passed as a string; nested objects and arrays go as their JSON text, so a
        // "modes" array arrives as ["CARD","UPI_INTENT"].
        for (Iterator<String> keys = order.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, order.get(key).toString());
        }
        // setup() drives the activity through create, start and resume; the idle then runs
        // whatever those steps posted to the main looper.
        CashfreeNativeCheckoutActivity activity = Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** What the caller and the phone do before the start: register the payment, install the UPI apps. */
    public static void prepare(JSONObject order) throws Exception {
        // session and theme are required and getJSONObject throws when either is missing; only the
        // navigation bar text colour is optional, defaulting to #FFFFFF.
        JSONObject session = order.getJSONObject("session");
        JSONObject theme = order.getJSONObject("theme");
        PaymentRegistry.instance.setPayment(new CFDropCheckoutPayment(
                new CFSession(session.getString("payment_session_id"), session.getString("order_id")),
                new CFTheme(theme.getString("navigation_bar_background_color"), theme.optString("navigation_bar_text_color", "#FFFFFF"),
                        theme.getString("primary_text_color"))));
        // installed_upi_apps may be absent; optJSONArray then gives null and the loop adds no
        // apps.
        JSONArray apps = order.optJSONArray("installed_upi_apps");
        for (int k = 0; apps != null && k < apps.length(); k++) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = apps.getJSONObject(k).getString("package");
            info.activityInfo.name = info.activityInfo.packageName + ".Pay";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
            info.nonLocalizedLabel = apps.getJSONObject(k).getString("label");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info);
        }
    }

    /** The visible texts, one a line; buttons in brackets with their state, fields as <hint: text>. */
    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The same for any view tree, e.g. a dialog's window. */
    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        walk(root, out);
        return out.toString();
    }

    private static void walk(View view, StringBuilder out) {
        // An invisible view is skipped together with its whole subtree, because the return comes
        // before the children are visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Order matters: CompoundButton is a Button, and Button and EditText are TextViews. The
        // more specific checks must come first, or a checkbox would print as a plain button.
        if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            out.append(box.isChecked() ? "[x] " : "[ ] ").append(box.getText()).append('\n');
        } else if (view instanceof Button) {
            out.append('[').append(((Button) view).getText()).append(view.isEnabled() ? "]" : "] (disabled)").append('\n');
        } else if (view instanceof EditText) {
            out.append('<').append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append(">\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in index order, so the output follows the layout's pre-order.
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                walk(((ViewGroup) view).getChildAt(k), out);
            }
        }
    }
}
