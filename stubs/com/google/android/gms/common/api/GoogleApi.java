// Stand-in for Play services' GoogleApi: a client API (what it is bound to is not read).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

public class GoogleApi {
    // Nothing reads what the API is bound to, so it is not kept.
    public GoogleApi(Context context, Activity activity, Api api, Api.ApiOptions options, Settings settings) {
    }

    // Stand-in for Play services' GoogleApi.Settings.
    public static class Settings {}
}
