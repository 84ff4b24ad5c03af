// Stand-in for Firebase Messaging's AutoInit: whether token sync may start on its own.
package plugins;

public final class TopicSyncState {
    public final Object messaging;
    public volatile boolean autoInitEnabled;

    public TopicSyncState(Object messaging, boolean autoInitEnabled) {
        this.messaging = messaging;
        this.autoInitEnabled = autoInitEnabled;
    }

    public boolean isSyncNeeded() {
        return autoInitEnabled;
    }
}
