// Stand-in for androidx.appcompat's MenuItemHoverListener (renamed construct.MenuHook).
package construct;

import android.view.MenuItem;

import menu.MenuModel;
import menu.MenuPresenterHolder;

public interface MenuHook {
    void onItemHoverEnter(MenuModel menu, MenuPresenterHolder item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
