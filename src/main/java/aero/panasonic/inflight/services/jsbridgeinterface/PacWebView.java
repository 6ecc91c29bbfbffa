/*
 * WebView subclass that hosts bridge pages. Each constructor runs initialise, which enables
 * JavaScript, tags the user agent with SDK and app versions, installs BridgeChromeClient and
 * PacWebViewClient, and wipes history and cache. It also exposes a BridgeInterface bound to this
 * view under the JavaScript name "BridgeInterface". A view can record a uid and a parent view, and
 * clearBridge releases its references to the clients and the bridge.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.utils.Log;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.json.JSONObject;

public class PacWebView extends WebView implements IJsCallbacks, GestureDetector.OnDoubleTapListener {

    private static final String TAG = PacWebView.class.getSimpleName();
    public BridgeInterface mBridgeInterface;
    public BridgeChromeClient mChromeClient;
    public PacWebViewClient mWebViewClient;
    private String transformUriTemplate = "";
    private String viewUid = null;
    private PacWebView parentWebView;
    private Activity activity;

    public PacWebView(Context context) {
        super(context);
        // The cast needs an Activity context, since any other Context throws ClassCastException
        // here. initialise uses activity to read the app version.
        this.activity = (Activity) context;
        initialise();
    }

    public PacWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        initialise();
    }

    public PacWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.activity = (Activity) context;
        initialise();
    }

    @TargetApi(21)
    public PacWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.activity = (Activity) context;
        initialise();
    }

    @Deprecated
    public PacWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        initialise();
    }

    /**
     * Initialise.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initialise() {
        this.getSettings().setJavaScriptEnabled(true);
        try {
            // Appends " InFlight/<sdk> ShellApp/<versionName>". The SDK part is the version after
            // its first dot with letters removed, so a version "1.2.3b" becomes "2.3". With no
            // dot, indexOf gives -1 and the whole string is used. setUserAgentString runs last, so
            // any failure while building the string leaves the user agent unchanged.
            this.getSettings().setUserAgentString(this.getSettings().getUserAgentString() + " InFlight/" +
                    InFlight.getSDKVersion().substring(InFlight.getSDKVersion().indexOf(".", 0) + 1)
                            .replaceAll("[a-zA-Z]*", "").trim() +
                    " ShellApp/" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mChromeClient = new BridgeChromeClient();
        mWebViewClient = new PacWebViewClient(getContext());
        this.setWebChromeClient(mChromeClient);
        this.setWebViewClient(mWebViewClient);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLoadWithOverviewMode(true);
        // History and cache, including disk files via true, are cleared so that each new view
        // starts without cached content.
        this.clearHistory();
        this.clearCache(true);
        // This is a static setting: it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);
        this.setInitialScale(0);
        if (transformUriTemplate != null && transformUriTemplate.length() > 0) {
            this.loadUrl(transformUriTemplate);
        }
        this.mBridgeInterface = new BridgeInterface(this);
        // Objects added here become visible to JavaScript from the next page load, so registering
        // during construction makes the bridge available to the first page loaded.
        this.addJavascriptInterface(mBridgeInterface, "BridgeInterface");
    }

    /**
     * Reset.
     */
    public void reset() {
        this.clearHistory();
        this.clearCache(true);
    }

    /**
     * The IJsCallbacks methods below only log what they receive.
     */
    @Override
    public void onCallback(String callbackId, String message) {
        Log.i(TAG, "onCallback received : " + callbackId + " : " + message);
    }

    @Override
    public void onDispatchEvent(String eventName, String queueName, JSONObject data) {
        Log.i(TAG, "onDispatchEvent received : " + eventName + " : " + queueName + " : " + data);
    }

    @Override
    public void onDispatchEvent(String eventName, JSONObject data) {
        Log.i(TAG, "onDispatchEvent received : " + eventName + " : " + data);
    }

    /**
     * Returning false from the gesture callbacks leaves the events unconsumed.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    public void close() {

    }

    @Override
    public void loadHyperlinkUrl(String url) {

    }

    @Override
    public void onAppWakeUp() {

    }

    public void setUIdandParent(String uid, PacWebView parent) {
        this.viewUid = uid;
        this.parentWebView = parent;
    }

    /**
     * Getter for the the view's unique Id.
     */
    public String getViewUId() {
        return this.viewUid;
    }

    /**
     * Getter for the parent web view.
     */
    public PacWebView getWebViewParent() {
        return this.parentWebView;
    }

    /**
     * Clears the state held by the web view client and drops the references to the
     * chrome client, the web view client and the BridgeInterface.
     */
    public void clearBridge() {
        try {
            if (mWebViewClient != null) {
                mWebViewClient.clear();
            }
            // Only the fields are nulled: the clients stay installed on the WebView itself, and
            // the JavaScript name stays bound to the earlier BridgeInterface.
            mChromeClient = null;
            mWebViewClient = null;
            mBridgeInterface = null;
        } catch (Exception e) {
            Log.e(TAG, "Error while clearing bridge. " + e.getMessage());
        }
    }
}
