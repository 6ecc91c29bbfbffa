/*
 * Parses the "surveys" array of a JSON reply into an ordered list of SurveySummary objects, one
 * per element.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The survey server's summary reply (used by SurveySummaryRequest):
 * {"surveys": [summary...]} (SurveySummary keys: survey_id, title, short_description, long_description).
 */
public class SurveySummaryList {
    private static final String SURVEYS = "surveys";
    private final List<SurveySummary> summaries = new ArrayList<SurveySummary>();

    public SurveySummaryList(JSONObject response) throws JSONException {
        if (response == null) {
            throw new JSONException("null json object");
        }
        // Unlike SurveyDetailsList, a missing or non-array "surveys" value is not treated as one
        // survey. The list simply stays empty.
        JSONArray arr = response.optJSONArray(SURVEYS);
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                // A non-object element makes getJSONObject throw JSONException, aborting the whole
                // parse.
                summaries.add(new SurveySummary(arr.getJSONObject(i)));
            }
        }
    }

    public List<SurveySummary> getSurveySummaries() {
        return summaries;
    }

    public int size() {
        return summaries.size();
    }
}
