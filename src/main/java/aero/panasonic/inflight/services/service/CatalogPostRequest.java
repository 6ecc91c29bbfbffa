/*
 * Builds a POST body for catalog requests in which each parameter key is itself JSON object text
 * and the values are ignored. The parsed keys are gathered into an array under params.catalogs.
 * getBody returns that JSON as UTF-8 bytes, or null when the parameter map is null or empty.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post Request class
 */
class CatalogPostRequest extends ObfuscatedStringRequest {
    private static String TAG = CatalogPostRequest.class.getSimpleName();


    public CatalogPostRequest(int method, String url,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }


    /**
     * The payload is built twice, once for the log line and once for the returned bytes, so
     * buildPayload must not depend on call count.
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
     * Example: keys {"id":1} and {"id":2} give {"params":{"catalogs":[{"id":1},{"id":2}]}}, in the
     * map's key iteration order. A key that is not JSON object text throws JSONException, which is
     * logged and leaves an empty string, so getBody then returns an empty byte array rather than
     * null.
     */
    private static String buildPayload(Map<String, String> params) {
        Log.v(TAG, "getPayload() " + params);
        String retVal = "";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonobjectFilters = new JSONObject();
            JSONArray jArray = new JSONArray();
            for (String key : params.keySet()) {

                Log.v(TAG, key);
                JSONObject jsonKeyVal = new JSONObject(key);

                jArray.put(jsonKeyVal);
            }
            jsonobjectFilters.put("catalogs", jArray);
            jsonObject.put("params", jsonobjectFilters);
            retVal = jsonObject.toString();

        } catch (JSONException e) {
            Log.e(TAG, "Exception " + e.toString());
        }
        return retVal;
    }
}
