/*
 * Logs at verbose level the message of a failed parental-control set request built by
 * makePartRequest in RequestQueueManager.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PartRequestErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.v(RequestQueueManager.TAG, "Error Response code: " + error.getMessage());
    }
}
