// Stand-in for androidx.appcompat's MenuBuilder: a shown menu, which may close or open an item's submenu.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    public boolean closed;
    /** The item whose submenu this menu opened last. */
    public MenuItem openedItem;

    public void close() {
        closed = true;
        openedItem = null;
    }

    public void openSubMenu(MenuItem item) {
        openedItem = item;
    }

    /** Stand-in for MenuBuilder.Callback. */
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
