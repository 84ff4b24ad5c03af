// Stand-in for recyclerview's RecyclerView: a LinearLayout (vertical unless a LinearLayoutManager says otherwise) that
// holds one row per item of its adapter, without recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.BaseViewHolder;

/** VERTICAL (1) and HORIZONTAL (0) are LinearLayout's, the same values as the real RecyclerView's. */
public class RecyclerView extends LinearLayout {

    /** Lays rows out along an orientation. */
    public abstract static class LayoutManager {
    }

    /** Draws over the list, e.g. dividers between rows. */
    public abstract static class ItemDecoration {
        public abstract void onDraw(Canvas canvas, RecyclerView parent);
    }

    /** Hears an adapter's change notifications. */
    public abstract static class AdapterDataObserver {
        public abstract void onChanged();

        public abstract void onItemRangeChanged(int start, int count, Object payload);
    }

    // Stand-in for recyclerview's RecyclerView.Adapter; observable is its data observable (the real mObservable).
    public abstract static class Adapter {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /** Called when the list drops a row's holder. */
        public void onViewRecycled(ViewHolder holder) {
        }

        public int getItemViewType(int position) {
            return 0;
        }

        /** The list's entry point for binding a row; payloads is empty for a full bind. */
        public void dispatchBind(BaseViewHolder holder, int position, List payloads) {
            onBindViewHolder((ViewHolder) holder, position);
        }
    }

    // Stand-in for recyclerview's RecyclerView.AdapterDataObservable: tells the lists showing an adapter that its rows changed.
    public static class AdapterDataObservable extends Observable<RecyclerView.AdapterDataObserver> {

        /** notifyDataSetChanged: every row may have changed. */
        public final void notifyChanged() {
            for (RecyclerView.AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onChanged();
            }
        }

        /** notifyItemRangeChanged: count rows from start changed; payload, if not null, says what changed. */
        public final void notifyItemRangeChanged(int start, int count, Object payload) {
            for (RecyclerView.AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onItemRangeChanged(start, count, payload);
            }
        }
    }

    // Stand-in for recyclerview's RecyclerView.ViewHolder: a BaseViewHolder whose view is also `a` (the real itemView, which
    // BaseViewHolder already holds under that name).
    public static class ViewHolder extends BaseViewHolder {
        public final View a;

        public ViewHolder(View view) {
            super(view);
            this.a = view;
        }
    }

    private final ArrayList<BaseViewHolder> holders = new ArrayList<>();
    private final ArrayList<Integer> viewTypes = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            if (adapter.getItemCount() != holders.size()) {
                rebuild();
                return;
            }
            List payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            for (int position = Math.max(start, 0); position < Math.min(start + count, holders.size()); position++) {
                rebind(position, payloads);
            }
        }
    };
    private Adapter adapter;
    private boolean reverseLayout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            setOrientation(linear.orientation);
            if (linear.reverseLayout != reverseLayout) {
                reverseLayout = linear.reverseLayout;
                rebuild();
            }
        }
    }

    /** Drops the old adapter's rows and stops hearing it, then shows the new adapter's rows. */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
        }
        dropRows();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    private void dropRows() {
        for (BaseViewHolder holder : holders) {
            holder.boundPosition = -1;
            if (holder instanceof ViewHolder) {
                adapter.onViewRecycled((ViewHolder) holder);
            }
        }
        holders.clear();
        viewTypes.clear();
        removeAllViews();
    }

    /** One new row per item, each bound in full. */
    private void rebuild() {
        dropRows();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int viewType = adapter.getItemViewType(position);
            BaseViewHolder holder = adapter.onCreateViewHolder(this, viewType);
            holders.add(holder);
            viewTypes.add(viewType);
            holder.boundPosition = position;
            adapter.dispatchBind(holder, position, Collections.emptyList());
            addView(holder.itemView, reverseLayout ? 0 : getChildCount());
        }
    }

    /** Binds the row again; a row whose view type changed gets a new holder, bound in full. */
    private void rebind(int position, List payloads) {
        BaseViewHolder holder = holders.get(position);
        int viewType = adapter.getItemViewType(position);
        if (viewType != viewTypes.get(position)) {
            int index = indexOfChild(holder.itemView);
            holder.boundPosition = -1;
            if (holder instanceof ViewHolder) {
                adapter.onViewRecycled((ViewHolder) holder);
            }
            removeViewAt(index);
            holder = adapter.onCreateViewHolder(this, viewType);
            holders.set(position, holder);
            viewTypes.set(position, viewType);
            addView(holder.itemView, index);
            payloads = Collections.emptyList();
        }
        holder.boundPosition = position;
        adapter.dispatchBind(holder, position, payloads);
    }
}
