// Stand-in for androidx.appcompat's submenu hover action (renamed menu.HoverCallback).
package menu;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import app.host.TaggedHolder;

public class HoverCallback implements Runnable {
    public final CascadingMenuPopup.CascadingMenuInfo next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;

    public HoverCallback(TaggedHolder listener, CascadingMenuPopup.CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    /** Closes the deeper submenu, then opens the hovered item's own. */
    @Override
    public void run() {
        if (next != null) {
            next.menu.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.openSubMenu(item);
        }
    }
}
