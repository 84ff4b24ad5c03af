// Stand-in for androidx.fragment's FragmentStore (the type of FragmentManager.fragmentStore): the active fragments by their who.
package androidx.fragment.app;

import java.util.HashMap;

public class FragmentStore {
    public final HashMap<String, Fragment> active = new HashMap<>();

    /** The active fragment with this who, or null. */
    public Fragment j(String who) {
        return active.get(who);
    }
}
