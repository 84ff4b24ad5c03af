package com.cashfree.pg.core.api.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class CashfreeSubscriptionVerificationActivity extends CoreBaseActivity {

    /** The verification root goes edge to edge like every checkout screen. */
    public static WindowInsetsCompat applyVerificationInsets(View view, WindowInsetsCompat insets) {
        return applyWindowInsets(view, insets);
    }
}
