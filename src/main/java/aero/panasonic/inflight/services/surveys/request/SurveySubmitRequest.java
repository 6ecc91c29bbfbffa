/*
 * Sends a POST to the survey_response path with a body that carries the survey id and the answers
 * from a SurveyQuestionCollection. getBody encodes the JSON that getPayload builds as UTF-8 bytes,
 * and the remaining overrides only delegate to JsonRequest.
 */
package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submit request for Survey.
 *
 */
public class SurveySubmitRequest extends JsonRequest {

    private static final String TAG = SurveySubmitRequest.class.getSimpleName();

    /**
     * Read through toPostJson only when the body is built, so the answers it holds at that moment
     * are the ones sent.
     */
    private final SurveyQuestionCollection questionCollection;

    private final int surveyId;

    public SurveySubmitRequest(int surveyId, SurveyQuestionCollection questionCollection) {
        this.surveyId = surveyId;
        this.questionCollection = questionCollection;
    }

    @Override
    public int getMethod() {
        // 1 is the value Volley's Request.Method uses for POST.
        return 1;
    }

    @Override
    public String getRequestPath() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("/inflight/services/surveys/v1/survey_response");
        Log.v(TAG, "The Request URL is: " + stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public JsonRequest setListener(JsonRequestListener listener) {
        return super.setListener(listener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return super.getHeaders();
    }

    @Override
    public byte[] getBody() {
        // Every Java platform must support UTF-8, so the null return below is not reached in
        // practice.
        try {
            Log.v(TAG, "Post Params " + getPayload().toString().getBytes("UTF-8"));
            return getPayload().toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            Log.exception(uee);
        }
        return null;
    }

    private String getPayload() {
        // The body has the shape {"data":{"surveyId":<id>,"response":<toPostJson()>}}. If building
        // it throws JSONException, the error is logged and the empty string is returned, so
        // getBody sends zero bytes.
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("surveyId", surveyId);
            data.put("response", questionCollection.toPostJson());
            jsonObject.put(SurveyRequestConstants.DATA, data);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "Exception " + e.toString());
            return body;
        }
        return body;
    }

    @Override
    public StringRequest getRequest() {
        return super.getRequest();
    }
}
