// Stand-in for recyclerview's RecyclerView.Adapter (renamed u1.a0_2): a() = getItemCount, c = onBindViewHolder,
// e = onCreateViewHolder, g = onViewRecycled, field a = its data observable.
package u1;

import android.view.ViewGroup;

import java.util.List;

import recycler.BaseViewHolder;

public abstract class a0_2 {
    public final b0_2 a = new b0_2();

    public abstract int a();

    public abstract void c(u0_2 holder, int position);

    public abstract BaseViewHolder e(ViewGroup parent, int viewType);

    /** Called when the list drops a row's holder. */
    public void g(u0_2 holder) {
    }

    public int getItemViewType(int position) {
        return 0;
    }

    /** The list's entry point for binding a row; payloads is empty for a full bind. */
    public void dispatchBind(BaseViewHolder holder, int position, List payloads) {
        c((u0_2) holder, position);
    }
}
