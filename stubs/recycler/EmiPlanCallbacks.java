// Stand-in for recyclerview's RecyclerView.Adapter under its readable names (renamed recycler.EmiPlanCallbacks),
// bridged onto the RecyclerView.Adapter stand-in's short names a(), c and e; it binds BaseViewHolders that need not be
// RecyclerView.ViewHolders.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EmiPlanCallbacks extends RecyclerView.Adapter {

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
    public final void c(RecyclerView.ViewHolder holder, int position) {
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
