// Stand-in for androidx.lifecycle's MethodReference (renamed c_2): an observer method and how many arguments it takes.
package androidx.lifecycle;

import java.lang.reflect.Method;

public final class c_2 {
    // 0: no arguments, 1: (owner), 2: (owner, event).
    public final int a;
    public final Method b;

    public c_2(int callType, Method method) {
        this.a = callType;
        this.b = method;
        method.setAccessible(true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).a == a && ((c_2) o).b.getName().equals(b.getName());
    }

    @Override
    public int hashCode() {
        return 31 * a + b.getName().hashCode();
    }
}
