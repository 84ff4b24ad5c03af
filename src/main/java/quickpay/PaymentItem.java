package quickpay;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * A method saved for quick pay: its mode, id (VPA or app id), name, bank or provider code, phone,
 * Base64 icon (UPI apps) and image URL (other modes).
 */
public final class PaymentItem {
    public final PaymentMode mode;
    public final String id;
    public final String name;
    public final int code;
    public final String phoneNo;
    public final String icon;
    public final String imageUrl;

    public PaymentItem(PaymentMode mode, String id, String name, int code, String phoneNo, String icon, String imageUrl) {
        this.mode = mode;
        this.id = id;
        this.name = name;
        this.code = code;
        this.phoneNo = phoneNo;
        this.icon = icon;
        this.imageUrl = imageUrl;
    }
}
