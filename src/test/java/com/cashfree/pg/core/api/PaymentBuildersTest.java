/*
 * Checks the payment builders' validation. Each build succeeds when every field is well formed and
 * otherwise throws CFInvalidArgumentException with a fixed message naming the bad field. Card and
 * EMI card builders check holder, number, expiry and CVV, and EMI cards also check bank and
 * tenure. Payment builders check the session and the instrument, and UPI builders check mode and
 * id.
 */
package com.cashfree.pg.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.emicard.CFEMICard;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;

import org.junit.Test;

public class PaymentBuildersTest {
    /**
     * Shared by every payment builder here; only whether it is set matters to these checks.
     */
    private static final CFSession SESSION = new CFSession("session_1", "order_1");

    /**
     * Sets every card field, so each refusal below differs from the valid card in one argument
     * only.
     */
    private static CFCard.CFCardBuilder card(String holder, String number, String month, String year, String cvv) {
        return new CFCard.CFCardBuilder().setCardHolderName(holder).setCardNumber(number)
                .setCardExpiryMonth(month).setCardExpiryYear(year).setCVV(cvv);
    }

    /**
     * Both the exception type and its exact message are asserted, so changing a message fails
     * these tests.
     */
    private static void refused(String message, org.junit.function.ThrowingRunnable build) {
        assertEquals(message, assertThrows(CFInvalidArgumentException.class, build).getMessage());
    }

    @Test
    public void cardBuildersRefuseMissingOrMalformedFields() throws Exception {
        // The valid baseline: both builds must succeed.
        CFCard card = card("Jane Doe", "4111111111111111", "07", "30", "123").build();
        new CFCardPayment.CFCardPaymentBuilder().setSession(SESSION).setCard(card).build();

        refused("card holder name is missing", () -> card(null, "4111111111111111", "07", "30", "123").build());
        refused("card holder name is invalid", () -> card("  ", "4111111111111111", "07", "30", "123").build());
        // Eleven digits are too few for a card number.
        refused("card number is invalid", () -> card("Jane", "41111111111", "07", "30", "123").build());
        // Month 13 is out of range.
        refused("card expiry month is invalid", () -> card("Jane", "4111111111111111", "13", "30", "123").build());
        // A two-digit CVV is refused.
        refused("CVV is invalid", () -> card("Jane", "4111111111111111", "07", "30", "12").build());
        // A payment builder reports whichever required part was not set.
        refused("session is missing", () -> new CFCardPayment.CFCardPaymentBuilder().setCard(card).build());
        refused("card is missing", () -> new CFCardPayment.CFCardPaymentBuilder().setSession(SESSION).build());

        // A complete EMI card except for bank name and tenure; the same builder is reused, so each
        // later step adds one field.
        CFEMICard.CFEMICardBuilder emi = new CFEMICard.CFEMICardBuilder().setCardHolderName("Jane Doe")
                .setCardNumber("4111111111111111").setCardExpiryMonth("07").setCardExpiryYear("30").setCVV("123");
        refused("bank name is missing", emi::build);
        // Once the bank name is set, the unset tenure is reported; setting it to 6 then lets the
        // build succeed.
        refused("EMI tenure is invalid", () -> emi.setBankName("ABC").build());
        CFEMICard emiCard = emi.setEMITenure(6).build();
        refused("session is missing", () -> new CFEMICardPayment.CFEMICardPaymentBuilder().setCard(emiCard).build());
    }

    @Test
    public void upiBuildersRefuseMissingOrMalformedFields() throws Exception {
        // An intent's UPI id is an app package name and is accepted.
        CFUPI intent = new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.INTENT).setUPIID("com.example.pay").build();
        new CFUPIPayment.CFUPIPaymentBuilder().setSession(SESSION).setCfUPI(intent).build();
        // A collect id in handle@provider form is accepted.
        new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.COLLECT).setUPIID("jane@okbank").build();

        refused("UPI mode is missing", () -> new CFUPI.CFUPIBuilder().setUPIID("jane@okbank").build());
        refused("UPI id is missing", () -> new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.INTENT).build());
        // Only a collect request's id must be a VPA; an intent's is the app's package.
        refused("UPI id is invalid", () -> new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.COLLECT).setUPIID("com.example.pay").build());
        refused("UPI is missing", () -> new CFUPIPayment.CFUPIPaymentBuilder().setSession(SESSION).build());
        refused("session is missing", () -> new CFUPIPayment.CFUPIPaymentBuilder().setCfUPI(intent).build());
    }
}
