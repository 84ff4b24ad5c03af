package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import w6.n_2;

import x4.o_2;

import y4.e_2;
import y4.k_2;

public final class TelemetryServiceClient extends e_2 {
  public final k_2 clientSettings;

  public TelemetryServiceClient(
    Context context,
    Looper looper,
    n_2 config,
    k_2 clientSettings,
    o_2 connectionCallbacks,
    o_2 connectionFailedListener) {
    super(context, looper, 270, config, connectionCallbacks, connectionFailedListener, 0);
    this.clientSettings = clientSettings;
  }

  @Override
  public final int d() {
    return 203400000;
  }

  @Override
  public final IInterface l(IBinder binder) {
    // A null binder yields null, not a proxy.
    if (binder == null)
      return null;

    // queryLocalInterface yields non-null only for a binder in this process; reuse that object
    // instead of wrapping it.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");

    if (iInterface instanceof ClientTelemetryProxy)
      return (ClientTelemetryProxy) iInterface;

    // The descriptor here, the lookup above and q() must all be the same string, or calls reach
    // the wrong interface.
    return new ClientTelemetryProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
  }

  @Override
  public final String r() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final String q() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final v4.c_2[] n() {
    return k5.b_2.b;
  }

  @Override
  public final Bundle o() {
    // getClass only makes a null clientSettings fail fast; the returned bundle is always empty.
    this.clientSettings.getClass();
    Bundle bundle = new Bundle();
    return bundle;
  }

  @Override
  public final boolean s() {
    return true;
  }
}
