// Stand-in for recyclerview's RecyclerView.Adapter under its readable names (renamed recycler.EmiPlanCallbacks),
// bridged onto u1.a0_2's renamed ones; it binds BaseViewHolders that need not be u1.u0_2s.
package recycler;

import android.view.ViewGroup;

import java.util.List;

import u1.a0_2;
import u1.u0_2;

public abstract class EmiPlanCallbacks extends a0_2 {

    public abstract int getItemCount();

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    /** A payload bind: by default a full bind. */
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void c(u0_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final BaseViewHolder e(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void dispatchBind(BaseViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position, payloads);
    }
}
