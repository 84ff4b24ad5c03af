// Stand-in for the Flutter printing plugin's print job: the job being watched and the outcome reported for it.
package jobs;

import android.print.PrintJob;

public final class JobWatcher {
    public volatile PrintJob job;
    public Boolean completed;
    public String error;

    public JobWatcher(PrintJob job) {
        this.job = job;
    }

    // The plugin hands the outcome to Dart; here it is kept.
    public void onCompleted(boolean completed, String error) {
        this.completed = completed;
        this.error = error;
    }
}
