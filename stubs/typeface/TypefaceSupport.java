// Stand-in for androidx.core's TypefaceCompat: builds a typeface from the first OK font a provider answered with.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import compat.CompatDelegate;
import fonts.FontInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class TypefaceSupport {
    public static CompatDelegate delegate = new CompatDelegate() {
        @Override
        public Typeface createTypeface(Context context, FontInfo[] fonts, int style) {
            for (FontInfo font : fonts) {
                if (font.resultCode != 0) {
                    continue;
                }
                // The font is copied to a cache file, since a typeface is made from a file.
                try (InputStream in = context.getContentResolver().openInputStream(font.uri)) {
                    File file = File.createTempFile("font", ".ttf", context.getCacheDir());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        in.transferTo(out);
                    }
                    Typeface typeface = Typeface.createFromFile(file);
                    file.delete();
                    return typeface;
                } catch (Exception e) {
                    return null;
                }
            }
            return null;
        }
    };
}
