// Stand-in for Kotlin's TypeIntrinsics.asMutableMap: checks the value is a map and returns it.
package collections;

import java.util.Map;

public final class MapCasts {
    public static Map asMutableMap(Object value) {
        return (Map) value;
    }
}
