package util;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Views' tags kept beside them while the views live.
 */
public final class TagCache {
    public static final WeakHashMap<View, Object> cache = new WeakHashMap<>();
}
