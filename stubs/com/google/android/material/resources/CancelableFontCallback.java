// Stand-in for Material's CancelableFontCallback: a font load whose result is dropped once cancelled.
package com.google.android.material.resources;

import android.graphics.Typeface;

public class CancelableFontCallback {
    public boolean cancelled;

    /** Stand-in for CancelableFontCallback.ApplyFont: applies a loaded typeface. */
    public interface ApplyFont {
        void apply(Typeface font);
    }
}
