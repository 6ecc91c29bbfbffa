/*
 * Base class for ad-logger JSON requests. The constructor installs an internal listener that
 * checks each response and forwards it to the AdLoggedListener given through setAdLoggedListener,
 * sending error responses to onError and all others to onAdLogged. Subclasses supply the path and
 * the HTTP method.
 */
package aero.panasonic.inflight.services.advertisementlogger.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

public abstract class AdLoggerBaseRequest extends JsonRequest {

    private static final String TAG = AdLoggerBaseRequest.class.getSimpleName();

    private AdLoggedListener adLoggedListener;
    private final JsonRequestListener requestListener = new JsonRequestListener() {

        @Override
        public void onDataReceived(Bundle request, final JSONObject message) {
            Log.v(TAG, "onDataReceived: " + message.toString());
            // When no listener has been set, responses are dropped without notice.
            if (getAdLoggedListener(AdLoggerBaseRequest.this) != null) {
                // Any response containing an "error" key counts as a failure, even if it also
                // holds data. Its "code" is passed on; if the error is not an object with a code,
                // 4098 is passed instead. With org.json, optInt gives 0 for a code that is not
                // numeric.
                if (message.has(AdLoggerRequestConstants.ERROR)) {
                    JSONObject error = message.optJSONObject(AdLoggerRequestConstants.ERROR);
                    if (error != null && error.has("code")) {
                        onError(error.optInt("code"));
                    } else {
                        onError(4098);
                    }
                } else {
                    getAdLoggedListener(AdLoggerBaseRequest.this).onAdLogged(message);
                }
            }
        }

        @Override
        public void onError(final int errorId) {
            if (getAdLoggedListener(AdLoggerBaseRequest.this) != null) {
                getAdLoggedListener(AdLoggerBaseRequest.this).onError(errorId);
            }
        }
    };

    /**
     * Returns this so the call can be chained with getRequest, as AdLoggerService does.
     */
    public AdLoggerBaseRequest setAdLoggedListener(AdLoggedListener adLoggedListener) {
        this.adLoggedListener = adLoggedListener;
        return this;
    }

    private static AdLoggedListener getAdLoggedListener(AdLoggerBaseRequest request) {
        return request.adLoggedListener;
    }

    @Override
    public abstract String getRequestPath();

    @Override
    public abstract int getMethod();

    public AdLoggerBaseRequest() {
        // The listener is installed at construction but reads the field only when a response
        // arrives, so setAdLoggedListener may be called afterwards.
        setListener(requestListener);
    }

    public interface AdLoggedListener extends RequestListener {
        void onAdLogged(JSONObject message);
    }
}
