// Stand-in for recyclerview's RecyclerView.ViewHolder (readable names): holds a row's view and the position it was last bound at.
package recycler;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;
    /** Set by the RecyclerView before each bind; -1 while the holder is not in a list. */
    public int boundPosition = -1;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return boundPosition;
    }
}
