// Stand-in for androidx.fragment's FragmentManager (renamed v0_2): E holds the pending launches, c the active fragments.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class v0_2 {
    public final ArrayDeque<r0_2> E = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore();
}
