// Stand-in for Material's CollapsingTextHelper (renamed collapsing.CollapsingText): the collapsing title's paint and typeface.
package collapsing;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import font.FontCallback;

public class CollapsingText {
    public final View view;
    public final TextPaint paint = new TextPaint();
    public FontCallback fontCallback;
    public Typeface typeface;

    public CollapsingText(View view) {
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
