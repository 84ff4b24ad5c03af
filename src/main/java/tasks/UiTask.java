package tasks;

import android.print.PrintJob;

import jobs.JobWatcher;

/* Small steps posted to the main thread; kind selects the step, a and b hold its targets. */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public UiTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                // One look at the print job: once it is done, cancelled or failed, the outcome is reported once and
                // the watcher stops waiting.
                JobWatcher watcher = (JobWatcher) a;
                boolean[] waiting = (boolean[]) b;
                PrintJob job = watcher.job;
                if (waiting[0] && job != null && (job.isCompleted() || job.isCancelled() || job.isFailed())) {
                    waiting[0] = false;
                    watcher.onCompleted(job.isCompleted(), job.isFailed() ? "Print job failed" : null);
                }
                return;
            }
            case 26: {
                JobWatcher watcher = (JobWatcher) a;
                PrintJob job = watcher.job;
                watcher.onCompleted(job != null && job.isCompleted(), ((Exception) b).getMessage());
                return;
            }
        }
    }
}
