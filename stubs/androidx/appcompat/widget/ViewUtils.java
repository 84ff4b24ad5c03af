// Stand-in for androidx.appcompat's ViewUtils: View.computeFitSystemWindows, found by reflection.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

public class ViewUtils {
    /** Null when the platform has no such method. */
    public static final Method computeFitSystemWindowsMethod = find();

    private static Method find() {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows", e);
            return null;
        }
    }
}
