/*
 * Logs at warning level the message of a failed analytics request built by makeFileUploadRequest
 * in RequestQueueManager.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FileUploadErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.w(RequestQueueManager.TAG, "Error response code: " + error.getMessage());
    }
}
