package checkout.ui;

/**
 * A bound row of the net banking sheet.
 */
public interface NetBankingItem {
}
