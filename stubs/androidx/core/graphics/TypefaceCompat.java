// Stand-in for androidx.core's TypefaceCompat: its typeface builder builds a typeface from the first OK font a provider answered with.
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontInfo;

import compat.CompatDelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class TypefaceCompat {
    public static CompatDelegate typefaceCompatImpl = new CompatDelegate() {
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
