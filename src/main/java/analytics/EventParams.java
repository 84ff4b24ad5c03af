package analytics;

import java.util.HashMap;

/**
 * An analytics event's parameters, such as "payment_mode" and "payment_method".
 */
public final class EventParams extends HashMap<String, String> {
    public EventParams(int initialCapacity) {
        super(Math.max(initialCapacity, 2));
    }
}
