// Stand-in for Flutter's cursor-name table (renamed mouse.CursorMap).
package mouse;

import java.util.HashMap;

public class CursorMap extends HashMap<String, Integer> {
    public CursorMap(int initialCapacity) {
        super(initialCapacity);
    }
}
