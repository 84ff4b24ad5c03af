// Stand-in for androidx.fragment's LaunchedFragmentInfo (renamed r0_2): who launched (h) with which request code (i).
package androidx.fragment.app;

public final class r0_2 {
    public final String h;
    public final int i;

    public r0_2(String h, int i) {
        this.h = h;
        this.i = i;
    }
}
