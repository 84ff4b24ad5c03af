/*
 * Makes the done key on the UPI id field act like the pay button. A valid VPA triggers the view's
 * click listener on its pay button, and an empty or invalid one shows an error under the field.
 */
package app.checkout;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

import util.StringUtils;

public final class UpiEditorActionListener implements TextView.OnEditorActionListener {
    public final UpiModeView owner;

    public UpiEditorActionListener(UpiModeView upiModeView) {
        this.owner = upiModeView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Actions other than done return false and get the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        UpiModeView upiModeView = this.owner;
        String vpa = upiModeView.vpaInput.getText().toString();
        if (StringUtils.isEmpty(vpa) || !ValidationUtil.isUpiVpaValid(vpa)) {
            TextInputLayout textInputLayout = upiModeView.vpaLayout;
            textInputLayout.setError("Please enter a valid upi id.");
            textInputLayout.setErrorEnabled(true);
        } else {
            // Paying goes through the view's own click listener, with the pay button as the
            // clicked view, so the keyboard and the button share one handler.
            upiModeView.clickListener.onClick(upiModeView.payButton);
        }
        // Done is consumed in both outcomes, so the keyboard's default done handling does not run.
        return true;
    }
}
