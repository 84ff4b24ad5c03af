// Stand-in for androidx.tracing's state holder: the level read when tracing is first used.
package tracing;

public final class TraceState {
    public static int level = 0;
}
