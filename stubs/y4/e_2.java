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
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final n_2 settings;
    public final o_2 connectionCallbacks;
    public final o_2 connectionFailedListener;

    public e_2(Context context, Looper looper, int serviceId, n_2 settings,
            o_2 connectionCallbacks, o_2 connectionFailedListener, int flags) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract int d();

    public abstract IInterface l(IBinder binder);

    public abstract String r();

    public abstract String q();

    public abstract v4.c_2[] n();

    public abstract Bundle o();

    public abstract boolean s();
}
