package images;

import urls.UrlBuilder;

/** The logo URL of a payment option, at the size the option tiles show. */
public final class ImageUrlResolver {

    public static String resolve(String nick) {
        return UrlBuilder.build(nick, "128/");
    }
}
