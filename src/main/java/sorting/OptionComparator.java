package sorting;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.Comparator;

/**
 * Orders payment options for a list; kind 1 (the full bank list) goes by display name, ignoring case.
 */
public final class OptionComparator implements Comparator<PaymentOption> {
    public final int kind;

    public OptionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(PaymentOption a, PaymentOption b) {
        return a.getDisplay().compareToIgnoreCase(b.getDisplay());
    }
}
