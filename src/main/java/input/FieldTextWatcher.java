package input;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.button.MaterialButton;

import app.checkout.PayLaterViewHolder;
import app.checkout.PaymentTag;
import app.checkout.UpiModeView;
import app.checkout.WalletModeView;
import checkout.ui.NetBankingSheet;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Watches one input field; the kind says which: 1 the net banking sheet's bank name (the list
 * narrows to the banks whose name holds it), 2 the pay-later phone, 3 the UPI id, 4 the wallet phone.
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
                sheet.adapter.a.a();
                return;
            }
            case 2: {
                PayLaterViewHolder holder = (PayLaterViewHolder) owner;
                holder.phoneLayout.setErrorEnabled(false);
                refreshPay(holder.payButton, text);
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
                refreshPay(view.payButton, text);
            }
        }
    }

    /** Pay needs a chosen option on the button and a 10-character phone, as a tile tap checks. */
    static void refreshPay(MaterialButton payButton, String phone) {
        payButton.setEnabled(payButton.getTag() != null && phone.length() == 10);
    }
}
