/*
 * A CFCard plus the bank giving the EMI and the tenure. The private constructor first lets CFCard
 * validate the card fields, then checks the bank name and the tenure. CFEMICardBuilder repeats
 * CFCardBuilder's setters with its own fields and is the only way to create one.
 */
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * A card paying in instalments: the card, the bank giving the EMI and the tenure in months.
 */
public final class CFEMICard extends CFCard {
    private final String bankName;
    private final int emiTenure;

    private CFEMICard(String holder, String number, String month, String year, String cvv, String bankName, int emiTenure)
            throws CFInvalidArgumentException {
        // super has to run first, so card field errors are reported before any bank or tenure
        // error.
        super(holder, number, month, year, cvv);
        // A blank name such as "  " counts as missing; a name that passes is stored as given,
        // without trimming.
        if (bankName == null || bankName.trim().isEmpty()) {
            throw new CFInvalidArgumentException("bank name is missing");
        }
        // Zero and negative values fail, and no upper bound is checked; a builder that never
        // called setEMITenure passes 0 and fails here as invalid.
        if (emiTenure <= 0) {
            throw new CFInvalidArgumentException("EMI tenure is invalid");
        }
        this.bankName = bankName;
        this.emiTenure = emiTenure;
    }

    public String getBankName() {
        return bankName;
    }

    public int getEMITenure() {
        return emiTenure;
    }

    public static final class CFEMICardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;
        private String bankName;
        /**
         * Defaults to 0, which build rejects.
         */
        private int emiTenure;

        public CFEMICardBuilder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public CFEMICardBuilder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public CFEMICardBuilder setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
            return this;
        }

        public CFEMICardBuilder setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
            return this;
        }

        public CFEMICardBuilder setCVV(String cvv) {
            this.cvv = cvv;
            return this;
        }

        public CFEMICardBuilder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public CFEMICardBuilder setEMITenure(int emiTenure) {
            this.emiTenure = emiTenure;
            return this;
        }

        /**
         * Each call validates the builder's current values again and returns a new card.
         */
        public CFEMICard build() throws CFInvalidArgumentException {
            return new CFEMICard(cardHolderName, cardNumber, cardExpiryMonth, cardExpiryYear, cvv, bankName, emiTenure);
        }
    }
}
