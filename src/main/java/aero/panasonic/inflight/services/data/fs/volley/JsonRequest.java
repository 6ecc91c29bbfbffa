package aero.panasonic.inflight.services.data.fs.volley;

import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the IFE server whose reply is a JSON object. A subclass gives the path and the HTTP
 * method (and the body and headers where it has them); {@link #getRequest()} turns it into the
 * Volley request that a {@link RequestQueue} runs, and the reply goes to the listener.
 */
public abstract class JsonRequest {

    private static final String TAG = JsonRequest.class.getSimpleName();

    /** Error code for a reply that is not a JSON object. */
    public static final int ERROR_BAD_RESPONSE = 4098;
    /** Error code for a request that got no reply. */
    public static final int ERROR_NO_RESPONSE = 4097;

    private JsonRequestListener listener;
    private boolean shouldCache = false;

    /** Whether the request goes to the ground server instead of the aircraft server. */
    protected boolean mGroundMode = false;

    public abstract String getRequestPath();

    /**
     * The HTTP method (Volley's code); GET unless a subclass says otherwise.
     */
    public int getMethod() {
        return com.android.volley.Request.Method.GET;
    }

    public JsonRequest setListener(JsonRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public JsonRequest setGroundMode(boolean groundMode) {
        this.mGroundMode = groundMode;
        return this;
    }

    /**
     * Whether Volley may answer the request from its cache.
     */
    public JsonRequest setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<String, String>();
    }

    public byte[] getBody() {
        return null;
    }

    public String getUrl() {
        String host = mGroundMode ? HostNameManager.getGrndServerHostName() : HostNameManager.getAirServerHostName();
        return "https://" + host + getRequestPath();
    }

    private Bundle describe() {
        Bundle bundle = new Bundle();
        bundle.putString("path", getRequestPath());
        bundle.putInt("method", getMethod());
        return bundle;
    }

    public StringRequest getRequest() {
        final JsonRequest self = this;
        StringRequest request = new StringRequest(getMethod(), getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onDataReceived(describe(), new JSONObject(response));
                } catch (JSONException e) {
                    Log.e(TAG, "reply is not a JSON object: " + response);
                    listener.onError(ERROR_BAD_RESPONSE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener == null) {
                    return;
                }
                NetworkResponse networkResponse = error.networkResponse;
                listener.onError(networkResponse != null ? networkResponse.statusCode : ERROR_NO_RESPONSE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return self.getHeaders();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                byte[] body = self.getBody();
                return body != null ? body : super.getBody();
            }
        };
        request.setShouldCache(shouldCache);
        return request;
    }

    public static void printRequest(StringRequest request) {
        if (request == null) {
            return;
        }
        try {
            Log.v(TAG, "request: " + request.getMethod() + " " + request.getUrl() + " headers=" + request.getHeaders());
        } catch (AuthFailureError e) {
            Log.v(TAG, "request: " + request.getMethod() + " " + request.getUrl());
        }
    }
}
