/*
 * Drives the checkout screen's inline card, UPI, net-banking, wallet and pay-later sections
 * through a launched activity. Tests tap headers and type one character at a time so text watchers
 * run. They then read errors, button states and the last request the in-process payment server
 * received. Every launch through open uses the same order id. The wallet and pay-later tests share
 * payWithPhone for their identical pick, type and pay flow.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import checkout.ui.NetBankingSheet;
import checkout.ui.PaymentMethodsDialog;
import checkout.ui.PaymentVerificationDialog;
import server.PaymentServer;
import start.CheckoutScreen;

/** Drives the checkout screen as a person does: taps, types, reads the screen and the server. */
@RunWith(RobolectricTestRunner.class)
public final class CashfreeNativeCheckoutActivityTest {

    /**
     * Replaced by each open, so a test can relaunch part-way through, as card does.
     */
    private CashfreeNativeCheckoutActivity activity;

    private void open(String modes, String extra) throws Exception {
        // Unlike the dialog tests, every launch here pays the same order id.
        activity = CheckoutScreen.launch(new JSONObject("{session:{payment_session_id:'s1',order_id:'order_7'},"
                + "theme:{navigation_bar_background_color:'#6A3FD3',primary_text_color:'#11385B'},"
                + "order_details:{order_id:'order_7',order_amount:250,order_currency:'INR'},customer:{},modes:" + modes + extra + "}"));
    }

    /**
     * Builds count options as JSON: option k has nick prefix+k, display name such as "BANK 1", and
     * code 100 + k.
     */
    private static String options(String prefix, int count) {
        StringBuilder out = new StringBuilder("[");
        for (int k = 1; k <= count; k++) {
            out.append(k > 1 ? "," : "").append("{nick:'").append(prefix).append(k).append("',display:'").append(prefix.toUpperCase()).append(' ').append(k).append("',code:").append(100 + k).append('}');
        }
        return out.append(']').toString();
    }

    /**
     * Unlike the dialog tests' tap, a view with no click listener doesn't fail the test here.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Focus comes first so focus-driven checks apply to this field; appending one character at a
     * time fires the text watchers per keystroke, as real typing does.
     */
    private void type(int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        // Text is appended, so typing into a field that already holds text adds to its end.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PaymentServer.Request lastRequest() {
        return PaymentServer.instance.requests.get(PaymentServer.instance.requests.size() - 1);
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and screen recordings, so this reports
     * whether card entry is protected.
     */
    private boolean secure() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void card() throws Exception {
        // The phone has NFC, switched off.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // The features object turns on saved cards, so the save box is present for the tap below.
        open("['CARD','NET_BANKING']", ",net_banking:" + options("bank", 1) + ",features:{saved_cards:true}");
        tap(R.id.rl_card_payment_mode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_card_body).getVisibility());
        // Opening the card section protects the window.
        assertTrue(secure());
        // Focusing the number with no holder name shows the holder's error.
        activity.findViewById(R.id.tie_card_number).requestFocus();
        assertEquals("Enter card holder's name.", ((TextInputLayout) activity.findViewById(R.id.til_card_holder)).getError().toString());
        type(R.id.tie_card_holder, "Asha Rao");
        type(R.id.tie_card_number, "4111111111111111");
        // The number is grouped while typed, and the card-type icon appears once the brand is
        // known.
        assertEquals("4111 1111 1111 1111", text(R.id.tie_card_number));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_card_type).getVisibility());
        type(R.id.tie_card_date, "12");
        // After two month digits the slash is added.
        assertEquals("12/", text(R.id.tie_card_date));
        activity.findViewById(R.id.tie_card_cvv).requestFocus();
        // Leaving the date half filled shows the format error.
        assertEquals("Expiry in MM/YY.", ((TextInputLayout) activity.findViewById(R.id.til_card_date)).getError().toString());
        type(R.id.tie_card_date, "35");
        type(R.id.tie_card_cvv, "12");
        // A two-digit CVV keeps pay off; the third digit enables it.
        assertFalse(activity.findViewById(R.id.btn_card).isEnabled());
        type(R.id.tie_card_cvv, "3");
        assertTrue(activity.findViewById(R.id.btn_card).isEnabled());
        tap(R.id.cb_save_card);
        tap(R.id.btn_card);
        CFCardPayment payment = (CFCardPayment) lastRequest().payment;
        // The payment receives the number without spaces and the expiry split into month and year.
        assertEquals("4111111111111111", payment.getCard().getCardNumber());
        assertEquals("Asha Rao", payment.getCard().getCardHolderName());
        assertEquals("12", payment.getCard().getCardExpiryMonth());
        assertEquals("35", payment.getCard().getCardExpiryYear());
        assertEquals("123", payment.getCard().getCVV());
        // The save box tapped before paying sets isSaveCardDetail.
        assertTrue(payment.isSaveCardDetail());
        // Collapsing clears the form and lifts the capture protection.
        tap(R.id.rl_card_payment_mode);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_card_body).getVisibility());
        assertEquals("", text(R.id.tie_card_number));
        assertFalse(secure());
        // An order whose features allow recording never protects the window; with NFC reading on,
        // the NFC row shows, warning that the phone's NFC is off.
        open("['CARD']", ",features:{saved_cards:true,recording:true,nfc:true}");
        tap(R.id.rl_card_payment_mode);
        assertFalse(secure());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nfc_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nfc_disabled_warning).getVisibility());
    }

    @Test
    public void upi() throws Exception {
        String[] ids = {"x.pay", "com.whatsapp", "net.one97.paytm", "y.pay", "com.phonepe.app", "in.org.npci.upiapp",
                "com.google.android.apps.nbu.paisa.user", "in.amazon.mShop.android.shopping"};
        JSONArray apps = new JSONArray();
        for (String id : ids) {
            apps.put(new JSONObject().put("package", id).put("label", id));
        }
        open("['UPI_INTENT','UPI_COLLECT','QR_CODE','CARD']", ",installed_upi_apps:" + apps);
        tap(R.id.rl_upi_payment_mode);
        ViewGroup grid = activity.findViewById(R.id.gl_cf_upi_apps);
        // The grid holds five apps and a More tile. The five follow a fixed order of known
        // packages rather than the order given, and three of the eight, including x.pay and y.pay,
        // are left out.
        assertEquals(6, grid.getChildCount());
        String[] shown = {"com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "net.one97.paytm", "in.org.npci.upiapp",
                "in.amazon.mShop.android.shopping", "More"};
        for (int k = 0; k < 6; k++) {
            assertEquals(shown[k], ((TextView) grid.getChildAt(k).findViewById(R.id.tv_name)).getText().toString());
        }
        // Tapping an app tile pays at once by intent, with the package as the UPI id.
        grid.getChildAt(1).performClick();
        CFUPIPayment intent = (CFUPIPayment) lastRequest().payment;
        assertEquals(CFUPI.Mode.INTENT, intent.getCfUPI().getMode());
        assertEquals("com.phonepe.app", intent.getCfUPI().getUPIID());
        // The More tile opens the full apps dialog instead of paying.
        grid.getChildAt(5).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentMethodsDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        tap(R.id.collect_upi_header);
        // The request count is taken first so the test can show that an invalid id sends nothing.
        int before = PaymentServer.instance.requests.size();
        type(R.id.tie_upi_vpa, "asha");
        tap(R.id.btn_upi);
        // Without an @ the id fails validation, the error shows on the field and no request is
        // added.
        assertEquals("Please enter a valid upi id.", ((TextInputLayout) activity.findViewById(R.id.til_upi_vpa)).getError().toString());
        assertEquals(before, PaymentServer.instance.requests.size());
        // Appending makes the field hold asha@okbank.
        type(R.id.tie_upi_vpa, "@okbank");
        tap(R.id.btn_upi);
        CFUPIPayment collect = (CFUPIPayment) lastRequest().payment;
        assertEquals(CFUPI.Mode.COLLECT, collect.getCfUPI().getMode());
        assertEquals("asha@okbank", collect.getCfUPI().getUPIID());

        // The QR choice sends a QR_CODE request and opens the verification dialog.
        tap(R.id.mcv_qr);
        assertEquals(PaymentMode.QR_CODE, lastRequest().data.getPaymentMode());
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof PaymentVerificationDialog && qr.isShowing());
    }

    @Test
    public void netBanking() throws Exception {
        open("['NET_BANKING','CARD']", ",net_banking:" + options("bank", 7));
        tap(R.id.rl_nb_payment_mode);
        ViewGroup grid = activity.findViewById(R.id.gl_cf_nb_apps);
        // Only six of the seven banks get a tile in the grid.
        assertEquals(6, grid.getChildCount());
        // Pay is off until a tile is picked.
        assertFalse(activity.findViewById(R.id.btn_nb).isEnabled());
        grid.getChildAt(2).performClick();
        assertTrue(activity.findViewById(R.id.btn_nb).isEnabled());
        tap(R.id.btn_nb);
        PaymentInitiationData data = lastRequest().data;
        assertEquals(PaymentMode.NET_BANKING, data.getPaymentMode());
        // Child 2 is the third option, so its code is 100 + 3 = 103.
        assertEquals(103, data.getCode());
        // Show more opens the full net-banking sheet.
        tap(R.id.tv_show_more_nb);
        assertTrue(activity.netBankingSheet instanceof NetBankingSheet && activity.netBankingSheet.isShowing());
    }

    /** Picks the option's second tile and pays; the phone gets its tenth digit after the pick. */
    private PaymentInitiationData payWithPhone(int header, int grid, int phone, int save, int pay) {
        // Only nine digits are typed before the pick, so the pick alone leaves pay off while the
        // phone is short.
        tap(header);
        type(phone, "987654321");
        ((ViewGroup) activity.findViewById(grid)).getChildAt(1).performClick();
        assertFalse(activity.findViewById(pay).isEnabled());
        // The tenth digit completes the phone and, with a tile picked, enables pay.
        type(phone, "0");
        assertTrue(activity.findViewById(pay).isEnabled());
        tap(save);
        tap(pay);
        // Captured now, because the steps below reopen the section and check it again.
        PaymentInitiationData data = lastRequest().data;
        // Closing and reopening the section drops the pick; a typed phone alone does not enable pay.
        tap(header);
        tap(header);
        ((EditText) activity.findViewById(phone)).setText("9876543210");
        // A full phone set in one go still leaves pay off, because reopening the section cleared
        // the picked tile.
        assertFalse(activity.findViewById(pay).isEnabled());
        return data;
    }

    @Test
    public void wallet() throws Exception {
        // Three wallets, so a second tile exists to pick.
        open("['WALLET','CARD']", ",wallet:" + options("wallet", 3));
        PaymentInitiationData data = payWithPhone(R.id.rl_wallet_payment_mode, R.id.gl_cf_wallet_apps, R.id.tie_wallet_phone, R.id.cb_wallet_save, R.id.btn_wallet);
        assertEquals(PaymentMode.WALLET, data.getPaymentMode());
        // The second tile is option 2, code 100 + 2 = 102.
        assertEquals(102, data.getCode());
        assertEquals("9876543210", data.getPhoneNo());
        assertFalse(data.isSaveMethod());
    }

    @Test
    public void payLater() throws Exception {
        // Two pay-later options, enough for the second tile payWithPhone picks.
        open("['PAY_LATER','CARD']", ",pay_later:" + options("later", 2));
        PaymentInitiationData data = payWithPhone(R.id.rl_paylater_payment_mode, R.id.gl_cf_paylater_apps, R.id.tie_paylater_phone, R.id.cb_pay_later_save, R.id.btn_paylater);
        assertEquals(PaymentMode.PAY_LATER, data.getPaymentMode());
        // As with wallets, the second tile gives code 102.
        assertEquals(102, data.getCode());
        assertEquals("9876543210", data.getPhoneNo());
        assertFalse(data.isSaveMethod());
    }
}
