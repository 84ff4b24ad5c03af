/*
 * Holds the views of one saved-method row. They are looked up once per holder, so later binds
 * don't search the layout again. The row's radio button is tinted with the theme's brand colour
 * when checked and grey otherwise. modeLabel turns a payment mode into the localized label shown
 * for it.
 */
package checkout.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.fitisify.memberapp.gymMemberApp.R;

/**
 * Row of a saved payment method.
 */
public final class QuickPaymentViewHolder extends RecyclerView.ViewHolder implements QuickPaymentItem {
    public final View row;
    public final CFNetworkImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;
    public final AppCompatRadioButton radioButton;
    public final CFTheme theme;

    public QuickPaymentViewHolder(View view, CFTheme theme) {
        super(view);
        this.theme = theme;
        this.row = view.findViewById(R.id.rl_quick_payment);
        this.icon = (CFNetworkImageView) view.findViewById(R.id.iv_quick_payment);
        this.title = (TextView) view.findViewById(R.id.tv_quick_payment_title);
        this.subtitle = (TextView) view.findViewById(R.id.tv_quick_payment_subtitle);
        this.detail = (TextView) view.findViewById(R.id.tv_quick_payment_detail);
        this.radioButton = (AppCompatRadioButton) view.findViewById(R.id.rb_quick_payment);
        // Color.parseColor throws IllegalArgumentException if the theme's colour string can't be
        // parsed, so a bad theme fails as soon as the holder is created.
        int[] colors = new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY};
        // ColorStateList uses the first state set that matches, so states[0] goes with colors[0]:
        // checked takes the brand colour, and the negated attribute, unchecked, takes grey.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        this.radioButton.setButtonTintList(new ColorStateList(states, colors));
    }

    /**
     * NET_BANKING, WALLET and PAY_LATER each get their own string; every other mode, CARD and
     * EMI_CARD among them, falls through to the UPI string.
     */
    public final String modeLabel(PaymentMode mode) {
        switch (mode) {
            case NET_BANKING:
                return a.getContext().getString(R.string.cf_net_banking);
            case WALLET:
                return a.getContext().getString(R.string.cf_mode_wallet);
            case PAY_LATER:
                return a.getContext().getString(R.string.cf_pay_later);
            default:
                return a.getContext().getString(R.string.cf_upi);
        }
    }
}
