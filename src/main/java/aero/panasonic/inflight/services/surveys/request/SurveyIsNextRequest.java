package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * A {@link JsonRequest} implemented for Checking availability of next Question.
 */

public class SurveyIsNextRequest extends JsonRequest {

    private NextAvailabilityStatusReceivedListener nextAvailabilityListener;

    /**
     * The field initializer for requestListener runs before this body, so a non-null listener is
     * passed to setListener.
     */
    public SurveyIsNextRequest(int surveyId) {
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
     * Listener for is next availability request @see
     * {@link NextAvailabilityStatusReceivedListener}
     * 
     * @param listener
     *            to get the data & error after next availability api response
     * @return current {@link SurveyIsNextRequest} instance
     */
    public SurveyIsNextRequest setNextAvailabilityStatusReceivedListener(NextAvailabilityStatusReceivedListener listener) {
        nextAvailabilityListener = listener;
        return this;
    }

    private final JsonRequestListener requestListener = new JsonRequestListener() {

        @Override
        public void onDataReceived(Bundle meta, JSONObject response) {
            // The response is ignored entirely when no listener has been set.
            if (nextAvailabilityListener != null) {
                // An "error" key wins: the listener hears onError with its "code", or 4098 when
                // the code is missing.
                if (response.has(SurveyRequestConstants.ERROR)) {
                    JSONObject errorObj = response.optJSONObject(SurveyRequestConstants.ERROR);
                    if (errorObj.has("code")) {
                        onError(errorObj.optInt("code"));
                    } else {
                        onError(4098);
                    }
                    return;
                }
                // getBoolean accepts a JSON boolean or the strings "true"/"false" in any case. A
                // missing or other value throws, which is logged, and the listener hears onError with 4098.
                try {
                    nextAvailabilityListener.onNextAvailabilityStatusReceived(
                            response.getBoolean("is_available"));
                } catch (Exception e) {
                    Log.exception(e);
                    onError(4098);
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            if (nextAvailabilityListener != null) {
                nextAvailabilityListener.onError(errorCode);
            }
        }
    };

    /**
     * The listener interface for receiving the is available status of next question.
     * The class should have the implementation of this method in order for the
     * caller to get availability status of next question.
     */
    public interface NextAvailabilityStatusReceivedListener extends RequestListener {

        void onNextAvailabilityStatusReceived(boolean isNextAvailable);
    }

}
