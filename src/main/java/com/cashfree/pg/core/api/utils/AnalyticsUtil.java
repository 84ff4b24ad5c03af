package com.cashfree.pg.core.api.utils;

/**
 * The checkout's analytics events.
 */
public final class AnalyticsUtil {

    /** Whether events are recorded; the merchant's analytics setting decides it. */
    public static volatile boolean enabled = true;

    /** Takes the merchant's analytics setting; null counts as off. */
    public static void handleResult(Boolean allowed) {
        enabled = Boolean.TRUE.equals(allowed);
    }
}
