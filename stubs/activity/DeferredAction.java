// Stand-in for androidx.activity's back-press fallback: the activity's own back handling, when no callback took it.
package activity;

import android.app.Activity;

public final class DeferredAction {
    public Activity activity;

    public static void execute(DeferredAction action) {
        try {
            action.activity.onBackPressed();
        } catch (IllegalStateException e) {
            // Back after the state is saved is dropped; other failures are not.
            if (!"Can not perform this action after onSaveInstanceState".equals(e.getMessage())) {
                throw e;
            }
        }
    }
}
