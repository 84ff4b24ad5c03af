package webview;

import events.EventRecorder;

import java.util.List;

/* The callback of an analytics store job; kind 19 hands the stored events back to the recorder. */
public final class QueuedTask {
    public final int kind;
    public final Object target;

    public QueuedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void deliver(Object result) {
        ((EventRecorder) target).onStoredEvents((List<String>) result);
    }
}
