package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custom WebViewClient
 */
class ShellWebViewClient extends WebViewClient {

    /** TAG for logging */
    private static String TAG = ShellWebViewClient.class.getSimpleName();

    /** Generic message code to handle portal timeout */
    private static final int PORTAL_TIMEOUT = 1;

    /** Duration to wait after loading a page before declaring the portal as timed out */
    private static final long TIMEOUT_DURATION = 10000;

    /** Duration after an error has occurred for which we ignore subsequent callbacks */
    private static final long ERROR_DEBOUNCE_WAIT = 300;

    /** Context Reference */
    private Context context;

    /** Tracks time of the last received error callback */
    private long lastErrorTime;

    /** Tracks url of the portal */
    private String portalUrl;

    /** Handles portal timeout logic */
    private PortalTimeoutHandler timeoutHandler;

    /**
     * Handler for portal load timeout.
     */
    public final class PortalTimeoutHandler extends Handler
    {
        /**
         * Default constructor
         */
        private PortalTimeoutHandler() {
            super();
        }

        /**
         * Handle messages for the PortalTimeoutHandler
         * @param msg the message being processed
         */
        @Override
        public final void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            switch (msg.what)
            {
                case PORTAL_TIMEOUT:
                    Log.i(ShellWebViewClient.TAG, "We did not received an error or finish within 10 seconds of page started, going to simulate an error");
                    Bundle eventData = new Bundle();
                    eventData.putString(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName(), ShellWebViewClient.this.portalUrl);
                    ShellEventBroadcaster.broadcast(ShellAppV1Events.PORTAL_LOADING_ERROR.name(), eventData, ShellWebViewClient.this.context);
                    break;
                default:
                    Log.w(ShellWebViewClient.TAG, "Warning received unrecognised message, " + msg.what);
            }
        }
    }

    /**
     * Constructor
     * @param context the context
     */
    public ShellWebViewClient (Context context)
    {
        this.context = context;
        this.timeoutHandler = new PortalTimeoutHandler();
        this.portalUrl = "";
        this.lastErrorTime = 0;
    }

    /**
     * Handle onPageStarted callback. If neither onPageFinished nor onReceivedError is received
     * within a given duration, an error is fired.
     *
     * @param view the view
     * @param url the portal url
     * @param favicon the favicon
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        Log.i(TAG, "onPageStarted() :  " + url);

        this.portalUrl = url;

        // We start a delayed message to simulate an error if we don't hear back from the lower layers.
        if(this.timeoutHandler != null)
            this.timeoutHandler.sendEmptyMessageDelayed(PORTAL_TIMEOUT, TIMEOUT_DURATION);

        Bundle eventData = new Bundle();
        eventData.putString(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName(), url);
        ShellEventBroadcaster.broadcast(ShellAppV1Events.PORTAL_LOADING_STARTED.name(), eventData, this.context);

        super.onPageStarted(view, url, favicon);
    }

    /**
     * Handle the onPageFinishedCallback, this callback indicates that the page has loaded successfully.
     * @param view the view
     * @param url the given url
     */
    @Override
    public void onPageFinished(WebView view, String url) {

        // ignore the finish callback shortly after an error
        if(this.lastErrorTime < (System.currentTimeMillis() - ERROR_DEBOUNCE_WAIT)) {
            final ShellWebView shellWebView = (ShellWebView) view;
            if(shellWebView != null) {
            	Log.i(TAG, "Portal ACK.." + shellWebView.isAcknowledged());
            	if(!shellWebView.isAcknowledged()) {
	                Log.i(TAG, "onPageFinished() :  " + url);
	                Bundle eventData = new Bundle();
	                eventData.putString(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName(), url);
	                ShellEventBroadcaster.broadcast(ShellAppV1Events.PORTAL_LOADING_COMPLETE.name(), eventData, this.context);
            	}
            }
        }

        // remove messages from handler
        if(this.timeoutHandler != null)
            this.timeoutHandler.removeMessages(PORTAL_TIMEOUT);

        super.onPageFinished(view, url);
    }

    /**
     * Handle onReceivedError callbacks, we notify the portals if a failure has occurred.
     * @param view the view
     * @param error error code
     * @param description error message
     * @param url current url
     */
    @Override
    public void onReceivedError(WebView view, int error, String description, String url)
    {
        super.onReceivedError(view, error, description, url);

        // remember the error time so that onPageFinished callbacks right after it are ignored
        this.lastErrorTime = System.currentTimeMillis();
        Bundle eventData = new Bundle();
        eventData.putString(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName(), url);
        ShellEventBroadcaster.broadcast(ShellAppV1Events.PORTAL_LOADING_ERROR.name(), eventData, this.context);

    }

    /**
     * Called to ensure links clicked inside the webview work, we override the url with the url the user clicked.
     *
     * @param view the view
     * @param url the url to load
     * @return true
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // Called when scale changes.

        Log.i(TAG, "Webview scale changed from " +  oldScale + " to " + newScale );
        // get the webview now.
        final ShellWebView shellWebView = (ShellWebView) view;

        if(shellWebView != null) {
            shellWebView.onWebViewScaleChanged(newScale);
        }

        super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Releases resources
     */
    public final void release() {
        try
        {
            if(this.timeoutHandler != null) {
                this.timeoutHandler.removeCallbacksAndMessages(null);
                this.timeoutHandler = null;
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error while clearing WebviewClient. " + e.getMessage() );
        }
    }
}
