// Stand-in for androidx.lifecycle's LifecycleOwner (renamed t_2): the source a lifecycle callback names.
package androidx.lifecycle;

public interface t_2 {
}
