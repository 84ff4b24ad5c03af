// Stand-in for webview_flutter's answer to removeStrongReference: a failure is logged.
package webview;

import android.util.Log;

public final class ReferenceRemoval {
    public final long identifier;

    public ReferenceRemoval(long identifier) {
        this.identifier = identifier;
    }

    public void onResult(Throwable failure) {
        if (failure != null) {
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + identifier, failure);
        }
    }
}
