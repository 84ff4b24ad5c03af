package callback;

/**
 * An adapter's way back to the dialog showing it: kind 12 the net banking sheet, 13 the quick
 * payment sheet, 14 the UPI apps dialog.
 */
public final class DialogRef {
    public final int kind;
    public final Object dialog;

    public DialogRef(int kind, Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
