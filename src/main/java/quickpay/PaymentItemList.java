package quickpay;

import java.util.List;

/**
 * The methods saved for quick pay, in the order they are offered.
 */
public final class PaymentItemList {
    public final List<PaymentItem> items;

    public PaymentItemList(List<PaymentItem> items) {
        this.items = items;
    }
}
