// Stand-in for androidx.fragment's Fragment (renamed a0_2): each fragment handles its own activity results.
package androidx.fragment.app;

import android.content.Intent;

public abstract class a0_2 {
    /** Fragment.onActivityResult. */
    public abstract void r(int requestCode, int resultCode, Intent data);
}
