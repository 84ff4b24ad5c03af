// Stand-in for androidx.fragment's SuperNotCalledException (renamed k1_2).
package androidx.fragment.app;

import android.util.AndroidRuntimeException;

public class k1_2 extends AndroidRuntimeException {
    public k1_2(String message) {
        super(message);
    }
}
