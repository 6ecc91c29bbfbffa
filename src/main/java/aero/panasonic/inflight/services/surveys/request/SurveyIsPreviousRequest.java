package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * A {@link JsonRequest} implemented for Checking availability of previous
 * Question.
 */

public class SurveyIsPreviousRequest extends JsonRequest {

    private PreviousAvailabilityStatusReceivedListener previousAvailabilityListener;

    /**
     * requestListener is initialised before this constructor body runs, so a valid listener is
     * registered.
     */
    public SurveyIsPreviousRequest(int surveyId) {
        setListener(requestListener);
    }

    @Override
    public int getMethod() {
        // 0 is Volley's GET method code.
        return 0;
    }

    @Override
    public String getRequestPath() {
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.toString();
    }

    /**
     * Listener for is previous availability request @see
     * {@link PreviousAvailabilityStatusReceivedListener}
     * 
     * @param listener
     *            to get the data & error after previous availability api response
     * @return current {@link SurveyIsPreviousRequest} instance
     */
    public SurveyIsPreviousRequest setPreviousAvailabilityStatusReceivedListener(PreviousAvailabilityStatusReceivedListener listener) {
        previousAvailabilityListener = listener;
        return this;
    }

    private final JsonRequestListener requestListener = new JsonRequestListener() {

        @Override
        public void onDataReceived(Bundle meta, JSONObject response) {
            // Without a listener, both results and errors are dropped.
            if (previousAvailabilityListener != null) {
                // When "error" is present, onError gets its "code", or 4098 if there is none, and
                // no status is reported.
                if (response.has(SurveyRequestConstants.ERROR)) {
                    JSONObject errorObj = response.optJSONObject(SurveyRequestConstants.ERROR);
                    if (errorObj.has("code")) {
                        onError(errorObj.optInt("code"));
                    } else {
                        onError(4098);
                    }
                    return;
                }
                // "is_available" must be a boolean or the string "true"/"false". Anything else, or
                // a missing key, is logged and reported to onError with 4098.
                try {
                    previousAvailabilityListener.onPreviousAvailabilityStatusReceived(
                            response.getBoolean("is_available"));
                } catch (Exception e) {
                    Log.exception(e);
                    onError(4098);
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            if (previousAvailabilityListener != null) {
                previousAvailabilityListener.onError(errorCode);
            }
        }

    };

    /**
     * The listener interface for receiving the availability status of previous
     * question. The class should have the implementation of this method in
     * order for the caller to get availability status of previous question.
     */
    public interface PreviousAvailabilityStatusReceivedListener extends RequestListener {

        void onPreviousAvailabilityStatusReceived(boolean isPreviousAvailable);

    }

}
