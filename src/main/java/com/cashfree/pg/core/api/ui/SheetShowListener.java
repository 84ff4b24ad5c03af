/*
 * When the dialog is shown, sets its window to match its parent in width and height so the sheet
 * fills the screen; the shown DialogInterface must be a Dialog for the cast.
 */
package com.cashfree.pg.core.api.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 * kind 2: a sheet opens at its full height.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;

    public SheetShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ((Dialog) dialog).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
