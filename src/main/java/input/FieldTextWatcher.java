package input;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.ArrayList;
import java.util.Locale;

import checkout.ui.NetBankingSheet;

/**
 * kind 1 narrows the net banking sheet's list to the banks whose name holds the typed text.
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
        switch (kind) {
            case 1: {
                NetBankingSheet sheet = (NetBankingSheet) owner;
                String query = s.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList items = sheet.adapter.items;
                items.clear();
                for (Object bank : sheet.banks) {
                    if (((PaymentOption) bank).getDisplay().toLowerCase(Locale.ROOT).contains(query)) {
                        items.add(bank);
                    }
                }
                sheet.adapter.a.a();
                break;
            }
        }
    }
}
