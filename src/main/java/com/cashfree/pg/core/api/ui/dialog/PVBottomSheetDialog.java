package com.cashfree.pg.core.api.ui.dialog;

/**
 * The payment verification sheet's contract with whoever opened it.
 */
public final class PVBottomSheetDialog {
    public interface PaymentVerificationListener {
        /** Verification ended with a known status (success or failure): check the order. */
        void onPVVerified(String orderId);

        /** The wait ran out or was given up. */
        void onPVFailed();
    }
}
