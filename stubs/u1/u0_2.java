// Stand-in for recyclerview's RecyclerView.ViewHolder (renamed u1.u0_2): a BaseViewHolder whose view is also `a`.
package u1;

import android.view.View;

import recycler.BaseViewHolder;

public class u0_2 extends BaseViewHolder {
    public final View a;

    public u0_2(View view) {
        super(view);
        this.a = view;
    }
}
