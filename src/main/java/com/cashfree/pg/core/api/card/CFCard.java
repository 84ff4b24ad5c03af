/*
 * Card details checked as they are built. The constructor runs each field through check with a
 * regular expression before storing it, so any CFCard that exists has passed those patterns.
 * CFCardBuilder collects the fields and its build passes them straight to the constructor.
 * CFEMICard extends this class through the protected constructor.
 */
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

/**
 * A card to pay with: holder, number (digits only), expiry month "01"-"12", expiry year as two or
 * four digits, and CVV.
 */
public class CFCard {
    private final String cardHolderName;
    private final String cardNumber;
    private final String cardExpiryMonth;
    private final String cardExpiryYear;
    private final String cvv;

    /**
     * Fields are checked in the order holder, number, month, year, CVV, so the first bad field in
     * that order is the one reported.
     */
    protected CFCard(String holder, String number, String month, String year, String cvv) throws CFInvalidArgumentException {
        // Needs at least one non-space character: "  " is not empty, so it reaches the pattern and
        // fails as invalid rather than missing.
        this.cardHolderName = check(holder, ".*\\S.*", "card holder name");
        // Digits only, 12 to 19 of them: "4111 1111 1111 1111" fails because of its spaces.
        this.cardNumber = check(number, "\\d{12,19}", "card number");
        // Exactly two digits: "07" and "12" pass, while "7" and "13" fail.
        this.cardExpiryMonth = check(month, "0[1-9]|1[0-2]", "card expiry month");
        // Two or four digits pass; three digits fail.
        this.cardExpiryYear = check(year, "\\d{2}|\\d{4}", "card expiry year");
        this.cvv = check(cvv, "\\d{3,4}", "CVV");
    }

    /**
     * null and "" are reported as missing; anything else that fails the pattern is reported as
     * invalid. matches needs the whole value to fit the pattern, so a trailing space makes a value
     * invalid.
     */
    private static String check(String value, String pattern, String field) throws CFInvalidArgumentException {
        if (value == null || value.isEmpty()) {
            throw new CFInvalidArgumentException(field + " is missing");
        }
        if (!value.matches(pattern)) {
            throw new CFInvalidArgumentException(field + " is invalid");
        }
        return value;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public String getCVV() {
        return cvv;
    }

    public static final class CFCardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;

        public CFCardBuilder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public CFCardBuilder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public CFCardBuilder setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
            return this;
        }

        public CFCardBuilder setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
            return this;
        }

        public CFCardBuilder setCVV(String cvv) {
            this.cvv = cvv;
            return this;
        }

        /**
         * Fields never set are null and fail as missing; each call validates the builder's current
         * values and returns a new CFCard.
         */
        public CFCard build() throws CFInvalidArgumentException {
            return new CFCard(cardHolderName, cardNumber, cardExpiryMonth, cardExpiryYear, cvv);
        }
    }
}
