package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * A payment request: the session it pays, and the framework and flavour of the integration
 * that made it.
 */
public abstract class CFPayment {
    private final CFSession cfSession;
    private String cfsdkFramework;
    private String cfSDKFlavour;

    protected CFPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    public String getCfsdkFramework() {
        return cfsdkFramework;
    }

    public void setCfsdkFramework(String cfsdkFramework) {
        this.cfsdkFramework = cfsdkFramework;
    }

    public String getCfSDKFlavour() {
        return cfSDKFlavour;
    }

    public void setCfSDKFlavour(String cfSDKFlavour) {
        this.cfSDKFlavour = cfSDKFlavour;
    }

    /** Refuses a missing value with the field's name. */
    protected static <T> T required(T value, String field) throws CFInvalidArgumentException {
        if (value == null || value instanceof String && ((String) value).trim().isEmpty()) {
            throw new CFInvalidArgumentException(field + " is missing");
        }
        return value;
    }
}
