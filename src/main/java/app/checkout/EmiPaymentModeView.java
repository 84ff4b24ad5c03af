package app.checkout;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fitisify.memberapp.gymMemberApp.R;

import java.util.List;
import java.util.WeakHashMap;

import base.PaymentModeSection;
import checkout.ui.DialogClickListener;
import util.TagCache;

/**
 * Header-only section for EMI. It has no body, never reports itself as expanded, and expand does
 * nothing. Header clicks go to ModeHeaderClickListener with step 3.
 */
public final class EmiPaymentModeView extends PaymentModeSection {

    public final CashfreeNativeCheckoutActivity activity;

    public final OrderDetails orderDetails;

    public final List netBankingOptions;

    public EmiPaymentModeView(ViewGroup container, CFTheme theme, OrderDetails orderDetails, CashfreeNativeCheckoutActivity ctx, List netBankingOptions) {
        super(26);
        View inflated = LayoutInflater.from(container.getContext()).inflate(R.layout.cf_item_payment_mode_emi, container);
        this.activity = ctx;
        this.orderDetails = orderDetails;
        this.netBankingOptions = netBankingOptions;
        TextView titleView = inflated.findViewById(R.id.tv_emi);
        LinearLayoutCompat iconContainer = inflated.findViewById(R.id.view_emi_ic);
        AppCompatImageView iconView = inflated.findViewById(R.id.iv_emi_ic);
        AppCompatImageView arrowIcon = inflated.findViewById(R.id.iv_emi_arrow);
        // The arrow uses the primary text color when enabled and the second color when disabled.
        int[] colors = new int[]{Color.parseColor(theme.getPrimaryTextColor()), -1};
        arrowIcon.setImageTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}}, colors));
        RelativeLayout modeHeader = inflated.findViewById(R.id.rl_emi_payment_mode);
        int accentTint = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int titleTint = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList accentList = ColorStateList.valueOf(accentTint);
        WeakHashMap layoutTags = TagCache.cache;
        iconContainer.setBackgroundTintList(accentList);
        iconView.setImageTintList(ColorStateList.valueOf(accentTint));
        titleView.setTextColor(titleTint);
        modeHeader.setOnClickListener(new DialogClickListener(3, this));
    }

    @Override
    public final boolean isExpanded() {
        // Always false, because this section has no body to show.
        return false;
    }

    @Override
    public final void select() {
    }
}
