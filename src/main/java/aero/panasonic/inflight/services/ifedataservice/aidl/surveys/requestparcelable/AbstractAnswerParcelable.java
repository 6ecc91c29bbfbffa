/*
 * Carries one answer between processes as a Parcelable. Its three strings are set once in the
 * constructor and only read back through getters. The parcel form is those strings in a fixed
 * order, and SurveyRequestParcelable rebuilds lists of these through CREATOR.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer to a survey question: the chosen answer id, its text and any free text.
 */
public class AbstractAnswerParcelable implements Parcelable {

    private String answerId;
    private String answerText;
    private String otherAnswerText;

    /**
     * Any argument may be null, because Parcel.writeString and readString carry null through
     * unchanged.
     */
    public AbstractAnswerParcelable(String answerId, String answerText, String otherAnswerText) {
        this.answerId = answerId;
        this.answerText = answerText;
        this.otherAnswerText = otherAnswerText;
    }

    /**
     * Must read id, text and other text in the same order writeToParcel writes them. Swapping
     * either side would silently exchange field values without any error.
     */
    protected AbstractAnswerParcelable(Parcel in) {
        answerId = in.readString();
        answerText = in.readString();
        otherAnswerText = in.readString();
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getOtherAnswerText() {
        return otherAnswerText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answerId);
        dest.writeString(answerText);
        dest.writeString(otherAnswerText);
    }

    public static final Creator<AbstractAnswerParcelable> CREATOR = new Creator<AbstractAnswerParcelable>() {
        @Override
        public AbstractAnswerParcelable createFromParcel(Parcel in) {
            return new AbstractAnswerParcelable(in);
        }

        @Override
        public AbstractAnswerParcelable[] newArray(int size) {
            return new AbstractAnswerParcelable[size];
        }
    };
}
