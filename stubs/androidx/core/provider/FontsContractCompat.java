// Stand-in for androidx.core's FontsContractCompat: its FontInfo.
package androidx.core.provider;

import android.net.Uri;

public final class FontsContractCompat {

    /** One font file a font provider answered with. */
    public static final class FontInfo {
        public final Uri uri;
        // 0 is OK; anything else is the provider's error code.
        public final int resultCode;

        public FontInfo(Uri uri, int resultCode) {
            this.uri = uri;
            this.resultCode = resultCode;
        }
    }
}
