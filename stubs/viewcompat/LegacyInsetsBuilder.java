// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl20 (renamed viewcompat.LegacyInsetsBuilder): replaces the system window insets.
package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

public class LegacyInsetsBuilder extends InsetsBuilder {
    public WindowInsets insets;

    public LegacyInsetsBuilder(InsetsCompat source) {
        this.insets = source.toWindowInsets();
    }

    @Override
    public InsetsBuilder setSystemWindowInsets(Insets values) {
        insets = insets.replaceSystemWindowInsets(values.left, values.top, values.right, values.bottom);
        return this;
    }

    @Override
    public InsetsCompat build() {
        return new InsetsCompat(insets);
    }
}
