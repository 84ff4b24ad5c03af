package com.cashfree.pg.core.hidden.utils;

import java.util.Calendar;

/**
 * The card form's rules: sanitising and grouping the number, telling its brand, checking expiry.
 */
public final class CardUtil {

    /** The digits of the text, without spaces or any other character. */
    public static String getCardNumberSanitised(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** The brand told by the number's leading digits; UNKNOWN when none matches yet. */
    public static CardType getCardType(String text) {
        return CardType.of(getCardNumberSanitised(text));
    }

    /**
     * Groups the digits the brand's way (4-4-4-4, AMEX 4-6-5, Diners 4-6-4), dropping digits past
     * the brand's length. The cursor stays after the same digit it followed in the input.
     */
    public static CardFormatResult getCardNumberFormatted(String text, int cursor) {
        String digits = getCardNumberSanitised(text);
        int[] groups = CardType.of(digits).groups;
        int max = 0;
        for (int group : groups) {
            max += group;
        }
        if (digits.length() > max) {
            digits = digits.substring(0, max);
        }
        int end = Math.max(0, Math.min(cursor, text.length()));
        int digitsBefore = Math.min(getCardNumberSanitised(text.substring(0, end)).length(), digits.length());
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        int group = 0;
        int inGroup = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (inGroup == groups[group]) {
                formatted.append(' ');
                group++;
                inGroup = 0;
            }
            formatted.append(digits.charAt(i));
            inGroup++;
            if (i + 1 == digitsBefore) {
                newCursor = formatted.length();
            }
        }
        return new CardFormatResult(formatted.toString(), newCursor, !formatted.toString().equals(text));
    }

    /** True for "MM/YY" with a month 01-12 that is this month or later. */
    public static boolean isValidDateInMMYY(String text) {
        if (text == null || !text.matches("(0[1-9]|1[0-2])/[0-9]{2}")) {
            return false;
        }
        int month = Integer.parseInt(text.substring(0, 2));
        int year = 2000 + Integer.parseInt(text.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || year == thisYear && month >= now.get(Calendar.MONTH) + 1;
    }

    public static final class CardFormatResult {
        private final String formattedNumber;
        private final int cursorPosition;
        private final boolean updated;

        CardFormatResult(String formattedNumber, int cursorPosition, boolean updated) {
            this.formattedNumber = formattedNumber;
            this.cursorPosition = cursorPosition;
            this.updated = updated;
        }

        public String getFormattedNumber() {
            return formattedNumber;
        }

        public int getCursorPosition() {
            return cursorPosition;
        }

        /** Whether the formatted text differs from the input, so it must be set on the field. */
        public boolean isUpdated() {
            return updated;
        }
    }
}
