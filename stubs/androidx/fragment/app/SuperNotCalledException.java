// Stand-in for androidx.fragment's SuperNotCalledException.
package androidx.fragment.app;

import android.util.AndroidRuntimeException;

public class SuperNotCalledException extends AndroidRuntimeException {
    public SuperNotCalledException(String message) {
        super(message);
    }
}
