// Stand-in for the R8-outlined null-check thrower (renamed l9.k0_2).
package l9;

public final class k0_2 {
    public static void h(String message) {
        throw new NullPointerException(message);
    }
}
