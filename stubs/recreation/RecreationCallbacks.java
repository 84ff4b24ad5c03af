// Stand-in for androidx.core's ActivityRecreator lifecycle check, registered while an activity is relaunched below
// API 28; nothing here reads what it would see, so each callback does nothing.
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {

    public RecreationCallbacks(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
