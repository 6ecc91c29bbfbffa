package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.Response;

final class SeatCapabilityResponseListener implements Response.Listener<String> {

    @Override
    public final void onResponse(String response) {
        Log.v(RequestQueueManager.TAG, "response: " + response);
    }
}
