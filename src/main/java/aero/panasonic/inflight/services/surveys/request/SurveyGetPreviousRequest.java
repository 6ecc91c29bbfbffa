package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * A {@link JsonRequest} implemented for Getting previous Question.
 */

public class SurveyGetPreviousRequest extends JsonRequest {

    private static final String TAG = SurveyGetPreviousRequest.class.getSimpleName();

    private PreviousQuestionReceivedListener previousListener;

    /**
     * The requestListener field initializer has already run by this point, so setListener receives
     * the real listener.
     */
    public SurveyGetPreviousRequest(int surveyId) {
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
        Log.v(TAG, "The Request URL is: " + stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Listener for previous question request @see
     * {@link PreviousQuestionReceivedListener}
     * 
     * @param listener
     *            to get the data & error after previous question api response
     * @return current {@link SurveyGetPreviousRequest} instance
     */
    public SurveyGetPreviousRequest setPreviousQuestionReceivedListener(PreviousQuestionReceivedListener listener) {
        previousListener = listener;
        return this;
    }

    private final JsonRequestListener requestListener = new JsonRequestListener() {

        @Override
        public void onDataReceived(Bundle meta, JSONObject response) {
            // With no listener attached, both data and errors are dropped silently.
            if (previousListener != null) {
                // A response carrying "error" is routed to onError with its "code", or 4098 when
                // the code is absent, and nothing else is delivered.
                if (response.has(SurveyRequestConstants.ERROR)) {
                    JSONObject errorObj = response.optJSONObject(SurveyRequestConstants.ERROR);
                    if (errorObj.has("code")) {
                        onError(errorObj.optInt("code"));
                    } else {
                        onError(4098);
                    }
                    return;
                }
                // The index argument is always 0, boxed to Integer. Parsing failures are routed to
                // onError with 4098; failures in the callback are only logged.
                SurveyQuestionCollection question;
                try {
                    question = new SurveyQuestionCollection(response);
                } catch (Exception e) {
                    Log.exception(e);
                    onError(4098);
                    return;
                }
                try {
                    previousListener.onPreviousQuestionReceived(0, question);
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            if (previousListener != null) {
                previousListener.onError(errorCode);
            }
        }
    };

    /**
     * The listener interface for receiving the previous question callbacks. The
     * class should have the implementation of this method in order for the
     * caller to get a {@link SurveyQuestionCollection} object.
     */
    public interface PreviousQuestionReceivedListener extends RequestListener {

        void onPreviousQuestionReceived(Integer index, SurveyQuestionCollection question);
        /**
         * Nothing in this request calls onSurveyComplete.
         */
        void onSurveyComplete();
    }
}
