/*
 * Handles two kinds of click in the EMI flow, chosen by the kind given at construction. Kind 0
 * selects a tenure plan in an EmiOptionAdapter and updates the card-form row of the outer list.
 * Any other kind expands or collapses a bank's plan list held by an EmiBankAdapter's controller.
 * Both paths change shared adapter or option state and then call notifyItemRangeChanged on the
 * affected rows, so the RecyclerView rebinds them.
 */
package app.checkout.card;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;

import java.util.AbstractMap;
import java.util.ArrayList;

import analytics.EventParams;

import checkout.ui.EmiPlanController;

import androidx.recyclerview.widget.RecyclerView;

import state.EmiCheckoutState;

public final class EmiOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter planState;
    public final int index;

    public EmiOptionClickListener(RecyclerView.Adapter planState, int index, int kind) {
        this.kind = kind;
        this.planState = planState;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Select a plan and show the card form / total amount for it
                EmiOptionAdapter emiPlanState = (EmiOptionAdapter) this.planState;
                RecyclerView.AdapterDataObservable emiPlanAdapter = emiPlanState.observable;
                // The old position is kept so both the previously selected row and the newly
                // selected row can be rebound to move the radio selection.
                int oldSelectedPosition = emiPlanState.selectedPosition;
                emiPlanState.selectedPosition = index;

                EmiCheckoutState emiCheckoutState = emiPlanState.listener;
                EmiOption emiOption = emiPlanState.emiOption;

                EmiOptionAdapter emiOptionAdapter = (EmiOptionAdapter) emiCheckoutState.adapter;
                RecyclerView.AdapterDataObservable emiCardPlanAdapter = emiOptionAdapter.observable;

                ArrayList emiInfoBases = (ArrayList) emiCheckoutState.emiInfoList;
                EmiPaymentOption selectedEmiCardOption = (EmiPaymentOption) emiCheckoutState.emiPaymentOption;

                // On first selection, the card-detail entry is appended to the outer list and its
                // last row is notified with no payload. On later selections, the chosen scheme's
                // total amount is sent as the change payload to that same last row.
                if (!selectedEmiCardOption.isEmiCardDetailViewAdded()) {
                    emiInfoBases.add(selectedEmiCardOption.getEmiDetailInfoForCard());
                    emiCardPlanAdapter.notifyItemRangeChanged(emiInfoBases.size() - 1, 1, null);
                } else {
                    Scheme scheme = emiOption.getSchemes().get(index);
                    double totalAmount = scheme.getTotalAmount();
                    emiCardPlanAdapter.notifyItemRangeChanged(emiInfoBases.size() - 1, 1, totalAmount);
                }

                // These calls rebind the previous and new plan rows. If the same plan is clicked
                // again, both notifications target one row.
                emiPlanAdapter.notifyItemRangeChanged(oldSelectedPosition, 1, null);
                emiPlanAdapter.notifyItemRangeChanged(emiPlanState.selectedPosition, 1, null);
                break;
            }
            default: {
                // Toggle the chosen bank's plans and collapse every other expanded one
                EmiPlanController controller = ((EmiBankAdapter) planState).expandedStateListener;
                ArrayList options = controller.emiPaymentOptions;
                int position = this.index;
                EmiPaymentOption option = (EmiPaymentOption) options.get(position);
                // Logs a payment-method-select event with the EMI card mode and the bank's name
                // before toggling.
                AbstractMap params = new EventParams(0);
                params.put("payment_mode", PaymentMode.EMI_CARD.name());
                params.put("payment_method", option.getEmiOption().getName());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params);
                option.setEmiPlanViewExpanded(!option.isEmiPlanViewExpanded());
                controller.emiAdapter.observable.notifyItemRangeChanged(position, 1, null);
                // Collapses every other expanded bank, so after a click at most one bank, the
                // clicked one, is expanded.
                for (int otherPosition = 0; otherPosition < controller.emiPaymentOptions.size(); otherPosition++) {
                    EmiPaymentOption otherOption = (EmiPaymentOption) controller.emiPaymentOptions.get(otherPosition);
                    if (otherOption.isEmiPlanViewExpanded() && otherPosition != position) {
                        otherOption.setEmiPlanViewExpanded(!otherOption.isEmiPlanViewExpanded());
                        controller.emiAdapter.observable.notifyItemRangeChanged(otherPosition, 1, null);
                    }
                }
                break;
            }
        }
    }
}
