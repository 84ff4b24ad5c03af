// Stand-in for Flutter's LocalizationPlugin (renamed localization.LocalizationHelper): the context strings are read from.
package localization;

import android.content.Context;

import java.util.Locale;

public class LocalizationHelper {
    public final Context context;

    public LocalizationHelper(Context context) {
        this.context = context;
    }

    /** Reads "en-US", "en_US" or "zh-Hans-CN". */
    public static Locale localeFromTag(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
