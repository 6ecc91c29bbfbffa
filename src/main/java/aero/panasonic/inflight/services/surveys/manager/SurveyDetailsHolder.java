/*
 * Declares the navigation and answer-saving operations a survey holder offers and picks the
 * implementation from the survey's flow value; callers obtain a holder through getSurvey, and
 * implementations share ifValidIndex for bounds checks.
 */
package aero.panasonic.inflight.services.surveys.manager;

import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetails;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestion;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable;
import aero.panasonic.inflight.services.surveys.request.SurveyGetNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyGetPreviousRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsPreviousRequest;

import java.util.List;

public abstract class SurveyDetailsHolder {

    public abstract SurveyQuestionCollection getCurrentSurveyCollection();

    public abstract void isNextAvailable(SurveyIsNextRequest.NextAvailabilityStatusReceivedListener listener);

    public abstract void isPreviousAvailable(SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener listener);

    public abstract void moveNext(SurveyGetNextRequest.NextQuestionReceivedListener listener);

    public abstract void movePrevious(SurveyGetPreviousRequest.PreviousQuestionReceivedListener listener);

    public abstract List<SurveyQuestion> getQuestions();

    public abstract void saveAnswer(SurveyRequestParcelable surveyRequestParcelable);

    public static SurveyDetailsHolder getSurvey(SurveyDetails details) {
        // The flow is matched against SurveyManager.SEQUENTIAL ignoring case; any other flow
        // yields null.
        if (details.getFlow().equalsIgnoreCase(SurveyManager.SEQUENTIAL)) {
            return new SequentialSurveyDetailsHolder(details);
        }
        return null;
    }

    /**
     * True only for 0 <= index < size, so both -1 and size are rejected; an empty list rejects
     * every index.
     */
    public boolean ifValidIndex(List questions, int index) {
        return (index >= 0 && index < questions.size());
    }

}
