// Stand-in for androidx.lifecycle's ClassesInfoCache.MethodReference: an observer method and how many arguments it takes.
package androidx.lifecycle;

import java.lang.reflect.Method;

public final class MethodReference {
    // 0: no arguments, 1: (owner), 2: (owner, event).
    public final int callType;
    public final Method method;

    public MethodReference(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MethodReference && ((MethodReference) o).callType == callType && ((MethodReference) o).method.getName().equals(method.getName());
    }

    @Override
    public int hashCode() {
        return 31 * callType + method.getName().hashCode();
    }
}
