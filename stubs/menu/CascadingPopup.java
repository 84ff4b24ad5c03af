// Stand-in for androidx.appcompat's CascadingMenuPopup (renamed menu.CascadingPopup): the menus shown, outermost first.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    /** Runs the delayed submenu actions. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenu> shownMenus = new ArrayList<>();
}
