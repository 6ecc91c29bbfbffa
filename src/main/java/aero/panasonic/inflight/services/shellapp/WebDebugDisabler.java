/*
 * Runnable that turns off WebView contents debugging for the process; it is posted to the UI
 * thread when an internal event arrives.
 */
package aero.panasonic.inflight.services.shellapp;

import android.webkit.WebView;

final class WebDebugDisabler implements Runnable {
    @Override
    public final void run() {
        WebView.setWebContentsDebuggingEnabled(false);
    }
}
