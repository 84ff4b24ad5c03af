package com.cashfree.pg.core.hidden.payment.handler;

import java.util.List;

import messaging.EmiCheckoutState;
import webview.ReferenceRemoval;

/* Small continuations; kind selects the step and target holds its state. */
public final class HandlerContinuation implements Runnable, EmiCheckoutState.Reply {
    public final int kind;
    public final Object target;

    public HandlerContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 9: the step a hop brought onto its handler's thread.
    @Override
    public void run() {
        ((EmiCheckoutState) target).step.run();
    }

    // Kind 10: the answer to removeStrongReference. A list of one item is success; a longer list carries the
    // error code and message; anything else means the channel could not be reached.
    @Override
    public void reply(Object reply) {
        Throwable failure = null;
        if (!(reply instanceof List)) {
            failure = new IllegalStateException("Unable to establish connection on channel.");
        } else if (((List) reply).size() > 1) {
            List error = (List) reply;
            failure = new RuntimeException(error.get(0) + ": " + error.get(1));
        }
        ((ReferenceRemoval) target).onResult(failure);
    }
}
