/*
 * Runs labelPayButton under Robolectric on a MaterialButton with a three-colour theme. It checks
 * that the label shows the amount with its currency symbol, thousands grouping and two decimals,
 * that the enabled background tint is the theme's first colour and that the text is its second. A
 * second overload, given a currency code and a plain total, replaces the label.
 */
package android.support.v4.media.session;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayButtonTest {

    @Test
    public void payButtonShowsTheOrderTotalInTheThemeColours() {
        MaterialButton button = new MaterialButton(RuntimeEnvironment.getApplication(), null);
        CFTheme theme = new CFTheme("#6A3FD3", "#FFFFFF", "#11385B");
        StaticHelpers.labelPayButton(button, new OrderDetails(1250.5, "INR"), theme);
        assertEquals("Pay ₹1,250.50", button.getText().toString());
        int[] enabled = {android.R.attr.state_enabled};
        assertEquals(Color.parseColor("#6A3FD3"), button.getBackgroundTintList().getColorForState(enabled, 0));
        assertEquals(Color.WHITE, button.getTextColors().getColorForState(enabled, 0));

        // An EMI plan's total replaces the order amount.
        StaticHelpers.labelPayButton(button, "USD", 99, theme);
        // A whole 99 in USD still gets two decimals: $99.00.
        assertEquals("Pay $99.00", button.getText().toString());
    }
}
