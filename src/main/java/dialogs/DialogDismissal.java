package dialogs;

import android.app.Dialog;

/* Closes the owner's dialog when run on the UI thread. */
public final class DialogDismissal {
    public final Owner owner;

    public DialogDismissal(Dialog dialog) {
        this.owner = new Owner(dialog);
    }

    public static final class Owner {
        public final Dialog dialog;

        public Owner(Dialog dialog) {
            this.dialog = dialog;
        }
    }
}
