/*
 * Shows a bottom sheet styled with CFBottomSheetDialog whose RecyclerView lists the given UPI apps
 * through a UpiHost built from this sheet and the same list.
 */
package upisheet;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.fitisify.memberapp.gymMemberApp.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * The seamless flow's sheet of installed UPI apps; picking one pays with it.
 */
public final class UpiSheet extends BottomSheetDialog {
    public final CFDropSeamlessActivity sessionHolder;
    public final ArrayList apps;

    public UpiSheet(CFDropSeamlessActivity activity, ArrayList apps) {
        super(activity, R.style.CFBottomSheetDialog);
        this.sessionHolder = activity;
        this.apps = apps;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookup below, since the RecyclerView is found only inside this
        // layout.
        setContentView(R.layout.cf_dialog_seamless_upi);
        ((RecyclerView) findViewById(R.id.rv_seamless_upi)).setAdapter(new UpiHost(this, apps));
    }
}
