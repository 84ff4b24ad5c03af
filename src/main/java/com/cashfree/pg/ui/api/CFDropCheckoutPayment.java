package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.base.CFPayment;

/**
 * The merchant's drop-in checkout request: the session to pay and the theme to show it in.
 */
public final class CFDropCheckoutPayment extends CFPayment {
    private final CFTheme theme;

    public CFDropCheckoutPayment(CFSession session, CFTheme theme) {
        super(session);
        this.theme = theme;
    }

    public CFTheme getTheme() {
        return theme;
    }
}
