// Stand-in for androidx.lifecycle's Lifecycle.Event (renamed m_2): the lifecycle events the app sends or names.
package androidx.lifecycle;

public enum m_2 {
    ON_START, ON_PAUSE, ON_STOP
}
