// Stand-in for Play services' Api.AbstractClientBuilder (renamed p8.a_2): builds the client of an API.
package p8;

import android.content.Context;
import android.os.Looper;

import w6.n_2;

import x4.o_2;

public abstract class a_2 {
    public abstract Object a(Context context, Looper looper, n_2 settings, Object options,
            o_2 connectionCallbacks, o_2 connectionFailedListener);
}
