// Stand-in for androidx.appcompat's CascadingMenuPopup: the menus shown, outermost first.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingMenuPopup {
    /** Runs the delayed submenu actions. */
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingMenuInfo> showingMenus = new ArrayList<>();

    /** Stand-in for CascadingMenuPopup.CascadingMenuInfo: one menu level on screen. */
    public static class CascadingMenuInfo {
        public final MenuBuilder menu;

        public CascadingMenuInfo(MenuBuilder menu) {
            this.menu = menu;
        }
    }
}
