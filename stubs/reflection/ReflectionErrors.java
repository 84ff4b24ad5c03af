// Stand-in for androidx.lifecycle's handling of an inaccessible observer method: rethrown unchecked.
package reflection;

public final class ReflectionErrors {
    public static void handle(Throwable e) {
        throw new RuntimeException(e);
    }
}
