// Stand-in for Play services' Api: an API's client builder (its name and key are not read).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api {
    public final AbstractClientBuilder builder;

    public Api(String name, AbstractClientBuilder builder, ClientKey key) {
        this.builder = builder;
    }

    // Stand-in for Play services' Api.ApiOptions.
    public interface ApiOptions {}

    // Stand-in for Play services' Api.AbstractClientBuilder: builds the client of an API.
    public abstract static class AbstractClientBuilder {
        public abstract Object buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener);
    }

    // Stand-in for Play services' Api.ClientKey.
    public static final class ClientKey {
        // The id is not read: the key stands for its API by identity.
        public ClientKey(int id) {
        }
    }
}
