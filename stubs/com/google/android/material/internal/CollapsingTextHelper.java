// Stand-in for Material's CollapsingTextHelper: the collapsing title's paint and typeface.
package com.google.android.material.internal;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import com.google.android.material.resources.CancelableFontCallback;

public class CollapsingTextHelper {
    public final View view;
    public final TextPaint paint = new TextPaint();
    public CancelableFontCallback fontCallback;
    public Typeface typeface;

    public CollapsingTextHelper(View view) {
        this.view = view;
    }

    /** Draws the title with the current typeface; force also lays the view out again. */
    public void recalculate(boolean force) {
        paint.setTypeface(typeface);
        if (force) {
            view.requestLayout();
        }
        view.invalidate();
    }
}
