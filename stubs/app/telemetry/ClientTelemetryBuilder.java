// Stand-in for Play services' client builder of the telemetry API: builds the TelemetryServiceClient.
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class ClientTelemetryBuilder extends Api.AbstractClientBuilder {
    public ClientTelemetryBuilder(int kind) {}

    @Override
    public Object buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        return new TelemetryServiceClient(context, looper, settings, (TelemetryLoggingOptions) options,
                connectionCallbacks, connectionFailedListener);
    }
}
