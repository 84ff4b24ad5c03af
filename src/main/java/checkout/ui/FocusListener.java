package checkout.ui;

import android.view.View;
import android.view.WindowManager;

import app.checkout.UpiModeView;

/**
 * Focus handling of an input field; kind 0 is the net banking sheet's bank field (while it has
 * focus the sheet resizes above the keyboard, so the list stays in sight), kind 1 the UPI id field
 * of the UPI section.
 */
public final class FocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object owner;

    public FocusListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                if (hasFocus) {
                    ((NetBankingSheet) owner).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                break;
            default:
                // Typing an id deselects the app tiles; the field's tag "vpa" keeps the typed text.
                if (hasFocus) {
                    ((UpiModeView) owner).updateSelection((String) view.getTag());
                }
        }
    }
}
