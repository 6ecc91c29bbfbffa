/*
 * Holds one survey question parsed from server JSON, with its sub-questions forming a tree of the
 * same type, and carries it between processes as a Parcelable. The offered answers are stored as
 * raw JSON text, so they travel as a plain string and are re-parsed only in toJson. toJson writes
 * the full question. toPostJson writes only ids and saved answers for submitting. getQuestion
 * searches the tree depth first, and contains is built on it.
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
 * One survey question of a question collection (used by SurveyQuestionCollection and
 * SequentialSurveyDetailsHolder). A question may hold sub-questions ("sub_questions"); contains/getQuestion look
 * through them. JSON keys (the survey server's reply; chosen to match the style of SurveyQuestionCollection):
 * "qid", "question_text", "question_type", "required", "answers" (the offered answers, kept as JSON), "sub_questions",
 * "saved_answer" (array of SurveySavedAnswer).
 */
public class SurveyQuestion implements Parcelable {
    private static final String QUESTION_ID = "qid";
    private static final String QUESTION_TEXT = "question_text";
    private static final String QUESTION_TYPE = "question_type";
    private static final String REQUIRED = "required";
    private static final String ANSWERS = "answers";
    private static final String SUB_QUESTIONS = "sub_questions";
    private static final String SAVED_ANSWER = "saved_answer";

    /**
     * The "" and "[]" defaults leave a usable empty question when the JSON is null, and toJson can
     * still parse answersJson.
     */
    private String questionId = "";
    private String questionText = "";
    private String questionType = "";
    private boolean required;
    private String answersJson = "[]";
    private List<SurveyQuestion> subQuestions = new ArrayList<SurveyQuestion>();
    /**
     * Stays null when the reply has no "saved_answer" array. The parcel form keeps null and empty
     * apart, toJson omits the key when null, and toPostJson sends an empty array instead.
     */
    private List<SurveySavedAnswer> savedAnswer;

    public SurveyQuestion(JSONObject json) {
        if (json == null) {
            // A null input keeps the defaults rather than throwing, unlike the list parsers, which
            // throw JSONException.
            return;
        }
        questionId = json.optString(QUESTION_ID, "");
        questionText = json.optString(QUESTION_TEXT, "");
        questionType = json.optString(QUESTION_TYPE, "");
        required = json.optBoolean(REQUIRED, false);
        JSONArray answers = json.optJSONArray(ANSWERS);
        // Stored as text: an "answers" value of [{"id":1}] becomes the string [{"id":1}]. A
        // missing or non-array value becomes "[]".
        answersJson = answers != null ? answers.toString() : "[]";
        JSONArray subs = json.optJSONArray(SUB_QUESTIONS);
        if (subs != null) {
            for (int i = 0; i < subs.length(); i++) {
                // optJSONObject returns null for non-object elements, which are skipped, so there
                // can be fewer sub-questions than array entries.
                JSONObject o = subs.optJSONObject(i);
                if (o != null) {
                    subQuestions.add(new SurveyQuestion(o));
                }
            }
        }
        JSONArray saved = json.optJSONArray(SAVED_ANSWER);
        if (saved != null) {
            savedAnswer = new ArrayList<SurveySavedAnswer>();
            for (int i = 0; i < saved.length(); i++) {
                try {
                    // A non-object element reaches the constructor as null. Any element whose
                    // constructor throws JSONException is logged and dropped, and the remaining
                    // elements are still kept.
                    savedAnswer.add(new SurveySavedAnswer(saved.optJSONObject(i)));
                } catch (JSONException e) {
                    Log.exception(e);
                }
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change to one side
     * must be mirrored in the other.
     */
    protected SurveyQuestion(Parcel in) {
        questionId = in.readString();
        questionText = in.readString();
        questionType = in.readString();
        required = in.readInt() != 0;
        answersJson = in.readString();
        subQuestions = new ArrayList<SurveyQuestion>();
        in.readList(subQuestions, SurveyQuestion.class.getClassLoader());
        // This int flag is the one written before the saved answers, so a null savedAnswer is
        // still null after a parcel round trip.
        if (in.readInt() != 0) {
            savedAnswer = new ArrayList<SurveySavedAnswer>();
            in.readList(savedAnswer, SurveySavedAnswer.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        dest.writeString(questionText);
        dest.writeString(questionType);
        dest.writeInt(required ? 1 : 0);
        dest.writeString(answersJson);
        dest.writeList(subQuestions);
        dest.writeInt(savedAnswer != null ? 1 : 0);
        if (savedAnswer != null) {
            dest.writeList(savedAnswer);
        }
    }

    public static final Creator<SurveyQuestion> CREATOR = new Creator<SurveyQuestion>() {
        @Override
        public SurveyQuestion createFromParcel(Parcel in) {
            return new SurveyQuestion(in);
        }

        @Override
        public SurveyQuestion[] newArray(int size) {
            return new SurveyQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public boolean getRequired() {
        return required;
    }

    public String getAnswersJson() {
        return answersJson;
    }

    public List<SurveyQuestion> getSubQuestions() {
        return subQuestions;
    }

    public List<SurveySavedAnswer> getSavedAnswer() {
        return savedAnswer;
    }

    public void setSavedAnswer(List<SurveySavedAnswer> savedAnswer) {
        this.savedAnswer = savedAnswer;
    }

    /** True when this question or one of its sub-questions has the id. */
    public boolean contains(String id) {
        return getQuestion(id) != null;
    }

    /** This question or the sub-question with the id, or null. */
    public SurveyQuestion getQuestion(String id) {
        // A null id returns null without searching the tree.
        if (id == null) {
            return null;
        }
        if (id.equals(questionId)) {
            return this;
        }
        // Preorder search where the first match wins. Take root "1" with sub-questions "2" and
        // "3", where "2" has its own child "3": getQuestion("3") returns the child under "2".
        for (SurveyQuestion q : subQuestions) {
            SurveyQuestion hit = q.getQuestion(id);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(QUESTION_ID, questionId);
        json.put(QUESTION_TEXT, questionText);
        json.put(QUESTION_TYPE, questionType);
        json.put(REQUIRED, required);
        // Re-parses the stored text and throws JSONException if answersJson read from a parcel is
        // not a JSON array.
        json.put(ANSWERS, new JSONArray(answersJson));
        JSONArray subs = new JSONArray();
        for (SurveyQuestion q : subQuestions) {
            subs.put(q.toJson());
        }
        // sub_questions is always written here, even when empty, whereas toPostJson omits it.
        json.put(SUB_QUESTIONS, subs);
        if (savedAnswer != null) {
            JSONArray saved = new JSONArray();
            for (SurveySavedAnswer a : savedAnswer) {
                saved.put(a.toJson());
            }
            json.put(SAVED_ANSWER, saved);
        }
        return json;
    }

    /** What a submit sends for this question: its id and its saved answers (sub-questions included). */
    public JSONObject toPostJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(QUESTION_ID, questionId);
        JSONArray saved = new JSONArray();
        if (savedAnswer != null) {
            for (SurveySavedAnswer a : savedAnswer) {
                saved.put(a.toJson());
            }
        }
        json.put(SAVED_ANSWER, saved);
        // Leaf questions send no sub_questions key, and each sub-question nests its own post form
        // recursively.
        if (!subQuestions.isEmpty()) {
            JSONArray subs = new JSONArray();
            for (SurveyQuestion q : subQuestions) {
                subs.put(q.toPostJson());
            }
            json.put(SUB_QUESTIONS, subs);
        }
        return json;
    }

    @Override
    public String toString() {
        return "SurveyQuestion{" + questionId + ", required=" + required + ", saved=" + savedAnswer + "}";
    }
}
