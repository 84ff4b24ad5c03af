package app.checkout;

import android.view.KeyEvent;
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
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false and get the default
        // handling.
        if (i != 6) {
            return false;
        }
        UpiModeView upiModeView = this.owner;
        String obj = upiModeView.vpaInput.getText().toString();
        if (StringUtils.isEmpty(obj) || !ValidationUtil.isUpiVpaValid(obj)) {
            TextInputLayout textInputLayout = upiModeView.vpaLayout;
            textInputLayout.setError("Please enter a valid upi id.");
            textInputLayout.setErrorEnabled(true);
        } else {
            UpiModeView upiModeView2 = this.owner;
            // Reuses the pay path through the button. That path reads the button's PaymentTag, so
            // for collect mode its id, not the text checked here, is validated again.
            upiModeView2.clickListener.onClick(upiModeView2.payButton);
        }
        // Done is consumed even when the input is rejected.
        return true;
    }
}
