// Stand-in for Gson's outlined throw helper (renamed viewcompat.Failures).
package viewcompat;

public class Failures {
    public static void raise(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
