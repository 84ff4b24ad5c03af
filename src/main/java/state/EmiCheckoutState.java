package state;

/**
 * One open EMI bank as its plan list sees it: the checkout (kind 11), the bank's option, the rows
 * shared with the plan list and that list's adapter.
 */
public final class EmiCheckoutState {
    public final Object callback;
    public final Object emiPaymentOption;
    public final Object emiInfoList;
    public final Object adapter;
    public final int kind;

    public EmiCheckoutState(Object callback, Object emiPaymentOption, Object emiInfoList, Object adapter, int kind) {
        this.callback = callback;
        this.emiPaymentOption = emiPaymentOption;
        this.emiInfoList = emiInfoList;
        this.adapter = adapter;
        this.kind = kind;
    }
}
