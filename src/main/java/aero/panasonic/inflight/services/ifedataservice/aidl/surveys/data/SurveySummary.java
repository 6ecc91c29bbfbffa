/*
 * Describes a survey for listing purposes: its id, title, and short and long descriptions. It is
 * built from a JSON object or a Parcel, written back by toJson and writeToParcel, and compared by
 * survey id only.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveySummary implements Parcelable {
    private String mLongDesc;
    private String mShortDesc;
    private String mTitle;
    private Integer mSurveyId;

    private static final String LONG_DESCRIPTION = "long_description";
    private static final String SHORT_DESCRIPTION = "short_description";
    private static final String TITLE = "title";
    private static final String SURVEY_ID = "survey_id";

    public SurveySummary(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The order here (id, title, long description, short description) differs from the field
     * declarations but must match writeToParcel exactly.
     */
    public void readFromParcel(Parcel in) {
        mSurveyId = in.readInt();
        mTitle = in.readString();
        mLongDesc = in.readString();
        mShortDesc = in.readString();
    }

    /**
     * Android uses this to rebuild summaries, singly or as arrays, on the receiving side of a
     * parcel transfer.
     */
    public static final Parcelable.Creator<SurveySummary> CREATOR = new Parcelable.Creator<SurveySummary>() {
        public SurveySummary createFromParcel(Parcel in) {
            return new SurveySummary(in);
        }

        public SurveySummary[] newArray(int size) {
            return new SurveySummary[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(mSurveyId);
        dest.writeString(mTitle);
        dest.writeString(mLongDesc);
        dest.writeString(mShortDesc);
    }

    /**
     * A null object raises JSONException. Each missing key gets a default: an empty string for the
     * texts and -1 for the id, so an id of -1 means survey_id was absent or not a number.
     */
    public SurveySummary(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("null json object");
        }
        this.setLongDescription(json.optString(LONG_DESCRIPTION, ""));
        this.setShortDescription(json.optString(SHORT_DESCRIPTION, ""));
        this.setSurveyId(json.optInt(SURVEY_ID, -1));
        this.setTitle(json.optString(TITLE, ""));
    }

    private void setLongDescription(String longDesc) {
        this.mLongDesc = longDesc;
    }

    private void setShortDescription(String shortDesc) {
        this.mShortDesc = shortDesc;
    }

    private void setTitle(String title) {
        this.mTitle = title;
    }

    private void setSurveyId(int surveyId) {
        this.mSurveyId = surveyId;
    }

    public String getLongDescription() {
        return this.mLongDesc;
    }

    public String getShortDescription() {
        return this.mShortDesc;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public int getSurveyId() {
        return this.mSurveyId;
    }

    /**
     * Uses the same keys the JSON constructor reads, so the output can be fed back to it.
     */
    public JSONObject toJson()
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put(LONG_DESCRIPTION, this.mLongDesc);
        json.put(SHORT_DESCRIPTION, this.mShortDesc);
        json.put(TITLE, this.mTitle);
        json.put(SURVEY_ID, this.mSurveyId);
        return json;
    }

    /**
     * Summaries with the same id are equal even if their title or descriptions differ, which lets
     * a hash set hold one entry per survey.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof SurveySummary &&
                ((SurveySummary) object).mSurveyId.equals(this.mSurveyId);
    }

    @Override
    public int hashCode() {
        // The hash uses the survey id only, matching equals.
        return this.mSurveyId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
