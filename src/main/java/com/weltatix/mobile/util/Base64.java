package com.weltatix.mobile.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Base64 helpers over android.util.Base64 (standard alphabet, no line breaks).
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }

    public static String encodeBytes(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /**
     * Decodes a Base64 encoded image.
     */
    public static Bitmap decodeBase64ToBitmap(String text) {
        byte[] bytes = decode(text);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
