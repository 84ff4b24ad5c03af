// Stand-in for androidx.lifecycle's observer-call failure: a failing observer method is rethrown unchecked.
package failure;

public final class FailureReporter {
    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
