package tasks;

import android.os.Handler;
import android.os.Looper;

/* The handler a background step hops to, to run its next step on the handler's thread. */
public final class TaskHandler extends Handler {
    public TaskHandler(Looper looper) {
        super(looper);
    }
}
