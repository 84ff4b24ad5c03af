// Stand-in for androidx.appcompat's ActionMenuView: onMenuItemClickListener is its item-click listener, menuBuilderCallback its menu callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView extends LinearLayout {
    public OnMenuItemClickListener onMenuItemClickListener;
    public MenuBuilder.Callback menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }

    /** Stand-in for ActionMenuView.OnMenuItemClickListener. */
    public interface OnMenuItemClickListener {}
}
