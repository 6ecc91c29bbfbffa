/*
 * Logs each pay-per-view or crew-order post response at verbose level; the job given at
 * construction is kept only to check its request type.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import com.android.volley.Response;

final class SetChecksumResponseListener implements Response.Listener<String> {

    private DataRequest job;

    public SetChecksumResponseListener(DataRequest job) {
        this.job = job;
    }

    @Override
    public final void onResponse(String response) {

        // A payment-form response is logged as an empty string, so its body never reaches the log.
        Log.v(RequestQueueManager.TAG, "response: " + ((job.getRequestType() == RequestType.REQUEST_PAYPER_VIEW_GET_PAYMENT_FORM) ? "" : response));
    }
}
