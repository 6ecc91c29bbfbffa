/*
 * Sends the request's parameter map as a flat, &-joined UTF-8 string body, built by buildFormBody
 * when getBody finds a non-empty map.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

class FormRequest extends ObfuscatedStringRequest {

    private static String TAG = FormRequest.class.getSimpleName();

    public FormRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = this.getParams();
        if (params != null && params.size() > 0) {
            try {
                // The body is built once for the log line and then again for the returned bytes.
                Log.v(TAG, "Post Params " + buildFormBody(params));
                return buildFormBody(params).toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Error " + e.getMessage());
                return null;
            }

        }
        return null;
    }

    private static String buildFormBody(Map<String, String> params) {
        String body = "";
        StringBuilder bodyBuilder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Key and value are appended with no separator between them, in the map's
                // iteration order, so {a=1, b=2} yields "a1&b2&" before trimming.
                bodyBuilder.append(entry.getKey());
                bodyBuilder.append(entry.getValue());
                bodyBuilder.append("&");
            }
            // Drop the trailing "&".
            body = bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.toString());
        }
        return body;
    }
}
