/*
 * Shared click handler for two single-choice lists, chosen by kind: 0 handles a
 * QuickPaymentAdapter row, and any other value handles a UpiAdapter row. In both cases the clicked
 * row is checked. The choice is then written onto the owning dialog's pay button as its tag, and
 * that button is enabled.
 */
package checkout.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.ArrayList;
import java.util.HashSet;

import app.checkout.PaymentTag;
import callback.DialogRef;
import quickpay.PaymentItem;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectionClickListener implements View.OnClickListener {
   public final int kind;
   public final RecyclerView.Adapter adapter;
   /**
    * A QuickPaymentViewHolder for kind 0, but the radio button itself for the UPI kind.
    */
   public final Object holder;
   public final int position;

   public SelectionClickListener(RecyclerView.Adapter adapter, Object holder, int position, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         QuickPaymentAdapter quickAdapter = (QuickPaymentAdapter)this.adapter;
         QuickPaymentViewHolder selected = (QuickPaymentViewHolder)this.holder;
         selected.radioButton.setChecked(true);

         // Only holders recorded in boundHolders are unchecked, so the single choice depends on
         // the adapter adding every bound holder there.
         for (QuickPaymentItem boundItem : (HashSet<QuickPaymentItem>)quickAdapter.boundHolders) {
            if (boundItem != selected) {
               ((QuickPaymentViewHolder)boundItem).radioButton.setChecked(false);
            }
         }

         DialogRef listener = quickAdapter.listener;
         PaymentItem item = (PaymentItem)quickAdapter.items.get(this.position);
         PaymentInitiationData data = new PaymentInitiationData(item.mode);
         data.setName(item.name);
         data.setCode(item.code);
         data.setPhoneNo(item.phoneNo);
         data.setId(item.id);
         QuickPaymentSheet sheet = (QuickPaymentSheet)listener.dialog;
         // The tag is set first and the button enabled after, so a click on the enabled button
         // finds the data.
         sheet.payButton.setTag(data);
         sheet.payButton.setEnabled(true);
         return;
      default:
         UpiAdapter upiAdapter = (UpiAdapter)this.adapter;
         ((AppCompatRadioButton)this.holder).setChecked(true);
         ArrayList apps = upiAdapter.apps;
         int index = this.position;
         // Stores the chosen app id and tells observers the data changed, so the rows are rebound
         // against the new selection.
         upiAdapter.selectedAppId = ((CFUPIApp)apps.get(index)).getAppId();
         upiAdapter.observable.notifyChanged();
         CFUPIApp app = (CFUPIApp)upiAdapter.apps.get(index);
         DialogRef dialogRef = upiAdapter.dialogRef;
         String appId = app.getAppId();
         String base64Icon = app.getBase64Icon();
         String displayName = app.getDisplayName();
         PaymentMethodsDialog methodsDialog = (PaymentMethodsDialog)dialogRef.dialog;
         methodsDialog.payButton.setTag(new PaymentTag(PaymentMode.UPI_INTENT, appId, base64Icon, displayName));
         methodsDialog.payButton.setEnabled(true);
         return;
      }
   }
}
