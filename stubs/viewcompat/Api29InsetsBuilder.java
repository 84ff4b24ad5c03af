// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29 (renamed viewcompat.Api29InsetsBuilder): builds on WindowInsets.Builder.
package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

public class Api29InsetsBuilder extends InsetsBuilder {
    public final WindowInsets.Builder builder;

    public Api29InsetsBuilder(InsetsCompat source) {
        this.builder = new WindowInsets.Builder(source.toWindowInsets());
    }

    @Override
    public InsetsBuilder setSystemWindowInsets(Insets values) {
        builder.setSystemWindowInsets(Insets.of(values.left, values.top, values.right, values.bottom));
        return this;
    }

    @Override
    public InsetsCompat build() {
        return new InsetsCompat(builder.build());
    }
}
