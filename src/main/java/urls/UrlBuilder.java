package urls;

import java.util.Locale;

/**
 * Logo paths. A path is relative; CFNetworkImageView resolves it against the image base URL.
 */
public final class UrlBuilder {

    /** The logo path for a nick at a size, e.g. ("HDFC", "128/") gives "hdfc128/". */
    public static String build(String nick, String size) {
        return nick.toLowerCase(Locale.ROOT) + size;
    }
}
