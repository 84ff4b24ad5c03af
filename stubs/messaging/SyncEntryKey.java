// Stand-in for Firebase Messaging's data-collection-change handler: the auto-init state it acts on.
package messaging;

import plugins.TopicSyncState;

public final class SyncEntryKey {
    public final TopicSyncState state;

    public SyncEntryKey(TopicSyncState state) {
        this.state = state;
    }
}
