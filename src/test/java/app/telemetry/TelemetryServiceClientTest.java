/*
 * Checks how the telemetry client turns a binder into a service interface. A null binder gives
 * null. A binder that already has a local interface attached under the service descriptor gives
 * back that same object. Any other binder is wrapped in a new ClientTelemetryProxy that keeps the
 * binder and the descriptor.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IInterface;


import i5.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryServiceClientTest {

    private static final String DESCRIPTOR =
            "com.google.android.gms.common.internal.service.IClientTelemetryService";

    @Test
    public void serviceInterfaceReusesALocalProxyOrWrapsTheBinder() {
        // The client is built through the API's builder with only the application context and a
        // telemetry options object; every other argument is null.
        TelemetryServiceClient client = (TelemetryServiceClient) ClientTelemetryApi.API.builder.buildClient(
                RuntimeEnvironment.getApplication(), null, null, new com.google.android.gms.common.internal.TelemetryLoggingOptions(), null, null);
        assertNull(client.createServiceInterface(null));

        Binder local = new Binder();
        ClientTelemetryProxy proxy = new ClientTelemetryProxy(local, DESCRIPTOR, 1);
        // attachInterface makes the binder's queryLocalInterface return this proxy for the
        // descriptor, which is the local case the client must hand back unchanged.
        local.attachInterface(proxy, DESCRIPTOR);
        assertSame(proxy, client.createServiceInterface(local));

        Binder remote = new Binder();
        // A fresh Binder has no attached interface, so the client has to build its own proxy
        // around it.
        IInterface wrapped = client.createServiceInterface(remote);
        assertEquals(ClientTelemetryProxy.class, wrapped.getClass());
        assertSame(remote, wrapped.asBinder());
        assertEquals(DESCRIPTOR, ((a_2) wrapped).descriptor);
    }
}
