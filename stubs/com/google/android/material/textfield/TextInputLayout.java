// Stand-in for Material's TextInputLayout: a vertical LinearLayout around its EditText that shows the error text below it
// and keeps the error, the box stroke colour and the hint colours it is given.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;
    private CharSequence error;
    private boolean errorEnabled;
    private int boxStrokeColor;
    private ColorStateList hintTextColor;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The EditText this layout wraps, or null before it is added. */
    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    /** Turning the error off also drops its text. */
    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) {
            error = null;
        }
        showError();
    }

    /** A non-empty error turns the error on; null or empty hides it. */
    public void setError(CharSequence errorText) {
        if (errorText != null && errorText.length() > 0) {
            errorEnabled = true;
            error = errorText;
        } else {
            error = null;
        }
        showError();
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    private void showError() {
        boolean shown = errorEnabled && error != null;
        if (errorView == null) {
            if (!shown) {
                return;
            }
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.RED);
            addView(errorView);
        }
        errorView.setText(shown ? error : null);
        errorView.setVisibility(shown ? VISIBLE : GONE);
    }

    public void setBoxStrokeColor(int color) {
        boxStrokeColor = color;
    }

    public int getBoxStrokeColor() {
        return boxStrokeColor;
    }

    /** The hint is the wrapped EditText's, so its colours go to that EditText too. */
    public void setHintTextColor(ColorStateList colors) {
        hintTextColor = colors;
        EditText editText = getEditText();
        if (editText != null) {
            editText.setHintTextColor(colors);
        }
    }

    public ColorStateList getHintTextColor() {
        return hintTextColor;
    }
}
