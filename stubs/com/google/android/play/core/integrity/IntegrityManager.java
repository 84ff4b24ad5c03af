// Stand-in for the Play Integrity attestation service, which is not here: every token request is refused.
package com.google.android.play.core.integrity;

public final class IntegrityManager {
    public String requestIntegrityToken(String nonce) {
        throw new IllegalStateException("Integrity API is not available");
    }
}
