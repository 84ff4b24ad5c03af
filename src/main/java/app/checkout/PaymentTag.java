package app.checkout;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * A UPI choice carried on a view's tag: mode, id (VPA or app id), Base64 icon and name.
 */
public final class PaymentTag {
    public final PaymentMode mode;
    public final String id;
    public final String imageRawData;
    public final String name;

    public PaymentTag(PaymentMode mode, String id, String imageRawData, String name) {
        this.mode = mode;
        this.id = id;
        this.imageRawData = imageRawData;
        this.name = name;
    }
}
