/*
 * Shows EMI banks as rows that open into a nested list of plans and a card form. Each bind either
 * expands the row, building a new EmiOptionAdapter over a copy of the option's detail info and
 * storing that copy in the shared expandedItems field, or collapses it. A collapse empties the
 * shared list only when the row's nested adapter still holds that same list. Taps on a row go to
 * an EmiOptionClickListener built with the row's position.
 */
package app.checkout.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.adapter.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Locale;

import app.checkout.CheckoutListener;

import checkout.ui.EmiPlanController;

import recycler.BaseViewHolder;
import recycler.EmiPlanCallbacks;

import state.EmiCheckoutState;

public final class EmiBankAdapter extends EmiPlanCallbacks {

    /**
     * Filled from paymentOptions in the constructor; each entry is cast to EmiPaymentOption when
     * bound.
     */
    public final ArrayList options = new ArrayList();
    public final CFTheme theme;
    public final OrderDetails orderDetails;
    public CheckoutListener listener;
    public EmiPlanController expandedStateListener;
    /**
     * Replaced on every expanded bind and compared by identity on collapse, so it follows the
     * plans of the expanded row bound most recently.
     */
    public ArrayList expandedItems = new ArrayList();

    public EmiBankAdapter(CFTheme theme, OrderDetails orderDetails, ArrayList paymentOptions, CheckoutListener listener, EmiPlanController expandedStateListener) {
        this.theme = theme;
        this.orderDetails = orderDetails;
        this.options.clear();
        this.options.addAll(paymentOptions);
        this.listener = listener;
        this.expandedStateListener = expandedStateListener;
    }


    @Override
    public int getItemCount() {
        return options.size();
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        EmiBankViewHolder emiBankViewHolder = (EmiBankViewHolder) holder;
        // The item, the plan list and the click listener are all looked up by this position rather
        // than by the position parameter.
        int adapterPosition = emiBankViewHolder.getAdapterPosition();
        RecyclerView detailList = emiBankViewHolder.detailList;
        EmiPaymentOption emiPaymentOption = (EmiPaymentOption) options.get(adapterPosition);
        // Image path is the lowercased nick plus "128/", e.g. nick "ABC" gives "abc128/";
        // Locale.ROOT keeps the lowercasing the same on every device language.
        String bankImage = String.format("%s128/",
                emiPaymentOption.getEmiOption().getNick().toLowerCase(Locale.ROOT));
        String bankName = emiPaymentOption.getEmiOption().getName();
        if (bankName != null) {
            // Drops hyphens and a " EMI" part in any case, e.g. "Some-Bank EMI" becomes
            // "SomeBank". A null name clears the text, so a reused row shows no other bank's name.
            emiBankViewHolder.bankName.setText(bankName.replace("-", "").replaceAll(" [eE][mM][iI]", ""));
        } else {
            emiBankViewHolder.bankName.setText("");
        }
        emiBankViewHolder.bankImage.loadUrl(bankImage, R.drawable.cf_ic_bank_placeholder);
        emiPaymentOption.resetEmiCardDetailViewAddedFlag();
        if (emiPaymentOption.isEmiPlanViewExpanded()) {
            emiBankViewHolder.setExpanded(true);
            // Copying means a later clear of expandedItems empties this list only, not the
            // collection returned by getEmiDetailInfo.
            ArrayList items = new ArrayList(emiPaymentOption.getEmiDetailInfo());
            expandedItems = items;
            EmiOptionAdapter emiOptionAdapter =
                    new EmiOptionAdapter(emiBankViewHolder.theme, emiPaymentOption.getEmiOption(), expandedItems, orderDetails.getOrderCurrency());
            // The checkout state gets the same list object that the nested adapter shows.
            emiOptionAdapter.listener = new EmiCheckoutState(listener, emiPaymentOption, items, emiOptionAdapter, 11);
            detailList.setLayoutManager(new LinearLayoutManagerWrapper(emiBankViewHolder.itemView.getContext(), RecyclerView.VERTICAL, false));
            detailList.setAdapter(emiOptionAdapter);

            // Removing before adding keeps a reused row from stacking a second copy of the
            // decoration on its plan list each time it is bound.
            if (emiBankViewHolder.dividerDecoration != null) {
                detailList.removeItemDecoration(emiBankViewHolder.dividerDecoration);
                if (emiBankViewHolder.divider != null) {
                    emiBankViewHolder.dividerDecoration.divider = emiBankViewHolder.divider;
                }
                detailList.addItemDecoration(emiBankViewHolder.dividerDecoration);
            }

        } else {
            // The size is read before the clear, because the range notice needs the old count;
            // with 4 plans it sends notifyItemRangeChanged(0, 4).
            int count = expandedItems.size();
            emiBankViewHolder.setExpanded(false);
            if (detailList.getAdapter() != null) {
                // Only the row whose plans are the shared list empties it, so collapsing the old
                // row after opening another one leaves the new row's plans in place.
                if (expandedItems == ((EmiOptionAdapter) detailList.getAdapter()).items) {
                    expandedItems.clear();
                    detailList.getAdapter().observable.notifyItemRangeChanged(0, count, null);
                }
            }
        }

        // Set again on every bind, so a recycled row never reports the position of the item it
        // showed before; the last argument is 1 here and 0 for plan rows.
        emiBankViewHolder.container.setOnClickListener(new EmiOptionClickListener(this, adapterPosition, 1));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.fitisify.memberapp.gymMemberApp.R.layout.cf_dialog_item_emi_bank, parent, false);

        // Inflated with attachToRoot false, since the RecyclerView adds the row itself.
        return (BaseViewHolder) new EmiBankViewHolder(view, theme);
    }

}
