/*
 * The native checkout screen. onCreate takes the theme and payment from PaymentRegistry, parses
 * the JSON extras into order, customer and option models, and adds a section view for each offered
 * mode that has something to show. It then opens the quick pay sheet when saved methods exist.
 * Sections report back through CheckoutListener: opening and closing are tracked in openMode, and
 * a chosen payment is routed to the PaymentProcessor by mode. The verification listener either
 * closes the screen or marks the transaction failed.
 */
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.CoreBaseActivity;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.fitisify.memberapp.gymMemberApp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.checkout.CardPaymentModeView;
import app.checkout.CheckoutListener;
import app.checkout.EmiPaymentModeView;
import app.checkout.NetBankingViewHolder;
import app.checkout.PayLaterViewHolder;
import app.checkout.UpiModeView;
import app.checkout.WalletModeView;
import base.PaymentModeSection;
import checkout.ui.QuickPaymentSheet;
import logging.Logger;
import processing.PaymentProcessor;
import quickpay.PaymentItem;
import quickpay.PaymentItemList;
import registry.PaymentRegistry;
import server.PaymentServer;

/**
 * The checkout screen. The caller registers its CFDropCheckoutPayment in PaymentRegistry and
 * starts this activity with the order's payment settings as JSON extras (see EXTRA_*); the screen
 * shows one section per mode the order offers, all in one container.
 */
public final class CashfreeNativeCheckoutActivity extends CoreBaseActivity implements CheckoutListener, PVBottomSheetDialog.PaymentVerificationListener {

    /**
     * Each EXTRA_* key names a String extra holding JSON; an absent extra reads as an empty object
     * or array, so its fields fall back to defaults.
     */
    public static final String EXTRA_ORDER_DETAILS = "order_details";
    public static final String EXTRA_CUSTOMER = "customer";
    /** The PaymentMode names the order offers, e.g. ["CARD","UPI_INTENT","NET_BANKING"]. */
    public static final String EXTRA_MODES = "modes";
    public static final String EXTRA_NET_BANKING = "net_banking";
    public static final String EXTRA_WALLET = "wallet";
    public static final String EXTRA_PAY_LATER = "pay_later";
    public static final String EXTRA_EMI = "emi";
    public static final String EXTRA_FEATURES = "features";
    public static final String EXTRA_SAVED_METHODS = "saved_methods";

    /**
     * Made in onCreate from the registered payment and the shared PaymentServer; onPaymentChosen
     * hands it every chosen payment.
     */
    public PaymentProcessor processor;
    public CFTheme theme;
    /** The "more UPI apps" dialog, or the quick pay sheet. */
    public Dialog paymentMethodsDialog;
    /** The net-banking sheet. */
    public Dialog netBankingSheet;
    /** The EMI chooser, closed when its payment starts. */
    public Dialog emiDialog;
    /** The mode whose section is open, or null. */
    public PaymentMode openMode;
    /**
     * Insertion order follows addSections (card, UPI, net banking, wallet, pay later, EMI);
     * onResume looks up the card section by key.
     */
    public final LinkedHashMap<PaymentMode, PaymentModeSection> sections = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_activity_native_checkout);
        // The payment must be in PaymentRegistry before this activity starts; its theme is passed
        // to every section and to the quick pay sheet.
        CFDropCheckoutPayment payment = PaymentRegistry.instance.getPayment();
        theme = payment.getTheme();
        processor = new PaymentProcessor(this, payment, PaymentServer.instance);
        ViewGroup container = findViewById(R.id.ll_payment_modes);
        // A malformed extra throws JSONException from either step; the screen logs it and
        // finishes, and if addSections failed the quick pay sheet is never opened.
        try {
            addSections(container);
            openSavedMethods();
        } catch (JSONException e) {
            Logger.getInstance().log("CashfreeNativeCheckoutActivity", "Bad order settings: " + e.getMessage());
            finish();
        }
    }

    private void addSections(ViewGroup container) throws JSONException {
        Intent intent = getIntent();
        OrderDetails orderDetails = orderDetails(json(intent, EXTRA_ORDER_DETAILS));
        Customer customer = customer(json(intent, EXTRA_CUSTOMER));
        List<String> modes = strings(array(intent, EXTRA_MODES));
        // The feature flags are read only for the card section.
        if (modes.contains(PaymentMode.CARD.name())) {
            sections.put(PaymentMode.CARD, new CardPaymentModeView(container, orderDetails, theme, features(json(intent, EXTRA_FEATURES)), this));
        }
        // UPI collect, QR and intent share one section under the UPI_INTENT key; for modes
        // ["UPI_COLLECT"] alone, collect is true, apps stays empty and the section is still added.
        boolean collect = modes.contains(PaymentMode.UPI_COLLECT.name());
        boolean qr = modes.contains(PaymentMode.QR_CODE.name());
        // Installed apps are queried only when UPI_INTENT is offered; without them, and without
        // collect or QR, no UPI section appears.
        ArrayList<CFUPIApp> apps = modes.contains(PaymentMode.UPI_INTENT.name()) ? installedUpiApps(getPackageManager()) : new ArrayList<>();
        if (collect || qr || !apps.isEmpty()) {
            sections.put(PaymentMode.UPI_INTENT, new UpiModeView(container, orderDetails, collect, qr, theme, apps, this));
        }
        // The options array is parsed before the mode check, so a malformed array aborts the
        // screen even when the mode isn't offered; a section needs both the mode and at least one
        // option.
        List<PaymentOption> banks = options(array(intent, EXTRA_NET_BANKING));
        if (modes.contains(PaymentMode.NET_BANKING.name()) && !banks.isEmpty()) {
            sections.put(PaymentMode.NET_BANKING, new NetBankingViewHolder(container, theme, orderDetails, this, banks));
        }
        List<PaymentOption> wallets = options(array(intent, EXTRA_WALLET));
        if (modes.contains(PaymentMode.WALLET.name()) && !wallets.isEmpty()) {
            sections.put(PaymentMode.WALLET, new WalletModeView(container, wallets, orderDetails, customer, theme, this));
        }
        List<PaymentOption> payLater = options(array(intent, EXTRA_PAY_LATER));
        if (modes.contains(PaymentMode.PAY_LATER.name()) && !payLater.isEmpty()) {
            sections.put(PaymentMode.PAY_LATER, new PayLaterViewHolder(container, payLater, orderDetails, customer, theme, this));
        }
        // Each EMI bank needs a schemes array, or parsing throws.
        List<EmiOption> emi = emiOptions(array(intent, EXTRA_EMI));
        if (modes.contains(PaymentMode.EMI_CARD.name()) && !emi.isEmpty()) {
            sections.put(PaymentMode.EMI_CARD, new EmiPaymentModeView(container, theme, orderDetails, this, emi));
        }
    }

    /** Saved methods are offered first, in the quick pay sheet. */
    private void openSavedMethods() throws JSONException {
        JSONArray saved = array(getIntent(), EXTRA_SAVED_METHODS);
        // An absent or empty extra leaves the quick pay sheet closed.
        if (saved.length() == 0) {
            return;
        }
        ArrayList<PaymentItem> items = new ArrayList<>();
        for (int k = 0; k < saved.length(); k++) {
            items.add(paymentItem(saved.getJSONObject(k)));
        }
        // The order details extra is parsed again here; the sheet is kept in paymentMethodsDialog,
        // the field the more-UPI-apps dialog also uses.
        paymentMethodsDialog = new QuickPaymentSheet(this, new PaymentItemList(items), orderDetails(json(getIntent(), EXTRA_ORDER_DETAILS)), theme);
        paymentMethodsDialog.show();
    }

    /** The installed UPI apps: those that answer a upi://pay view intent. */
    public static ArrayList<CFUPIApp> installedUpiApps(PackageManager pm) {
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
            String icon = "";
            // An icon that can't be drawn or encoded leaves the icon as the empty string, and the
            // app is still listed.
            try {
                icon = new String(CFUPIUtil.encodeIcon(info.loadIcon(pm)));
            } catch (Exception e) {
                Logger.getInstance().log("CashfreeNativeCheckoutActivity", "No icon for " + info.activityInfo.packageName);
            }
            apps.add(new CFUPIApp(info.activityInfo.packageName, icon, info.loadLabel(pm).toString()));
        }
        return apps;
    }

    /** The card section shows the NFC card reader's row by the phone's NFC state. */
    @Override
    protected void onResume() {
        // Runs on every return to the screen, not only after onCreate, so the NFC row follows the
        // user switching NFC in settings.
        super.onResume();
        PaymentModeSection card = sections.get(PaymentMode.CARD);
        if (card != null) {
            // Sent as ordinal + 1 of {no NFC, on, off} (EnumOrdinals).
            NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
            ((CardPaymentModeView) card).updateNfcVisibility(nfc == null ? 1 : nfc.isEnabled() ? 2 : 3);
        }
    }

    /** The section of this mode opened. */
    public void onSectionOpened(PaymentMode mode) {
        // Only the latest opened mode is kept; onSectionClosed clears it.
        openMode = mode;
    }

    /** The open section closed itself. */
    public void onSectionClosed() {
        openMode = null;
    }

    /** An EMI payment starts: the EMI chooser closes. */
    public void onEmiPaymentStarted() {
        // Dismissing only a showing dialog makes this a no-op when the chooser was never opened or
        // is already closed.
        if (emiDialog != null && emiDialog.isShowing()) {
            emiDialog.dismiss();
        }
    }

    @Override
    public void onPaymentChosen(PaymentInitiationData data) {
        // Net banking, wallet and pay later have their own processor calls; every other mode, the
        // UPI ones among them, goes to processUpi.
        switch (data.getPaymentMode()) {
            case NET_BANKING:
                processor.processNetBanking(data);
                break;
            case WALLET:
                processor.processWallet(data);
                break;
            case PAY_LATER:
                processor.processPayLater(data);
                break;
            default:
                processor.processUpi(data);
        }
    }

    /** The QR payment's verification ended; its status is in CFPersistence. */
    @Override
    public void onPVVerified(String orderId) {
        // The orderId is not used; the screen just closes.
        finish();
    }

    /** The QR payment was not verified in time; another method may be chosen. */
    @Override
    public void onPVFailed() {
        // The screen stays open after marking the transaction FAILED.
        CFPersistence.getInstance().setStatus(TxnState.FAILED);
    }

    // ---- the order's settings, read from the Intent's JSON extras ----

    private static JSONObject json(Intent intent, String key) throws JSONException {
        String value = intent.getStringExtra(key);
        // A missing extra becomes an empty object rather than null, so the opt* readers below
        // return their defaults.
        return value == null ? new JSONObject() : new JSONObject(value);
    }

    private static JSONArray array(Intent intent, String key) throws JSONException {
        String value = intent.getStringExtra(key);
        return value == null ? new JSONArray() : new JSONArray(value);
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int k = 0; k < array.length(); k++) {
            list.add(array.getString(k));
        }
        return list;
    }

    static OrderDetails orderDetails(JSONObject o) {
        // Missing fields give amount 0 and currency "INR", which is exactly the result when the
        // extra is absent.
        return new OrderDetails(o.optDouble("order_amount", 0), o.optString("order_currency", "INR"));
    }

    static Customer customer(JSONObject o) {
        // optString without a fallback gives "" when the phone is missing.
        return new Customer(o.optString("customer_phone"));
    }

    static FeatureConfig features(JSONObject o) {
        // A missing saved_cards, nfc or recording key reads as false.
        return new FeatureConfig(new FeatureConfig.CFFeaturesConfig(o.optBoolean("saved_cards"), o.optBoolean("nfc"), o.optBoolean("recording")));
    }

    static List<PaymentOption> options(JSONArray array) throws JSONException {
        ArrayList<PaymentOption> list = new ArrayList<>();
        for (int k = 0; k < array.length(); k++) {
            JSONObject o = array.getJSONObject(k);
            // nick, code and display are required and throw when missing; name falls back to
            // display, so an entry without name shows its display text on tiles too.
            list.add(new PaymentOption(o.getString("nick"), o.getInt("code"), o.getString("display"), o.optString("name", o.getString("display"))));
        }
        return list;
    }

    static List<EmiOption> emiOptions(JSONArray array) throws JSONException {
        ArrayList<EmiOption> list = new ArrayList<>();
        for (int k = 0; k < array.length(); k++) {
            JSONObject o = array.getJSONObject(k);
            JSONArray plans = o.getJSONArray("schemes");
            ArrayList<Scheme> schemes = new ArrayList<>();
            for (int p = 0; p < plans.length(); p++) {
                JSONObject s = plans.getJSONObject(p);
                // All four scheme fields are required; any missing one throws JSONException and
                // aborts the screen.
                schemes.add(new Scheme(s.getInt("months"), s.getDouble("emi_amount"), s.getDouble("interest"), s.getDouble("total_amount")));
            }
            // Only the bank's name is optional, defaulting to "".
            list.add(new EmiOption(o.getString("nick"), o.optString("name"), schemes));
        }
        return list;
    }

    static PaymentItem paymentItem(JSONObject o) throws JSONException {
        // mode is required and must match a PaymentMode constant exactly, since valueOf is
        // case-sensitive; id, name and phone default to "", code to 0, and icon and image_url to
        // null.
        return new PaymentItem(PaymentMode.valueOf(o.getString("mode")), o.optString("id"), o.optString("name"), o.optInt("code"), o.optString("phone"), o.optString("icon", null), o.optString("image_url", null));
    }
}
