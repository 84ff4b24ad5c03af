// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: counts of started and resumed activities.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    // Started and resumed activity counts.
    public int startedCounter;
    public int resumedCounter;
    // ON_PAUSE and ON_STOP already sent.
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
