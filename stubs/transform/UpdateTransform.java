// Stand-in for androidx.datastore's preference update lambda (renamed transform.UpdateTransform): runs the caller's transform and freezes its result.
package transform;

import coroutine.ResumeHandle;
import function.BiTransform;

import java.util.Collections;
import java.util.Map;

public final class UpdateTransform implements BiTransform {
    public final BiTransform wrapped;

    public UpdateTransform(BiTransform wrapped, ResumeHandle continuation, int kind) {
        this.wrapped = wrapped;
    }

    /** The updated preferences come back read-only, so nobody changes them after the update. */
    @Override
    public Object invoke(Object value, Object continuation) {
        Object updated = wrapped.invoke(value, continuation);
        return updated instanceof Map ? Collections.unmodifiableMap((Map) updated) : updated;
    }
}
