/*
 * WebView client that keeps all navigation inside the view and watches page loads. Each page start
 * schedules a message 10 seconds ahead on TimeoutHandler, and each page finish cancels it. The
 * handler therefore only runs when a load has not finished in time, and then it only logs. clear
 * stops this watch for good.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PacWebViewClient extends WebViewClient {
    private static String TAG = PacWebViewClient.class.getSimpleName();
    /**
     * Created together with the client, so it is bound to the Looper of the thread that constructs
     * PacWebViewClient.
     */
    private TimeoutHandler timeoutHandler = new TimeoutHandler();

    public PacWebViewClient(Context context) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i(TAG, "onPageStarted() :  " + url);
        if (timeoutHandler != null) {
            // Message code 1 is the load timeout. A start that follows another before it finishes
            // queues a second message, and onPageFinished removes every queued 1 at once.
            timeoutHandler.sendEmptyMessageDelayed(1, 10000);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i(TAG, "onPageFinished() :  " + url);
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true keeps link navigation inside this
        // WebView instead of handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
    }

    public final class TimeoutHandler extends Handler {
        private TimeoutHandler() {
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.i(PacWebViewClient.getTag(), "We did not received an error or finish within 10 seconds of page started, going to simulate an error");
                    break;
                default:
                    Log.w(PacWebViewClient.getTag(), "Warning received unrecognised message, " + msg.what);
            }
        }
    }

    /**
     * Clears the internal state maintained by this class.
     */
    public void clear() {
        try {
            if (timeoutHandler != null) {
                // Passing null removes every pending message and callback. Once the field is
                // nulled, the page callbacks skip scheduling entirely.
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while clearing WebviewClient. " + e.getMessage());
        }
    }

    /**
     * Static getter for the log tag.
     */
    static String getTag() {
        return TAG;
    }
}
