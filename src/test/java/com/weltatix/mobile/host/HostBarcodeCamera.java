package com.weltatix.mobile.host;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.SourceData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.Arrays;

/**
 * The camera and decoder behind the barcode scanner view (com.journeyapps BarcodeView): while the view decodes, it looks
 * every 300 ms at what the host holds in front of the camera ({@link AppHost#showToCamera}) and hands that code, with
 * its preview frame (NV21, 640x480, a plain grey picture), to the view's callback. Registered in
 * robolectric.properties, with the library's package instrumented.
 */
@Implements(value = BarcodeView.class, isInAndroidSdk = false)
public class HostBarcodeCamera extends ShadowViewGroup {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    /** The code held in front of the camera, or null. */
    static String codeInView;

    private final Handler main = new Handler(Looper.getMainLooper());
    private BarcodeCallback callback;

    @Implementation
    protected void decodeSingle(BarcodeCallback callback) {
        this.callback = callback;
        main.postDelayed(this::look, 300);
    }

    @Implementation
    protected void stopDecoding() {
        callback = null;
    }

    private void look() {
        if (callback == null) {
            return;
        }
        if (codeInView == null) {
            main.postDelayed(this::look, 300);
            return;
        }
        BarcodeCallback found = callback;
        callback = null;
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        SourceData frame = new SourceData(nv21, WIDTH, HEIGHT, ImageFormat.NV21, 0);
        frame.setCropRect(new Rect(0, 0, WIDTH, HEIGHT));
        found.barcodeResult(new BarcodeResult(new Result(codeInView, null, null, BarcodeFormat.QR_CODE), frame));
    }
}
