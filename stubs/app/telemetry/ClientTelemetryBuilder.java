// Stand-in for Play services' client builder of the telemetry API: builds the TelemetryServiceClient.
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import p8.a_2;

import w6.n_2;

import x4.o_2;

import y4.k_2;

public final class ClientTelemetryBuilder extends a_2 {
    public ClientTelemetryBuilder(int kind) {}

    @Override
    public Object a(Context context, Looper looper, n_2 settings, Object options,
            o_2 connectionCallbacks, o_2 connectionFailedListener) {
        return new TelemetryServiceClient(context, looper, settings, (k_2) options,
                connectionCallbacks, connectionFailedListener);
    }
}
