/*
 * Card payment request for one session. It can only be made through CFCardPaymentBuilder, because
 * the constructor is private. build checks through CFPayment.required that a session and a card
 * are set. The card's own fields were already validated when the CFCard was built.
 */
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * A card payment for a session, and whether to save the card for later.
 */
public final class CFCardPayment extends CFPayment {
    private final CFCard card;
    private final boolean saveCardDetail;

    private CFCardPayment(CFSession session, CFCard card, boolean saveCardDetail) {
        super(session);
        this.card = card;
        this.saveCardDetail = saveCardDetail;
    }

    public CFCard getCard() {
        return card;
    }

    public boolean isSaveCardDetail() {
        return saveCardDetail;
    }

    public static final class CFCardPaymentBuilder {
        private CFSession session;
        private CFCard card;
        /**
         * Stays false unless setSaveCardDetail(true) is called.
         */
        private boolean saveCardDetail;

        public CFCardPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFCardPaymentBuilder setCard(CFCard card) {
            this.card = card;
            return this;
        }

        public CFCardPaymentBuilder setSaveCardDetail(boolean saveCardDetail) {
            this.saveCardDetail = saveCardDetail;
            return this;
        }

        public CFCardPayment build() throws CFInvalidArgumentException {
            // Arguments are evaluated left to right, so when both are unset the missing session is
            // reported first.
            return new CFCardPayment(required(session, "session"), required(card, "card"), saveCardDetail);
        }
    }
}
