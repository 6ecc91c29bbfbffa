package com.weltatix.mobile.host;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.Window;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPixelCopy;

/**
 * The device's part in copying a window's pixels (PixelCopy): the host's windows have no surface that anything has
 * drawn into, so the copy answers, as Android does for such a window, that the source holds no data. Registered in
 * robolectric.properties; the other sources stay Robolectric's.
 */
@Implements(PixelCopy.class)
public class WindowPixelCopy extends ShadowPixelCopy {

    @Implementation
    protected static void request(Window source, Bitmap dest, PixelCopy.OnPixelCopyFinishedListener listener,
                                  Handler handler) {
        handler.post(() -> listener.onPixelCopyFinished(PixelCopy.ERROR_SOURCE_NO_DATA));
    }

    @Implementation
    protected static void request(Window source, Rect srcRect, Bitmap dest,
                                  PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        handler.post(() -> listener.onPixelCopyFinished(PixelCopy.ERROR_SOURCE_NO_DATA));
    }
}
