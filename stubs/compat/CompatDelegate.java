// Stand-in for two androidx roles merged under one name: TypefaceCompat's typeface builder and
// EmojiCompat's MetadataRepoLoaderCallback. Each role overrides its own methods.
package compat;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontInfo;

import messaging.EmiCheckoutState;

public abstract class CompatDelegate {
    public Typeface createTypeface(Context context, FontInfo[] fonts, int style) {
        throw new UnsupportedOperationException("not a typeface builder");
    }

    public void onLoaded(EmiCheckoutState metadataRepo) {
        throw new UnsupportedOperationException("not a loader callback");
    }

    public void onFailed(Throwable error) {
        throw new UnsupportedOperationException("not a loader callback", error);
    }
}
