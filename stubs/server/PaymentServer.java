// Stand-in for the payment server the checkout hands its payments to (it can't be had here): it keeps every request and answers unpaid.
package server;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Each payment request is kept in {@link #requests}. An order's status is "PENDING" when first
 * asked and "FAILED" after that; only {@link #markPaid}, which a test calls, makes it "PAID".
 */
public final class PaymentServer {

    public static final PaymentServer instance = new PaymentServer();

    public final ArrayList<Request> requests = new ArrayList<>();
    private final HashMap<String, Integer> asked = new HashMap<>();
    private final HashSet<String> paid = new HashSet<>();

    /** One payment request as the server received it. */
    public static final class Request {
        public final CFPayment payment;
        public final PaymentInitiationData data;
        public final String orderId;
        /** For a QR payment, the QR image to show (Base64 PNG); null otherwise. */
        public final String qrCode;

        Request(CFPayment payment, PaymentInitiationData data, String orderId, String qrCode) {
            this.payment = payment;
            this.data = data;
            this.orderId = orderId;
            this.qrCode = qrCode;
        }
    }

    public synchronized Request doPayment(CFPayment payment, PaymentInitiationData data) {
        String orderId = payment.getCfSession().getOrderId();
        Request request = new Request(payment, data, orderId, data.getPaymentMode() == PaymentMode.QR_CODE ? qrImage() : null);
        requests.add(request);
        return request;
    }

    public synchronized String getStatus(String orderId) {
        if (paid.contains(orderId)) {
            return "PAID";
        }
        int times = asked.containsKey(orderId) ? asked.get(orderId) : 0;
        asked.put(orderId, times + 1);
        return times == 0 ? "PENDING" : "FAILED";
    }

    /** Only a test's own call marks an order paid. */
    public synchronized void markPaid(String orderId) {
        paid.add(orderId);
    }

    /** A plain square standing in for the server's QR image. */
    private static String qrImage() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
