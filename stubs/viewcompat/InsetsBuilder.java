// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (renamed viewcompat.InsetsBuilder).
package viewcompat;

import android.graphics.Insets;

public abstract class InsetsBuilder {
    public abstract InsetsBuilder setSystemWindowInsets(Insets values);

    public abstract InsetsCompat build();
}
