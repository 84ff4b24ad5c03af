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

public final class CallbackInfo {
    public final HashMap eventToHandlers;
    public final HashMap handlerToEvent;

    /**
     * Builds eventToHandlers as the inverse of the given map: each event value maps to the list of
     * keys that named it, in the map's iteration order. handlerToEvent keeps the given map itself.
     */
    public CallbackInfo(HashMap callbackInfos) {
        this.handlerToEvent = callbackInfos;
        this.eventToHandlers = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) callbackInfos.entrySet()) {
            Lifecycle.Event event = (Lifecycle.Event) entry.getValue();
            List handlers = (List) this.eventToHandlers.get(event);
            if (handlers == null) {
                handlers = new ArrayList();
                this.eventToHandlers.put(event, handlers);
            }
            handlers.add((MethodReference) entry.getKey());
        }
    }

    // Calls the handlers from last to first; the handler's call type decides how many arguments it receives.
    public static void invokeMethodsForEvent(List list, LifecycleOwner source, Lifecycle.Event event, Object target) {
        // A null list means no handlers for this event, so nothing is called.
        if (list != null) {
            for (int index = list.size() - 1; index >= 0; index--) {
                MethodReference handler = (MethodReference) list.get(index);
                Method method = handler.method;
                try {
                    switch (handler.callType) {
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
