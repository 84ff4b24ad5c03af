package com.cashfree.pg.core.hidden.utils;

/**
 * Checks of what the user types.
 */
public final class ValidationUtil {

    /** A UPI address: a handle of letters, digits, '.', '-' or '_', then '@' and the provider's letters. */
    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && vpa.matches("[a-zA-Z0-9._-]{2,256}@[a-zA-Z]{2,64}");
    }
}
