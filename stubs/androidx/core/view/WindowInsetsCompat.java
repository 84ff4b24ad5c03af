// Stand-in for androidx.core's WindowInsetsCompat: one WindowInsets and its system window insets, with the builders by API level.
package androidx.core.view;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    /**
     * This constructor is public here and accepts a null WindowInsets. In androidx.core it is
     * private, and toWindowInsetsCompat rejects null insets.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /** The view the insets reached is not kept. */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsCompat && insets.equals(((WindowInsetsCompat) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }

    public abstract static class BuilderImpl {
        /**
         * This takes android.graphics.Insets, whereas the androidx.core builder takes
         * androidx.core's own Insets type.
         */
        public abstract BuilderImpl setSystemWindowInsets(Insets values);

        public abstract WindowInsetsCompat build();
    }

    /** Replaces the system window insets. */
    public static class BuilderImpl20 extends BuilderImpl {
        public WindowInsets insets;

        public BuilderImpl20(WindowInsetsCompat source) {
            this.insets = source.toWindowInsets();
        }

        @Override
        public BuilderImpl setSystemWindowInsets(Insets values) {
            insets = insets.replaceSystemWindowInsets(values.left, values.top, values.right, values.bottom);
            return this;
        }

        @Override
        public WindowInsetsCompat build() {
            return new WindowInsetsCompat(insets);
        }
    }

    /** Builds on WindowInsets.Builder. */
    public static class BuilderImpl29 extends BuilderImpl {
        public final WindowInsets.Builder builder;

        public BuilderImpl29(WindowInsetsCompat source) {
            this.builder = new WindowInsets.Builder(source.toWindowInsets());
        }

        @Override
        public BuilderImpl setSystemWindowInsets(Insets values) {
            builder.setSystemWindowInsets(Insets.of(values.left, values.top, values.right, values.bottom));
            return this;
        }

        @Override
        public WindowInsetsCompat build() {
            return new WindowInsetsCompat(builder.build());
        }
    }

    /** Builds as API 29's does. */
    public static class BuilderImpl30 extends BuilderImpl29 {
        public BuilderImpl30(WindowInsetsCompat source) {
            super(source);
        }
    }

    /** Builds as API 29's does. */
    public static class BuilderImpl31 extends BuilderImpl29 {
        public BuilderImpl31(WindowInsetsCompat source) {
            super(source);
        }
    }

    /** Builds as API 29's does. */
    public static class BuilderImpl34 extends BuilderImpl29 {
        public BuilderImpl34(WindowInsetsCompat source) {
            super(source);
        }
    }

    /** Builds as API 29's does. */
    public static class BuilderImpl35 extends BuilderImpl29 {
        public BuilderImpl35(WindowInsetsCompat source) {
            super(source);
        }
    }

    /** Builds as API 29's does. */
    public static class BuilderImpl36 extends BuilderImpl29 {
        public BuilderImpl36(WindowInsetsCompat source) {
            super(source);
        }
    }
}
