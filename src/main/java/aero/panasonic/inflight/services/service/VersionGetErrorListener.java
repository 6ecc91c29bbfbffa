/*
 * Logs at debug level the message of a failed component-upload request built by
 * makeVersionGetRequest in RequestQueueManager.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VersionGetErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d(RequestQueueManager.TAG, "Error Response code: " + error.getMessage());
    }
}
