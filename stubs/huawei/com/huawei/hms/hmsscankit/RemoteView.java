/*
 * Stand-in for Huawei Scan Kit's RemoteView (not served): the camera view that scans codes. There
 * is no Scan Kit camera here, so the view stays empty and reports no result.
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
