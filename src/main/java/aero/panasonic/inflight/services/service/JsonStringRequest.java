package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A string request whose JSON body is built from its parameters by the subclass
 * (written from its subclass JsonBodyRequest, in the form of JsonObjectBodyRequest).
 */
abstract class JsonStringRequest extends ObfuscatedStringRequest {
    private static String TAG = JsonStringRequest.class.getSimpleName();

    public JsonStringRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /** The body sent for the given parameters. */
    public abstract String buildRequestBody(Map<String, String> params);

    @Override
    public byte[] getBody() throws AuthFailureError {
        if ((getParams() == null) || (getParams().size() <= 0)) {
            return null;
        }
        try {
            return buildRequestBody(getParams()).getBytes("UTF-8");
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
