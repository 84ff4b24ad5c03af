// Stand-in for Play services' GmsClient (renamed y4.e_2): a client of a bound Play services service.
package y4;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import w6.n_2;

import x4.o_2;

public abstract class e_2 {
    // The service is not here to connect to, so the connection settings are not kept.
    public e_2(Context context, Looper looper, int serviceId, n_2 settings,
            o_2 connectionCallbacks, o_2 connectionFailedListener, int flags) {
    }

    public abstract int d();

    public abstract IInterface l(IBinder binder);

    public abstract String r();

    public abstract String q();

    public abstract v4.c_2[] n();

    public abstract Bundle o();

    public abstract boolean s();
}
