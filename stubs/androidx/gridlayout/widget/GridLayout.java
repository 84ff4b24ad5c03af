// Stand-in for androidx.gridlayout's GridLayout: the framework GridLayout, with the renamed alignment H the tiles use.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {
    /** Alignment of the tiles in their cells: they fill the cell, so weighted columns share the width evenly. */
    public static final Alignment H = FILL;

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
