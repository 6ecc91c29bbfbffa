package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.utils.Log;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * ShellWebView
 * Wrapper class for exisiting SDK and handle Portal message calls
 */
class ShellWebView extends WebView implements IJsCallbacks, GestureDetector.OnDoubleTapListener {

    /** TAG for logging */
    private static final String TAG = ShellWebView.class.getSimpleName();

    /** WebViewClient */
    private ShellWebViewClient webViewClient;

    /** The parent webview */
    private ShellWebView parentWebView;

    /** WebViewChromeClient */
    private ShellWebChromeClient chromeClient;

    /** WebViewBridge */
    private WebViewBridge bridge;

    /** Activity */
    private Activity activity;

    /** Video player helper */
    private PlayerHelper playerHelper;

    /** Reference to the ContentDurationWebViewChromeClient */
    private ContentDurationWebViewChromeClient durationHelper;

    /** Reference to the SeekableFinder */
    private SeekableFinder seekableChecker;

    /** Reference to the TrickplayHandler */
    private TrickplayHandler trackTypeHelper;

    /** initial url for the webview*/
    private String initialUrl = "";

    /** The portal that this webview was created for */
    private String portalUrl = null;

    /** Are we acknowledged or not */
    private boolean portalAcknowledged = false;




    /**
     * Constructor
     *
     * @param context the context
     */
    public ShellWebView(Context context) {
        super(context);
        this.activity = (Activity)context;
        initialise();
    }

    /**
     * Constructor
     *
     * @param context the context
     * @param attrs the Attribute Set
     */
    public ShellWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity)context;
        initialise();
    }

    /**
     * Constructor
     *
     * @param context the context
     * @param attrs the Attribute Set
     * @param defStyle the Def Style
     */
    public ShellWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.activity = (Activity)context;
        initialise();
    }

    /**
     * initilise the webview.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initialise()
    {
        getSettings().setJavaScriptEnabled(true);
        getSettings();

        // append the SDK and app versions to the user agent
        try{
            String userAgent = getSettings().getUserAgentString();
            userAgent = userAgent + " InFlight/"+ InFlight.getSDKVersion().substring(InFlight.getSDKVersion().indexOf(".",0)+1).replaceAll("[a-zA-Z]*", "").trim() + " ShellApp/" +  activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            getSettings().setUserAgentString(userAgent);
        }catch (Exception e) {
            e.printStackTrace();
        }

        chromeClient = new ShellWebChromeClient();
        webViewClient = new ShellWebViewClient(getContext());
        setWebChromeClient(chromeClient);
        setWebViewClient(webViewClient);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDomStorageEnabled(true);
        this.clearHistory();
        this.clearCache(true);
        // use the default initial scale
        setInitialScale(0);

        if (initialUrl != null && initialUrl.length() > 0)
            loadUrl(initialUrl);

        final ShellWebView webView = this;
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri webpage = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                ShellWebView.getActivity(webView).startActivity(intent);
            }
        });

        // wire up all handlers to the bridge
        this.bridge = new WebViewBridge(this);
        //wire up the popup handler
        this.durationHelper = ContentDurationWebViewChromeClient.getInstance(this.activity);
        bridge.setPopupHandler(durationHelper);
        // wire up the seekable finder
        this.seekableChecker = new SeekableFinder(this, getContext());
        bridge.setSeekableFinder(this.seekableChecker);
        //wire up player helper
        playerHelper = PlayerHelper.create(this, activity);

        this.bridge.setPlayerHelper(playerHelper);

         /*
         * Add bridge to JS
         */
        addJavascriptInterface(this.bridge, "BridgeInterface");

        this.trackTypeHelper =  TrickplayHandler.create(this.activity);

        onDispatchEvent(ShellWebView.wakeUpEvent, new JSONObject());
    }

    public final void clearResources() {
        // clean the cache and navigation history
        this.clearHistory();
        this.clearCache(true);

        // clean the player helper
        if(this.playerHelper != null)
            this.playerHelper.clearResources();

        // clean the popup handler
        if(this.durationHelper != null)
            this.durationHelper.clearResources();
    }

    /**
     * Calls InFlight.SDK.V1.AppBridge.callback() in the portal
     * @param callback The name of the callback
     * @param json A JSON object with callback info
     */
    @Override
    public void onCallback(String callback, String json)
    {
        Log.i(TAG, "onCallback received : " + callback + " : " + json);
        loadUrl("javascript:InFlight.SDK.V1.AppBridge.callback('" + escapeJsString(callback) + "', '" + escapeJsString(json) + "');");

    }

    /**
     * Dispatches an event to the portal through window.InFlight.AVOD.dispatchEvent()
     * @param eventName The name of the event
     * @param source The source event, mapped to the event type
     * @param jsonObject A JSON object with the event info
     */
    @Override
    public void onDispatchEvent(String eventName, String source, JSONObject jsonObject)
    {
        Log.i(TAG, "onDispatchEvent received : " + eventName + " : "+ source + " : " + jsonObject);
        String data = "{}";

        if(jsonObject != null){
            data = jsonObject.toString();
        }
        else {
            Log.w(TAG, "warning extra data was null on dispatch event");
        }



        String eventType = EventNameMapper.map(source);
        Log.v(TAG, "Event getting dispatched after mapping is :" + eventType);

        String payload = "{\"type\":" + JSONObject.quote(eventType) + ",\"data\":" + data + "}";
        String loadingUrl = "javascript:window.InFlight.AVOD.dispatchEvent('" + escapeJsString(eventName) + "', '" + escapeJsString(payload) + "');";

        Log.i(TAG, "loadingUrl:" + loadingUrl);
        loadUrl(loadingUrl);
    }

    /**
     * Dispatches an event to the portal through window.InFlight.dispatchEvent()
     * @param eventName The name of the event, mapped to the event type
     * @param jsonObject A JSON object with the event info
     */
    @Override
    public void onDispatchEvent(String eventName, JSONObject jsonObject)
    {
        Log.i(TAG, "onDispatchEvent received : " + eventName + " : " + jsonObject);
        String data = "{}";

        if(jsonObject != null){
            data = jsonObject.toString();
        }
        else {
            Log.w(TAG, "warning extra data was null on dispatch event");
        }

        String eventType = EventNameMapper.map(eventName);
        Log.v(TAG, "Event getting dispatched after mapping is :" + eventType);

        String payload = "{\"type\":" + JSONObject.quote(eventType) + ",\"data\":" + data + "}";
        String loadingUrl = "javascript:window.InFlight.dispatchEvent('" + escapeJsString(eventType) + "', '" + escapeJsString(payload) + "');";

        Log.i(TAG, "loadingUrl:" + loadingUrl);
        if (loadingUrl != null && !loadingUrl.isEmpty()) {
            loadUrl(loadingUrl);
        }
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal of a javascript: url.
     * @param value the value to escape
     * @return the escaped value
     */
    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '%' || c == '<' || c == '>') {
                sb.append(String.format("\\u%04X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Passes the media view groups to the player helper.
     * @param mediaControlsVewGroup - media control view group
     * @param mediaRootViewGroup - media root view group.
     */
    public void setMediaViewGroup(ViewGroup mediaControlsVewGroup, ViewGroup mediaRootViewGroup) {
        // Set layouts for the video player helper plugin
        if(playerHelper != null) {
            playerHelper.setViewGroups(mediaControlsVewGroup, this, mediaRootViewGroup);
        }
    }

    /**
     * Initialises the webview with the viewgroups to display the pupup content when button tap is triggered.
     * @param popupViewGroup the root view group of the webview popup
     */
    public void setPopupViewGroup(ViewGroup popupViewGroup) {
        if(this.durationHelper != null) {
            this.durationHelper.setPopupViewGroup(popupViewGroup);
        }
    }

    /**
     * Passes a new scale of the webview to the player helper
     */
    public final void onWebViewScaleChanged(float scale) {
        Log.w(TAG, "Webview Scale changed. New scale facetor is :" + scale);
        if(playerHelper != null)
            playerHelper.onScaleChanged(scale);
    }

    /**
     * Sets the relevant portal information for the ShellWebView, the portal and the parent webview.
     * @param portalUrl the url of the portal
     * @param parentWebView the parent of the webview or null if no parent
     */
    public void setUIdandParent(String portalUrl, ShellWebView parentWebView) {
        this.portalUrl = portalUrl;
        this.parentWebView = parentWebView;
    }

    public final String getPortalUrl() {
        return this.portalUrl;
    }

    /**
     * reset supported menu container
     */
    public final void resetMenuContainer() {
        if(playerHelper != null){
            playerHelper.resetMenuContainer();
        }
    }

    /**
     * loding a url from the native client
     * @param url the url to load
     */
    @Override
    public void loadHyperlinkUrl(String url) {
        Log.v(TAG, "Webview loadHyperlinkUrl() called: " + url );
        if(url != null){
            loadUrl(url);
        }
    }

    private static String wakeUpEvent = "inflight.app.wakeup";

    @Override
    public void onAppWakeUp() {
        onDispatchEvent(ShellWebView.wakeUpEvent, new JSONObject());
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    public final boolean isAcknowledged() {
        Log.i(TAG, "Portal ACK.." + this.portalAcknowledged);
        return this.portalAcknowledged;
    }

    public static Activity getActivity(ShellWebView shellWebView) {
        return shellWebView.activity;
    }

    public static ShellWebView getParentWebView(ShellWebView shellWebView) {
        return shellWebView.parentWebView;
    }

    public static String getPortalUrlOf(ShellWebView shellWebView) {
        return shellWebView.portalUrl;
    }

    public final void setAcknowledged(boolean acknowledged) {
        this.portalAcknowledged = acknowledged;
    }

    /**
     * user can manually set the video to full screen
     */
    public void setVideoFullScreenMode(VideoFullScreenOrientationMode videoFullScreenOrientationMode)
    {
        if(playerHelper != null) {
            playerHelper.setVideoFullScreenMode(videoFullScreenOrientationMode);
        }
    }

    /**
     * release resources
     */
    public final void releaseResources() {
        try {

            if (playerHelper != null) {
                playerHelper.release();
            }

            if ( durationHelper != null) {
                ContentDurationWebViewChromeClient.destroy();
            }

            if ( webViewClient != null) {
                webViewClient.release();
            }

            if ( seekableChecker != null) {
                seekableChecker.release();
            }

            if ( trackTypeHelper != null) {
                trackTypeHelper.release();
            }

            chromeClient = null;
            webViewClient = null;
            bridge = null;
            playerHelper = null;
            durationHelper = null;
            seekableChecker = null;
            trackTypeHelper = null;
        } catch (Exception e) {
            Log.e(TAG, "Error while clearing bridge. " + e.getMessage() );
        }
    }

    /**
     * go back if we can
     * @return true if we went back , false otherwise
     */
    public final boolean goBackIfPossible() {
        boolean wentBack = false;
        if(this.canGoBack()) {
            wentBack = true;
            this.goBack();
        }
        return wentBack;
    }

    /**
     * go forward if we can
     * @return true if we went forward , false otherwise
     */
    public final boolean goForwardIfPossible() {
        boolean wentForward = false;
        if(this.canGoForward()) {
            wentForward = true;
            this.goForward();
        }
        return wentForward;
    }

    /**
     * Handles the notifications from notification manager
     * @param msgKeyVal a key in the notificaton
     * @param keyVal the value in the notification
     */
    public final void handleNotification(String msgKeyVal, String keyVal) {
        if (msgKeyVal.equalsIgnoreCase(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE_VERSION.getKeyName())) {
            Log.i("PORTAL", "PORTAL_VERSION: value: " + keyVal);
            Log.setPortalVersion(keyVal);
        }else if (msgKeyVal.equalsIgnoreCase(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE_EXIT.getKeyName())) {
            Log.i("PORTAL", "PORTAL_EXIT: value: " + keyVal);

            final ShellWebView webView = this;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    webView.clearCache(true);
                    webView.clearHistory();
                }
            });

            this.releaseResources();
        }
    }
}
