// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl20 (renamed viewcompat.LegacyInsetsBuilder): replaces the system window insets.
package viewcompat;

import android.view.WindowInsets;

import graphics.InsetValues;

public class LegacyInsetsBuilder extends InsetsBuilder {
    public WindowInsets insets;

    public LegacyInsetsBuilder(InsetsCompat source) {
        this.insets = source.toWindowInsets();
    }

    @Override
    public InsetsBuilder setSystemWindowInsets(InsetValues values) {
        insets = insets.replaceSystemWindowInsets(values.left, values.top, values.right, values.bottom);
        return this;
    }

    @Override
    public InsetsCompat build() {
        return new InsetsCompat(insets);
    }
}
