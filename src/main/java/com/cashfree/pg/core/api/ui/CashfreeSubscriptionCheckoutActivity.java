package com.cashfree.pg.core.api.ui;

import android.view.View;

import q0.s1_2;

public class CashfreeSubscriptionCheckoutActivity extends CoreBaseActivity {

    /** The checkout root goes edge to edge like every checkout screen. */
    public static s1_2 applyCheckoutInsets(View view, s1_2 insets) {
        return applyWindowInsets(view, insets);
    }
}
