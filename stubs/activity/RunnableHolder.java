// Stand-in for androidx.activity's ReportFullyDrawnExecutor: holds the runnable to run on the next frame.
package activity;

public final class RunnableHolder {
    public Runnable pending;
}
