// Stand-in for androidx.appcompat's ActionMenuView: onMenuItemClickListener is its item-click listener, menuBuilderCallback its menu callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.MenuListener;
import widget.MenuHolder;

public class ActionMenuView extends LinearLayout {
    public MenuHolder onMenuItemClickListener;
    public MenuListener menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}
