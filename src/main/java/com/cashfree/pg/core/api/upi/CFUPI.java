/*
 * Immutable UPI instrument pairing a Mode with an id. It can only be made through CFUPIBuilder,
 * whose build checks the fields in a fixed order and throws CFInvalidArgumentException on the
 * first one that fails.
 */
package com.cashfree.pg.core.api.upi;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;

/**
 * A UPI instrument: for INTENT the id is the chosen app's package, for COLLECT the payer's VPA.
 */
public final class CFUPI {
    public enum Mode {
        INTENT,
        COLLECT
    }

    private final Mode mode;
    private final String upiId;

    private CFUPI(Mode mode, String upiId) {
        this.mode = mode;
        this.upiId = upiId;
    }

    public Mode getMode() {
        return mode;
    }

    public String getUPIID() {
        return upiId;
    }

    public static final class CFUPIBuilder {
        private Mode mode;
        private String upiId;

        public CFUPIBuilder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public CFUPIBuilder setUPIID(String upiId) {
            this.upiId = upiId;
            return this;
        }

        public CFUPI build() throws CFInvalidArgumentException {
            if (mode == null) {
                throw new CFInvalidArgumentException("UPI mode is missing");
            }
            // A blank id such as "  " is rejected, but a valid id is stored untrimmed.
            if (upiId == null || upiId.trim().isEmpty()) {
                throw new CFInvalidArgumentException("UPI id is missing");
            }
            // Only COLLECT ids must match the VPA pattern, for example "user.1@upi"; an INTENT id,
            // a package name, just has to be non-blank.
            if (mode == Mode.COLLECT && !ValidationUtil.isUpiVpaValid(upiId)) {
                throw new CFInvalidArgumentException("UPI id is invalid");
            }
            return new CFUPI(mode, upiId);
        }
    }
}
