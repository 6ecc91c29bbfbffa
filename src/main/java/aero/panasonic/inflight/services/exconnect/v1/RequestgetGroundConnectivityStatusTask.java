/*
 * Asks the service for the ground connectivity status and turns the answer into a
 * GroundConnectivityStatus. Parsing runs on the thread that calls notifyResponse. Only the
 * listener call is posted, to the handler the base class set up in executeAsync, and any parse
 * failure takes the base error path instead.
 */
package aero.panasonic.inflight.services.exconnect.v1;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the ground connectivity status (REQUEST_EXCONNECT_STATUS). The answer's
 * "data_response" is a JSON object, the status either at its top level or under "data".
 */
final class RequestgetGroundConnectivityStatusTask extends RequestBase {

    private static final String TAG = RequestgetGroundConnectivityStatusTask.class.getSimpleName();

    /**
     * The same listener the base class holds, kept under its own type so the status callback can
     * be called.
     */
    private final ExConnect.GroundConnectivityStatusRequestListener listener;

    RequestgetGroundConnectivityStatusTask(ExConnectController controller,
                                           ExConnect.GroundConnectivityStatusRequestListener listener) {
        super(controller, RequestType.REQUEST_EXCONNECT_STATUS, listener);
        this.listener = listener;
    }

    @Override
    public void notifyResponse(Bundle response) {
        try {
            JSONObject json = new JSONObject(response.getString("data_response"));
            // optJSONObject gives null when "data" is absent or is not an object, e.g.
            // {"data":"x"}, so the top level is read in that case.
            JSONObject data = json.optJSONObject("data");
            final GroundConnectivityStatus status = new GroundConnectivityStatus(data != null ? data : json);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroundConnectivityStatusReceived(status);
                    }
                }
            });
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "bad response: " + e.getMessage());
            onError(ExConnect.Error.EXCONNECT_ERROR_BAD_RESPONSE);
        }
    }
}
