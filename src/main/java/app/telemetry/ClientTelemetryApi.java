package app.telemetry;

import android.content.Context;

import com.cashfree.pg.core.api.ui.CoreBaseActivity;

import p8.p_2;

import w4.e_2;
import w4.f_2;

public final class ClientTelemetryApi extends f_2 {
  /**
   * A single static instance, so every client created from it refers to the same API object.
   */
  public static final p_2 API = new p_2("ClientTelemetry.API",
      new ClientTelemetryBuilder(0), new o4.b_2(9));

  public ClientTelemetryApi(
      Context context,
      CoreBaseActivity activity,
      p_2 api,
      w4.b_2 options,
      e_2 settings) {
    super(context, activity, api, options, settings);
  }
}
