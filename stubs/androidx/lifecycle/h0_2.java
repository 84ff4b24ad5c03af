// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (renamed h0_2): counts of started and resumed activities.
package androidx.lifecycle;

public class h0_2 implements t_2 {
    // Started and resumed activity counts.
    public int h;
    public int i;
    // ON_PAUSE and ON_STOP already sent.
    public boolean j = true;
    public boolean k = true;
    public final v_2 m = new v_2();
}
