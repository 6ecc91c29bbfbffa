package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.volley.Response;
import aero.panasonic.volley.VolleyError;

final class SetChecksumErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.w(RequestQueueManager.TAG, "Error response code: " + error.getMessage());
    }

}
