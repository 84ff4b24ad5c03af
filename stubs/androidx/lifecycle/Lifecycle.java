// Stand-in for androidx.lifecycle's Lifecycle: its Event enum, with the lifecycle events the app sends or names.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_START, ON_PAUSE, ON_STOP
    }
}
