// Stand-in for androidx.appcompat's MenuBuilder.Callback (renamed menu.MenuListener).
package menu;

import android.view.MenuItem;

public interface MenuListener {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onCloseMenu(MenuModel menu);
}
