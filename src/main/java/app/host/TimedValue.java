/*
 * Holds one immutable timestamp in milliseconds, fixed when it is constructed.
 */
package app.host;

public final class TimedValue {
    public final long timeMillis;

    public TimedValue(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
