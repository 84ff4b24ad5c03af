package checkout.ui;

import android.view.View;

import app.checkout.UpiModeView;

/**
 * Focus handling of an input field; kind 1 is the UPI id field of the UPI section.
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
            default:
                // Typing an id deselects the app tiles; the field's tag "vpa" keeps the typed text.
                if (hasFocus) {
                    ((UpiModeView) owner).updateSelection((String) view.getTag());
                }
        }
    }
}
