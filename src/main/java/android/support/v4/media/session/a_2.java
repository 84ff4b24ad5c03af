package android.support.v4.media.session;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.button.MaterialButton;

import java.util.Currency;
import java.util.Locale;

/**
 * The checkout's pay-button helpers.
 */
public class a_2 {

    /** Labels a pay button with the order's total and colours it from the theme. */
    public static void X(MaterialButton payButton, OrderDetails orderDetails, CFTheme theme) {
        Y(payButton, orderDetails.getOrderCurrency(), orderDetails.getOrderAmount(), theme);
    }

    /**
     * Labels a pay button "Pay" with the currency's symbol and the amount, for example
     * "Pay ₹1,250.00", in the theme's colours; grey while disabled.
     */
    public static void Y(MaterialButton payButton, String currency, double amount, CFTheme theme) {
        String symbol = Currency.getInstance(currency).getSymbol(Locale.ENGLISH);
        payButton.setText(String.format(Locale.ENGLISH, "Pay %s%,.2f", symbol, amount));
        int[][] states = {{android.R.attr.state_enabled}, {}};
        payButton.setBackgroundTintList(new ColorStateList(states,
                new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY}));
        payButton.setTextColor(new ColorStateList(states,
                new int[]{Color.parseColor(theme.getNavigationBarTextColor()), Color.LTGRAY}));
    }
}
