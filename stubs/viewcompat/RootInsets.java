// Stand-in for androidx.core's ViewCompat.getRootWindowInsets (renamed viewcompat.RootInsets).
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public class RootInsets {
    /** The insets the view's window received, or null before it is attached. */
    public static InsetsCompat from(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : InsetsCompat.wrap(insets, view);
    }
}
