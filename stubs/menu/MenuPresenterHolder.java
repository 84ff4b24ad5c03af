// Stand-in for androidx.appcompat's MenuItemImpl (renamed menu.MenuPresenterHolder): a menu's item.
package menu;

import android.view.MenuItem;

public interface MenuPresenterHolder extends MenuItem {}
