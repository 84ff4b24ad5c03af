// Stand-in for the library exception (renamed c8.g_2) that ErrorThrower's named thrower raises.
package c8;

public class g_2 extends RuntimeException {
    public g_2(String message) {
        super(message);
    }
}
