package androidx.lifecycle;

import failure.FailureReporter;
import reflection.ReflectionErrors;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class b_2 {
    public final HashMap a;
    public final HashMap b;

    /**
     * Builds a as the inverse of the given map: each event value maps to the list of keys that
     * named it, in the map's iteration order. b keeps the given map itself.
     */
    public b_2(HashMap callbackInfos) {
        this.b = callbackInfos;
        this.a = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) callbackInfos.entrySet()) {
            m_2 event = (m_2) entry.getValue();
            List handlers = (List) this.a.get(event);
            if (handlers == null) {
                handlers = new ArrayList();
                this.a.put(event, handlers);
            }
            handlers.add((c_2) entry.getKey());
        }
    }

    // Calls the handlers from last to first; the handler's call type decides how many arguments it receives.
    public static void a(List list, t_2 source, m_2 event, Object target) {
        // A null list means no handlers for this event, so nothing is called.
        if (list != null) {
            for (int index = list.size() - 1; index >= 0; index--) {
                c_2 handler = (c_2) list.get(index);
                Method method = handler.b;
                try {
                    switch (handler.a) {
                        // Passing null to invoke means no arguments. A call type other than 0, 1
                        // or 2 matches no case and that handler is skipped.
                        case 0:
                            method.invoke(target, null);
                            break;
                        case 1:
                            method.invoke(target, source);
                            break;
                        case 2:
                            method.invoke(target, source, event);
                            break;
                    }
                } catch (InvocationTargetException e) {
                    FailureReporter.report("Failed to call observer method", e.getCause());
                    // Returning here means the handlers earlier in the list are not called after
                    // one fails.
                    return;
                } catch (IllegalAccessException e) {
                    ReflectionErrors.handle(e);
                    return;
                }
            }
        }
    }
}
