// Stand-in for androidx.appcompat's Toolbar menu-item listener (renamed androidx.fragment.app.s_2): i is its Toolbar.
package androidx.fragment.app;

import androidx.appcompat.widget.ActionMenuView;

public final class s_2 implements ActionMenuView.OnMenuItemClickListener {
    public final Object i;

    public s_2(Object i) {
        this.i = i;
    }
}
