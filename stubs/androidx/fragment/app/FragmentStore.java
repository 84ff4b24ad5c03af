// Stand-in for androidx.fragment's FragmentStore (the type of v0_2.c): the active fragments by their who.
package androidx.fragment.app;

import java.util.HashMap;

public class FragmentStore {
    public final HashMap<String, a0_2> active = new HashMap<>();

    /** The active fragment with this who, or null. */
    public a0_2 j(String who) {
        return active.get(who);
    }
}
