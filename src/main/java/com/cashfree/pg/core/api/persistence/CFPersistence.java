/*
 * Process-wide holder for the current payment's chosen method and its status, as one eagerly
 * created instance returned by getInstance.
 */
package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

/**
 * The current payment's choice and status, kept for the process.
 */
public final class CFPersistence {
    private static final CFPersistence INSTANCE = new CFPersistence();

    /**
     * volatile makes each write visible to other threads, but the two fields are written
     * separately, so a reader can see a new choice together with an old status.
     */
    private volatile PaymentInitiationData paymentInitiationData;
    /**
     * Null until setStatus is first called.
     */
    private volatile TxnState status;

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public void setPaymentInitiationData(PaymentInitiationData paymentInitiationData) {
        this.paymentInitiationData = paymentInitiationData;
    }

    public TxnState getStatus() {
        return status;
    }

    public void setStatus(TxnState status) {
        this.status = status;
    }
}
