// Stand-in for androidx.core's ActivityRecreator: the main handler and the platform members a relaunch needs,
// looked up once (null where the platform lacks them).
package recreation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up once, at class load, the hidden ActivityThread stop and relaunch methods and Activity's
 * token and main-thread fields by reflection, made accessible; each failed lookup, including a
 * missing ActivityThread class, leaves null.
 */
public final class RecreationSupport {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Method relaunchMethod;
    public static final Method stopMethod;
    public static final Method legacyStopMethod;
    public static final Field tokenField = field("mToken");
    public static final Field mainThreadField = field("mMainThread");

    static {
        Class<?> thread = null;
        try {
            thread = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        stopMethod = method(thread, "performStopActivity", android.os.IBinder.class, boolean.class, String.class);
        legacyStopMethod = method(thread, "performStopActivity", android.os.IBinder.class, boolean.class);
        relaunchMethod = method(thread, "requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                android.content.res.Configuration.class, boolean.class, boolean.class);
    }

    private static Method method(Class<?> type, String name, Class<?>... parameters) {
        try {
            Method method = type.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }
}
