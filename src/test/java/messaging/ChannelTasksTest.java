/*
 * Robolectric tests that run small tasks through SmallTask and check their side effects. SmallTask
 * is built either from a map entry plus a SyncMarker, or from a number plus a target object. The
 * tests cover several behaviours: a token sync starting according to an auto-init flag, a
 * timed-out intent binding finishing with a warning, an instance registry clearing collected
 * references and reposting its cleanup, a serial executor handing off one task per run, and a
 * print-job watcher ending on completion or on interruption. Each test builds its target, sets its
 * public state by hand, runs the task directly and asserts on that state.
 */
package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import androidx.lifecycle.SmallTask;

import com.google.firebase.messaging.FirebaseMessaging;

import executors.SerialExecutor;
import jobs.JobWatcher;
import listeners.FinalizationListener;
import plugins.TopicSyncState;
import sync.SyncMarker;
import webview.InstanceManagerApi;
import webview.InstanceRegistry;
import webview.TrackedReference;

import java.lang.reflect.Constructor;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChannelTasksTest {

    /**
     * Wraps a fresh FirebaseMessaging and the flag in a TopicSyncState, keys it with SyncEntryKey,
     * and runs a SmallTask over an entry whose Runnable value is null. The result is whatever
     * syncStarted holds on the messaging object afterwards.
     */
    private static boolean autoInitSync(boolean enabled) {
        FirebaseMessaging messaging = new FirebaseMessaging();
        SyncEntryKey key = new SyncEntryKey(new TopicSyncState(messaging, enabled));
        new SmallTask(new AbstractMap.SimpleEntry<>(key, (Runnable) null), new SyncMarker()).run();
        return messaging.syncStarted;
    }

    @Test
    public void tokenSyncStartsOnlyWhenAutoInitIsEnabledAndTimedOutIntentsCompleteWithAWarning() throws Exception {
        // The same path must start a sync with the flag set and must not start one with it
        // cleared.
        assertTrue(autoInitSync(true));
        assertFalse(autoInitSync(false));

        IntentBinding binding = new IntentBinding(new Intent("com.google.firebase.MESSAGING_EVENT"));
        // The test expects the run to finish the binding's completion with a null result and to
        // log a warning naming the intent's action.
        new SmallTask(20, binding).run();
        assertTrue(binding.completion.isDone());
        assertNull(binding.completion.get());
        // Takes the first entry under the tag, so it relies on nothing else logging under
        // "FirebaseMessaging" earlier in this test.
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("FirebaseMessaging").get(0);
        assertEquals("Service took too long to process intent: com.google.firebase.MESSAGING_EVENT finishing.", warning.msg);
    }

    @Test
    public void collectedInstancesAreRemovedAndReportedThenCleanupIsPostedAgainUntilStopped() {
        List<Object> sent = new ArrayList<>();
        // A fake messenger that records the channel's last dotted segment and the decoded
        // arguments, then replies with an encoded empty list so the sender receives an answer.
        InstanceManagerApi api = new InstanceManagerApi((channel, message, reply) -> {
            sent.add(channel.substring(channel.lastIndexOf('.') + 1));
            sent.add(InstanceManagerApi.codec.getValue().decodeMessage(message));
            reply.reply(InstanceManagerApi.codec.getValue().encodeMessage(new ArrayList<>()));
        });
        InstanceRegistry registry = new InstanceRegistry(new FinalizationListener(api));
        // Building the registry already posts cleanupTask; the test removes it so it can run the
        // task by hand at chosen points.
        assertTrue(registry.handler.hasCallbacks(registry.cleanupTask));
        registry.handler.removeCallbacks(registry.cleanupTask);
        List<TrackedReference> references = new ArrayList<>();
        // Registers ids 1 and 2 in all three maps, with the reference mapped to its id and each id
        // mapped to its reference and its strong instance.
        for (long id = 1; id <= 2; id++) {
            TrackedReference reference = new TrackedReference(new Object(), registry.referenceQueue);
            references.add(reference);
            registry.referenceIds.put(reference, id);
            registry.weakInstances.put(id, reference);
            registry.strongInstances.put(id, "instance" + id);
        }
        // Enqueuing only reference 1 makes it look collected, so one cleanup run should drop id 1
        // and keep id 2.
        references.get(0).enqueue();
        registry.cleanupTask.run();

        // One message is sent: the channel's last segment and the argument list holding the
        // removed id.
        assertEquals(List.of("removeStrongReference", List.of(1L)), sent);
        assertEquals(List.of(2L), new ArrayList<>(registry.weakInstances.keySet()));
        assertEquals(List.of(2L), new ArrayList<>(registry.strongInstances.keySet()));
        assertEquals(1, registry.referenceIds.size());
        // After handling the queue, the cleanup task posts itself again.
        assertTrue(registry.handler.hasCallbacks(registry.cleanupTask));

        registry.handler.removeCallbacks(registry.cleanupTask);
        // With stopped set, the next run sends nothing, keeps reference 2's entry and does not
        // repost, even though reference 2 is queued.
        registry.stopped = true;
        references.get(1).enqueue();
        registry.cleanupTask.run();
        assertEquals(2, sent.size());
        assertEquals(1, registry.referenceIds.size());
        assertFalse(registry.handler.hasCallbacks(registry.cleanupTask));
    }

    @Test
    public void serialQueueRunsOneTaskPerRunInOrderEachRunSchedulingTheNext() {
        List<Runnable> scheduled = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        // The executor hands work to scheduled::add, so each hand-off is captured in the list
        // instead of running at once.
        SerialExecutor serial = new SerialExecutor(scheduled::add);
        for (int i = 1; i <= 3; i++) {
            int task = i;
            serial.tasks.add(() -> order.add(task));
        }
        // While running is already true, a run leaves the queue untouched.
        serial.running.set(true);
        new SmallTask(14, serial).run();
        assertEquals(List.of(), order);

        serial.running.set(false);
        // With running cleared, one run executes exactly task 1 and leaves the next step in
        // scheduled.
        new SmallTask(14, serial).run();
        assertEquals(List.of(1), order);
        // Draining the captured steps runs tasks 2 and 3 in order, and running ends false once the
        // queue is empty.
        while (!scheduled.isEmpty()) {
            scheduled.remove(0).run();
        }
        assertEquals(List.of(1, 2, 3), order);
        assertFalse(serial.running.get());
    }

    /**
     * Builds a PrintJob in the given state through its non-public constructor and runs the watcher
     * on its own thread. In the interrupt case the thread is interrupted and joined at once.
     */
    private static JobWatcher watch(int state, boolean interrupt) throws Exception {
        PrintJobInfo info = new PrintJobInfo();
        info.setState(state);
        Constructor<PrintJob> constructor = PrintJob.class.getDeclaredConstructor(PrintJobInfo.class, PrintManager.class);
        constructor.setAccessible(true);
        PrintManager manager = RuntimeEnvironment.getApplication().getSystemService(PrintManager.class);
        JobWatcher watcher = new JobWatcher(constructor.newInstance(info, manager));
        Thread thread = new Thread(new SmallTask(15, watcher));
        thread.start();
        if (interrupt) {
            thread.interrupt();
            thread.join();
        }
        // Idles the main looper between 50 ms joins, at most 100 times (about 5 seconds), so work
        // the watcher posts to the main thread can run while it waits.
        for (int i = 0; thread.isAlive() && i < 100; i++) {
            ShadowLooper.idleMainLooper();
            thread.join(50);
        }
        // A final idle flushes anything posted just before the thread ended; by then the watcher
        // must have cleared its job.
        ShadowLooper.idleMainLooper();
        assertNull(watcher.job);
        return watcher;
    }

    @Test
    public void printWatcherEndsWhenTheJobCompletesAndReportsAnErrorOtherwise() throws Exception {
        JobWatcher done = watch(PrintJobInfo.STATE_COMPLETED, false);
        assertEquals(Boolean.TRUE, done.completed);
        assertNull(done.error);

        // A job left in STATE_STARTED never completes, so only the interrupt ends the watch, and
        // its message becomes the error.
        JobWatcher interrupted = watch(PrintJobInfo.STATE_STARTED, true);
        assertEquals(Boolean.FALSE, interrupted.completed);
        assertEquals("sleep interrupted", interrupted.error);
    }
}
