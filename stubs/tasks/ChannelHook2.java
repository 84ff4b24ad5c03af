// Stand-in for Play services' OnSuccessListener (renamed tasks.ChannelHook2).
package tasks;

public interface ChannelHook2 {
    void onResult(Object result);
}
