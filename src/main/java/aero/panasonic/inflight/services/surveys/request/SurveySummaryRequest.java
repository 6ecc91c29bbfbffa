/*
 * Requests the survey summary for a language and seat class and hands the parsed SurveySummaryList
 * to the caller's listener. The constructor stores both filters for getRequestPath and registers
 * requestListener with the JsonRequest base. Replies flow through that listener: an "error" object
 * becomes onError, and a good body becomes onSurveySummaryReceived. The listener is set afterwards
 * and read only when a reply arrives, so a reply that arrives with none set is dropped.
 */
package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveySummaryList;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveySummaryRequest extends JsonRequest {

    private static final String TAG = SurveySummaryRequest.class.getSimpleName();

    /**
     * Either filter may be null or empty, and then its parameter is left out of the path.
     */
    private String mLanguage;

    private String mSeatClass;

    private SurveySummaryReceivedListener summaryListener;

    /**
     * Adapts the base class's JSON callbacks to summaryListener, checking it for null on every
     * call.
     */
    private final JsonRequestListener requestListener = new JsonRequestListener() {

        @Override
        public void onDataReceived(Bundle meta, JSONObject response) {
            if (summaryListener != null) {
                if (response.has(SurveyRequestConstants.ERROR)) {
                    JSONObject errorObj = response.optJSONObject(SurveyRequestConstants.ERROR);
                    // optInt turns a "code" that is neither a number nor a numeric string into 0.
                    if (errorObj.has("code")) {
                        onError(errorObj.optInt("code"));
                    } else {
                        onError(4098);
                    }
                    return;
                }
                // A body that SurveySummaryList cannot parse is logged, and the listener
                // receives onError with 4098.
                try {
                    summaryListener.onSurveySummaryReceived(new SurveySummaryList(response));
                } catch (JSONException je) {
                    Log.exception(je);
                    onError(4098);
                    return;
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            if (summaryListener != null) {
                summaryListener.onError(errorCode);
            }
        }

    };

    public SurveySummaryRequest(String language, String seatClass) {
        mLanguage = language;
        mSeatClass = seatClass;
        // requestListener is a field initializer, so it already exists when this body runs.
        setListener(requestListener);
    }

    @Override
    public String getRequestPath() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("/inflight/services/surveys/v1/survey_summary");
        // Example: language "en" and seat class "economy" give
        // /inflight/services/surveys/v1/survey_summary?lang=en&class=economy. With neither one
        // set, the path ends in "?".
        stringBuilder.append(SurveyRequestConstants.PARAM_DELIMITER);
        if (null != mLanguage && !mLanguage.isEmpty()) {
            stringBuilder.append("lang");
            stringBuilder.append(SurveyRequestConstants.PARAM_SEAPRATOR);
            stringBuilder.append(mLanguage);
        }
        if (null != mSeatClass && !mSeatClass.isEmpty()) {
            stringBuilder.append(SurveyRequestConstants.PARAM_COMBINE);
            stringBuilder.append("class");
            stringBuilder.append(SurveyRequestConstants.PARAM_SEAPRATOR);
            stringBuilder.append(mSeatClass);
        }
        Log.v(TAG, "The Request URL is: " + stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Listener for surveys summary request @see
     * {@link SurveySummaryReceivedListener}
     * 
     * @param listener
     *            to get the data & error after survey summary api response
     * @return current {@link SurveySummaryRequest} instance
     */
    public SurveySummaryRequest setSurveySummaryReceivedListener(SurveySummaryReceivedListener listener) {
        // Replaces any earlier listener, and passing null sends later replies and errors nowhere.
        summaryListener = listener;
        return this;
    }

    /**
     * The listener interface for receiving the survey summary list callbacks.
     * The class should have the implementation of this method in order for the
     * caller to get a {@link SurveySummaryList} object.
     */
    public interface SurveySummaryReceivedListener extends RequestListener {
        void onSurveySummaryReceived(SurveySummaryList summary);
    }

}
