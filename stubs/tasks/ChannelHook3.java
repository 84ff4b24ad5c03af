// Stand-in for Play services' OnFailureListener (renamed tasks.ChannelHook3).
package tasks;

public interface ChannelHook3 {
    void onError(Exception e);
}
