package app.checkout;

import android.widget.CompoundButton;

import base.PaymentModeSection;

/**
 * Stores a compound button's checked state in the matching field of the
 * owning payment mode view; the step selects which view and field.
 */
public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {

    public final int step;
    public final PaymentModeSection owner;

    public CheckedStateListener(PaymentModeSection owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The step must match the owner's type: 0 NetBankingViewHolder, 1 PayLaterViewHolder, 2
        // UpiModeView, any other WalletModeView. A mismatch throws ClassCastException on the first
        // change.
        switch (step) {
            case 0:
                ((NetBankingViewHolder)owner).saveDefault = checked;
                return;
            case 1:
                ((PayLaterViewHolder)owner).saveDefault = checked;
                return;
            case 2:
                ((UpiModeView)owner).enabled = checked;
                return;
            default:
                ((WalletModeView)owner).enabled = checked;
        }
    }
}
