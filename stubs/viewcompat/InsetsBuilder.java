// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (renamed viewcompat.InsetsBuilder).
package viewcompat;

import graphics.InsetValues;

public abstract class InsetsBuilder {
    public abstract InsetsBuilder setSystemWindowInsets(InsetValues values);

    public abstract InsetsCompat build();
}
