/*
 * Sends a list of items as a JSON body and fixes the retry behaviour of the request. getBody
 * passes a non-empty parameter map to buildItemsJson, which parses the "params" entry as a JSON
 * array and nests it under params.items. A null or empty map yields a null body. setRetryPolicy is
 * overridden so that any policy a caller sets is replaced by a fixed one.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VersionRequest extends ObfuscatedStringRequest {

    private static String TAG = VersionRequest.class.getSimpleName();

    public VersionRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = this.getParams();
        if (params != null && params.size() > 0) {
            try {
                // The JSON is built twice, once for the log and once for the return. An
                // IllegalArgumentException from buildItemsJson passes straight through, since only
                // UnsupportedEncodingException is caught here.
                Log.v(TAG, "Post Params " + buildItemsJson(params).toString().getBytes("UTF-8"));
                return buildItemsJson(params).toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Error " + e.getMessage());
                return null;
            }

        }
        return null;
    }

    /**
     * The "params" value must be JSON array text, so "[1,2]" gives {"params":{"items":[1,2]}}.
     * Otherwise the JSONException is thrown on as an IllegalArgumentException, so the request fails.
     */
    private static String buildItemsJson(Map<String, String> params) {
        String body = "";

        try {
            JSONObject main = new JSONObject();
            JSONObject parameters = new JSONObject();
            // Only the "params" entry of the map is read; any other entries are ignored.
            parameters.put("items", new JSONArray(params.get("params")));
            main.put("params", parameters);
            body = main.toString();

        } catch (JSONException e) {
            Log.e(TAG, "Exception " + e.toString());
            throw new IllegalArgumentException(e);
        }
        return body;
    }

    // The given policy is ignored: 60 s timeout, no retries.
    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        // The arguments are the initial timeout in milliseconds, the maximum number of retries and
        // the backoff multiplier. With zero retries the multiplier has no effect.
        retryPolicy = new DefaultRetryPolicy(60 * 1000, 0, 1.0f);

        return super.setRetryPolicy(retryPolicy);
    }

}
