package integration;

/**
 * The checkout's preference store: strings kept under string keys, which callers read back, remove
 * in batches, and the transaction id of the payment in progress.
 */
public interface CheckoutPreferences {
    /** The stored value, or "" when the key holds none. */
    String getString(String key);

    void putString(String key, String value);

    void removeKeys(String[] keys);

    /** Forgets the stored transaction id. */
    void clearTransactionId();
}
