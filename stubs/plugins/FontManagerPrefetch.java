// Stand-in for Flutter's loader start-up step that has the engine prefetch its default font manager.
package plugins;

public final class FontManagerPrefetch {
    public final Loader engine = new Loader();

    /** Stands in for FlutterLoader: the loader holding the engine's native interface. */
    public static final class Loader {
        public final Jni jni = new Jni();
    }

    /** Stands in for FlutterJNI: the engine's native side is not here, so there is no font manager to prefetch. */
    public static final class Jni {
        public void prefetchDefaultFontManager() {
        }
    }
}
