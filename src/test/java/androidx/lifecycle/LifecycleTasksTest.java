/*
 * Tests three SmallTask kinds and CallbackInfo's handler dispatch. Kind 0 gets a
 * ProcessLifecycleOwner with preset counters and both sent flags false, and the test compares the
 * events its registry records. Kind 4 runs a RunnableHolder's pending runnable, and kind 6
 * recreates an activity. The dispatch test builds MethodReference handlers by reflection over
 * Observer and checks call order, the arguments passed and how a failure is wrapped.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import activity.RunnableHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTasksTest {

    private static List<Lifecycle.Event> delayedPause(int started, int resumed) {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.startedCounter = started;
        owner.resumedCounter = resumed;
        owner.pauseSent = false;
        owner.stopSent = false;
        // The task runs once, synchronously, so registry.events holds exactly what that one run
        // dispatched.
        new SmallTask(0, owner).run();
        return owner.registry.events;
    }

    @Test
    public void delayedPauseSendsPauseThenStopOnlyForWhatIsNoLongerActive() {
        // Worked cases: both counters at 0 give ON_PAUSE then ON_STOP, started 1 with resumed 0
        // gives only ON_PAUSE, and both at 1 give no event.
        assertEquals(Arrays.asList(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), delayedPause(0, 0));
        assertEquals(Arrays.asList(Lifecycle.Event.ON_PAUSE), delayedPause(1, 0));
        assertEquals(Arrays.asList(), delayedPause(1, 1));
    }

    @Test
    public void pendingRunnableRunsOnceAndIsCleared() {
        int[] runs = {0};
        RunnableHolder holder = new RunnableHolder();
        holder.pending = () -> runs[0]++;
        new SmallTask(4, holder).run();
        // The second run finds pending already cleared by the first, so the count stays at 1.
        new SmallTask(4, holder).run();
        assertEquals(1, runs[0]);
        assertNull(holder.pending);
    }

    /**
     * Counts recreate calls instead of rebuilding the activity, so the test sees whether the task
     * asked for a recreation.
     */
    public static final class RecreatedActivity extends Activity {
        public int recreations;

        @Override
        public void recreate() {
            recreations++;
        }
    }

    @Test
    public void recreateTaskRecreatesOnlyAnActivityThatIsNotFinishing() {
        RecreatedActivity activity = Robolectric.buildActivity(RecreatedActivity.class).setup().get();
        new SmallTask(6, activity).run();
        assertEquals(1, activity.recreations);

        // Once finish() has been called the activity is finishing, so the next kind 6 run skips
        // recreate and the count stays at 1.
        activity.finish();
        new SmallTask(6, activity).run();
        assertEquals(1, activity.recreations);
    }

    public static final class Observer {
        public final List<String> calls = new ArrayList<>();

        public void none() {
            calls.add("none");
        }

        public void skipped() {
            calls.add("skipped");
        }

        public void owner(LifecycleOwner owner) {
            calls.add("owner");
        }

        public void ownerAndEvent(LifecycleOwner owner, Lifecycle.Event event) {
            calls.add("owner+" + event);
        }

        public void fail(LifecycleOwner owner) {
            throw new IllegalStateException("observer failed");
        }
    }

    /**
     * Finds Observer's public method by name. The callType sets the arguments: 0 passes none, 1
     * the owner, 2 the owner and the event, matching each method's parameters here.
     */
    private static MethodReference handler(int callType, String name) throws Exception {
        for (java.lang.reflect.Method method : Observer.class.getMethods()) {
            if (method.getName().equals(name)) {
                return new MethodReference(callType, method);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void handlersRunFromLastToFirstWithTheirArgumentsAndStopAtAFailure() throws Exception {
        // A LinkedHashMap keeps insertion order, and the reversed call order expected below is
        // measured against it.
        HashMap<MethodReference, Lifecycle.Event> handlers = new LinkedHashMap<>();
        handlers.put(handler(2, "ownerAndEvent"), Lifecycle.Event.ON_START);
        handlers.put(handler(0, "none"), Lifecycle.Event.ON_START);
        handlers.put(handler(1, "owner"), Lifecycle.Event.ON_START);
        handlers.put(handler(0, "skipped"), Lifecycle.Event.ON_STOP);
        handlers.put(handler(1, "fail"), Lifecycle.Event.ON_STOP);
        CallbackInfo info = new CallbackInfo(handlers);
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        Observer observer = new Observer();

        CallbackInfo.invokeMethodsForEvent((List) info.eventToHandlers.get(Lifecycle.Event.ON_START), owner, Lifecycle.Event.ON_START, observer);
        // The ON_START handlers run from last to first: owner, then none, then ownerAndEvent,
        // which records the event as owner+ON_START.
        assertEquals(Arrays.asList("owner", "none", "owner+ON_START"), observer.calls);

        observer.calls.clear();
        // For ON_STOP, fail was added last, so it runs first and its exception ends the loop
        // before skipped is reached; the exception comes out wrapped in a RuntimeException with
        // the observer's own exception as its cause, and calls stays empty.
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> CallbackInfo.invokeMethodsForEvent((List) info.eventToHandlers.get(Lifecycle.Event.ON_STOP), owner, Lifecycle.Event.ON_STOP, observer));
        assertEquals("observer failed", failure.getCause().getMessage());
        assertEquals(Arrays.asList(), observer.calls);
    }
}
