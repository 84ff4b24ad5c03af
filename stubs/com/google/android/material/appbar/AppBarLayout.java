// Stand-in for Material's AppBarLayout: n is its last window insets, y its status-bar scrim.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import viewcompat.InsetsCompat;

public class AppBarLayout extends LinearLayout {
    public InsetsCompat n;
    public Drawable y;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return n != null ? n.getTop() : 0;
    }
}
