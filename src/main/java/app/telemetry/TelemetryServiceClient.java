/*
 * Connects to the Google Play services client telemetry service. GmsClient uses the start action,
 * descriptor and features returned here to bind, then passes the binder it receives to
 * createServiceInterface to get a callable interface. The TelemetryLoggingOptions given at
 * construction are stored, but they are only null-checked when the request extras are built.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryServiceClient extends GmsClient {
  public final TelemetryLoggingOptions clientSettings;

  public TelemetryServiceClient(
    Context context,
    Looper looper,
    ClientSettings config,
    TelemetryLoggingOptions clientSettings,
    ConnectionCallbacks connectionCallbacks,
    OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 270, config, connectionCallbacks, connectionFailedListener, 0);
    this.clientSettings = clientSettings;
  }

  @Override
  public final int getMinApkVersion() {
    // Lowest Google Play services APK version this client accepts.
    return 203400000;
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    // A null binder yields a null interface rather than a proxy.
    if (binder == null)
      return null;

    // This returns an implementation only when the service lives in this process; across processes
    // it is null, and the binder is wrapped below.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");

    if (iInterface instanceof ClientTelemetryProxy)
      return (ClientTelemetryProxy) iInterface;

    // The descriptor here, the lookup above and getServiceDescriptor() must all be the same string, or calls reach
    // the wrong interface.
    return new ClientTelemetryProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final com.google.android.gms.common.Feature[] getApiFeatures() {
    return k5.b_2.b;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    // getClass() throws NullPointerException when the options are null; nothing from them goes
    // into the bundle, which is always empty.
    this.clientSettings.getClass();
    Bundle bundle = new Bundle();
    return bundle;
  }

  @Override
  public final boolean getUseDynamicLookup() {
    return true;
  }
}
