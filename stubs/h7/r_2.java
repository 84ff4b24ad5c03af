// Stand-in for Firebase components' Qualified (renamed h7.r_2): the key of a component type; no container here
// compares keys, so the type is not kept.
package h7;

public final class r_2 {
    public static r_2 a(Class<?> type) {
        return new r_2();
    }
}
