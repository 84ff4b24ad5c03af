// Stand-in for Play services' feature table (renamed k5.b_2).
package k5;

import com.google.android.gms.common.Feature;

public final class b_2 {
    // The client-telemetry feature.
    public static final Feature[] b = {new Feature()};
}
