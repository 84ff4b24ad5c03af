package com.cashfree.pg.core.api.ui;

import android.app.Activity;
import android.graphics.Insets;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the checkout's activities: edge-to-edge insets and failed background tasks.
 */
public class CoreBaseActivity extends Activity {

    private static final String TAG = "CoreBaseActivity";

    public static void handleFailure(Exception e) {
        Log.e(TAG, "Task failed: " + e.getMessage(), e);
    }

    /**
     * Pads the view by the system bars' insets and hands the insets on.
     */
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.toWindowInsets().getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
