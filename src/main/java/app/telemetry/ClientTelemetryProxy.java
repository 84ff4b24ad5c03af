package app.telemetry;

import android.os.IBinder;

/**
 * Binder proxy that TelemetryServiceClient.createServiceInterface returns when no same-process implementation is found.
 */
public final class ClientTelemetryProxy extends i5.a_2 {
  public ClientTelemetryProxy(IBinder binder, String descriptor, int type) {
    super(binder, descriptor, type);
  }
}
