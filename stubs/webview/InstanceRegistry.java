// Stand-in for webview_flutter's PigeonInstanceManager: the instances shared with Dart, by id, and the periodic
// cleanup of collected ones.
package webview;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SmallTask;

import listeners.FinalizationListener;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the plugin's manager, it offers no way to add, find or remove instances; construction
 * only schedules cleanup.
 */
public final class InstanceRegistry {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<TrackedReference, Long> referenceIds = new HashMap<>();
    public final Map<Long, Object> strongInstances = new HashMap<>();
    public final Map<Long, TrackedReference> weakInstances = new HashMap<>();
    public final FinalizationListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cleanupTask = new SmallTask(13, this);
    public final long cleanupDelay = 3000;
    public boolean stopped;

    public InstanceRegistry(FinalizationListener listener) {
        this.listener = listener;
        handler.postDelayed(cleanupTask, cleanupDelay);
    }
}
