package app.checkout;

/**
 * A bank tile's tag: the bank's code, its logo path and its name.
 */
public final class BankTag {
    public final int code;
    public final String imageUrl;
    public final String name;

    public BankTag(int code, String imageUrl, String name) {
        this.code = code;
        this.imageUrl = imageUrl;
        this.name = name;
    }
}
