// Stand-in for recyclerview's DividerItemDecoration (renamed recycler.DividerDecoration): draws its divider along the bottom of each row.
package recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /** The theme's list divider until a caller sets another. */
    public Drawable divider;

    public DividerDecoration(Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attrs.getDrawable(0);
        attrs.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        int height = Math.max(divider.getIntrinsicHeight(), 1);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            divider.setBounds(row.getLeft(), row.getBottom() - height, row.getRight(), row.getBottom());
            divider.draw(canvas);
        }
    }
}
