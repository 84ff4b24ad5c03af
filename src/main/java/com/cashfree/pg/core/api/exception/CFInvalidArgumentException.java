package com.cashfree.pg.core.api.exception;

/**
 * A payment request was built with a field missing or malformed.
 */
public class CFInvalidArgumentException extends Exception {
    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
