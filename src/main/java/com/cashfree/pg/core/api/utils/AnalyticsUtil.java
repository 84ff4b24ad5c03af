package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The checkout's analytics events.
 */
public final class AnalyticsUtil {

    /** Whether events are recorded; the merchant's analytics setting decides it. */
    public static volatile boolean enabled = true;

    /** The events recorded so far, oldest first, each with a copy of its parameters. */
    public static final List<Map.Entry<UserEvents, Map<String, String>>> events =
            Collections.synchronizedList(new ArrayList<>());

    /** Takes the merchant's analytics setting; null counts as off. */
    public static void handleResult(Boolean allowed) {
        enabled = Boolean.TRUE.equals(allowed);
    }

    /** Records the event with its parameters as they are now, while recording is on. */
    public static void addEvent(UserEvents event, Map<String, String> params) {
        if (enabled) {
            events.add(new AbstractMap.SimpleImmutableEntry<>(event, new HashMap<>(params)));
        }
    }
}
