/*
 * Binds quick-payment items into the rows of a single-choice list. For each row it picks a detail
 * line (a masked phone number, a shortened UPI id, or none), a title and subtitle by mode, and an
 * icon. UPI intent apps get an inline base64 bitmap; every other mode gets a URL with a
 * theme-tinted placeholder. Clicks go to SelectionClickListener, which reads boundHolders and
 * items; when autoSelectFirst is set, binding position 0 also checks that row and arms the sheet's
 * pay button.
 */
package checkout.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;

import java.util.HashSet;
import java.util.List;

import quickpay.PaymentItem;
import quickpay.PaymentItemList;
import callback.DialogRef;

import util.StringUtils;

import androidx.recyclerview.widget.RecyclerView;

public final class QuickPaymentAdapter extends RecyclerView.Adapter {
   public final CFTheme theme;
   public final List items;
   public final HashSet boundHolders = new HashSet();
   public final DialogRef listener;
   /**
    * When true, binding the first row also selects it, tags the pay button with its data and
    * enables the button, just as a click would.
    */
   public boolean autoSelectFirst = false;

   public QuickPaymentAdapter(CFTheme theme, PaymentItemList itemList, DialogRef listener) {
      this.theme = theme;
      this.items = (List)itemList.items;
      this.listener = listener;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      QuickPaymentViewHolder holder = (QuickPaymentViewHolder)viewHolder;
      List paymentItems = this.items;
      PaymentItem item = (PaymentItem)paymentItems.get(position);
      CFNetworkImageView icon = holder.icon;
      TextView title = holder.title;
      TextView subtitle = holder.subtitle;
      TextView detail = holder.detail;
      if (!StringUtils.isEmpty(item.phoneNo)) {
         // For example, 9876543210 becomes 98XXXXX210; the number needs at least ten characters,
         // or substring throws.
         String phoneNo = item.phoneNo;
         // Only the first two and the last three digits stay visible
         detail.setText(phoneNo.substring(0, 2) + "XXXXX" + phoneNo.substring(7, 10));
         detail.setVisibility(View.VISIBLE);
      } else if (item.mode == PaymentMode.UPI_COLLECT) {
         String upiId = item.id;
         // parts is empty only for ids made solely of @, which are then shown unchanged; with more
         // than one @, only the text up to the second @ is shown.
         String[] parts = upiId.split("@");
         if (parts.length != 0) {
            // Long handles are shortened to their first and last four characters
            if (parts[0].length() > 11) {
               // For example, abcdefghijkl@bank (12 characters before the @) shows as
               // abcd...ijkl@bank, while a handle of 11 characters or fewer is kept whole.
               StringBuilder shortened = (new StringBuilder()).append(parts[0].substring(0, 4)).append("...");
               String handle = parts[0];
               upiId = shortened.append(handle.substring(handle.length() - 4)).toString();
            } else {
               upiId = "" + parts[0];
            }

            if (parts.length > 1) {
               upiId = upiId + "@" + parts[1];
            }
         }

         detail.setText(upiId);
         detail.setVisibility(View.VISIBLE);
      } else {
         detail.setVisibility(View.GONE);
      }

      // Collect items show only the mode label, as the title; every other mode shows its name as
      // the title and the label beneath it.
      if (item.mode == PaymentMode.UPI_COLLECT) {
         subtitle.setVisibility(View.GONE);
         PaymentMode collectMode = item.mode;
         title.setText(holder.modeLabel(collectMode));
      } else {
         subtitle.setVisibility(View.VISIBLE);
         subtitle.setText(holder.modeLabel(item.mode));
         title.setText(item.name);
      }

      PaymentMode mode = item.mode;
      if (mode == PaymentMode.UPI_INTENT) {
         String base64Icon = item.icon;
         // With a null icon the image view is left untouched.
         if (base64Icon != null) {
            byte[] iconBytes = Base64.decode(base64Icon, 2);
            Bitmap bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
            icon.setImageBitmap(bitmap);
         }
      } else {
         String imageUrl = item.imageUrl;
         int placeholder;
         // Collect, wallet, pay-later and bank items each get their own placeholder; any other
         // mode falls back to the UPI one.
         switch (mode) {
            case UPI_COLLECT:
               placeholder = R.drawable.cf_ic_upi;
               break;
            case WALLET:
               placeholder = R.drawable.cf_ic_wallet;
               break;
            case PAY_LATER:
               placeholder = R.drawable.cf_ic_pay_later;
               break;
            case NET_BANKING:
               placeholder = R.drawable.cf_ic_bank_placeholder;
               break;
            default:
               placeholder = R.drawable.cf_ic_upi;
               break;
         }

         Resources resources = holder.a.getResources();
         Drawable drawable = resources.getDrawable(placeholder, null);
         int tintColor = Color.parseColor(holder.theme.getNavigationBarBackgroundColor());
         // The placeholder is tinted with the theme colour only when a drawable was found; a null
         // drawable is passed on as it is.
         if (drawable != null) {
            drawable.setTintList(ColorStateList.valueOf(tintColor));
         }

         icon.loadUrl(imageUrl, drawable);
      }

      // Builds the same PaymentInitiationData that a click in SelectionClickListener would, so
      // PaymentModeClickListener reads an identical tag; this runs on every rebind of row 0.
      if (this.autoSelectFirst && position == 0) {
         holder.radioButton.setChecked(true);
         PaymentItem firstItem = (PaymentItem)paymentItems.get(position);
         PaymentInitiationData data = new PaymentInitiationData(firstItem.mode);
         data.setName(firstItem.name);
         data.setCode(firstItem.code);
         data.setPhoneNo(firstItem.phoneNo);
         data.setId(firstItem.id);
         QuickPaymentSheet sheet = (QuickPaymentSheet)this.listener.dialog;
         sheet.payButton.setTag(data);
         sheet.payButton.setEnabled(true);
      }

      // The position captured here is the one SelectionClickListener later uses to look up the
      // item.
      holder.row.setOnClickListener(new SelectionClickListener(this, holder, position, 0));
      this.boundHolders.add(holder);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new QuickPaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.fitisify.memberapp.gymMemberApp.R.layout.cf_dialog_item_quick_payment_mode, (ViewGroup)null), this.theme);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      QuickPaymentViewHolder holder = (QuickPaymentViewHolder)viewHolder;
   }
}
