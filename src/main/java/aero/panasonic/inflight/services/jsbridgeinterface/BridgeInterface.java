/*
 * Entry point exposed to page JavaScript. Each call carries a JSON string, which is parsed into a
 * BridgeCall and handed to the first registered implementor that lists its method name.
 * Implementors are added and removed at runtime. Adding rejects any method name that a registered
 * implementor already handles, so the same name cannot be registered twice.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

public class BridgeInterface {

    private static final String TAG = BridgeInterface.class.getSimpleName();
    private ArrayList<BaseBridgeImplementor> implementors = new ArrayList<BaseBridgeImplementor>();
    private final PacWebView webView;

    public BridgeInterface(PacWebView webView) {
        this.webView = webView;
    }

    /**
     * Runs on the thread the WebView uses for JavaScript interface calls, which is not necessarily
     * the UI thread. Any exception is logged and the page receives null, including the one thrown
     * when parse returns null. Otherwise the page receives the matching implementor's return
     * value, or null when no implementor matches.
     */
    @JavascriptInterface
    public String call(String callString) {
        Log.i(TAG, "bridge interface received call :" + callString);
        String result = null;
        try {
            Handler uiHandler = new Handler();
            final BridgeCall bridgeCall = BridgeCall.parse(callString, webView);
            for (BaseBridgeImplementor bridgeImplementor : implementors) {
                if (bridgeImplementor.supportsMethod(bridgeCall.getMethod())) {
                    return bridgeImplementor.call(bridgeCall, uiHandler);
                }
            }
            Log.w(TAG, "bridge interface no match found for :" + bridgeCall.getMethod());
        } catch (Exception e) {
            Log.exception(e);
        }
        return result;
    }

    public void addBridgeImplementor(BaseBridgeImplementor bridgeImplementor) {
        if (bridgeImplementor == null) {
            Log.e(TAG, "You attempted to add a null interface");
            return;
        }
        // An instance that is already registered matches its own names here. Adding it a second
        // time therefore throws before the duplicate warning below is reached, unless it declares
        // no methods.
        for (BaseBridgeImplementor currentyRegistered : implementors) {
            for (String methodName : bridgeImplementor.getMethods()) {
                if (currentyRegistered.supportsMethod(methodName)) {
                    throw new IllegalStateException("Error: method " + methodName + " is already handled by " +
                            "another bridge implementor : " + currentyRegistered + "Not adding bridge " +
                            "implementor " + bridgeImplementor);
                }
            }
        }
        if (!implementors.contains(bridgeImplementor)) {
            implementors.add(bridgeImplementor);
        } else {
            Log.w(TAG, "listener " + bridgeImplementor + " is already registered to handle bridge calls");
        }
    }

    public void removeBridgeImplementor(BaseBridgeImplementor bridgeImplementor) {
        if (bridgeImplementor == null) {
            Log.e(TAG, "You attempted to remove a null interface");
            return;
        }
        if (implementors.contains(bridgeImplementor)) {
            implementors.remove(bridgeImplementor);
        } else {
            Log.w(TAG, "listener " + bridgeImplementor + " is not registered to handle bridge calls");
        }
    }
}
