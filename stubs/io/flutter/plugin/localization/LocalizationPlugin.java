// Stand-in for Flutter's LocalizationPlugin: the context strings are read from.
package io.flutter.plugin.localization;

import android.content.Context;

import java.util.Locale;

public class LocalizationPlugin {
    public final Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    /** Reads "en-US", "en_US" or "zh-Hans-CN". */
    public static Locale localeFromString(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
