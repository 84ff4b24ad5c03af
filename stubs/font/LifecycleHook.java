// Stand-in for Material's CancelableFontCallback.ApplyFont (renamed font.LifecycleHook): applies a loaded typeface.
package font;

import android.graphics.Typeface;

public interface LifecycleHook {
    void update(Typeface typeface);
}
