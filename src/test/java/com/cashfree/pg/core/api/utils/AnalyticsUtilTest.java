package com.cashfree.pg.core.api.utils;

import static org.junit.Assert.assertEquals;

import analytics.EventParams;
import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.Map;

import org.junit.Test;

public class AnalyticsUtilTest {

    @Test
    public void eventsAreKeptWithTheirParametersOnlyWhileRecordingIsOn() {
        AnalyticsUtil.events.clear();
        AnalyticsUtil.handleResult(true);
        EventParams params = new EventParams(0);
        params.put("payment_mode", "CARD");
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, params);
        // The card path reuses one map for its next event; the recorded one keeps what it had.
        params.put("payment_method", "VISA");
        AnalyticsUtil.handleResult(null);
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, params);
        AnalyticsUtil.handleResult(true);

        assertEquals(1, AnalyticsUtil.events.size());
        Map.Entry<UserEvents, Map<String, String>> event = AnalyticsUtil.events.get(0);
        assertEquals(UserEvents.cfevent_payment_pay, event.getKey());
        assertEquals(Map.of("payment_mode", "CARD"), event.getValue());
    }
}
