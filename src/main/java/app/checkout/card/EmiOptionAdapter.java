/*
 * Fills the list inside an open bank row with plan rows and a card form row, picking the layout
 * from each entry's view type. selectedPosition begins at -1, meaning no plan is chosen. A plan
 * row's radio is checked only when its position equals selectedPosition. The card form shows its
 * fields, and labels the pay button with the chosen scheme's total, only once selectedPosition is
 * above -1. A bind with a Double payload updates just the pay button of the card form.
 */
package app.checkout.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EMIViewType;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiDetailInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPlan;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.IEmiInfo;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;
import recycler.EmiPlanCallbacks;

import state.EmiCheckoutState;

public final class EmiOptionAdapter extends EmiPlanCallbacks {

    /**
     * The list passed in by the bank adapter is kept as is, so when that adapter clears its shared
     * list this adapter's rows empty too.
     */
    public final ArrayList items;
    public final CFTheme theme;
    public final String currency;
    public EmiCheckoutState listener;
    public final EmiOption emiOption;
    /**
     * Serves as an index both into items, for the radio check, and into emiOption's schemes, for
     * the pay button.
     */
    public int selectedPosition = -1;

    public EmiOptionAdapter(@NonNull CFTheme theme, EmiOption emiOption, ArrayList items, String orderCurrency) {
        this.theme = theme;
        this.emiOption = emiOption;
        this.items = items;
        this.currency = orderCurrency;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the enum's ordinal, and onCreateViewHolder compares against the same
        // ordinals.
        switch (((EmiDetailInfo) items.get(position)).getEmiViewType()) {
            case EMIPlan:
                return EMIViewType.EMIPlan.ordinal();
            case EMICard:
                return EMIViewType.EMICard.ordinal();
        }
        // Any other view type is shown as a plan row.
        return EMIViewType.EMIPlan.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List payloads) {

        // A non-empty payload on a card form holder never falls back to a full bind, so a payload
        // that is not a Double leaves the row unchanged.
        if (!payloads.isEmpty() && holder instanceof CardFormViewHolder) {
            // a Double payload refreshes the pay button amount and the plan it pays in the card form
            if (payloads.get(0) instanceof Double) {
                CardFormViewHolder cardFormViewHolder = (CardFormViewHolder) holder;
                double amount = (Double) payloads.get(0);
                android.support.v4.media.session.StaticHelpers.labelPayButton(cardFormViewHolder.payButton, currency, amount, theme);
                // The click listener is rebuilt so that paying sends the scheme now at
                // selectedPosition, not the scheme from an earlier bind.
                cardFormViewHolder.payButton.setOnClickListener(new PaymentOptionClickListener(this, cardFormViewHolder, emiOption.getSchemes().get(selectedPosition), 0));
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int holderPosition = holder.getAdapterPosition();
        EMIViewType viewType = ((EmiDetailInfo) items.get(holderPosition)).getEmiViewType();
        IEmiInfo emiInfo = ((EmiDetailInfo) items.get(holderPosition)).getEmiInfo();
        switch (viewType) {
            case EMICard:
                CardFormViewHolder cardFormViewHolder = (CardFormViewHolder) holder;
                MaterialButton payButton = cardFormViewHolder.payButton;
                View cardFieldsLayout = cardFormViewHolder.cardFieldsLayout;
                // Until a plan is chosen the card fields stay as they are; this bind shows them
                // but never hides them again.
                if (selectedPosition > -1) {
                    if (cardFieldsLayout.getVisibility() != View.VISIBLE) {
                        // set card item activated
                        cardFormViewHolder.itemView.setActivated(true);
                        cardFieldsLayout.setVisibility(View.VISIBLE);
                    }

                    Scheme scheme = emiOption.getSchemes().get(selectedPosition);
                    android.support.v4.media.session.StaticHelpers.labelPayButton(payButton, currency, scheme.getTotalAmount(), theme);
                    payButton.setOnClickListener((new PaymentOptionClickListener(this, cardFormViewHolder, scheme, 0)));
                }
                break;
            case EMIPlan:
                EmiPlanViewHolder emiPlanViewHolder = (EmiPlanViewHolder) holder;
                Scheme scheme = ((EmiPlan) emiInfo).getScheme();
                AppCompatRadioButton selectedPlan = emiPlanViewHolder.selectedRadio;
                emiPlanViewHolder.planNameView.setText(scheme.getEmiAmount() + "");
                emiPlanViewHolder.monthView.setText(scheme.getMonths() + "");
                emiPlanViewHolder.interestView.setText(scheme.getInterest() + "");
                emiPlanViewHolder.costView.setText(scheme.getTotalAmount() + "");

                // Each bind sets the radio both ways, so a recycled row does not keep a check left
                // over from another position.
                selectedPlan.setChecked(holderPosition == selectedPosition);

                int position1 = emiPlanViewHolder.getAdapterPosition();
                // The last argument is 0 here and 1 in the bank adapter's row listener.
                selectedPlan.setOnClickListener(new EmiOptionClickListener(this, position1, 0));
                break;
        }

    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // The plan view type gets the plan layout; every other type gets the card form.
        if (viewType == EMIViewType.EMIPlan.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_emi_option_info, parent, false);
            viewHolder = new EmiPlanViewHolder(view, theme);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_card_emi, parent, false);
            viewHolder = new CardFormViewHolder(view, theme);
        }

        return viewHolder;
    }

}
