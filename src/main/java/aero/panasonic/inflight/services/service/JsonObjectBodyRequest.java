/*
 * Sends string params wrapped in one JSON object under the key "params". For example, {"a":"1"}
 * becomes {"params":{"a":"1"}}, sent as UTF-8 with an application/json content type. Unlike the
 * array body request, values are stored as JSON strings, so the value "[1,2]" stays the text
 * "[1,2]" rather than becoming an array.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

class JsonObjectBodyRequest extends ObfuscatedStringRequest {
    private static String TAG = JsonObjectBodyRequest.class.getSimpleName();


    public JsonObjectBodyRequest(int method, String url, Response.Listener<String> listener,
                                 Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Build post object body {@link JSONObject}
     *
     * @param params key value
     * @return params wrapped in a "params" JSON object, or an empty string on failure
     */
    public String buildObjectBody(Map<String, String> params) {
        String finalObject = "";
        try {
            JSONObject finalObj = new JSONObject();
            JSONObject finalParams = new JSONObject();
            // With org.json, putting a null value removes the key instead of storing null, so
            // entries with null values are absent from the output.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                finalParams.put(key, value);
            }
            finalObj.put("params", finalParams);
            finalObject = finalObj.toString();
        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.toString());
        }
        return finalObject;
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // With no params or an empty map, the request carries no body at all.
        if ((getParams() == null) || (getParams().size() <= 0)) {
            return null;
        }
        try {
            Log.v(TAG, "Post Params " + buildObjectBody(getParams()));
            // When buildObjectBody fails it returns an empty string, so an empty, non-null body is
            // sent rather than null.
            return buildObjectBody(getParams()).toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Error " + e.getMessage());
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
