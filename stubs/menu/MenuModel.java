// Stand-in for androidx.appcompat's MenuBuilder (renamed menu.MenuModel): a shown menu, which may close or open an item's submenu.
package menu;

import android.view.MenuItem;

public class MenuModel {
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
}
