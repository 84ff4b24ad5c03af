/*
 * Serves a small PNG from a local HTTP server and checks that CFNetworkImageView, given that URL,
 * ends up showing the decoded bitmap in place of its placeholder drawable.
 */
package com.cashfree.pg.core.api.view;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageTaskTest {

    @Test
    public void fetchedImageIsAppliedToTheView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4 by 4 bitmap encoded as PNG; its content doesn't matter, only that it decodes.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/logo.png", exchange -> {
            // The exact body length is sent before the bytes, so the client knows where the image
            // ends.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            CFNetworkImageView view = new CFNetworkImageView(RuntimeEnvironment.getApplication());
            // The transparent ColorDrawable is the placeholder, to be replaced by a BitmapDrawable
            // once the fetch completes.
            view.loadUrl("http://localhost:" + server.getAddress().getPort() + "/logo.png", new ColorDrawable(0));
            // The fetch runs off the main thread, so the loop sleeps to let it finish and idles
            // the main looper to apply its result, giving up after 100 rounds of 50 ms.
            for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(view.getDrawable() instanceof BitmapDrawable);
        } finally {
            // Stopping with no delay frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}
