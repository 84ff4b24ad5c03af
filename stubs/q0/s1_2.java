// Stand-in for androidx.core's WindowInsetsCompat (renamed q0.s1_2): wraps the framework's WindowInsets.
package q0;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class s1_2 {
    public final WindowInsets insets;

    public s1_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** The status and navigation bars' insets. */
    public Insets systemBars() {
        return insets.getInsets(WindowInsets.Type.systemBars());
    }
}
