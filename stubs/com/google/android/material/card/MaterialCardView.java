// Stand-in for Material's MaterialCardView: a FrameLayout that keeps its stroke colour and draws it as its outline.
package com.google.android.material.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {
    private int strokeColor;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        GradientDrawable outline = new GradientDrawable();
        outline.setStroke(Math.round(getResources().getDisplayMetrics().density), color);
        setForeground(outline);
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
