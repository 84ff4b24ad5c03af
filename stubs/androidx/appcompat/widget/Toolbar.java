// Stand-in for androidx.appcompat's Toolbar: menuHostHelper is its menu host, onMenuItemClickListener its item-click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends FrameLayout {
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    public OnMenuItemClickListener onMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }

    /** Stand-in for Toolbar.OnMenuItemClickListener. */
    public interface OnMenuItemClickListener {}
}
