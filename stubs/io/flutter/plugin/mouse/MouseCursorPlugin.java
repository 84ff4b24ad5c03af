// Stand-in for Flutter's MouseCursorPlugin: target is the view whose cursor it sets.
package io.flutter.plugin.mouse;

import android.view.PointerIcon;
import android.view.View;

import java.util.HashMap;

public class MouseCursorPlugin {
    /** Cursor name to system pointer icon type, built on first use. */
    public static HashMap<String, Integer> systemCursorConstants;
    public final Object target;

    public MouseCursorPlugin(View target) {
        this.target = target;
    }

    /** The view a cursor is set on. */
    public interface MouseCursorViewDelegate {
        void setPointerIcon(PointerIcon icon);
    }
}
