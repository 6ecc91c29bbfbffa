/*
 * Parses a survey server reply into an ordered list of SurveyDetails and can re-key that list by
 * survey id. The list is filled once in the constructor and never replaced afterwards.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The survey server's details reply (used by SurveyDetailRequest): {"surveys": [details...]}
 * or a single survey object (then the list holds that one).
 */
public class SurveyDetailsList {
    private static final String SURVEYS = "surveys";
    private final List<SurveyDetails> details = new ArrayList<SurveyDetails>();

    public SurveyDetailsList(JSONObject response) throws JSONException {
        if (response == null) {
            throw new JSONException("null json object");
        }
        // optJSONArray returns null both when "surveys" is missing and when it holds a non-array
        // value, so either case parses the whole reply as one survey.
        JSONArray arr = response.optJSONArray(SURVEYS);
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                // getJSONObject throws JSONException on a non-object element, so the constructor
                // fails and no partial list is returned.
                details.add(new SurveyDetails(arr.getJSONObject(i)));
            }
        } else {
            details.add(new SurveyDetails(response));
        }
    }

    public List<SurveyDetails> getSurveyDetails() {
        // Returns the internal list itself, so a caller's changes show up in size() and in
        // getSurveyDetailsMap().
        return details;
    }

    /** The surveys by id (what SurveyManager.addAll takes). */
    public Map<Integer, SurveyDetails> getSurveyDetailsMap() {
        Map<Integer, SurveyDetails> map = new LinkedHashMap<Integer, SurveyDetails>();
        for (SurveyDetails d : details) {
            // If two surveys share an id, the later one replaces the earlier value, but the key
            // keeps its first insertion position.
            map.put(d.getSurveyId(), d);
        }
        return map;
    }

    public int size() {
        return details.size();
    }
}
