/*
 * Wraps one AdvertisementItem as an impression request for AdLoggerController: submit hands it to
 * the controller, toParcelable turns it into an AdLoggerRequestParcelable of type
 * REQUEST_LOG_IMPRESSION for the service, and handleResponse parses the JSON the service returns.
 */
package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

class LogImpressionRequest extends RequestBase {

    private static final String TAG = "TestHelper";

    /**
     * A strong reference, besides the weak one RequestBase keeps, so the controller stays
     * reachable for as long as this request is.
     */
    private AdLoggerController controller;
    private AdvertisementItem item;
    private RequestType requestType = RequestType.REQUEST_LOG_IMPRESSION;

    public LogImpressionRequest(AdLoggerController controller, AdvertisementItem item) {
        super(controller);
        this.controller = controller;
        this.item = item;
    }

    /**
     * Submit this request to the controller
     */
    public final void submit() {
        Log.v(TAG, "executeAsyc()");

        if(controller!=null){
            controller.submitRequest(this);
        }
    }

    @Override
    public final void handleResponse(Bundle response) {
        // response must be non-null, as getString is called on it directly; a missing or empty
        // "data_response" string skips parsing.
        String jsonBody = response.getString("data_response");
        Log.v(TAG, "Session response: " + jsonBody);

        if(jsonBody!=null && !jsonBody.equals("")) {
            try {
                JSONObject json = new JSONObject(jsonBody);

                Log.v(TAG, "Session response: " + jsonBody);

                // A body with an "error" object is read for its code and text; any other JSON body
                // is only logged, and malformed JSON is caught and printed.
                if(json.has("error")) {
                    JSONObject jsonError = json.optJSONObject("error");
                    int ERROR_CODE = jsonError.optInt("code");
                    String ERROR_MASSAGE = jsonError.optString("text");

                }else {
                    Log.v(TAG, "processLogImpressionResponse(): " + json.toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final AdLoggerRequestParcelable toParcelable() {
        // Each call builds a new parcelable from the item and REQUEST_LOG_IMPRESSION.
        return new AdLoggerRequestParcelable(requestType, item);
    }
}
