package events;

import analytics.AnalyticsStore;

import java.util.ArrayList;
import java.util.List;

/* Records analytics events; the stored ones are read back from the store to be sent. */
public final class EventRecorder {
    public final AnalyticsStore store;
    public final List<String> toSend = new ArrayList<>();

    public EventRecorder(AnalyticsStore store) {
        this.store = store;
    }

    public synchronized void onStoredEvents(List<String> events) {
        toSend.addAll(events);
    }
}
