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

    private static List<m_2> delayedPause(int started, int resumed) {
        h0_2 owner = new h0_2();
        owner.h = started;
        owner.i = resumed;
        owner.j = false;
        owner.k = false;
        new e0_2(0, owner).run();
        return owner.m.events;
    }

    @Test
    public void delayedPauseSendsPauseThenStopOnlyForWhatIsNoLongerActive() {
        assertEquals(Arrays.asList(m_2.ON_PAUSE, m_2.ON_STOP), delayedPause(0, 0));
        assertEquals(Arrays.asList(m_2.ON_PAUSE), delayedPause(1, 0));
        assertEquals(Arrays.asList(), delayedPause(1, 1));
    }

    @Test
    public void pendingRunnableRunsOnceAndIsCleared() {
        int[] runs = {0};
        RunnableHolder holder = new RunnableHolder();
        holder.pending = () -> runs[0]++;
        new e0_2(4, holder).run();
        new e0_2(4, holder).run();
        assertEquals(1, runs[0]);
        assertNull(holder.pending);
    }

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
        new e0_2(6, activity).run();
        assertEquals(1, activity.recreations);

        activity.finish();
        new e0_2(6, activity).run();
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

        public void owner(t_2 owner) {
            calls.add("owner");
        }

        public void ownerAndEvent(t_2 owner, m_2 event) {
            calls.add("owner+" + event);
        }

        public void fail(t_2 owner) {
            throw new IllegalStateException("observer failed");
        }
    }

    private static c_2 handler(int callType, String name) throws Exception {
        for (java.lang.reflect.Method method : Observer.class.getMethods()) {
            if (method.getName().equals(name)) {
                return new c_2(callType, method);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void handlersRunFromLastToFirstWithTheirArgumentsAndStopAtAFailure() throws Exception {
        HashMap<c_2, m_2> handlers = new LinkedHashMap<>();
        handlers.put(handler(2, "ownerAndEvent"), m_2.ON_START);
        handlers.put(handler(0, "none"), m_2.ON_START);
        handlers.put(handler(1, "owner"), m_2.ON_START);
        handlers.put(handler(0, "skipped"), m_2.ON_STOP);
        handlers.put(handler(1, "fail"), m_2.ON_STOP);
        b_2 info = new b_2(handlers);
        h0_2 owner = new h0_2();
        Observer observer = new Observer();

        b_2.a((List) info.a.get(m_2.ON_START), owner, m_2.ON_START, observer);
        assertEquals(Arrays.asList("owner", "none", "owner+ON_START"), observer.calls);

        observer.calls.clear();
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> b_2.a((List) info.a.get(m_2.ON_STOP), owner, m_2.ON_STOP, observer));
        assertEquals("observer failed", failure.getCause().getMessage());
        assertEquals(Arrays.asList(), observer.calls);
    }
}
