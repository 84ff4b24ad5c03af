// Stand-in for androidx.gridlayout's GridLayout: the framework GridLayout, with the renamed alignment H the tiles use and its LayoutParams.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class GridLayout extends android.widget.GridLayout {
    /** Alignment of the tiles in their cells: they fill the cell, so weighted columns share the width evenly. */
    public static final Alignment H = FILL;

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stand-in for GridLayout.LayoutParams: the framework's, with the gravity call renamed. */
    public static class LayoutParams extends android.widget.GridLayout.LayoutParams {

        public LayoutParams() {
            super();
        }

        /** Centres the view in its cell, in both directions. */
        public void applyGravity() {
            setGravity(Gravity.CENTER);
        }
    }
}
