// Stand-in for recyclerview's RecyclerView.AdapterDataObservable (renamed u1.b0_2): tells the lists showing an adapter that its rows changed.
package u1;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class b0_2 extends Observable<RecyclerView.AdapterDataObserver> {

    /** notifyDataSetChanged: every row may have changed. */
    public final void a() {
        for (RecyclerView.AdapterDataObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged();
        }
    }

    /** notifyItemRangeChanged: count rows from start changed; payload, if not null, says what changed. */
    public final void b(int start, int count, Object payload) {
        for (RecyclerView.AdapterDataObserver observer : new ArrayList<>(mObservers)) {
            observer.onItemRangeChanged(start, count, payload);
        }
    }
}
