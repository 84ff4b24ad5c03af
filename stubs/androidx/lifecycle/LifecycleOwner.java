// Stand-in for androidx.lifecycle's LifecycleOwner: the source a lifecycle callback names.
package androidx.lifecycle;

public interface LifecycleOwner {
}
