/*
 * Requests survey questions and hands the parsed SurveyDetailsList to a caller-supplied listener.
 * The constructor stores the ids, language and seat class, which getRequestPath turns into a query
 * string. It also registers requestListener with the JsonRequest base. Replies come back through
 * that listener: an "error" object or an unparseable body becomes onError, and anything else
 * becomes onSurveyDetailsReceived. The caller's listener is set afterwards and read only when a
 * reply arrives, so a reply that arrives with none set is dropped.
 */
package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetailsList;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyDetailRequest extends JsonRequest {

    private static final String TAG = SurveyDetailRequest.class.getSimpleName();

    /**
     * The caller's list is kept by reference, not copied, so changes made to it before the path is
     * built show up in the query.
     */
    private List<Integer> surveyIds;

    private String mLanguage;

    private String mSeatClass;

    private SurveyDetailsReceivedListener detailsListener;

    /**
     * Adapts the base class's generic JSON callbacks to detailsListener, checking that listener
     * for null on every call.
     */
    private final JsonRequestListener requestListener = new JsonRequestListener() {

        @Override
        public void onDataReceived(Bundle meta, JSONObject response) {
            Log.v(TAG, "onDataReceived: " + response.toString());
            if (detailsListener != null) {
                // An "error" key wins over any data. optJSONObject gives null when the value is
                // not an object, and optInt falls back to 4098 when "code" is missing or not
                // numeric.
                if (response.has(SurveyRequestConstants.ERROR)) {
                    JSONObject errorObj = response.optJSONObject(SurveyRequestConstants.ERROR);
                    if (null != errorObj) {
                        onError(errorObj.optInt("code", 4098));
                    } else {
                        onError(4098);
                    }
                    return;
                }
                // A body that SurveyDetailsList cannot parse is logged, and the listener gets
                // onError with 4098.
                try {
                    detailsListener.onSurveyDetailsReceived(new SurveyDetailsList(response));
                } catch (JSONException je) {
                    Log.exception(je);
                    onError(4098);
                    return;
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            if (detailsListener != null) {
                detailsListener.onError(errorCode);
            }
        }

    };

    public SurveyDetailRequest(String language, ArrayList<Integer> surveyIds, String seatClass) {
        mLanguage = language;
        this.surveyIds = surveyIds;
        mSeatClass = seatClass;
        // Field initializers run before this body, so requestListener is already built when it is
        // handed to the base class.
        setListener(requestListener);
    }

    @Override
    public int getMethod() {
        // 0 is the value Volley's Request.Method uses for GET.
        return 0;
    }

    @Override
    public String getRequestPath() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("/inflight/services/surveys/v1/survey_questions");
        stringBuilder.append(SurveyRequestConstants.PARAM_DELIMITER);
        // The "?" is added even when no parameter follows. Example: ids [3, 7], language "en" and
        // seat class "economy" give
        // /inflight/services/surveys/v1/survey_questions?id=3,7&lang=en&class=economy.
        if (null != surveyIds && !surveyIds.isEmpty()) {
            stringBuilder.append("id");
            stringBuilder.append(SurveyRequestConstants.PARAM_SEAPRATOR);
            int index = 0;
            for (Integer id : surveyIds) {
                // The index counter puts a comma only between ids, never before the first one.
                if (index != 0) {
                    stringBuilder.append(SurveyRequestConstants.PARAM_COMMA);
                }
                stringBuilder.append(id);
                index++;
            }
        }
        if (null != mLanguage && !mLanguage.isEmpty()) {
            stringBuilder.append(SurveyRequestConstants.PARAM_COMBINE);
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
     * Listener for survey details request @see
     * {@link SurveyDetailsReceivedListener}
     * 
     * @param listener
     *            to get the data & error after survey details api response
     * @return current {@link SurveyDetailRequest} instance
     */
    public SurveyDetailRequest setSurveyDetailsReceivedListener(
            SurveyDetailsReceivedListener listener) {
        detailsListener = listener;
        return this;
    }

    /**
     * The listener interface for receiving the survey detailed list callbacks.
     * The class should have the implementation of this method in order for the
     * caller to get a {@link SurveyDetailsList} object.
     */
    public interface SurveyDetailsReceivedListener extends RequestListener {

        void onSurveyDetailsReceived(SurveyDetailsList surveyDetailsList);

    }
}
