/*
 * Shows a placeholder at once, then fetches the image on a shared background pool and hands it to
 * the main thread. The fetched address is recorded with the bitmap under the view's lock. b shows
 * the bitmap only while that address matches the one most recently requested, so a late reply for
 * an earlier URL is dropped.
 */
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.lifecycle.SmallTask;

import com.cashfree.pg.core.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

/**
 * An image fetched from the network: the placeholder shows until the image arrives. A relative
 * path (such as a logo path) is resolved against the image base URL setting.
 */
public class CFNetworkImageView extends ImageView {
    /**
     * Shared by every instance: at most two downloads run at once and the rest queue.
     */
    private static final ExecutorService FETCHER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The image last asked for, and the last one fetched with its address. */
    private String requestedUrl;
    private String fetchedUrl;
    private Bitmap fetched;

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrl(String url, int placeholder) {
        setImageResource(placeholder);
        fetch(url);
    }

    public void loadUrl(String url, Drawable placeholder) {
        setImageDrawable(placeholder);
        fetch(url);
    }

    private void fetch(String url) {
        synchronized (this) {
            // Cleared first, so an empty or unparsable new URL still stops any fetch already
            // running from replacing the placeholder.
            requestedUrl = null;
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            // A relative path is resolved against the base URL string resource; an absolute URL
            // ignores the base.
            URL address = new URL(new URL(getContext().getString(R.string.cf_image_base_url)), url);
            String target = address.toString();
            synchronized (this) {
                requestedUrl = target;
            }
            FETCHER.execute(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) address.openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    try (InputStream in = connection.getInputStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // A response that isn't a decodable image yields null, so nothing is
                        // stored and the placeholder stays.
                        if (bitmap != null) {
                            synchronized (this) {
                                fetchedUrl = target;
                                fetched = bitmap;
                            }
                            MAIN.post(new SmallTask(2, this));
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Network and timeout failures are only logged; the placeholder remains.
                    Logger.getInstance().log("CFNetworkImageView", target + ": " + e);
                }
            });
        } catch (Exception e) {
            Logger.getInstance().log("CFNetworkImageView", url + ": " + e);
        }
    }

    /** On the main thread: shows the fetched image if the view still asks for it. */
    public static void b(CFNetworkImageView view) {
        Bitmap bitmap;
        synchronized (view) {
            // Both reads happen under the lock the worker writes with, so the address and the
            // bitmap belong to the same fetch.
            bitmap = view.fetchedUrl != null && view.fetchedUrl.equals(view.requestedUrl) ? view.fetched : null;
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
