package com.cashfree.pg.ui.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check of the status requests: kind 2 serves the verification polling, kind 3 the
 * status checker.
 */
public final class NetworkCheck {
    public final Context context;
    public final int kind;

    public NetworkCheck(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** True while the device has a connected network. */
    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
