/*
 * Handles a tap on one bank in the net-banking grid; each instance is bound to one bank's tag,
 * card and option. It passes the bank code to the owner's updateSelection and paints this card's
 * stroke in the theme's navigation bar color. It then logs a method-select analytics event with
 * the option's display name. Last, it stores the tag on the owner's pay button and enables that
 * button; PaymentOptionClickListener step 0 reads the tag from there.
 */
package app.checkout;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.card.MaterialCardView;

import java.util.AbstractMap;

import analytics.EventParams;

/**
 * Click handler attached to each bank in the net-banking grid. Selecting a
 * bank stamps its tag onto the pay button and flips the card stroke to the
 * theme color.
 */
public final class NetBankingOptionClickListener implements View.OnClickListener {

    public final NetBankingViewHolder owner;
    public final BankTag tag;
    public final MaterialCardView card;
    public final PaymentOption option;

    public NetBankingOptionClickListener(NetBankingViewHolder owner, BankTag tag, MaterialCardView card, PaymentOption option) {
        this.owner = owner;
        this.tag = tag;
        this.card = card;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        BankTag tag = this.tag;
        int code = tag.code;
        NetBankingViewHolder owner = this.owner;
        // Runs before the stroke change, so this card's color is the last one applied, after
        // whatever the owner updates.
        owner.updateSelection(code);
        int primary = Color.parseColor(owner.theme.getNavigationBarBackgroundColor());
        card.setStrokeColor(primary);
        UserEvents event = UserEvents.cfevent_payment_method_select;
        AbstractMap params = new EventParams(0);
        params.put("payment_mode", PaymentMode.NET_BANKING.name());
        params.put("payment_method", option.getDisplay());
        AnalyticsUtil.addEvent(event, params);
        View payBtn = owner.payButton;
        // The tag is set before the button is enabled because the pay click casts the button's tag
        // to BankTag.
        payBtn.setTag(tag);
        payBtn.setEnabled(true);
    }
}
