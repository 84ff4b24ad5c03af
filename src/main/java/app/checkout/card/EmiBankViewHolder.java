/*
 * Looks up the views of one bank row once and switches the row between open and closed, showing or
 * hiding its plan area and turning its arrow.
 */
package app.checkout.card;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.fitisify.memberapp.gymMemberApp.R;

import recycler.BaseViewHolder;
import recycler.DividerDecoration;

public final class EmiBankViewHolder extends BaseViewHolder {

    public final CFNetworkImageView bankImage;
    public final TextView bankName;
    public final AppCompatImageView arrowIcon;
    public final RelativeLayout container;
    // list of emi details for the bank
    public final RecyclerView detailList;
    public final LinearLayoutCompat detailLayout;
    /**
     * Made once per holder and reused on every bind; the divider drawable loaded below is put into
     * it before it is added to the plan list.
     */
    public final DividerDecoration dividerDecoration;
    public final Drawable divider;
    public final CFTheme theme;
    public EmiBankViewHolder(@NonNull View itemView, CFTheme theme) {
        super(itemView);
        this.theme = theme;
        container = itemView
                .findViewById(R.id.rl_emi_bank_info);
        detailLayout = itemView
                .findViewById(R.id.ll_emi_detail);
        bankImage = itemView
                .findViewById(R.id.emi_bank_img);
        bankName = itemView
                .findViewById(R.id.tv_emi_bank_name);
        arrowIcon = itemView
                .findViewById(R.id.iv_emi_detail_arrow);
        detailList =
                itemView.findViewById(R.id.emi_detail_rv);
        divider = itemView.getContext().getResources().getDrawable(R.drawable.cf_emi_item_divider, itemView.getContext().getTheme());
        dividerDecoration = new DividerDecoration(itemView.getContext());
    }

    /**
     * Sets the activated state, hides the plan area with GONE so it takes up no space, and turns
     * the arrow over 200 ms to an absolute angle of 180 or 0, so calling it twice does not add up
     * the rotation.
     */
    public void setExpanded(boolean isExpanded) {
        itemView.setActivated(isExpanded);
        int visibility = isExpanded ? View.VISIBLE : View.GONE;
        detailLayout.setVisibility(visibility);
        if (isExpanded) {
            arrowIcon.animate().setDuration(200).rotation(180);
        } else {
            arrowIcon.animate().setDuration(200).rotation(0);
        }
    }
}
