package expand;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;

import com.cashfree.pg.core.api.CFTheme;

/**
 * The chevron of a collapsible section: tinted from the theme, turned up when the section opens
 * and back down when it closes.
 */
public final class ExpandController {

    public final AppCompatImageView arrow;

    public ExpandController(AppCompatImageView arrow, CFTheme theme) {
        this.arrow = arrow;
        // Primary text colour while enabled, white while disabled, as the EMI header tints its arrow.
        int[] colors = new int[]{Color.parseColor(theme.getPrimaryTextColor()), -1};
        arrow.setImageTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}}, colors));
    }

    public void expand() {
        arrow.animate().setDuration(200L).rotation(180.0f);
    }

    public void collapse() {
        arrow.animate().setDuration(200L).rotation(0.0f);
    }
}
