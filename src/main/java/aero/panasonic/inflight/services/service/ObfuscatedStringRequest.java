/*
 * Parses Volley string responses, Base64-decoding and transforming the payload when the server
 * marks it with a specific content type, and reports the outcome to the app's response pipeline.
 * On success, deliverResponse passes the text to the Volley listener and then runs a ResponseTask
 * synchronously. On failure, deliverError maps the Volley error to a DataError and runs a
 * ResponseTask that carries it. Both paths then tell the RequestQueueManager registered for the
 * request's service type that the job finished. setRequest must be called before an error is
 * delivered, because deliverError reads the attached DataRequest.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import com.android.volley.Cache;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

class ObfuscatedStringRequest extends StringRequest {
    private static String TAG = ObfuscatedStringRequest.class.getSimpleName();
    /**
     * The app-level request that results and errors are reported for; it is set through
     * setRequest.
     */
    private DataRequest request;
    private Response.Listener<String> responseListener;
    private Map<String, String> params = new HashMap<>();
    /**
     * Captured from Volley once at construction; the overrides below return these stored values.
     */
    private String cacheKey;
    private Priority priority;

    public ObfuscatedStringRequest(int requestType, String url, Response.Listener<String> listener,
                                   Response.ErrorListener errorListener) {
        super(requestType, url, listener, errorListener);
        cacheKey = super.getCacheKey();
        priority = super.getPriority();
        responseListener = listener;
    }

    public final void setParams(Map<String, String> parameters) {
        this.params = parameters;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        Cache.Entry entry = null;
        String parsed = null;

        try {
            // The response bytes are read as UTF-8 regardless of any charset the headers name.
            String data = new String(response.data, "UTF-8");
            parsed = data;
            final String contentType = response.headers.get("Content-Type");
            Log.v(TAG, "contentType=" + contentType);

            // The whole header value is compared, ignoring case. A value with a charset parameter
            // appended does not match, so that text passes through undecoded.
            if ((contentType != null) && (contentType.equalsIgnoreCase("application/vnd.panasonic.inflight.obf+json"))) {
                // If decoding fails, parsed becomes null. The listener then receives null, and
                // deliverResponse posts no ResponseTask.
                parsed = decodePayload(data.getBytes());
            }

            // The fallback entry keeps the raw response bytes and headers, so a cache hit passes
            // through this same parsing and decoding again.
            entry = HttpHeaderParser.parseCacheHeaders(response);
            if (entry == null) {
                // Without cache headers the response is kept for one hour.
                entry = new Cache.Entry();
                entry.data = response.data;
                final long currentTimeMillis = System.currentTimeMillis();
                final long n = currentTimeMillis + 3600000L;
                entry.ttl = n;
                // Because ttl equals softTtl, Volley serves the entry from cache without a
                // background refresh until it expires outright.
                entry.softTtl = n;
                entry.responseHeaders = response.headers;
            }
        } catch (UnsupportedEncodingException e) {
            try {
                parsed = new String(response.data, "UTF-8");
            } catch (UnsupportedEncodingException retryException) {
                retryException.printStackTrace();
            }
        }

        return Response.success(parsed, entry);
    }

    /**
     * Returns null when the bytes are not valid Base64 or decode to nothing. Both exceptions are
     * swallowed, so the caller sees only the null.
     */
    private static String decodePayload(byte[] bytes) {
        String decodedText = null;

        try {
            byte[] text = Base64.decode(bytes, Base64.DEFAULT);
            if ((text != null) && (text.length > 0)) {
                char[] deobuscatedChars = deobfuscate(text);
                decodedText = String.valueOf(deobuscatedChars);
            }
        } catch (IllegalArgumentException e) {

        } catch (NullPointerException e) {

        }
        return decodedText;
    }


    // Even positions are mirrored around 158, odd positions are shifted by 128; 0 and 127 pass unchanged.
    private static char[] deobfuscate(byte[] data) {
        int corrected = 0;
        char deobfuscatedChars[] = new char[data.length];

        for (int i = 0; i < data.length; i++) {
            // Masking brings the signed byte into 0..255 before the transform, so bytes above 127
            // are not sign-extended.
            char dataChar = (char) (data[i] & 0x00FF);
            if ((dataChar > 0) && (dataChar != 127)) {
                if ((i % 2) == 0) {
                    // For example, 100 at an even index becomes 58.
                    corrected = (178 - 20 - dataChar);
                    dataChar = (char) corrected;
                } else {
                    // For example, 200 at an odd index becomes 72, because (200 + 128) & 255 = 72.
                    corrected = (dataChar + 128) & 255;
                    dataChar = (char) corrected;
                }
            }
            // Each byte becomes one char in 0..255, so multibyte UTF-8 sequences are not combined
            // into single characters.
            deobfuscatedChars[i] = (char) dataChar;
        }
        return deobfuscatedChars;
    }


    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }


    @Override
    public void deliverError(VolleyError volleyError) {
        // Volley's error listener runs first, before the DataError mapping and the ResponseTask.
        super.deliverError(volleyError);
        if (volleyError != null) {
            Log.v(TAG, "Posting Error Response to DataResponseController: ");

            if (volleyError.networkResponse != null) {
                Log.v(TAG, "Error code:  " + volleyError.networkResponse.statusCode);
            }
            // Status codes are checked first (400, then 403 or 405, then 401, then 429), then the
            // error class. Any other case keeps DATA_ERROR_SERVICE_NOT_FOUND, which 429 also maps
            // to. For example, a 500 response falls through to the class checks. NoConnectionError
            // is tested before NetworkError because it is a subclass of NetworkError.
            DataError errorStatus = DataError.DATA_ERROR_SERVICE_NOT_FOUND;
            if ((volleyError.networkResponse != null) && (volleyError.networkResponse.statusCode == 400)) {
                errorStatus = DataError.DATA_ERROR_REQUIRED_FIELD_MISSING;
            } else if ((volleyError.networkResponse != null) && ((volleyError.networkResponse.statusCode == 403) ||
                    (volleyError.networkResponse.statusCode == 405))) {
                errorStatus = DataError.DATA_ERROR_ACCESS_FORBIDDEN;
            } else if ((volleyError.networkResponse != null) && (volleyError.networkResponse.statusCode == 401)) {
                errorStatus = DataError.DATA_ERROR_MISSING_INVALID_TOKEN;
            } else if ((volleyError.networkResponse != null) && (volleyError.networkResponse.statusCode == 429)) {
                errorStatus = DataError.DATA_ERROR_SERVICE_NOT_FOUND;
            } else if (volleyError instanceof TimeoutError) {
                errorStatus = DataError.DATA_ERROR_TIMEOUT;
            } else if (volleyError instanceof NoConnectionError) {
                errorStatus = DataError.DATA_ERROR_NO_CONNECTION_ERROR;
            } else if (volleyError instanceof NetworkError) {
                errorStatus = DataError.DATA_ERROR_NETWORK_ERROR;
            } else if (volleyError instanceof ServerError) {
                errorStatus = DataError.DATA_ERROR_SERVER_ERROR;
            }

            final DataError finalErrorStatus = errorStatus;
            // The task runs on the current thread, so its message is sent before the dispatcher is
            // told the job finished.
            new DirectExecutor().execute(new ResponseTask(this.request, finalErrorStatus));
            RequestQueueManager baseDispatcher = (RequestQueueManager) (ComponentRegistry.getInstance().getComponent
                    (this.request.getServiceType()));
            // If no component is registered for the service type, nothing is told that the job
            // finished.
            if (baseDispatcher != null) {
                baseDispatcher.onJobFinished(this.request);
            }

        }
    }


    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }


    public final void setRequest(DataRequest obj) {
        this.request = obj;
    }

    @Override
    public void deliverResponse(String string) {
        // The Volley listener is always called, even with null text. The ResponseTask path needs
        // both an attached request and non-null text.
        responseListener.onResponse(string);
        if ((this.request != null) && (string != null)) {
            Log.v(TAG, "Posting String Response to DataResponseController");
            String response;
            if (this.request.getRequestType() == RequestType.REQUEST_PAYPER_VIEW_GET_PAYMENT_FORM) {
                response = "";
            } else {
                response = string;
            }
            // The blanked value is used only in this log line; the ResponseTask receives the full
            // text.
            Log.v(TAG, "response: " + response);
            new DirectExecutor().execute(new ResponseTask(this.request, string));
            RequestQueueManager baseDispatcher = (RequestQueueManager) (ComponentRegistry.getInstance().getComponent
                    (this.request.getServiceType()));
            if (baseDispatcher != null) {
                baseDispatcher.onJobFinished(this.request);
            }
        }
    }

    // Runs each task right away on the calling thread.
    public static final class DirectExecutor implements Executor {
        /**
         * The private constructor means only this class creates the executor.
         */
        private DirectExecutor() {}

        @Override
        public final void execute(Runnable task) {
            task.run();
        }
    }

}
