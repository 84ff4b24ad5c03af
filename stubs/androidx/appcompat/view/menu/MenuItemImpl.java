// Stand-in for androidx.appcompat's MenuItemImpl: a menu's item.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public interface MenuItemImpl extends MenuItem {}
