// Stand-in for Material's TextInputLayout: a vertical LinearLayout around its EditText that shows the error text below it
// and keeps the error it is given; the box stroke colour is drawn as its outline.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;
    private CharSequence error;
    private boolean errorEnabled;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The EditText this layout wraps, or null before it is added. */
    private EditText getEditText() {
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
        GradientDrawable box = new GradientDrawable();
        box.setStroke(Math.round(getResources().getDisplayMetrics().density), color);
        setBackground(box);
    }

    /** The hint is the wrapped EditText's, so its colours go to that EditText. */
    public void setHintTextColor(ColorStateList colors) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setHintTextColor(colors);
        }
    }
}
