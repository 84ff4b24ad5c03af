/*
 * Checks the card input helpers. They group a card number by brand while keeping the cursor after
 * the same digit, and tell the brand from the leading digits. They also strip non-digits, check an
 * MM/YY expiry against the current month and check a UPI VPA's form.
 */
package com.cashfree.pg.core.hidden.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class InputRulesTest {

    /**
     * Beyond the text and cursor, isUpdated must be true exactly when formatting changed the text.
     */
    private static void assertFormat(String text, int cursor, String expected, int expectedCursor) {
        CardUtil.CardFormatResult result = CardUtil.getCardNumberFormatted(text, cursor);
        assertEquals(expected, result.getFormattedNumber());
        assertEquals(expectedCursor, result.getCursorPosition());
        assertEquals(!expected.equals(text), result.isUpdated());
        // Run on its own output, the grouping changes nothing, so the watcher stops.
        assertFalse(CardUtil.getCardNumberFormatted(expected, expectedCursor).isUpdated());
    }

    @Test
    public void groupsEachBrandAndKeepsTheCursorAfterTheSameDigit() {
        // Visa groups in fours; three spaces are added, so a cursor at the end moves from 16 to
        // 19.
        assertFormat("4111111111111111", 16, "4111 1111 1111 1111", 19);
        // This number groups as 4, 6 and 5 digits, and the two added spaces move the end cursor
        // from 15 to 17.
        assertFormat("378282246310005", 15, "3782 822463 10005", 17);
        // Digits past the brand's length are dropped.
        assertFormat("41111111111111112", 17, "4111 1111 1111 1111", 19);
        // A digit typed in the middle: the cursor stays after it.
        assertFormat("41115 1111", 5, "4111 5111 1", 6);
        // Text already grouped is left alone, and a cursor at 0 stays at 0.
        assertFormat("4111 1111", 0, "4111 1111", 0);
    }

    @Test
    public void tellsTheBrandFromTheLeadingDigits() {
        // The brand is read from partial or space-grouped input; a four-digit prefix suffices for
        // each brand shown.
        assertEquals(CardType.VISA, CardUtil.getCardType("4111 1111"));
        assertEquals(CardType.MASTERCARD, CardUtil.getCardType("2221 0000"));
        assertEquals(CardType.AMEX, CardUtil.getCardType("3782"));
        assertEquals(CardType.DINERSCLUB, CardUtil.getCardType("3056"));
        assertEquals(CardType.RUPAY, CardUtil.getCardType("6521 5000"));
        assertEquals(CardType.DISCOVER, CardUtil.getCardType("6011 0000"));
        // An unmatched prefix gives UNKNOWN, which has no card-front image.
        assertEquals(CardType.UNKNOWN, CardUtil.getCardType("9999"));
        assertNull(CardType.UNKNOWN.getFrontResource());
    }

    @Test
    public void sanitisingKeepsOnlyDigits() {
        // Spaces, dashes and letters are all dropped.
        assertEquals("4111111", CardUtil.getCardNumberSanitised(" 4111-11a1 "));
    }

    @Test
    public void expiryMustBeMMYYAndNotPast() {
        Calendar now = Calendar.getInstance();
        // Expiry strings come from today's date so the test holds in any month; Calendar months
        // start at 0, hence the +1.
        String thisMonth = String.format(Locale.ROOT, "%02d/%02d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR) % 100);
        // Going back one month also rolls the year back in January.
        now.add(Calendar.MONTH, -1);
        String lastMonth = String.format(Locale.ROOT, "%02d/%02d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR) % 100);
        // now already points at last month, so adding 2 to its year gives a January at least a
        // year ahead.
        String nextYear = String.format(Locale.ROOT, "01/%02d", (now.get(Calendar.YEAR) + 2) % 100);
        assertTrue(CardUtil.isValidDateInMMYY(thisMonth));
        assertTrue(CardUtil.isValidDateInMMYY(nextYear));
        // The current month still counts as valid; the month before does not.
        assertFalse(CardUtil.isValidDateInMMYY(lastMonth));
        // Month 13 fails even in a future year.
        assertFalse(CardUtil.isValidDateInMMYY("13/" + nextYear.substring(3)));
    }

    @Test
    public void vpaIsAHandleAtAProvider() {
        // Letters, digits, dots, dashes and underscores are allowed before the @.
        assertTrue(ValidationUtil.isUpiVpaValid("jane.doe-1_x@okbank"));
        assertFalse(ValidationUtil.isUpiVpaValid("janedoe"));
        // An id without an @ is refused, and so is a digit in the provider part.
        assertFalse(ValidationUtil.isUpiVpaValid("jane@ok1bank"));
    }
}
