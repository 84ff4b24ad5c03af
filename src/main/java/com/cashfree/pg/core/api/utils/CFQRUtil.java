package com.cashfree.pg.core.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * QR code images as the server sends them.
 */
public final class CFQRUtil {

    /** Decodes a Base64 image, with or without a "data:image/png;base64," prefix. */
    public static Bitmap getBitmapFromBase64Icon(String base64) {
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
