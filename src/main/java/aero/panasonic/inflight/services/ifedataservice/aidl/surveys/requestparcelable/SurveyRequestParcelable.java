/*
 * Bundles a request type, survey id, question id and answer list into a Parcelable for passing
 * between processes. The enum is sent by name, and the answers go as a typed list rebuilt through
 * AbstractAnswerParcelable.CREATOR.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Survey request: the survey, the question and the answers given to it.
 */
public class SurveyRequestParcelable implements Parcelable {

    private RequestType requestType;
    private String surveyId;
    private String questionId;
    /**
     * Holds the caller's list as given, so later changes by the caller are seen here.
     */
    private List<AbstractAnswerParcelable> answerParcelable;

    public SurveyRequestParcelable(RequestType requestType, String surveyId, String questionId, List<AbstractAnswerParcelable> answerParcelable) {
        this.requestType = requestType;
        this.surveyId = surveyId;
        this.questionId = questionId;
        this.answerParcelable = answerParcelable;
    }

    protected SurveyRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        // A null name restores a null type. A name that the receiving RequestType does not define
        // makes valueOf throw IllegalArgumentException.
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        surveyId = in.readString();
        questionId = in.readString();
        // A list written as null comes back as null, and an empty list comes back empty. Both go
        // through AbstractAnswerParcelable.CREATOR.
        answerParcelable = in.createTypedArrayList(AbstractAnswerParcelable.CREATOR);
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public List<AbstractAnswerParcelable> getAnswerParcelable() {
        return answerParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sending name() rather than the ordinal keeps the meaning if enum constants are
        // reordered. The write order here must match the parcel constructor.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(surveyId);
        dest.writeString(questionId);
        dest.writeTypedList(answerParcelable);
    }

    public static final Creator<SurveyRequestParcelable> CREATOR = new Creator<SurveyRequestParcelable>() {
        @Override
        public SurveyRequestParcelable createFromParcel(Parcel in) {
            return new SurveyRequestParcelable(in);
        }

        @Override
        public SurveyRequestParcelable[] newArray(int size) {
            return new SurveyRequestParcelable[size];
        }
    };
}
