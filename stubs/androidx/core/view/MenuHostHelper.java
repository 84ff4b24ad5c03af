// Stand-in for androidx.core's MenuHostHelper (the type of Toolbar.menuHostHelper): the menu providers that may take a selected item.
package androidx.core.view;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class MenuHostHelper {
    public final ArrayList<BooleanSupplier> providers = new ArrayList<>();

    /** True when a provider took the selected item. */
    public boolean a() {
        for (BooleanSupplier provider : providers) {
            if (provider.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
