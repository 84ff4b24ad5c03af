/*
 * Builds the pay-later section of a checkout screen and keeps its open and selection state. The
 * constructor inflates the layout into the given parent, pre-fills the phone field from the
 * customer, and colors the icon, title, phone box and checkbox from the theme. It adds every
 * option as a card in a three-column grid, with the PaymentOption itself as the card's tag. Three
 * PayLaterClickListener instances handle the pay button, the header and the cards. A
 * FieldTextWatcher of kind 2 is attached to the phone field and a CheckedStateListener of kind 1
 * to the save checkbox.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import expand.ExpandController;
import images.ImageUrlResolver;
import input.FieldTextWatcher;
import util.StringUtils;
import util.TagCache;
import base.PaymentModeSection;

public final class PayLaterViewHolder extends PaymentModeSection {

    public final CFTheme theme;
    public final ExpandController arrowController;
    public final LinearLayoutCompat bodyLayout;
    public final RelativeLayout headerLayout;
    /**
     * Save flag sent with the payment data. It starts true, like the checkbox that the constructor
     * checks.
     */
    public boolean saveDefault = true;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCheckBox;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final CashfreeNativeCheckoutActivity activity;
    /**
     * Whether the body is open; the header listener flips it and select sets it.
     */
    public boolean expanded = false;
    /**
     * Cards in the order of paymentOptions; updateSelection compares each card's tag with the
     * chosen option.
     */
    public final ArrayList<MaterialCardView> appCards = new ArrayList<>();
    /**
     * The number picks the branch in PayLaterClickListener: 0 pays, 1 opens or closes the section,
     * and 2 selects a card.
     */
    public final PayLaterClickListener submitListener = new PayLaterClickListener(this, 0);
    public final PayLaterClickListener headerListener = new PayLaterClickListener(this, 1);
    public final PayLaterClickListener cardListener = new PayLaterClickListener(this, 2);

    public PayLaterViewHolder(ViewGroup viewGroup, List<PaymentOption> paymentOptions, OrderDetails orderDetails, Customer customer, CFTheme theme, CashfreeNativeCheckoutActivity activity) {
        super(26);
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cf_item_payment_mode_paylater, viewGroup);
        this.theme = theme;
        this.activity = activity;
        LinearLayoutCompat iconContainer = itemView.findViewById(R.id.view_paylater_ic);
        ImageView iconImage = itemView.findViewById(R.id.iv_paylater_ic);
        TextView titleText = itemView.findViewById(R.id.tv_paylater);
        headerLayout = itemView.findViewById(R.id.rl_paylater_payment_mode);
        bodyLayout = itemView.findViewById(R.id.ll_paylater_body);
        GridLayout appGrid = itemView.findViewById(R.id.gl_cf_paylater_apps);
        phoneInput = itemView.findViewById(R.id.tie_paylater_phone);
        phoneLayout = itemView.findViewById(R.id.til_paylater_phone);
        AppCompatImageView arrowImage = itemView.findViewById(R.id.iv_paylater_arrow);
        arrowController = new ExpandController(arrowImage, theme);
        MaterialButton continueBtn = itemView.findViewById(R.id.btn_paylater);
        payButton = continueBtn;
        saveCheckBox = itemView.findViewById(R.id.cb_pay_later_save);

        final String phone = customer.getPhone();
        // An empty customer phone leaves the field blank for the user to fill.
        if (!StringUtils.isEmpty(phone)) {
            phoneInput.setText(customer.getPhone());
        }

        android.support.v4.media.session.StaticHelpers.labelPayButton(continueBtn, orderDetails, theme);

        // The theme's navigation bar color is the accent for the icon tint, the box stroke and the
        // enabled hint and checkbox colors.
        int ic_icColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int[] checkedColor = new int[]{ic_icColor, Color.GRAY};
        int accentColor = Color.parseColor(theme.getPrimaryTextColor());

        ColorStateList stateList = ColorStateList.valueOf(ic_icColor);
        WeakHashMap cache = TagCache.cache;
        iconContainer.setBackgroundTintList(stateList);
        iconImage.setImageTintList(stateList);

        // These states pair index for index with checkedColor, so enabled views get the accent and
        // disabled ones get gray.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled} // disabled
        };
        final ColorStateList hintColor = new ColorStateList(states, checkedColor);

        titleText.setTextColor(accentColor);
        phoneLayout.setBoxStrokeColor(ic_icColor);
        phoneLayout.setHintTextColor(hintColor);
        saveCheckBox.setButtonTintList(new ColorStateList(states, checkedColor));

        appGrid.setColumnCount(3);
        // Paying stays off until a card is chosen while the phone field holds ten characters.
        payButton.setEnabled(false);

        appCards.clear();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // Unlike the net banking section, every option gets a card, with no cap and no show-more
        // link. An empty list builds no cards.
        for (PaymentOption option : paymentOptions) {
            View view = inflater.inflate(R.layout.cf_item_paylater_option, null);
            MaterialCardView card = view.findViewById(R.id.cv_app);
            // The option object itself is the tag, so updateSelection compares by reference and
            // the pay branch casts it back to a PaymentOption.
            card.setTag(option);
            card.setOnClickListener(cardListener);

            CFNetworkImageView imageView = view.findViewById(R.id.iv_cf_paylater_app);
            String imageUrl = ImageUrlResolver.resolve(option.getNick());
            // A generic pay-later drawable shows until the remote image loads, or instead of it if
            // loading fails.
            imageView.loadUrl(imageUrl, com.cashfree.pg.core.R.drawable.cf_ic_pay_later);

            TextView nameView = view.findViewById(R.id.tv_name);
            nameView.setText(option.getSanitizedName());

            appCards.add(card);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = 8;
            layoutParams.applyGravity();
            // An undefined start places cells automatically. Weight
            // 1.0 spreads the columns evenly.
            layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.H, 1.0f);
            view.setLayoutParams(layoutParams);
            appGrid.addView(view);
        }

        headerLayout.setOnClickListener(headerListener);
        payButton.setOnClickListener(submitListener);

        phoneInput.addTextChangedListener(new FieldTextWatcher(2, this));

        saveCheckBox.setOnCheckedChangeListener(new CheckedStateListener(this, 1));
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
        this.activity.onSectionOpened(PaymentMode.PAY_LATER);
    }

    /**
     * Tags are compared by reference: each card whose tag is not this exact option loses its
     * stroke, so the chosen card keeps its highlight. Null, which the header toggle passes, also
     * disables the pay button.
     */
    public final void updateSelection(PaymentOption option) {
        Iterator<MaterialCardView> iterator = appCards.iterator();
        while (iterator.hasNext()) {
            MaterialCardView cardView = iterator.next();
            if (cardView.getTag() != option) {
                cardView.setStrokeColor(cardView.getContext().getColor(android.R.color.transparent));
            }
        }
        if (option == null) {
            payButton.setEnabled(false);
        }
    }
}
