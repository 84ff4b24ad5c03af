/*
 * Shows net-banking options as a single-choice list. onBindViewHolder fills each row from the
 * PaymentOption at its position and derives the bank icon URL from the option's nick. It checks
 * the row only when that nick equals selectedNick, then gives a NetBankingClickListener the
 * adapter, position, holder and URL. Each bound holder is added to boundHolders, and the owner
 * fills items before the list is shown.
 */
package checkout.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.ArrayList;
import java.util.HashSet;

import callback.DialogRef;
import urls.UrlBuilder;

import androidx.recyclerview.widget.RecyclerView;

public final class NetBankingAdapter extends RecyclerView.Adapter {
   public final CFTheme theme;
   public final ArrayList items;
   /**
    * Collects each holder passed to onBindViewHolder; being a set, a holder that is rebound at
    * another position is stored only once.
    */
   public final HashSet boundHolders;
   /**
    * Stays null until set elsewhere; while it is null, no row is checked.
    */
   public String selectedNick;
   public final DialogRef listener;

   public NetBankingAdapter(CFTheme theme, DialogRef listener) {
      this.items = new ArrayList();
      this.boundHolders = new HashSet();
      this.theme = theme;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      NetBankingViewHolder holder = (NetBankingViewHolder)viewHolder;
      CompoundButton radioButton = holder.radioButton;
      ArrayList options = this.items;
      // The URL is built once and used both for the icon and for the click listener, so both see
      // the same address.
      String imageUrl = UrlBuilder.build(((PaymentOption)options.get(position)).getNick(), "128/");
      PaymentOption option = (PaymentOption)this.items.get(position);
      holder.appName.setText(option.getDisplay());
      holder.appIcon.loadUrl(imageUrl, R.drawable.cf_ic_bank_placeholder);
      String selected = this.selectedNick;
      // Both branches set the check state because RecyclerView reuses holders: without the else
      // branch, a reused row would keep the check of the bank it showed before.
      if (selected != null && selected.equals(((PaymentOption)this.items.get(position)).getNick())) {
         radioButton.setChecked(true);
      } else {
         radioButton.setChecked(false);
      }

      holder.appRow.setOnClickListener(new NetBankingClickListener(this, position, holder, imageUrl));
      this.boundHolders.add(holder);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new NetBankingViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.fitisify.memberapp.gymMemberApp.R.layout.cf_dialog_item_nb_app, (ViewGroup)null), this.theme);
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      NetBankingViewHolder holder = (NetBankingViewHolder)viewHolder;
   }
}
