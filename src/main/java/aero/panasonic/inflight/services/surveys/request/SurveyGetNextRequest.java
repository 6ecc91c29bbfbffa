package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * A {@link JsonRequest} implemented for Getting next Question.
 */

public class SurveyGetNextRequest extends JsonRequest {

    private static final String TAG = SurveyGetNextRequest.class.getSimpleName();

    private NextQuestionReceivedListener nextListener;

    /**
     * The requestListener field is declared further down, but field initializers run before the
     * constructor body. A non-null listener is therefore registered here.
     */
    public SurveyGetNextRequest(int surveyId) {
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
     * Listener for next question request @see {@link NextQuestionReceivedListener}
     * @param listener
     *            to get the data & error after next question api response
     * @return current {@link SurveyGetNextRequest} instance
     */
    public SurveyGetNextRequest setNextQuestionReceivedListener(NextQuestionReceivedListener listener) {
        nextListener = listener;
        return this;
    }

    private final JsonRequestListener requestListener = new JsonRequestListener() {

        @Override
        public void onDataReceived(Bundle meta, JSONObject response) {
            // Without a listener the whole response, including any error, is discarded.
            if (nextListener != null) {
                // An "error" key reports its "code", or 4098 when there is none, and no question
                // is delivered.
                if (response.has(SurveyRequestConstants.ERROR)) {
                    JSONObject errorObj = response.optJSONObject(SurveyRequestConstants.ERROR);
                    if (errorObj.has("code")) {
                        onError(errorObj.optInt("code"));
                    } else {
                        onError(4098);
                    }
                    return;
                }
                // The index passed is always 0 here. A collection that cannot be built is logged
                // and reported as 4098. Any exception from inside the callback is logged and goes
                // no further.
                SurveyQuestionCollection question;
                try {
                    question = new SurveyQuestionCollection(response);
                } catch (Exception e) {
                    Log.exception(e);
                    onError(4098);
                    return;
                }
                try {
                    nextListener.onNextQuestionReceived(0, question);
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            if (nextListener != null) {
                nextListener.onError(errorCode);
            }
        }
    };

    /**
     * The listener interface for receiving the next question callbacks.
     * The class should have the implementation of this method in order for the
     * caller to get a {@link SurveyQuestionCollection} object.
     */
    public interface NextQuestionReceivedListener extends RequestListener {

        void onNextQuestionReceived(int index, SurveyQuestionCollection question);
        /**
         * This request itself never calls onSurveyComplete.
         */
        void onSurveyComplete();
    }

}
