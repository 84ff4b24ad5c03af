/*
 * Binds the views of one EMI plan row (plan name, months, interest, cost and a selection radio
 * button) and tints the radio from the checkout theme. No text is set here; the holder only keeps
 * the views for binding.
 */
package app.checkout.card;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.fitisify.memberapp.gymMemberApp.R;

import androidx.recyclerview.widget.RecyclerView;

public final class EmiPlanViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView planNameView;
    public final AppCompatTextView monthView;
    public final AppCompatTextView interestView;
    public final AppCompatTextView costView;
    public final AppCompatRadioButton selectedRadio;

    public EmiPlanViewHolder(View itemView, CFTheme cfTheme) {
        super(itemView);
        planNameView = itemView.findViewById(R.id.emi_plan_tv);
        monthView = itemView.findViewById(R.id.emi_month_tv);
        interestView = itemView.findViewById(R.id.emi_interest_tv);
        costView = itemView.findViewById(R.id.emi_cost_tv);
        selectedRadio = itemView.findViewById(R.id.emi_selected_rb);
        // Checked radios take the theme's navigation bar colour and unchecked ones gray.
        // Color.parseColor throws if that theme string is not a valid colour.
        int[] colors = new int[]{Color.parseColor(cfTheme.getNavigationBarBackgroundColor()), Color.GRAY};
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        ColorStateList radioStateList = new ColorStateList(states,colors);
        selectedRadio.setButtonTintList(radioStateList);
    }
}
