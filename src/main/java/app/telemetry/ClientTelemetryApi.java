/*
 * Declares a Google API entry for client telemetry: the static Api pairs a builder with a client
 * key, and the constructor passes every argument straight to GoogleApi.
 */
package app.telemetry;

import android.content.Context;

import com.cashfree.pg.core.api.ui.CoreBaseActivity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class ClientTelemetryApi extends GoogleApi {
  public static final Api API = new Api("ClientTelemetry.API",
      new ClientTelemetryBuilder(0), new Api.ClientKey(9));

  public ClientTelemetryApi(
      Context context,
      CoreBaseActivity activity,
      Api api,
      Api.ApiOptions options,
      GoogleApi.Settings settings) {
    super(context, activity, api, options, settings);
  }
}
