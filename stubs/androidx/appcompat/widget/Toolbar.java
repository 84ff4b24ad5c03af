// Stand-in for androidx.appcompat's Toolbar: N is its menu host, P its item-click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

import widget.ToolbarLayoutHolder;

public class Toolbar extends FrameLayout {
    public final MenuHostHelper N = new MenuHostHelper();
    public ToolbarLayoutHolder P;

    public Toolbar(Context context) {
        super(context);
    }
}
