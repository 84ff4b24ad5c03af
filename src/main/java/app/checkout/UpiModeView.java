/*
 * Builds the UPI payment section: it inflates the layout into the parent, tints its views from the
 * theme, wires listeners on the VPA field, save checkbox, headers, QR card and pay button, and
 * orders the installed UPI apps for display. The ordered app list, with a "More" entry when there
 * are over six apps, is passed together with this view to a UiTask that runs on the UI thread.
 * Expanded state lives in the selected flag, which select() sets and isExpanded() reports.
 * updateSelection clears the highlight on app cards whose tag differs from the chosen one, and
 * empties the VPA field unless "vpa" was chosen.
 */
package app.checkout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import expand.ExpandController;
import checkout.ui.FocusListener;
import input.FieldTextWatcher;
import base.PaymentModeSection;
import tasks.UiTask;

public final class UpiModeView extends PaymentModeSection {
    public final View root;
    public final CashfreeNativeCheckoutActivity activity;
    public final TextInputEditText vpaInput;
    public final TextInputLayout vpaLayout;
    public final ConstraintLayout collectHeader;
    public final ConstraintLayout collectBody;
    public final LinearLayoutCompat upiBody;
    public final MaterialCardView collectCard;
    public final MaterialButton payButton;
    public final ExpandController upiArrow;
    public final ExpandController upiArrowCollect;
    public final UpiClickListener clickListener;
    /**
     * Cards that updateSelection compares by tag; each one must carry a non-null String tag, or
     * the cast or the equals call throws.
     */
    public final ArrayList<MaterialCardView> cardViews;
    public final OrderDetails orderDetails;
    public final GridLayout upiAppsGrid;
    public final LayoutInflater inflater;
    public boolean enabled =true;
    /**
     * Starts false with the body hidden in the constructor to match; select() sets it and
     * isExpanded() returns it.
     */
    public boolean selected =false;

    public UpiModeView(
            ViewGroup parent,
            OrderDetails orderDetails,
            boolean shouldAddCollect,
            boolean shouldAddQr,
            CFTheme theme,
            ArrayList<CFUPIApp> apps,
            CashfreeNativeCheckoutActivity activity) {
        super(26);
        // Inflating with a non-null parent attaches the layout to that parent and returns the
        // parent itself, so root is the parent and the lookups below search all of it.
        this.root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cf_item_payment_mode_upi, parent);
        // Mode 0 of this one listener serves both the QR card and the pay button; the collect
        // header gets its own instance with mode 1.
        this.clickListener = new UpiClickListener(this, 0);
        this.cardViews = new ArrayList<>();
        this.inflater = LayoutInflater.from(root.getContext());
        this.orderDetails = orderDetails;
        this.activity = activity;

        LinearLayoutCompat vpaIconLayout = root.findViewById(R.id.view_upi_ic);
        AppCompatImageView vpaIcon = root.findViewById(R.id.iv_upi_ic);
        AppCompatTextView collectHeaderTextView = root.findViewById(R.id.collect_upi_header_text);
        TextView upiTextView = root.findViewById(R.id.tv_upi);
        TextView upiOrTextView = root.findViewById(R.id.tv_or);
        AppCompatImageView upiCollectArrow = root.findViewById(R.id.iv_upi_arrow_collect);
        MaterialCheckBox saveUpiCheckBox = root.findViewById(R.id.cb_upi_save);
        AppCompatImageView upiArrowImageView = root.findViewById(R.id.iv_upi_arrow);
        AppCompatImageView qrImage = root.findViewById(R.id.iv_qr);
        TextView qrText = root.findViewById(R.id.tv_qr);

        this.collectCard = root.findViewById(R.id.upi_collect_card);
        this.collectHeader = root.findViewById(R.id.collect_upi_header);
        this.collectBody = root.findViewById(R.id.collect_upi_body);
        this.vpaInput = root.findViewById(R.id.tie_upi_vpa);
        this.vpaLayout = root.findViewById(R.id.til_upi_vpa);
        this.upiBody = root.findViewById(R.id.ll_upi_body);
        this.payButton = root.findViewById(R.id.btn_upi);
        this.upiAppsGrid = root.findViewById(R.id.gl_cf_upi_apps);
        this.upiArrow = new ExpandController(upiArrowImageView, theme);
        this.upiArrowCollect = new ExpandController(upiCollectArrow, theme);
        RelativeLayout vpaHeaderLayout = root.findViewById(R.id.rl_upi_payment_mode);

        // The collect card appears only when requested, and the "or" divider only when there are
        // also apps for it to separate the collect card from.
        if (shouldAddCollect) {
            collectCard.setVisibility(View.VISIBLE);
            if(!apps.isEmpty())
            upiOrTextView.setVisibility(View.VISIBLE);
        }

        android.support.v4.media.session.StaticHelpers.labelPayButton(payButton, orderDetails, theme);
        // Color.parseColor throws IllegalArgumentException on a theme string it cannot parse, so a
        // bad theme color stops construction here.
        int color = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        int disabledColor = Color.GRAY;
        ColorStateList primaryColorStateList = ColorStateList.valueOf(color);
        vpaIconLayout.setBackgroundTintList(primaryColorStateList);
        vpaIcon.setSupportImageTintList(ColorStateList.valueOf(color));
        // ColorStateList uses the first state set that matches, so enabled views take the first
        // color and disabled views the second.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };
        // This pair (primary text when enabled, white when disabled) is used only for the QR
        // label.
        int[] colors = new int[]{
                primaryTextColor,
                Color.WHITE
        };
        ColorStateList buttonTextColorState = new ColorStateList(states, colors);
        vpaLayout.setBoxStrokeColor(color);
        vpaLayout.setHintTextColor(new ColorStateList(states, new int[]{color, disabledColor}));
        saveUpiCheckBox.setButtonTintList(new ColorStateList(states, new int[]{color, disabledColor}));
        upiTextView.setTextColor(primaryTextColor);
        // The QR views are null-checked, so the section still builds when the inflated layout has
        // no QR image or label.
        if (qrImage != null) {
            qrImage.setImageTintList(ColorStateList.valueOf(color));
        }
        if (qrText != null) {
            qrText.setTextColor(buttonTextColorState);
        }
        collectHeaderTextView.setTextColor(primaryTextColor);
        upiOrTextView.setTextColor(primaryTextColor);
        // setAutofillHints exists only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vpaInput.setAutofillHints("upiVirtualPaymentAddress");
        }
        vpaInput.addTextChangedListener(new FieldTextWatcher(3, this));
        vpaInput.setOnEditorActionListener(new UpiEditorActionListener(this));
        // updateSelection treats "vpa" as the selection that keeps the typed address instead of
        // clearing it.
        vpaInput.setTag("vpa");

        upiBody.setVisibility(View.GONE);
        // Three columns by two rows gives six cells, the same count at which the "More" tile takes
        // the last slot below.
        upiAppsGrid.setColumnCount(3);
        upiAppsGrid.setRowCount(2);

        MaterialCardView qrCard = root.findViewById(R.id.mcv_qr);
        if (shouldAddQr && qrCard != null) {
            qrCard.setVisibility(View.VISIBLE);
            // The QR card carries a PaymentTag for QR_CODE, with its other three fields null.
            qrCard.setTag(new PaymentTag(PaymentMode.QR_CODE, null, null, null));
            qrCard.setOnClickListener(clickListener);
        }
        saveUpiCheckBox.setOnCheckedChangeListener(new CheckedStateListener(this, 2));
        // The listener is attached first, so the change from unchecked to checked reaches it; if
        // the box were already checked, no callback would fire.
        saveUpiCheckBox.setChecked(true);
        payButton.setOnClickListener(clickListener);
        vpaHeaderLayout.setOnClickListener(new IntentClickListener(0, this, activity));
        vpaInput.setOnFocusChangeListener(new FocusListener(1, this));

        // Order the installed apps by the configured priority list, then append the rest
        String[] priorityOrderArray = root.getResources().getStringArray(R.array.cf_upi_priority_apps);
        List<String> priorityOrderList = Arrays.asList(priorityOrderArray);
        // Keyed by app id, so when two apps share an id only the later one survives.
        HashMap<String, CFUPIApp> apps_map = new HashMap<>();
        for (int i = 0; i < apps.size(); i++) {
            CFUPIApp app = apps.get(i);
            apps_map.put(app.getAppId(), app);
        }
        ArrayList<CFUPIApp> prioritySortedList = new ArrayList<>();
        // Matches are taken in priority order and removed from the map, so none is appended twice;
        // with apps A, B, C and priorities [C, A], the list becomes C, A, then B.
        for (int i = 0; i < priorityOrderList.size(); i++) {
            String appId = priorityOrderList.get(i);
            if(apps_map.containsKey(appId)){
                prioritySortedList.add(apps_map.get(appId));
                apps_map.remove(appId);
            }
        }
        // Apps with no priority entry follow in HashMap iteration order, which is not defined.
        Iterator<Map.Entry<String, CFUPIApp>> iterator = apps_map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CFUPIApp> entry = iterator.next();
            prioritySortedList.add(entry.getValue());
        }

        // With more than six apps, a "More" tile takes the sixth slot
        if(!prioritySortedList.isEmpty() && prioritySortedList.size() > 6){
            Context context = root.getContext();
            // Without a context no "More" tile is added, even when there are more than six apps.
            if(context != null){
                Drawable drawable = context.getResources().getDrawable(R.drawable.show_more, context.getTheme());
                String showMoreIcon = "";
                try{
                    byte[] encodeIcon = CFUPIUtil.encodeIcon(drawable);
                    // The encoded bytes are turned into a String using the platform default
                    // charset.
                    showMoreIcon = new String(encodeIcon);
                }catch (Exception e){
                }
                // Inserting at index 5 makes "More" the sixth entry; with eight apps the list
                // grows to nine, and the first five apps keep their places.
                prioritySortedList.add(5,new CFUPIApp("More", showMoreIcon, "More"));
            }
        }
        ThreadUtil.runOnUIThread(new UiTask(24, this, prioritySortedList));

        collectHeader.setOnClickListener(new UpiClickListener(this, 1));
    }

    @Override
    public final boolean isExpanded() {
        return selected;
    }

    @Override
    public final void select() {
        // Opens the body, expands the arrow and reports the UPI_INTENT mode to the activity; no
        // app or VPA selection is reset here.
        selected = true;
        upiBody.setVisibility(View.VISIBLE);
        activity.onSectionOpened(PaymentMode.UPI_INTENT);
        upiArrow.expand();
    }

    public final void updateSelection(String tag) {
        for (MaterialCardView otherCard : cardViews) {
            String otherTag = (String) otherCard.getTag();
            // A card whose tag equals the chosen one keeps its stroke; every other card becomes
            // transparent.
            if (!otherTag.equals(tag)) {
                otherCard.setStrokeColor(otherCard.getContext().getColor(android.R.color.transparent));
            }
        }
        // Putting the literal first tolerates a null tag, which clears the VPA field like any
        // other non-VPA choice.
        if(!"vpa".equals(tag)) {
            vpaInput.setText("");
            vpaInput.clearFocus();
        }
    }


}
