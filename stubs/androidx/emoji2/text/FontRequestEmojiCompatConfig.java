// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig, for its FontRequestMetadataLoader: fetches the emoji
// font and reports to its callback.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

import compat.CompatDelegate;

import java.util.concurrent.Callable;

public class FontRequestEmojiCompatConfig {
    public static final class FontRequestMetadataLoader {
        public final Object lock = new Object();
        public final Context context;
        // The font provider query; it answers the font, or null when the provider has none.
        public final Callable<FontInfo> provider;
        public CompatDelegate callback;

        public FontRequestMetadataLoader(Context context, Callable<FontInfo> provider, CompatDelegate callback) {
            this.context = context;
            this.provider = provider;
            this.callback = callback;
        }

        public FontInfo retrieveFontInfo() throws Exception {
            FontInfo font = provider.call();
            if (font == null) {
                throw new RuntimeException("fetchFonts failed (no font)");
            }
            return font;
        }

        public void cleanUp() {
            synchronized (lock) {
                callback = null;
            }
        }
    }
}
