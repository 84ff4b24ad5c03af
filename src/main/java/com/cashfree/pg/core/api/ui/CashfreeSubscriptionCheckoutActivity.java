package com.cashfree.pg.core.api.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class CashfreeSubscriptionCheckoutActivity extends CoreBaseActivity {

    /** The checkout root goes edge to edge like every checkout screen. */
    public static WindowInsetsCompat applyCheckoutInsets(View view, WindowInsetsCompat insets) {
        return applyWindowInsets(view, insets);
    }
}
