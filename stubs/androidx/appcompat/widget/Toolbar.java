// Stand-in for androidx.appcompat's Toolbar: menuHostHelper is its menu host, onMenuItemClickListener its item-click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

import widget.ToolbarLayoutHolder;

public class Toolbar extends FrameLayout {
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    public ToolbarLayoutHolder onMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }
}
