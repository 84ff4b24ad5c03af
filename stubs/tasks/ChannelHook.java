// Stand-in for Play services' OnCanceledListener (renamed tasks.ChannelHook).
package tasks;

public interface ChannelHook {
    void onComplete();
}
