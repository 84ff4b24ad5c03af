// Stand-in for androidx.gridlayout's GridLayout.LayoutParams (renamed grid.CellLayoutParams): the framework's, with the gravity call renamed.
package grid;

import android.view.Gravity;
import android.widget.GridLayout;

public class CellLayoutParams extends GridLayout.LayoutParams {

    public CellLayoutParams() {
        super();
    }

    /** Centres the view in its cell, in both directions. */
    public void applyGravity() {
        setGravity(Gravity.CENTER);
    }
}
