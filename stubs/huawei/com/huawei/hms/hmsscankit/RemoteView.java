/*
 * Stand-in for Huawei Scan Kit's RemoteView (not served): the camera view that scans codes. There
 * is no Scan Kit camera here: the view stays empty, and while it scans it reports the code that the
 * host holds in front of the camera (setCodeInView), if any.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    /** The code in front of the device's camera (the host's part), or null. */
    private static volatile String codeInView;

    private final int format;
    private OnResultCallback onResultCallback;
    private boolean scanning;

    private RemoteView(Context context, int format) {
        super(context);
        this.format = format;
    }

    public void setOnResultCallback(OnResultCallback onResultCallback) {
        this.onResultCallback = onResultCallback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        scanning = true;
    }

    public void onResume() {
        scanning = true;
        String code = codeInView;
        if (code != null && onResultCallback != null) {
            post(() -> {
                if (scanning) {
                    onResultCallback.onResult(new HmsScan[] {new HmsScan(code, format)});
                }
            });
        }
    }

    /** The host holds a code in front of the camera (null: nothing); a view that scans reads it when it resumes. */
    public static void setCodeInView(String code) {
        codeInView = code;
    }

    public void onPause() {
        scanning = false;
    }

    public void onStop() {
        scanning = false;
    }

    public void onDestroy() {
        scanning = false;
    }

    public void resumeContinuouslyScan() {
        scanning = true;
    }

    public static class Builder {
        private Activity activity;
        private int format;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, format);
        }
    }
}
