// Stand-in for androidx.appcompat's submenu hover action (renamed menu.HoverCallback).
package menu;

import app.host.TaggedHolder;

public class HoverCallback implements Runnable {
    public final ShownMenu next;
    public final MenuPresenterHolder item;
    public final MenuModel menu;

    public HoverCallback(TaggedHolder listener, ShownMenu next, MenuPresenterHolder item, MenuModel menu) {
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
