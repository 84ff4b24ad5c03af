/*
 * Builds the wallet payment section: it inflates the layout into the parent, tints it from the
 * theme, prefills the phone field from the customer and fills a three-column grid with one
 * tappable card for each wallet option. Three WalletClickHandler instances, with codes 0, 1 and 2,
 * are attached to the pay button, the header and the option cards. The selected flag is shared
 * with the handler, which flips it on header taps, while select() only opens the section.
 * updateSelection clears the highlight on the other option tiles and disables paying when no
 * option is chosen.
 */
package app.checkout;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import expand.ExpandController;
import images.ImageUrlResolver;
import input.FieldTextWatcher;
import base.PaymentModeSection;
import util.StringUtils;

public final class WalletModeView extends PaymentModeSection {
    public final RelativeLayout header;
    public final LinearLayoutCompat body;
    public final MaterialButton payButton;
    public final GridLayout appsGrid;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final CashfreeNativeCheckoutActivity activity;
    public final CFTheme theme;
    public final WalletClickHandler headerListener;
    public final WalletClickHandler optionListener;
    public final WalletClickHandler payListener;
    public final ExpandController arrow;
    public final MaterialCheckBox saveCheckBox;
    /**
     * Read and written by the header handler, set by select(), and reported by isExpanded().
     */
    public boolean selected;
    public boolean enabled;

    public WalletModeView(ViewGroup parent, List<PaymentOption> options, OrderDetails orderDetails, Customer customer, CFTheme theme, CashfreeNativeCheckoutActivity activity) {
        super(26);
        this.enabled = true;
        this.selected = false;
        // Each handler keeps a reference to this view and reads its fields at click time, so
        // creating the handlers before those fields are assigned is harmless.
        this.payListener = new WalletClickHandler(this, 0);
        this.headerListener = new WalletClickHandler(this, 1);
        this.optionListener = new WalletClickHandler(this, 2);
        // Inflating with a non-null parent attaches the layout and returns the parent, so the
        // lookups below search the whole parent.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_wallet, parent);
        this.theme = theme;
        this.activity = activity;
        LinearLayoutCompat vpaIconLayout = root.findViewById(R.id.view_wallet_ic);
        AppCompatImageView vpaIcon = root.findViewById(R.id.iv_wallet_ic);
        header = root.findViewById(R.id.rl_wallet_payment_mode);
        body = root.findViewById(R.id.ll_wallet_body);
        TextView headerTextView = root.findViewById(R.id.tv_wallet);
        appsGrid = root.findViewById(R.id.gl_cf_wallet_apps);
        saveCheckBox = root.findViewById(R.id.cb_wallet_save);
        phoneInput = root.findViewById(R.id.tie_wallet_phone);
        phoneLayout = root.findViewById(R.id.til_wallet_phone);
        arrow = new ExpandController(root.findViewById(R.id.iv_wallet_arrow), theme);
        payButton = root.findViewById(R.id.btn_wallet);

        // The phone is prefilled only when the customer has a non-empty one.
        if (!StringUtils.isEmpty(customer.getPhone())) {
            phoneInput.setText(customer.getPhone());
        }
        android.support.v4.media.session.StaticHelpers.labelPayButton(payButton, orderDetails, theme);
        int color = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        int disabledColor = Color.GRAY;
        ColorStateList primaryColorStateList = ColorStateList.valueOf(color);
        vpaIconLayout.setBackgroundTintList(primaryColorStateList);
        vpaIcon.setImageTintList(ColorStateList.valueOf(color));
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };
        headerTextView.setTextColor(primaryTextColor);
        phoneLayout.setBoxStrokeColor(color);
        phoneLayout.setHintTextColor(new ColorStateList(states, new int[]{color, disabledColor}));
        saveCheckBox.setButtonTintList(new ColorStateList(states, new int[]{color, disabledColor}));
        GridLayout grid = appsGrid;
        grid.setColumnCount(3);
        grid.removeAllViews();
        // Paying stays disabled until an option tap finds a ten-character phone.
        payButton.setEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        for (PaymentOption option : options) {
            // Inflating with a null root ignores the layout's own root parameters, so the grid
            // parameters built below are the ones applied.
            View optionView = inflater.inflate(R.layout.cf_item_wallet_option, null);
            MaterialCardView app = (MaterialCardView) optionView.findViewById(R.id.cv_app);
            // The option object itself is the tag, and updateSelection compares it by reference.
            app.setTag(option);
            app.setOnClickListener(optionListener);
            CFNetworkImageView logoView = (CFNetworkImageView) optionView.findViewById(R.id.iv_cf_wallet_app);
            // The logo URL is resolved from the option's nick, with the core wallet icon used as
            // the fallback.
            logoView.loadUrl(ImageUrlResolver.resolve(option.getNick()), com.cashfree.pg.core.R.drawable.cf_ic_wallet);
            ((TextView) optionView.findViewById(R.id.tv_name)).setText(option.getDisplay());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = 8;
            params.applyGravity();
            // An undefined start auto-places each tile in the next
            // cell. Weight 1.0 shares width evenly across the three columns.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.H, 1.0f);
            optionView.setLayoutParams(params);
            grid.addView(optionView);
        }

        header.setOnClickListener(headerListener);
        payButton.setOnClickListener(payListener);
        phoneInput.addTextChangedListener(new FieldTextWatcher(4, this));
        saveCheckBox.setOnCheckedChangeListener(new CheckedStateListener(this, 3));
        // The box is checked after its listener is attached, so a change from unchecked is
        // delivered to it.
        saveCheckBox.setChecked(true);
    }

    @Override
    public final boolean isExpanded() {
        return selected;
    }

    @Override
    public final void select() {
        // Unlike a header tap, this only opens the section and leaves option highlights and the
        // pay button as they are.
        body.setVisibility(View.VISIBLE);
        selected = true;
        arrow.expand();
        activity.onSectionOpened(PaymentMode.WALLET);
    }

    public final void updateSelection(PaymentOption paymentOption) {
        ViewGroup optionsGrid = appsGrid;
        int childCount = optionsGrid.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View optionView = optionsGrid.getChildAt(i);
            // Tiles are matched by reference, and only children that are FrameLayouts are reset;
            // with a null argument, every such tile is cleared.
            if (optionView instanceof FrameLayout && optionView.getTag() != paymentOption) {
                MaterialCardView optionCard = (MaterialCardView) optionView.findViewById(R.id.cv_app);
                optionCard.setStrokeColor(optionCard.getContext().getColor(android.R.color.transparent));
            }
        }
        // A null option means nothing is chosen, so paying is turned off until an option is tapped
        // again.
        if (paymentOption == null) {
            payButton.setEnabled(false);
        }
    }
}
