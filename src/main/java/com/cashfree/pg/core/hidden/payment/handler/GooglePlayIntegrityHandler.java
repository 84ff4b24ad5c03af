package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.base.ResultListener;
import com.google.android.play.core.integrity.IntegrityManager;

import logging.Logger;

/* Asks the Play Integrity service for a token for the payment's nonce; the listener gets the token, or null. */
public final class GooglePlayIntegrityHandler {
    public final IntegrityManager integrityManager;
    public final String nonce;
    public final ResultListener listener;

    public GooglePlayIntegrityHandler(IntegrityManager integrityManager, String nonce, ResultListener listener) {
        this.integrityManager = integrityManager;
        this.nonce = nonce;
        this.listener = listener;
    }

    // The token request, run off the main thread.
    public static void c(GooglePlayIntegrityHandler handler) {
        String token = null;
        try {
            token = handler.integrityManager.requestIntegrityToken(handler.nonce);
        } catch (Exception e) {
            Logger.getInstance().log("GooglePlayIntegrity", "Integrity token request failed: " + e.getMessage());
        }
        handler.listener.onResult(token);
    }
}
