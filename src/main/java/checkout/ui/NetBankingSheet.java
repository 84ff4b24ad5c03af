/*
 * Bottom-sheet dialog for picking a bank to pay by net banking. onCreate inflates the layout and
 * themes the bank-name field. It then loads the given bank list into a NetBankingAdapter, attaches
 * it, and wires the pay button, the bank-name text watcher and its focus listener. The sheet keeps
 * the adapter and views in fields so that those listeners, which are given the sheet itself, can
 * reach them; the fields are null until onCreate runs.
 */
package checkout.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.checkout.CheckoutListener;
import callback.DialogRef;

import input.FieldTextWatcher;

public final class NetBankingSheet extends BottomSheetDialog {
   public final OrderDetails orderDetails;
   public final CFTheme theme;
   public final CheckoutListener listener;
   /**
    * Held as given; onCreate copies its entries into the adapter's own list, so later changes to
    * this list do not reach the rows.
    */
   public final ArrayList banks;
   public NetBankingAdapter adapter;
   public MaterialButton payButton;
   public TextInputLayout bankNameLayout;
   public TextInputEditText bankNameInput;
   public RecyclerView bankList;
   public static final int defaultValue = 0;

   public NetBankingSheet(CashfreeNativeCheckoutActivity activity, ArrayList banks, OrderDetails orderDetails, CFTheme theme, CashfreeNativeCheckoutActivity listener) {
      super(activity, R.style.CFBottomSheetDialog);
      this.banks = banks;
      this.listener = listener;
      this.orderDetails = orderDetails;
      this.theme = theme;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(com.fitisify.memberapp.gymMemberApp.R.layout.cf_dialog_nb);
      this.bankNameLayout = (TextInputLayout)this.findViewById(com.fitisify.memberapp.gymMemberApp.R.id.til_nb_bank_name);
      this.bankNameInput = (TextInputEditText)this.findViewById(com.fitisify.memberapp.gymMemberApp.R.id.tie_nb_bank_name);
      this.bankList = (RecyclerView)this.findViewById(com.fitisify.memberapp.gymMemberApp.R.id.nb_rv);
      this.payButton = (MaterialButton)this.findViewById(com.fitisify.memberapp.gymMemberApp.R.id.btn_pay);
      android.support.v4.media.session.StaticHelpers.labelPayButton(this.payButton, this.orderDetails, this.theme);
      // The theme's navigation-bar colour and a fixed second colour; parseColor throws
      // IllegalArgumentException if the theme string is not a valid colour.
      int[] colors = new int[]{Color.parseColor(this.theme.getNavigationBarBackgroundColor()), -7829368};
      // The second state set is the negation of the first, so the hint takes colors[0] while the
      // field is in that state and colors[1] otherwise.
      int[][] states = new int[][]{new int[]{16842910}, new int[]{-16842910}};
      this.bankNameLayout.setBoxStrokeColor(colors[0]);
      this.bankNameLayout.setHintTextColor(new ColorStateList(states, colors));
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
      // Starts disabled; nothing in this method turns it back on.
      this.payButton.setEnabled(false);
      this.adapter = new NetBankingAdapter(this.theme, new DialogRef(12, this));
      ArrayList adapterItems = this.adapter.items;
      // The adapter's list is replaced rather than appended to, and observers are told of the
      // change before the adapter is attached to the RecyclerView.
      adapterItems.clear();
      adapterItems.addAll(this.banks);
      this.adapter.observable.notifyChanged();
      this.bankList.setAdapter(this.adapter);
      this.payButton.setOnClickListener(new DialogClickListener(0, this));
      this.bankNameInput.addTextChangedListener(new FieldTextWatcher(1, this));
      this.bankNameInput.setOnFocusChangeListener(new FocusListener(0, this));
      this.setOnShowListener(new com.cashfree.pg.core.api.ui.SheetShowListener(2));
   }
}
