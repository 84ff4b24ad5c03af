/*
 * Drives each checkout dialog through a launched checkout screen, then reads back the last request
 * the in-process payment server received. The dialogs covered are the net-banking sheet, the full
 * UPI apps list, the quick-pay sheet, the EMI plan chooser and the QR verification dialog. Each
 * test launches a fresh screen with open, clicks with tap, which also flushes the main looper, and
 * finds list rows by position. The QR tests let a background polling thread run by alternating
 * real sleeps with looper idles. They then check the stored transaction state and whether the
 * activity finishes.
 */
package checkout.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fitisify.memberapp.gymMemberApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import server.PaymentServer;
import start.CheckoutScreen;

/** Drives the checkout's dialogs as a person does: opens them from the screen, taps, types, pays. */
@RunWith(RobolectricTestRunner.class)
public final class CheckoutDialogsTest {

    /**
     * Set by open; each call replaces it with a newly launched screen.
     */
    private CashfreeNativeCheckoutActivity activity;

    private void open(String modes, String extra) throws Exception {
        // Each screen pays its own order, so the server's answers for one don't reach another.
        String order = "order_" + System.nanoTime();
        // org.json's lenient parser accepts the unquoted keys and single quotes; modes is a JSON
        // array literal and extra is appended verbatim, so it must be empty or start with a comma.
        activity = CheckoutScreen.launch(new JSONObject("{session:{payment_session_id:'s1',order_id:'" + order + "'},"
                + "theme:{navigation_bar_background_color:'#6A3FD3',primary_text_color:'#11385B'},"
                + "order_details:{order_amount:250,order_currency:'INR'},customer:{},modes:" + modes + extra + "}"));
    }

    /**
     * Asserting performClick's result fails the test when the view has no click listener; idling
     * the main looper then runs whatever the click posted, such as showing a dialog.
     */
    private static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static View row(ViewGroup list, int k) {
        return list.getChildAt(k);
    }

    /**
     * The radio is looked up inside the row, so each row's own button is read.
     */
    private static boolean checked(ViewGroup list, int k, int radio) {
        return ((CompoundButton) row(list, k).findViewById(radio)).isChecked();
    }

    /**
     * The server keeps requests in arrival order, so the newest is the one the last pay tap
     * produced; with no requests this throws an index error.
     */
    private static PaymentServer.Request lastRequest() {
        return PaymentServer.instance.requests.get(PaymentServer.instance.requests.size() - 1);
    }

    @Test
    public void netBankingSheet() throws Exception {
        // Seven banks, given out of alphabetical order, so that both sorting and filtering can be
        // seen.
        open("['NET_BANKING']", ",net_banking:[{nick:'c',display:'Canara Bank',code:1},{nick:'a',display:'Axis Bank',code:2},"
                + "{nick:'y',display:'Yes Bank',code:3},{nick:'b',display:'Bank of Baroda',code:4},{nick:'d',display:'DBS',code:5},"
                + "{nick:'i',display:'ICICI Bank',code:6},{nick:'h',display:'HDFC',code:7}]");
        // Opening the section and then its show-more link brings up the full sheet.
        tap(activity.findViewById(R.id.rl_nb_payment_mode));
        tap(activity.findViewById(R.id.tv_show_more_nb));
        NetBankingSheet sheet = (NetBankingSheet) activity.netBankingSheet;
        ViewGroup list = sheet.findViewById(R.id.nb_rv);
        assertEquals(7, list.getChildCount());
        // Rows are sorted by display name, so Axis Bank comes first although Canara Bank was given
        // first.
        assertEquals("Axis Bank", ((TextView) row(list, 0).findViewById(R.id.app_name)).getText().toString());
        // Pay stays off until a bank is picked.
        assertFalse(sheet.payButton.isEnabled());
        ((EditText) sheet.findViewById(R.id.tie_nb_bank_name)).setText("BANK");
        // Filtering on "BANK" ignores case and keeps Axis Bank, Bank of Baroda, Canara Bank, ICICI
        // Bank and Yes Bank, dropping DBS and HDFC.
        assertEquals(5, list.getChildCount());
        tap(row(list, 0));
        // Picking a second row unchecks the first. In the filtered, sorted list row 3 is ICICI
        // Bank, whose code is 6.
        tap(row(list, 3));
        assertFalse(checked(list, 0, R.id.rb_nb));
        assertTrue(checked(list, 3, R.id.rb_nb));
        // Paying sends the chosen bank's code and display name and closes the sheet.
        tap(sheet.payButton);
        PaymentInitiationData data = lastRequest().data;
        assertEquals(PaymentMode.NET_BANKING, data.getPaymentMode());
        assertEquals(6, data.getCode());
        assertEquals("ICICI Bank", data.getName());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void moreUpiApps() throws Exception {
        // Seven installed apps, labelled Pay 1 to Pay 7.
        JSONArray apps = new JSONArray();
        for (int k = 1; k <= 7; k++) {
            apps.put(new JSONObject().put("package", "app.pay" + k).put("label", "Pay " + k));
        }
        open("['UPI_INTENT','CARD']", ",installed_upi_apps:" + apps);
        tap(activity.findViewById(R.id.rl_upi_payment_mode));
        ViewGroup grid = activity.findViewById(R.id.gl_cf_upi_apps);
        // Child 5 is the grid's sixth tile, the entry that opens the dialog holding all seven
        // apps.
        tap(grid.getChildAt(5));
        PaymentMethodsDialog dialog = (PaymentMethodsDialog) activity.paymentMethodsDialog;
        ViewGroup list = dialog.findViewById(R.id.rv_upi_apps);
        assertEquals(7, list.getChildCount());
        String screen = CheckoutScreen.text(dialog.getWindow().getDecorView());
        // The full list has no More entry of its own; the screen text is passed as the message so
        // a failure shows what was on screen.
        assertFalse(screen, screen.contains("More"));
        assertFalse(dialog.payButton.isEnabled());
        tap(row(list, 2));
        tap(row(list, 4));
        assertFalse(checked(list, 2, R.id.rb_nb));
        assertTrue(checked(list, 4, R.id.rb_nb));
        String chosen = ((TextView) row(list, 4).findViewById(R.id.app_name)).getText().toString();
        tap(dialog.payButton);
        CFUPIPayment payment = (CFUPIPayment) lastRequest().payment;
        assertEquals(PaymentMode.UPI_INTENT, lastRequest().data.getPaymentMode());
        assertEquals(chosen, lastRequest().data.getName());
        // For a UPI intent the chosen app's id travels as the UPI id, so the data's id and the
        // payment's UPI id must agree.
        assertEquals(lastRequest().data.getId(), payment.getCfUPI().getUPIID());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quickPay() throws Exception {
        // Saved methods alone bring up the quick-pay sheet when the screen opens, with no tap.
        open("['CARD']", ",saved_methods:[{mode:'UPI_COLLECT',id:'abcdefghijklmnop@okbank'},"
                + "{mode:'WALLET',name:'Paytm',code:4007,phone:'9123456789'},{mode:'NET_BANKING',name:'HDFC Bank',code:3021}]");
        QuickPaymentSheet sheet = (QuickPaymentSheet) activity.paymentMethodsDialog;
        assertTrue(sheet.isShowing());
        String screen = CheckoutScreen.text(sheet.getWindow().getDecorView());
        // Saved details are masked. The UPI handle keeps its first and last four characters with
        // dots between, so abcdefghijklmnop becomes abcd...mnop. The phone keeps its first two and
        // last three digits, so 9123456789 becomes 91XXXXX789.
        assertTrue(screen, screen.contains("abcd...mnop@okbank") && screen.contains("91XXXXX789"));
        ViewGroup list = sheet.findViewById(R.id.rv_quick_payment);
        // The first saved method starts selected, so pay is enabled straight away.
        assertTrue(checked(list, 0, R.id.rb_quick_payment));
        assertTrue(sheet.payButton.isEnabled());
        // Row 1 is the wallet; picking it unchecks row 0.
        tap(row(list, 1));
        assertFalse(checked(list, 0, R.id.rb_quick_payment));
        tap(sheet.payButton);
        assertEquals(PaymentMode.WALLET, lastRequest().data.getPaymentMode());
        assertEquals("9123456789", lastRequest().data.getPhoneNo());
        assertEquals(4007, lastRequest().data.getCode());
        assertFalse(sheet.isShowing());
        // A new sheet built from the old one's items, order details and theme checks that the
        // close link dismisses it without paying.
        sheet = new QuickPaymentSheet(activity, sheet.items, sheet.orderDetails, activity.theme);
        sheet.show();
        tap(sheet.findViewById(R.id.tv_close));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void emiChooser() throws Exception {
        // Two banks: HDFC with 3- and 6-month plans, ICICI with one 9-month plan. The distinct
        // totals 258, 264 and 270 let the pay label show which plan is picked.
        open("['EMI_CARD']", ",emi:[{nick:'HDFC',name:'HDFC-Bank EMI',schemes:[{months:3,emi_amount:86,interest:12,total_amount:258},"
                + "{months:6,emi_amount:44,interest:13,total_amount:264}]},{nick:'ICICI',name:'ICICI emi',schemes:[{months:9,emi_amount:30,"
                + "interest:14,total_amount:270}]}]");
        tap(activity.findViewById(R.id.rl_emi_payment_mode));
        EmiPlanController chooser = (EmiPlanController) activity.emiDialog;
        ViewGroup banks = chooser.findViewById(R.id.rv_emi_banks);
        // The row title comes from the name, not the nick: "HDFC-Bank EMI" is shown as "HDFCBank".
        assertEquals("HDFCBank", ((TextView) row(banks, 0).findViewById(R.id.tv_emi_bank_name)).getText().toString());
        // Opening ICICI and then HDFC shows that only one bank's details are expanded at a time.
        tap(row(banks, 1).findViewById(R.id.rl_emi_bank_info));
        tap(row(banks, 0).findViewById(R.id.rl_emi_bank_info));
        assertEquals(View.GONE, row(banks, 1).findViewById(R.id.ll_emi_detail).getVisibility());
        assertEquals(View.VISIBLE, row(banks, 0).findViewById(R.id.ll_emi_detail).getVisibility());
        ViewGroup plans = row(banks, 0).findViewById(R.id.emi_detail_rv);
        assertEquals(2, plans.getChildCount());
        tap(row(plans, 0).findViewById(R.id.emi_selected_rb));
        tap(row(plans, 1).findViewById(R.id.emi_selected_rb));
        // Selecting a plan adds a third row after the plans, the card form. Moving from plan 0 to
        // plan 1 unchecks plan 0.
        assertEquals(3, plans.getChildCount());
        assertFalse(checked(plans, 0, R.id.emi_selected_rb));
        View card = row(plans, 2);
        TextView pay = card.findViewById(R.id.btn_card);
        // The form's button shows the chosen plan's total to two decimals: 264.00 for the
        // six-month plan.
        assertTrue(pay.getText().toString(), pay.getText().toString().contains("264.00"));
        ((EditText) card.findViewById(R.id.tie_card_holder)).setText("Asha Rao");
        ((EditText) card.findViewById(R.id.tie_card_number)).setText("4111111111111111");
        ((EditText) card.findViewById(R.id.tie_card_date)).setText("12/35");
        // With the CVV still empty the button stays off.
        assertFalse(pay.isEnabled());
        ((EditText) card.findViewById(R.id.tie_card_cvv)).setText("123");
        tap(pay);
        CFEMICardPayment payment = (CFEMICardPayment) lastRequest().payment;
        // The EMI card carries the bank's nick, not its display name, and the tenure in months.
        assertEquals("HDFC", payment.getCard().getBankName());
        assertEquals(6, payment.getCard().getEMITenure());
        assertEquals(PaymentMode.EMI_CARD, lastRequest().data.getPaymentMode());
        assertFalse(chooser.isShowing());
    }

    /** Opens the QR dialog from the UPI section's QR choice. */
    private PaymentVerificationDialog qr() throws Exception {
        // Each call launches a new screen with only the QR mode, so a test can call it twice and
        // get a separate order each time.
        open("['QR_CODE']", "");
        tap(activity.findViewById(R.id.mcv_qr));
        // Taken as the most recent dialog shown, right after the QR tap.
        PaymentVerificationDialog dialog = (PaymentVerificationDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The QR image must already be set by the time the dialog shows.
        assertNotNull(dialog.qrImage.getDrawable());
        // The first second is already counted when it shows.
        assertEquals("04:59", dialog.timerText.getText().toString());
        return dialog;
    }

    /** Lets the polling thread answer and the UI thread run what it posted. */
    private static void settle(Duration step) throws Exception {
        for (int k = 0; k < 20; k++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Moving the looper's clock by step fires the delayed work due within it; the second round
        // lets anything that work started finish.
        shadowOf(Looper.getMainLooper()).idleFor(step);
        for (int k = 0; k < 20; k++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void qrVerification() throws Exception {
        // Unpaid: pending, then failed, ends in the failure path.
        PaymentVerificationDialog dialog = qr();
        // Five simulated seconds are enough for the unpaid order to end FAILED in CFPersistence,
        // for the dialog to close and for the activity to finish.
        settle(Duration.ofSeconds(5));
        assertEquals(TxnState.FAILED, CFPersistence.getInstance().getStatus());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Paid: the success view is revealed, then the listener hears of it.
        dialog = qr();
        // The second screen has its own order id, so only this order is marked paid.
        PaymentServer.instance.markPaid(activity.processor.session.getOrderId());
        settle(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, dialog.successView.getVisibility());
        assertFalse(activity.isFinishing());
        // The success view comes first and the close follows: two more seconds pass before the
        // state becomes SUCCESS and the activity finishes.
        settle(Duration.ofSeconds(2));
        assertEquals(TxnState.SUCCESS, CFPersistence.getInstance().getStatus());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qrCancelAndTimeoutStopTheTimers() throws Exception {
        PaymentVerificationDialog dialog = qr();
        settle(Duration.ofSeconds(2));
        // Cancelling records FAILED but, unlike the polled failure, leaves the activity running.
        tap(dialog.cancelButton);
        assertFalse(dialog.isShowing());
        assertEquals(TxnState.FAILED, CFPersistence.getInstance().getStatus());
        // The timer text at cancel time must stay the same through a further simulated minute,
        // showing the countdown stopped.
        String left = dialog.timerText.getText().toString();
        settle(Duration.ofMinutes(1));
        assertEquals(left, dialog.timerText.getText().toString());
        assertFalse(activity.isFinishing());
        // Without a network nothing is polled, and the countdown runs out.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog = qr();
        settle(Duration.ofMinutes(5));
        assertEquals("00:00", dialog.timerText.getText().toString());
        assertFalse(dialog.isShowing());
        // Running out closes the dialog but, as with cancel, does not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
