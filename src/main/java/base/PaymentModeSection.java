package base;

/**
 * One payment-mode section of the checkout screen (card, UPI, net banking, wallet, pay later,
 * EMI). The activity asks whether its body is open and opens it.
 */
public abstract class PaymentModeSection {

    public final int kind;

    public PaymentModeSection(int kind) {
        this.kind = kind;
    }

    /** Whether the section's body is open. */
    public abstract boolean isExpanded();

    /** Opens the section's body and tells the activity which mode is open. */
    public abstract void select();
}
