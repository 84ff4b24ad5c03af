// Stand-in for androidx.appcompat's ActionMenuView: H is its item-click listener, C its menu callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.MenuListener;
import widget.MenuHolder;

public class ActionMenuView extends LinearLayout {
    public MenuHolder H;
    public MenuListener C;

    public ActionMenuView(Context context) {
        super(context);
    }
}
