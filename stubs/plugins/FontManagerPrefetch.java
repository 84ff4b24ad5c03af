// Stand-in for Flutter's loader start-up step that has the engine prefetch its default font manager.
package plugins;

public final class FontManagerPrefetch {
    public final Loader engine = new Loader();

    /** Stands in for FlutterLoader: the loader holding the engine's native interface. */
    public static final class Loader {
        public final Jni jni = new Jni();
    }

    /** Stands in for FlutterJNI: the engine's native side, which is not here; it records the prefetch. */
    public static final class Jni {
        public volatile boolean fontManagerPrefetched;

        public void prefetchDefaultFontManager() {
            fontManagerPrefetched = true;
        }
    }
}
