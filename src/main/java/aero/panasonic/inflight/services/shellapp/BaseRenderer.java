/*
 * Parses a JSON renderer description into a holder for a method name, its arguments and a uid,
 * tied to the CallSource the call came from. Only parse fills the fields; an instance made with
 * the public constructor has all four null.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

class BaseRenderer {

    private CallSource stream;
    private String method;
    private String methodArguments;
    private String uid;

    public BaseRenderer() {
    }

    public static BaseRenderer parse(String rendererJson, CallSource stream) {
        BaseRenderer baseRenderer = new BaseRenderer();
        baseRenderer.stream = stream;
        try {
            JSONObject renderer = new JSONObject(rendererJson);
            // method is required, so a missing key throws and parse returns null; method_arguments
            // and uid fall back to empty strings through optString.
            baseRenderer.method = renderer.getString("method");
            baseRenderer.methodArguments = renderer.optString("method_arguments");
            baseRenderer.uid = renderer.optString("uid");
            // read but not kept
            renderer.optBoolean("webview_object");
        } catch (JSONException e) {
            Log.exception(e);
            // Callers must check for null, since malformed JSON also ends up here.
            return null;
        }
        return baseRenderer;
    }

    public final CallSource getStream() {
        return stream;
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

}
