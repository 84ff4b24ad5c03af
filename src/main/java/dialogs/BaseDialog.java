package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The checkout's own dialogs' base: a bottom sheet.
 */
public class BaseDialog extends BottomSheetDialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
