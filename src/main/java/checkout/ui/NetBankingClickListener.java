/*
 * Handles a tap on one bank row. It records the bank's nick on the adapter, checks this row and
 * unchecks every other bound row. It then puts a NET_BANKING PaymentInitiationData, holding the
 * bank's code, image URL and display name, on the sheet's pay button and enables the button. When
 * pay is tapped, DialogClickListener kind 0 reads that tag back.
 */
package checkout.ui;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashSet;

/**
 * Row tap in the net banking sheet: the bank becomes the only checked row and the pay button's
 * choice.
 */
public final class NetBankingClickListener implements View.OnClickListener {
    public final NetBankingAdapter adapter;
    /**
     * Captured when the row was bound; it indexes adapter.items.
     */
    public final int position;
    public final NetBankingViewHolder holder;
    public final String imageUrl;

    public NetBankingClickListener(NetBankingAdapter adapter, int position, NetBankingViewHolder holder, String imageUrl) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(View view) {
        PaymentOption option = (PaymentOption) adapter.items.get(position);
        adapter.selectedNick = option.getNick();
        holder.radioButton.setChecked(true);
        // Only rows in boundHolders are visited; the holder just tapped is skipped, so it stays
        // the one checked row among them.
        for (NetBankingItem item : (HashSet<NetBankingItem>) adapter.boundHolders) {
            if (item != holder) {
                ((NetBankingViewHolder) item).radioButton.setChecked(false);
            }
        }
        PaymentInitiationData data = new PaymentInitiationData(PaymentMode.NET_BANKING);
        data.setCode(option.getCode());
        data.setImageURL(imageUrl);
        data.setName(option.getDisplay());
        // The adapter's listener must hold the net banking sheet as its dialog; with any other
        // dialog this cast throws.
        NetBankingSheet sheet = (NetBankingSheet) adapter.listener.dialog;
        // The tag is replaced on each tap, so pay always sends the bank tapped last.
        sheet.payButton.setTag(data);
        sheet.payButton.setEnabled(true);
    }
}
