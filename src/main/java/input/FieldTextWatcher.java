package input;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.checkout.PayLaterViewHolder;
import app.checkout.PaymentTag;
import app.checkout.UpiModeView;
import app.checkout.WalletModeView;
import checkout.ui.NetBankingSheet;

/**
 * Watches one input field; the kind says which: 1 the net banking sheet's bank name (narrows its
 * list to the banks whose name holds the typed text), 2 the pay-later phone, 3 the UPI id, 4 the
 * wallet phone.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public FieldTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        switch (kind) {
            case 1: {
                NetBankingSheet sheet = (NetBankingSheet) owner;
                String query = text.trim().toLowerCase(Locale.ROOT);
                ArrayList items = sheet.adapter.items;
                items.clear();
                for (Object bank : sheet.banks) {
                    if (((PaymentOption) bank).getDisplay().toLowerCase(Locale.ROOT).contains(query)) {
                        items.add(bank);
                    }
                }
                sheet.adapter.observable.notifyChanged();
                return;
            }
            case 2: {
                PayLaterViewHolder holder = (PayLaterViewHolder) owner;
                holder.phoneLayout.setErrorEnabled(false);
                refreshPay(holder.payButton, holder.appCards, text);
                return;
            }
            case 3: {
                // The pay button always carries the typed id as a collect choice; its click
                // listener validates it.
                UpiModeView view = (UpiModeView) owner;
                view.vpaLayout.setErrorEnabled(false);
                view.payButton.setTag(new PaymentTag(PaymentMode.UPI_COLLECT, text, null, text));
                return;
            }
            default: {
                WalletModeView view = (WalletModeView) owner;
                view.phoneLayout.setErrorEnabled(false);
                ArrayList<MaterialCardView> tiles = new ArrayList<>();
                for (int k = 0; k < view.appsGrid.getChildCount(); k++) {
                    tiles.add(view.appsGrid.getChildAt(k).findViewById(R.id.cv_app));
                }
                refreshPay(view.payButton, tiles, text);
            }
        }
    }

    /**
     * Pay needs a 10-character phone, as a tile tap checks, and the option on the button still
     * picked: the header toggle clears the tiles' outline but leaves the button's tag.
     */
    static void refreshPay(MaterialButton payButton, List<MaterialCardView> tiles, String phone) {
        boolean picked = false;
        for (MaterialCardView tile : tiles) {
            picked |= tile.getTag() != null && tile.getTag() == payButton.getTag() && tile.getStrokeColor() != Color.TRANSPARENT;
        }
        payButton.setEnabled(picked && phone.length() == 10);
    }
}
