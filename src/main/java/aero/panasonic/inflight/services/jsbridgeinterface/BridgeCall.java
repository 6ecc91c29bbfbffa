/*
 * Parses the JSON string a page passes to the bridge into a call record holding the required
 * method name, the optional argument and uid strings, and the web view the call came from. A
 * string that is not valid JSON, or that has no "method" key, makes parse return null.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

class BridgeCall {
    private PacWebView webView;
    private String method;
    private String methodArguments;
    private String uid;

    public final PacWebView getWebView() {
        return webView;
    }

    public final String getMethod() {
        return method;
    }

    public final String getMethodArguments() {
        return methodArguments;
    }

    public final String getUid() {
        return uid;
    }

    /**
     * optString gives an empty string for an absent "method_arguments" or "uid", so those fields
     * are never null after a successful parse. A JSON null comes back as the text "null".
     */
    public static BridgeCall parse(String json, PacWebView webView) {
        BridgeCall bridgeCall = new BridgeCall();
        bridgeCall.webView = webView;
        try {
            JSONObject jsonObject = new JSONObject(json);
            bridgeCall.method = jsonObject.getString("method");
            bridgeCall.methodArguments = jsonObject.optString("method_arguments");
            bridgeCall.uid = jsonObject.optString("uid");
            jsonObject.optBoolean("webview_object");
        } catch (JSONException e) {
            Log.exception(e);
            return null;
        }
        return bridgeCall;
    }
}
