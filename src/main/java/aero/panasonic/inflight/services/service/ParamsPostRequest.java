/*
 * Sends POST parameters as JSON text wrapped under a single params member, encoded as UTF-8 bytes
 * by getBody. A null or empty parameter map gives a null body.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post Request class that wraps its parameters in a "params" object
 */
class ParamsPostRequest extends ObfuscatedStringRequest {
    private static String TAG = ParamsPostRequest.class.getSimpleName();

    public ParamsPostRequest(int method, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * UTF-8 is always supported by Java, so the catch branch does not occur in practice; if it
     * did, the method would fall through to return null. The payload is built once for the log
     * line and again for the returned bytes.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params != null && params.size() > 0) {
            try {
                Log.v(TAG, "Post Params " + buildPayload(params).toString().getBytes("UTF-8"));
                return buildPayload(params).toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException uee) {
                Log.e(TAG, "Error " + uee.getMessage());
            }
        }
        return null;
    }

    /**
     * Example: {seat=12A} becomes {"params":{"seat":"12A"}}. Values stay strings, and a
     * JSONException leaves the result as an empty string.
     */
    private static String buildPayload(Map<String, String> params) {
        String retVal = "";
        try {
            JSONObject params1 = new JSONObject();
            JSONObject params2 = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params2.put(entry.getKey(), entry.getValue());
            }

            params1.put("params", params2);
            retVal = params1.toString();
        } catch (JSONException e) {
            Log.e(TAG, "Exception " + e.toString());
        }
        return retVal;
    }
}
