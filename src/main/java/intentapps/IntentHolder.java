package intentapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fitisify.memberapp.gymMemberApp.R;

/**
 * Row of one UPI app in the seamless sheet; host is the list (UpiHost) it belongs to.
 */
public final class IntentHolder extends RecyclerView.ViewHolder {
    public final Object host;
    public final ImageView icon;
    public final TextView name;

    public IntentHolder(View view, Object host) {
        super(view);
        this.host = host;
        this.icon = (ImageView) view.findViewById(R.id.iv_upi_app);
        this.name = (TextView) view.findViewById(R.id.tv_upi_app);
    }
}
