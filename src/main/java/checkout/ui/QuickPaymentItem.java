package checkout.ui;

/**
 * A bound row of the quick payment sheet.
 */
public interface QuickPaymentItem {
}
