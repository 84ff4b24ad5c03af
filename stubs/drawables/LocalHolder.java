// Stand-in for androidx.core's ResourcesCompat (renamed drawables.LocalHolder): its per-thread TypedValue holder.
package drawables;

import android.util.TypedValue;

public final class LocalHolder {
    public static final ThreadLocal<TypedValue> local = new ThreadLocal<>();
}
