/*
 * Adapts a list of UPI apps into RecyclerView rows. Each row shows the app's display name and its
 * icon decoded from Base64, and a click hands the row's holder and app to an IntentClickListener
 * of kind 1. The item count is read from the list on every call, and the constructor keeps the
 * list passed in rather than making its own.
 */
package upisheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.fitisify.memberapp.gymMemberApp.R;

import java.util.ArrayList;

import app.checkout.IntentClickListener;
import intentapps.IntentHolder;

/**
 * The UPI app rows of the seamless sheet.
 */
public final class UpiHost extends RecyclerView.Adapter {
    public final UpiSheet sheet;
    public final ArrayList apps;

    public UpiHost(UpiSheet sheet, ArrayList apps) {
        this.sheet = sheet;
        this.apps = apps;
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IntentHolder holder = (IntentHolder) viewHolder;
        CFUPIApp app = (CFUPIApp) apps.get(position);
        holder.name.setText(app.getDisplayName());
        holder.icon.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(app.getBase64Icon()));
        // Set on every bind rather than once at creation, so a recycled holder's listener carries
        // the app for its current position, not the one it showed before.
        holder.a.setOnClickListener(new IntentClickListener(1, holder, app));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_seamless_upi_app, (ViewGroup) null), this);
    }
}
