// Stand-in for Play services' feature table (renamed k5.b_2).
package k5;

import v4.c_2;

public final class b_2 {
    // The client-telemetry feature.
    public static final c_2[] b = {new c_2()};
}
