package com.cashfree.pg.core.hidden.nfc.exception;

/**
 * A card's TLV data could not be read; the message ends with the cursor position.
 */
public class TlvException extends RuntimeException {
    public TlvException(String message) {
        super(message);
    }
}
