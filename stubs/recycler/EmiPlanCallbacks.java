// Stand-in for recyclerview's RecyclerView.Adapter under its readable names (renamed recycler.EmiPlanCallbacks),
// with a bind that takes BaseViewHolders that need not be RecyclerView.ViewHolders.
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public final void dispatchBind(BaseViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position, payloads);
    }
}
