/*
 * Holds one survey, built either from its JSON form or from a Parcel, and able to produce JSON
 * again. The JSON constructor takes missing keys as defaults and builds one
 * SurveyQuestionCollection per array element. writeToParcel and the Parcel constructor keep
 * surveyId, title, flow and the collection list in the same order, so the object can pass between
 * processes. getCollections returns the live list, so changes a caller makes to it show in toJson
 * and in parcelling.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One survey with its question collections (used by SurveyDetailsHolder/
 * SequentialSurveyDetailsHolder/SurveyManager). JSON keys: "survey_id", "title", "flow" (e.g. "sequential"),
 * "collections" (array of SurveyQuestionCollection).
 */
public class SurveyDetails implements Parcelable {
    private static final String SURVEY_ID = "survey_id";
    private static final String TITLE = "title";
    private static final String FLOW = "flow";
    private static final String COLLECTIONS = "collections";

    private int surveyId = -1;
    private String title = "";
    private String flow = "";
    private List<SurveyQuestionCollection> collections = new ArrayList<SurveyQuestionCollection>();

    public SurveyDetails(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("null json object");
        }
        // A missing survey_id leaves -1, and a missing title or flow leaves an empty string.
        surveyId = json.optInt(SURVEY_ID, -1);
        title = json.optString(TITLE, "");
        flow = json.optString(FLOW, "");
        JSONArray arr = json.optJSONArray(COLLECTIONS);
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                // getJSONObject throws if an element is not an object, so one bad element aborts
                // the whole construction.
                collections.add(new SurveyQuestionCollection(arr.getJSONObject(i)));
            }
        }
    }

    protected SurveyDetails(Parcel in) {
        surveyId = in.readInt();
        title = in.readString();
        flow = in.readString();
        collections = new ArrayList<SurveyQuestionCollection>();
        // Elements are read with SurveyQuestionCollection's class loader in the order writeList
        // stored them.
        in.readList(collections, SurveyQuestionCollection.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(surveyId);
        dest.writeString(title);
        dest.writeString(flow);
        dest.writeList(collections);
    }

    public static final Creator<SurveyDetails> CREATOR = new Creator<SurveyDetails>() {
        @Override
        public SurveyDetails createFromParcel(Parcel in) {
            return new SurveyDetails(in);
        }

        @Override
        public SurveyDetails[] newArray(int size) {
            return new SurveyDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public String getTitle() {
        return title;
    }

    public String getFlow() {
        return flow;
    }

    public List<SurveyQuestionCollection> getCollections() {
        return collections;
    }

    /**
     * Any JSONException is logged and the object built so far is returned, so a caller may get a
     * partly filled result.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(SURVEY_ID, surveyId);
            json.put(TITLE, title);
            json.put(FLOW, flow);
            JSONArray arr = new JSONArray();
            for (SurveyQuestionCollection c : collections) {
                arr.put(c.toJson());
            }
            json.put(COLLECTIONS, arr);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return "SurveyDetails{" + surveyId + ", " + flow + ", " + collections + "}";
    }
}
