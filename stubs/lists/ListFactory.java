// Stand-in for Kotlin's listOf(element): a list of one element.
package lists;

import java.util.Collections;
import java.util.List;

public final class ListFactory {
    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
