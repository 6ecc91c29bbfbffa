/*
 * Represents one saved answer to a survey question: an answer id, its text and a free-form "other"
 * text. It can be built from JSON, from a Parcel, from plain values, or from an
 * AbstractAnswerParcelable, whose text id is turned into an int by parseAnswerId. toJson mirrors
 * the JSON constructor, while toPostJson picks which text to send based on the question type.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.AbstractAnswerParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveySavedAnswer implements Parcelable {
    private static final String TAG = SurveySavedAnswer.class.getSimpleName();
    private int answerId;
    private String answerText;
    private String answerOther;

    private static final String ANSWER_ID = "answer_id";
    private static final String ANSWER_TEXT = "answer_text";
    private static final String ANSWER_OTHER = "answer_other";

    public SurveySavedAnswer(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The read order (id, text, other) must match writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        answerId = in.readInt();
        answerText = in.readString();
        answerOther = in.readString();
    }

    public static final Parcelable.Creator<SurveySavedAnswer> CREATOR = new Parcelable.Creator<SurveySavedAnswer>() {
        public SurveySavedAnswer createFromParcel(Parcel in) {
            return new SurveySavedAnswer(in);
        }

        public SurveySavedAnswer[] newArray(int size) {
            return new SurveySavedAnswer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(answerId);
        dest.writeString(answerText);
        dest.writeString(answerOther);
    }

    /**
     * Unlike the collection's JSON constructor, this one rejects a null object with an exception.
     * Absent keys give -1 for the id and empty strings for both texts.
     */
    public SurveySavedAnswer(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("null json object");
        }
        this.setAnswerId(json.optInt(ANSWER_ID, -1));
        this.setText(json.optString(ANSWER_TEXT, ""));
        this.setAnswerOther(
                json.optString(ANSWER_OTHER, ""));
    }

    public SurveySavedAnswer(int answerId, String answerText, String answerOther) {
        this.answerId = answerId;
        this.answerText = answerText;
        this.answerOther = answerOther;
    }

    /**
     * The text and other text are taken straight from the request object without checks.
     */
    public SurveySavedAnswer(AbstractAnswerParcelable answerData) {
        this.answerId = parseAnswerId(answerData.getAnswerId()); // the request parcelable carries the id as text
        this.answerText = answerData.getAnswerText();
        this.answerOther = answerData.getOtherAnswerText();
    }

    /**
     * Trims before parsing, so " 12 " gives 12. Null or non-numeric text such as "abc" gives -1,
     * the same value the JSON constructor uses for a missing id.
     */
    private static int parseAnswerId(String id) {
        try {
            return id == null ? -1 : Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void setText(String text) {
        this.answerText = text;
    }

    private void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    private void setAnswerOther(String answerOther) {
        this.answerOther = answerOther;
    }

    public JSONObject toJson()
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put(ANSWER_ID, answerId);
        json.put(ANSWER_TEXT, answerText);
        json.put(ANSWER_OTHER, answerOther);
        return json;
    }

    /**
     * Always sends the id, and the text sent is always answerOther. It goes under answer_text for
     * mcqOther, mcqOtherMany and ordinalResponse, and under answer_other for freeTextResponse. Any
     * other type yields only the id, so answerText itself is never posted here.
     */
    public JSONObject toPostJson(String type)
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put(ANSWER_ID, answerId);
        switch (type) {
            case "mcqOther":
            case "mcqOtherMany":
                json.put(ANSWER_TEXT, answerOther);
                break;
            case "freeTextResponse":
                json.put(ANSWER_OTHER, answerOther);
                break;
            case "ordinalResponse":
                json.put(ANSWER_TEXT, answerOther);
                break;
        }
        return json;
    }

    public Integer getAnswerId() {
        return this.answerId;
    }

    public String getText() {
        return this.answerText;
    }

    public String getAnswerOther() {
        return this.answerOther;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AnswerId: " + answerId +
                ", Answer text: " + answerText +
                ", Answer Other: " + answerOther;
    }
}
