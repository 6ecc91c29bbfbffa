/*
 * Holds one collection of survey questions with its id, display text and the id of the collection
 * that follows by default. An instance is filled either from a JSON object (keys cid,
 * collection_text, default_next_collection_id and questions) or from a Parcel written by
 * writeToParcel. toJson turns it back into JSON, and toPostJson turns it into a flat array of
 * per-question submissions. Both JSON directions and the post form hand each question to
 * SurveyQuestion, and equality and hashing rest on the collection id alone.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyQuestionCollection implements Parcelable {
    private Integer collectionId;
    public List<SurveyQuestion> questions;
    private String collectionText;
    private Integer defaultNextCollectionId;

    //region --------------------------------- json keys
    private static final String COLLECTION_ID = "cid";
    private static final String COLLECTION_TEXT = "collection_text";
    private static final String DEFAULT_NEXT_COLLECTION_ID =
            "default_next_collection_id";
    private static final String QUESTIONS = "questions";
//endregion

    public SurveyQuestionCollection(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, text, next id, then the
     * question list. Changing one side without the other would shift every later value.
     */
    public void readFromParcel(Parcel in) {
        collectionId = in.readInt();
        collectionText = in.readString();
        defaultNextCollectionId = in.readInt();
        // A new list is needed because readList appends into an existing list rather than creating
        // one.
        questions = new ArrayList<SurveyQuestion>();
        in.readList(questions, SurveyQuestion.class.getClassLoader());
    }

    public static final Parcelable.Creator<SurveyQuestionCollection> CREATOR = new Parcelable.Creator<SurveyQuestionCollection>() {
        public SurveyQuestionCollection createFromParcel(Parcel in) {
            return new SurveyQuestionCollection(in);
        }

        public SurveyQuestionCollection[] newArray(int size) {
            return new SurveyQuestionCollection[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(collectionId);
        dest.writeString(collectionText);
        dest.writeInt(defaultNextCollectionId);
        dest.writeList(questions);
    }

    /**
     * Missing keys fall back to -1 for both ids and to an empty string for the text, and a null
     * object leaves every field null. Questions are appended in array order, so the list keeps the
     * JSON ordering.
     */
    public SurveyQuestionCollection(JSONObject json) {
        if (json != null) {
            try {
                this.setQuestionCollectionId(
                        json.optInt(COLLECTION_ID, -1));
                this.setCollectionText(json.optString(COLLECTION_TEXT, ""));
                this.setDefaultNextCollectionId(
                        json.optInt(DEFAULT_NEXT_COLLECTION_ID, -1));
                this.setQuestions(new ArrayList<SurveyQuestion>());
                JSONArray questionJsonArray = json.optJSONArray(QUESTIONS);
                if (questionJsonArray != null) {
                    // getJSONObject throws if an element is not an object. The catch below then
                    // stops parsing, keeping the questions already added and dropping the rest.
                    for (int i = 0; i < questionJsonArray.length(); i++) {
                        JSONObject questionJson =
                                questionJsonArray.getJSONObject(i);
                        this.addQuestion(new SurveyQuestion(questionJson));
                    }
                }
            } catch (JSONException e) {
                Log.exception(e);
            }
        }
    }

    public int getQuestionCollectionId() {
        return this.collectionId;
    }

    private void setQuestionCollectionId(int questionCollectionId) {
        this.collectionId = questionCollectionId;
    }

    public List<SurveyQuestion> getQuestions() {
        return this.questions;
    }

    private void setQuestions(ArrayList<SurveyQuestion> questions) {
        this.questions = questions;
    }

    private void setCollectionText(String collectionText) {
        this.collectionText = collectionText;
    }

    public String getCollectionText() {
        return this.collectionText;
    }

    private void addQuestion(SurveyQuestion question) {
        this.questions.add(question);
    }

    public Integer getDefaultNextCollectionId() {
        return this.defaultNextCollectionId;
    }

    private void setDefaultNextCollectionId(int defaultNextCollectionId) {
        this.defaultNextCollectionId = defaultNextCollectionId;
    }

    /**
     * Writes the same keys the JSON constructor reads, so the result can be parsed back into an
     * equal collection.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(COLLECTION_ID, collectionId);
            json.put(COLLECTION_TEXT, collectionText);
            json.put(DEFAULT_NEXT_COLLECTION_ID, defaultNextCollectionId);
            JSONArray questionsJsonArray = new JSONArray();
            for (SurveyQuestion question : questions) {
                questionsJsonArray.put(question.toJson());
            }
            json.put(QUESTIONS, questionsJsonArray);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return json;
    }

    /**
     * Returns only the questions' post forms, in list order, without the collection's own id or
     * text. An error from any question ends the loop, and what was gathered so far is returned.
     */
    public JSONArray toPostJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (SurveyQuestion question : this.questions) {
                jsonArray.put(question.toPostJson());
            }
        } catch (JSONException e) {
            Log.exception(e);
        }
        return jsonArray;
    }

    /**
     * Two collections match when their ids match, whatever their questions or text. hashCode uses
     * the same id, so the two stay consistent in hash-based collections.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof SurveyQuestionCollection &&
                ((SurveyQuestionCollection) object).collectionId.equals(this.collectionId);
    }

    @Override
    public int hashCode() {
        return this.collectionId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CollectionId: " + collectionId + ", Questions: " + questions;
    }
}
