/*
 * Sends a request body built from string params whose values are JSON array text. For example, the
 * map {"ids": "[1,2]"} becomes the body {"ids":[1,2]}, sent as UTF-8 with an application/json
 * content type. Params come from the base class's setParams and getParams, and response parsing
 * and delivery are inherited unchanged.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonArrayBodyRequest extends ObfuscatedStringRequest {
    private static String TAG = JsonArrayBodyRequest.class.getSimpleName();

    public JsonArrayBodyRequest(int method, String url, Response.Listener<String> listener,
                                Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Each value is parsed as a JSON array and stored under its key. Any parse failure is logged
     * and rethrown as IllegalArgumentException, so a partial body is never returned.
     */
    private static String buildArrayBody(Map<String, String> params) {
        String finalArray = "";
        try {
            JSONObject finalObject = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                final JSONArray jsonArray = new JSONArray(entry.getValue());
                finalObject.put(entry.getKey(), jsonArray);
            }
            finalArray = finalObject.toString();
        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.toString());
            throw new IllegalArgumentException(e);
        }
        return finalArray;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // With no params no body is sent; a value that is not JSON array text makes
        // buildArrayBody throw, so the request fails.
        if ((getParams() == null) || (getParams().size() <= 0)) {
            return null;
        }
        // The body is built twice, once for the log line and once for the bytes sent, so both
        // calls must produce the same text.
        try {
            Log.v(TAG, "Post Params " + buildArrayBody(getParams()));
            return buildArrayBody(getParams()).toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Error " + e.getMessage());
        }
        // Reached only if UTF-8 encoding is unsupported; the request then goes out with no body.
        return null;
    }


    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
