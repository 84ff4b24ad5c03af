/*
 * Builds the net banking section of a checkout screen and keeps its open and selection state. The
 * constructor inflates the layout into the given parent, colors the icon, title, checkbox and pay
 * button from the theme, and fills a three-column grid with up to six bank cards. Each card is
 * tagged with a BankTag and gets its own NetBankingOptionClickListener. Three shared
 * PaymentOptionClickListener instances, numbered 0 to 2, serve the pay button, the show-more link
 * and the header. select opens the section and reports it to the activity, and updateSelection
 * clears the highlight of cards that do not match a bank code.
 */
package app.checkout;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import expand.ExpandController;
import urls.UrlBuilder;
import util.TagCache;
import base.PaymentModeSection;

public final class NetBankingViewHolder extends PaymentModeSection {

    public final CFTheme theme;
    public final ExpandController arrowController;
    public final LinearLayoutCompat bodyLayout;
    public final RelativeLayout headerLayout;
    /**
     * Save flag for the chosen method. It starts true, matching the checkbox that the constructor
     * checks at the end.
     */
    public boolean saveDefault = true;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCheckBox;
    public final TextView showMoreText;
    public final List<PaymentOption> paymentOptions;
    public final CashfreeNativeCheckoutActivity activity;
    public final OrderDetails orderDetails;
    /**
     * The three listeners share this holder and differ only by their number: 0 is bound to the pay
     * button, 1 to show more and 2 to the header.
     */
    public final PaymentOptionClickListener submitListener = new PaymentOptionClickListener(this, 0);
    /**
     * Whether the section body is open; isExpanded reads it and select sets it.
     */
    public boolean expanded = false;
    /**
     * Cards in grid order, built by the constructor; updateSelection walks this list to reset
     * strokes.
     */
    public final ArrayList<MaterialCardView> appCards = new ArrayList<>();
    public final PaymentOptionClickListener moreListener = new PaymentOptionClickListener(this, 1);
    public final PaymentOptionClickListener headerListener = new PaymentOptionClickListener(this, 2);

    public NetBankingViewHolder(ViewGroup viewGroup,
                                CFTheme theme,
                                OrderDetails orderDetails,
                                CashfreeNativeCheckoutActivity activity,
                                List<PaymentOption> paymentOptions) {
        super(26);
        // With the parent passed as root, inflate attaches the layout to viewGroup and returns the
        // parent, so the lookups below search the whole parent.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cf_item_payment_mode_nb, viewGroup);
        this.theme = theme;
        this.paymentOptions = paymentOptions;
        this.activity = activity;
        this.orderDetails = orderDetails;
        TextView titleText = itemView.findViewById(R.id.tv_nb);
        LinearLayoutCompat iconContainer = itemView.findViewById(R.id.view_nb_ic);
        ImageView iconImage = itemView.findViewById(R.id.iv_nb_ic);
        headerLayout = itemView.findViewById(R.id.rl_nb_payment_mode);
        bodyLayout = itemView.findViewById(R.id.ll_nb_body);
        GridLayout appGrid = itemView.findViewById(R.id.gl_cf_nb_apps);
        AppCompatImageView arrowImage = itemView.findViewById(R.id.iv_nb_arrow);
        arrowController = new ExpandController(arrowImage, theme);
        MaterialButton continueBtn = itemView.findViewById(R.id.btn_nb);
        payButton = continueBtn;
        saveCheckBox = itemView.findViewById(R.id.cb_nb_save);
        showMoreText = itemView.findViewById(R.id.tv_show_more_nb);
        android.support.v4.media.session.StaticHelpers.labelPayButton(continueBtn, orderDetails, theme);

        // The theme's navigation bar color is the accent for the icon, the show-more text and the
        // enabled checkbox tint. parseColor throws IllegalArgumentException if the theme string is
        // not a valid color.
        int ic_icColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int[] checkedColor = new int[]{
                ic_icColor,
                Color.GRAY
        };
        int accentColor = Color.parseColor(theme.getPrimaryTextColor());

        ColorStateList stateList = ColorStateList.valueOf(ic_icColor);

        // These states pair index for index with checkedColor, so an enabled checkbox gets the
        // accent and a disabled one gets gray.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled} // disabled
        };

        WeakHashMap cache = TagCache.cache;
        iconContainer.setBackgroundTintList(stateList);
        iconImage.setImageTintList(stateList);
        showMoreText.setTextColor(ic_icColor);
        titleText.setTextColor(accentColor);
        saveCheckBox.setButtonTintList(new ColorStateList(states, checkedColor));

        appGrid.setColumnCount(3);
        appGrid.setRowCount(2);

        // The pay button stays disabled until a bank card is picked.
        payButton.setEnabled(false);
        appCards.clear();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // Only the first six options get cards, filling two rows of three. For example, with 9
        // options, cards 1 to 6 are built and the show-more link appears. An empty list builds no
        // cards.
        List<PaymentOption> subList = paymentOptions.subList(0, Math.min(paymentOptions.size(), 6));
        for (PaymentOption option : subList) {
            View view = inflater.inflate(R.layout.cf_item_nb_option, null);
            MaterialCardView card = view.findViewById(R.id.cv_app);

            String iconUrl = UrlBuilder.build(option.getNick(), "128/");
            TextView titleView = view.findViewById(R.id.tv_name);
            CFNetworkImageView imageView = view.findViewById(R.id.iv_cf_nb_app);

            // The tag carries the bank code, icon URL and name, so updateSelection and the click
            // listeners can tell which bank a card stands for.
            BankTag tag = new BankTag(option.getCode(), iconUrl, option.getSanitizedName());
            card.setTag(tag);

            final NetBankingOptionClickListener option_displayed = new NetBankingOptionClickListener(this, tag, card, option);
            card.setOnClickListener(option_displayed);

            titleView.setText(option.getSanitizedName());
            appCards.add(card);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = 8;
            layoutParams.applyGravity();
            // An undefined start lets the grid place each card in the next
            // free cell. Weight 1.0 shares the spare width evenly between columns.
            layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.H, 1.0f);
            view.setLayoutParams(layoutParams);
            appGrid.addView(view);
            // The bank placeholder shows until the remote icon loads, and stays if it never does.
            imageView.loadUrl(iconUrl, com.cashfree.pg.core.R.drawable.cf_ic_bank_placeholder);
        }

        // For example, 7 options show the link and 6 options hide it.
        showMoreText.setVisibility(paymentOptions.size() > 6 ? View.VISIBLE : View.GONE);
        headerLayout.setOnClickListener(headerListener);
        showMoreText.setOnClickListener(moreListener);
        payButton.setOnClickListener(submitListener);

        saveCheckBox.setOnCheckedChangeListener(new CheckedStateListener(this, 0));
        // The listener is attached before the box is checked, so if the box starts unchecked the
        // listener sees this initial change.
        saveCheckBox.setChecked(true);
    }

    @Override
    public final boolean isExpanded() {
        return expanded;
    }

    @Override
    public final void select() {
        bodyLayout.setVisibility(View.VISIBLE);
        expanded = true;
        arrowController.expand();
        this.activity.onSectionOpened(PaymentMode.NET_BANKING);
    }

    /**
     * Each card whose BankTag code differs from code loses its stroke, so only a matching card
     * keeps its highlight. Passing -1 also disables the pay button; any other code leaves the
     * button as it is. Every card tag must be a BankTag, or the cast throws.
     */
    public final void updateSelection(int code) {
        Iterator<MaterialCardView> iterator = appCards.iterator();
        while (iterator.hasNext()) {
            MaterialCardView cardView = iterator.next();
            BankTag tag = (BankTag) cardView.getTag();
            if (code != tag.code) {
                cardView.setStrokeColor(cardView.getContext().getColor(android.R.color.transparent));
            }
        }
        if (code == -1) {
            payButton.setEnabled(false);
        }
    }
}
