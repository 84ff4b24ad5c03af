/*
 * Adapter for the UPI apps dialog: one row per CFUPIApp, built from the net banking row layout and
 * holder. Each bind sets the app's name and decodes its Base64 icon. It checks the radio button
 * when the app's id equals selectedAppId and attaches a SelectionClickListener of kind 1 for the
 * row's position.
 */
package checkout.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.fitisify.memberapp.gymMemberApp.R;

import java.util.ArrayList;

import callback.DialogRef;

/**
 * The UPI apps of the UPI apps dialog, the one whose id is selectedAppId checked.
 */
public final class UpiAdapter extends RecyclerView.Adapter {
    public final CFTheme theme;
    public final ArrayList apps;
    public final DialogRef dialogRef;
    /**
     * Null at first, so no row is checked until it is set; rows are compared by app id, so two
     * apps with the same id would both show as checked.
     */
    public String selectedAppId;

    public UpiAdapter(CFTheme theme, ArrayList apps, DialogRef dialogRef) {
        this.theme = theme;
        this.apps = apps;
        this.dialogRef = dialogRef;
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only NetBankingViewHolder.
        NetBankingViewHolder holder = (NetBankingViewHolder) viewHolder;
        CFUPIApp app = (CFUPIApp) apps.get(position);
        holder.appName.setText(app.getDisplayName());
        // The icon is decoded again on every bind and is not cached.
        holder.appIcon.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(app.getBase64Icon()));
        // With a null selectedAppId, equals returns false, so every row is left unchecked.
        holder.radioButton.setChecked(app.getAppId().equals(selectedAppId));
        holder.appRow.setOnClickListener(new SelectionClickListener(this, holder.radioButton, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NetBankingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_nb_app, (ViewGroup) null), theme);
    }
}
