/*
 * Holds the four views of one bank row and themes them once when it is created: the bank name
 * takes the theme's primary text colour and the radio button is tinted from the theme.
 */
package checkout.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.fitisify.memberapp.gymMemberApp.R;

import androidx.recyclerview.widget.RecyclerView;

public final class NetBankingViewHolder extends RecyclerView.ViewHolder implements NetBankingItem {
   public final RelativeLayout appRow;
   public final CFNetworkImageView appIcon;
   public final TextView appName;
   public final AppCompatRadioButton radioButton;

   public NetBankingViewHolder(View view, CFTheme theme) {
      super(view);
      this.appRow = (RelativeLayout)view.findViewById(R.id.nb_app);
      this.appIcon = (CFNetworkImageView)view.findViewById(R.id.app_img);
      this.appName = (TextView)view.findViewById(R.id.app_name);
      this.radioButton = (AppCompatRadioButton)view.findViewById(R.id.rb_nb);
      int[] colors = new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), -7829368};
      int textColor = Color.parseColor(theme.getPrimaryTextColor());
      // The second state is the negation of the first, so the radio button shows the theme colour
      // in that state and the fixed second colour otherwise.
      int[][] states = new int[][]{new int[]{16842912}, new int[]{-16842912}};
      this.appName.setTextColor(textColor);
      this.radioButton.setButtonTintList(new ColorStateList(states, colors));
   }
}
