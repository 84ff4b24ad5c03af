/*
 * Runs the checkout screen for an order file and checks it against the order's "modes". A section
 * title must appear on its own line exactly when one of its modes is listed. Every pay button that
 * exists must read "Pay" together with the formatted amount.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fitisify.memberapp.gymMemberApp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * The start: runs the checkout screen for the order in -Dorder (default samples/order.json) and
 * prints what it shows. Each offered section shows, and each pay button reads "Pay" and the amount.
 */
@RunWith(RobolectricTestRunner.class)
public final class CheckoutStart {

    /** Each section's title and the modes that bring it. */
    private static final String[][] TITLES = {{"Card", "CARD"}, {"UPI", "UPI_COLLECT", "UPI_INTENT", "QR_CODE"},
            {"Net Banking", "NET_BANKING"}, {"Wallets", "WALLET"}, {"Pay Later", "PAY_LATER"}, {"EMI", "EMI_CARD"}};
    /**
     * Buttons missing from the inflated screen are skipped by the null check below.
     */
    private static final int[] PAY_BUTTONS = {R.id.btn_card, R.id.btn_upi, R.id.btn_nb, R.id.btn_wallet, R.id.btn_paylater};

    @Test
    public void showsTheOrder() throws Exception {
        String file = System.getProperty("order", "samples/order.json");
        // The path is resolved against the working directory of the test run.
        JSONObject order = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
        CashfreeNativeCheckoutActivity activity = CheckoutScreen.launch(order);
        // -Dopen=<PaymentMode> opens that section first, e.g. -Dopen=NET_BANKING.
        if (System.getProperty("open") != null) {
            // valueOf throws IllegalArgumentException for a name that is not a PaymentMode.
            activity.sections.get(PaymentMode.valueOf(System.getProperty("open"))).select();
        }
        String screen = CheckoutScreen.text(activity);
        System.out.println("---- checkout screen for " + file + " ----\n" + screen);

        // The modes array is compared as JSON text.
        String modes = order.getJSONArray("modes").toString();
        for (String[] title : TITLES) {
            boolean offered = false;
            for (int k = 1; k < title.length; k++) {
                // Quoting each name avoids partial matches: "\"CARD\"" does not match inside
                // "EMI_CARD", because there the quote is not directly before CARD.
                offered |= modes.contains("\"" + title[k] + "\"");
            }
            // The title is the failure message; the newlines on both sides require the title to be
            // a whole line of the rendered text.
            assertEquals(title[0], offered, screen.contains("\n" + title[0] + "\n"));
        }
        // Two decimals with English grouping, so an amount of 1234.5 must appear as "1,234.50".
        String amount = String.format(Locale.ENGLISH, "%,.2f", order.getJSONObject("order_details").getDouble("order_amount"));
        for (int id : PAY_BUTTONS) {
            TextView pay = activity.findViewById(id);
            if (pay != null) {
                assertTrue(pay.getText().toString(), pay.getText().toString().startsWith("Pay") && pay.getText().toString().contains(amount));
            }
        }
    }
}
