// Stand-in for androidx.fragment's Fragment: each fragment handles its own activity results.
package androidx.fragment.app;

import android.content.Intent;

public abstract class Fragment {
    /** Fragment.onActivityResult. */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
