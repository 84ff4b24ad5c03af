/*
 * Handles the two clickable parts of the card section, chosen by the step given at construction:
 * step 0 is the PAY button and any other value is the section header. The PAY path reads the five
 * strings that refreshPayButton stored in the owner's cardData and records a pay analytics event.
 * It then builds a card and a card payment on the processor's session and hands the payment to the
 * processor's payment gateway. The header path toggles the section through the owner's
 * clearFields, hideCard and showCard, and tells the activity when the section closes.
 */
package app.checkout;

import android.view.View;

import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.AbstractMap;

import processing.PaymentProcessor;
import analytics.EventParams;
import model.Quintuple;

/**
 * All click handling for the card payment mode view:
 *  - case 0: PAY button -> build a CFCardPayment from the entered fields and start the payment
 *  - other: mode header -> collapse the card body (clearing the form) or expand it
 */
public final class CardPaymentClickListener implements View.OnClickListener {

    public final int step;
    public final CardPaymentModeView owner;

    public CardPaymentClickListener(CardPaymentModeView owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (step) {
            case 0: {
                CashfreeNativeCheckoutActivity activity = owner.activity;
                // cardData is filled only when refreshPayButton finds every field valid, and PAY
                // is enabled only then. The casts assume its slots hold holder name, sanitised
                // number, month, year and CVV in that order.
                Quintuple cardData = owner.cardData;
                String holderName = (String) cardData.first;
                String cardNumber = (String) cardData.second;
                String expiryMonth = (String) cardData.third;
                String expiryYear = (String) cardData.fourth;
                String cvv = (String) cardData.fifth;
                boolean saveCard = owner.saveCardCheckBox.isChecked();
                PaymentProcessor controller = activity.processor;
                // The same map, holding only the payment mode, is sent with both the pay event and
                // the started event.
                AbstractMap params = new EventParams(0);
                PaymentMode mode = PaymentMode.CARD;
                params.put("payment_mode", mode.name());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, params);
                try {
                    CFCard card = new CFCard.CFCardBuilder().setCardHolderName(holderName).setCardNumber(cardNumber)
                            .setCardExpiryMonth(expiryMonth).setCardExpiryYear(expiryYear).setCVV(cvv).build();
                    CFCardPayment payment = new CFCardPayment.CFCardPaymentBuilder().setSession(controller.session)
                            .setCard(card).setSaveCardDetail(saveCard).build();
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, params);
                    controller.paymentGateway.doPayment(payment, new PaymentInitiationData(mode));
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                if (owner.expanded) {
                    // Clearing before hiding means a reopened section starts empty with PAY
                    // disabled.
                    owner.clearFields();
                    owner.hideCard();
                    owner.activity.onSectionClosed();
                } else {
                    owner.showCard();
                }
        }
    }
}
