// Stand-in for Flutter's MouseCursorPlugin (renamed binding.TargetBinding): target is the view whose cursor it sets.
package binding;

import android.view.View;

import java.util.HashMap;

public class TargetBinding {
    /** Cursor name to system pointer icon type, built on first use. */
    public static HashMap<String, Integer> systemCursors;
    public final Object target;

    public TargetBinding(View target) {
        this.target = target;
    }
}
