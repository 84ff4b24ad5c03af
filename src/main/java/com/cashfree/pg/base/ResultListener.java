package com.cashfree.pg.base;

import java.io.Serializable;

/**
 * Receives one result of a background step.
 */
public interface ResultListener {
    void onResult(Serializable result);
}
