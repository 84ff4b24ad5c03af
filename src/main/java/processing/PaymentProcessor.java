package processing;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.AbstractMap;

import analytics.EventParams;
import checkout.ui.PaymentVerificationDialog;
import logging.Logger;
import server.PaymentServer;

/**
 * Starts the payment the checkout screen's user chose: builds the request for the mode, logs the
 * pay events, keeps the choice in CFPersistence and hands the request to the payment gateway.
 */
public final class PaymentProcessor {

    public final CashfreeNativeCheckoutActivity activity;
    /** The drop checkout's payment; net banking, wallet, pay later and QR go with it and their choice. */
    public final CFDropCheckoutPayment checkoutPayment;
    public final CFSession session;
    public final PaymentServer paymentGateway;

    public PaymentProcessor(CashfreeNativeCheckoutActivity activity, CFDropCheckoutPayment checkoutPayment, PaymentServer paymentGateway) {
        this.activity = activity;
        this.checkoutPayment = checkoutPayment;
        this.session = checkoutPayment.getCfSession();
        this.paymentGateway = paymentGateway;
    }

    /**
     * UPI intent pays with the chosen app, collect with the typed id; QR asks the server for a QR
     * code and shows it while the payment is verified.
     */
    public void processUpi(PaymentInitiationData data) {
        AbstractMap params = logPay(data);
        try {
            CFPayment payment = checkoutPayment;
            if (data.getPaymentMode() != PaymentMode.QR_CODE) {
                CFUPI.Mode mode = data.getPaymentMode() == PaymentMode.UPI_COLLECT ? CFUPI.Mode.COLLECT : CFUPI.Mode.INTENT;
                CFUPI cfupi = new CFUPI.CFUPIBuilder().setMode(mode).setUPIID(data.getId()).build();
                payment = new CFUPIPayment.CFUPIPaymentBuilder().setSession(session).setCfUPI(cfupi).build();
            }
            PaymentServer.Request request = start(payment, data, params);
            if (request.qrCode != null) {
                new PaymentVerificationDialog(activity, request.qrCode, activity.theme, activity).show();
            }
        } catch (CFInvalidArgumentException e) {
            Logger.getInstance().log("PaymentProcessor", e.getMessage());
        }
    }

    public void processNetBanking(PaymentInitiationData data) {
        start(checkoutPayment, data, logPay(data));
    }

    public void processWallet(PaymentInitiationData data) {
        start(checkoutPayment, data, logPay(data));
    }

    public void processPayLater(PaymentInitiationData data) {
        start(checkoutPayment, data, logPay(data));
    }

    /** The pay event is logged before the request is built, as the card path does. */
    private static AbstractMap logPay(PaymentInitiationData data) {
        AbstractMap params = new EventParams(0);
        params.put("payment_mode", data.getPaymentMode().name());
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, params);
        return params;
    }

    private PaymentServer.Request start(CFPayment payment, PaymentInitiationData data, AbstractMap params) {
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, params);
        CFPersistence.getInstance().setPaymentInitiationData(data);
        return paymentGateway.doPayment(payment, data);
    }
}
