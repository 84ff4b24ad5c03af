/*
 * Click handler for a quick-payment sheet whose action depends on mode. Mode 0 only dismisses the
 * sheet; any other value starts the payment described by the pay button's tag and then dismisses.
 */
package checkout.ui;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import processing.PaymentProcessor;

public final class PaymentModeClickListener implements View.OnClickListener {
   public final QuickPaymentSheet sheet;
   public final int mode;

   public PaymentModeClickListener(QuickPaymentSheet sheet, int mode) {
      this.mode = mode;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         this.sheet.dismiss();
         break;
      default:
         QuickPaymentSheet owner = this.sheet;
         // Selection code sets this tag before it enables the button, so a click here expects a
         // PaymentInitiationData to be present.
         PaymentInitiationData data = (PaymentInitiationData)owner.payButton.getTag();
         // The sheet's host must be a CashfreeNativeCheckoutActivity, or the cast throws.
         PaymentProcessor processor = ((CashfreeNativeCheckoutActivity)owner.host).processor;
         // Throws NullPointerException at once if the host has no processor.
         processor.getClass();
         PaymentMode paymentMode = data.getPaymentMode();
         // Both UPI modes go to processUpi; a mode not listed is not processed, yet the sheet is
         // still dismissed below.
         switch(paymentMode) {
         case UPI_COLLECT:
         case UPI_INTENT:
            processor.processUpi(data);
            break;
         case NET_BANKING:
            processor.processNetBanking(data);
            break;
         case WALLET:
            processor.processWallet(data);
            break;
         case PAY_LATER:
            processor.processPayLater(data);
         }

         this.sheet.dismiss();
      }

   }
}
