/*
 * Walks a survey's question collections one at a time in list order, holding the position in
 * currentIndex and the matching currentCollection. moveNext advances only once every required
 * question of the current collection has a saved answer, and it pushes the index it leaves onto a
 * stack. movePrevious pops that stack to go back. The availability queries report the same index
 * checks through their listeners. saveAnswer writes into the current collection, so answers must
 * be saved before moveNext can advance.
 */
package aero.panasonic.inflight.services.surveys.manager;

import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetails;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestion;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveySavedAnswer;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.AbstractAnswerParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable;
import aero.panasonic.inflight.services.surveys.request.SurveyGetNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyGetPreviousRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsPreviousRequest;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class SequentialSurveyDetailsHolder extends SurveyDetailsHolder {
    private static final String TAG = SequentialSurveyDetailsHolder.class.getSimpleName();
    private SurveyDetails details;
    /**
     * Starts at -1 and the constructor raises it to 0, so a new holder points at the first
     * collection; every later change passes ifValidIndex first.
     */
    private Integer currentIndex = -1;
    /**
     * Kept equal to the collection at currentIndex; each method that changes the index reloads it
     * right after.
     */
    private SurveyQuestionCollection currentCollection;
    //Index
    public Stack<Integer> mVisitedQuestionStack;

    public SequentialSurveyDetailsHolder(SurveyDetails details) {
        this.details = details;
        this.mVisitedQuestionStack = new Stack<>();
        currentIndex += 1;
        // Needs at least one collection: on an empty list get(0) throws IndexOutOfBoundsException.
        this.currentCollection = this.details.getCollections().get(currentIndex);
    }


    @Override
    public SurveyQuestionCollection getCurrentSurveyCollection() {
        Log.v(TAG, "getCurrentSurveyCollection: " + currentCollection);
        return currentCollection;
    }

    // True once every required question up to the last one has a saved answer
    private boolean isCollectionAnswered(SurveyQuestionCollection collection) {
        // An empty collection gives false, as the loop body never runs. Example with A (optional,
        // empty), B (required, answered), C (required, empty): A passes at i=0, B at i=1, C breaks
        // before the i=2 test, so false; once C is answered, i=2 equals size-1 and the result is
        // true. The last-index test reads currentCollection, which is what both callers pass.
        int i = 0;
        boolean allValid = false;
        for (SurveyQuestion surveyQuestion : collection.getQuestions()) {
            if (surveyQuestion.getRequired() && (surveyQuestion.getSavedAnswer() == null || surveyQuestion.getSavedAnswer().isEmpty())) {
                break;
            }
            if (i == currentCollection.getQuestions().size() - 1) {
                allValid = true;
                break;
            }
            i++;
        }
        return allValid;
    }

    @Override
    public void isPreviousAvailable(SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener listener) {
        // Uses index arithmetic, not the visited stack; as moveNext only ever pushes currentIndex
        // - 1, the stack top and this check agree.
        if (ifValidIndex(details.getCollections(), currentIndex - 1)) {
            listener.onPreviousAvailabilityStatusReceived(true);
            return;
        } else {
            listener.onPreviousAvailabilityStatusReceived(false);
            return;
        }
    }

    @Override
    public void isNextAvailable(SurveyIsNextRequest.NextAvailabilityStatusReceivedListener listener) {
        Log.v(TAG, "Is next Available: " + currentCollection.getQuestions());
        // Answers false on the last collection even when it is fully answered, since no collection
        // follows it.
        if (ifValidIndex(details.getCollections(), (currentIndex + 1))) {
            if (isCollectionAnswered(currentCollection)) {
                listener.onNextAvailabilityStatusReceived(true);
                return;
            } else {
                listener.onNextAvailabilityStatusReceived(false);
                return;
            }
        } else {
            listener.onNextAvailabilityStatusReceived(false);
        }
    }

    @Override
    public void moveNext(SurveyGetNextRequest.NextQuestionReceivedListener listener) {
        Log.v(TAG, "moveNext.. " + currentIndex);
        // Example with three collections at index 0: if collection 0 is answered, 0 is pushed and
        // the listener gets (1, collection 1); if not, it gets (0, collection 0) again. At index 2
        // the check on 3 fails and onSurveyComplete fires with no answer check.
        if (ifValidIndex(details.getCollections(), currentIndex + 1)) {
            if (isCollectionAnswered(currentCollection)) {
                currentIndex++;
                //There is next available
                Log.v(TAG, " next  Available");
                Log.v(TAG, "Push to Stack.. " + (currentIndex - 1));
                mVisitedQuestionStack.push(currentIndex - 1);
                currentCollection = details.getCollections().get(currentIndex);
                listener.onNextQuestionReceived(currentIndex, currentCollection);
                return;

            } else {
                Log.v(TAG, "Return same question");
                currentCollection = details.getCollections().get(currentIndex);
                listener.onNextQuestionReceived(currentIndex, currentCollection);
                return;
            }
        } else {
            //There is no more questions
            Log.v(TAG, "Survey Completed");
            listener.onSurveyComplete();
        }
    }

    @Override
    public void movePrevious(SurveyGetPreviousRequest.PreviousQuestionReceivedListener listener) {
        // An empty stack gives -1, which ifValidIndex rejects, so going back from the first
        // collection ends in onSurveyComplete.
        Integer previousIndex = (mVisitedQuestionStack.empty() == true) ? -1 : mVisitedQuestionStack.pop();
        Log.v(TAG, "Pop from Stack.. " + previousIndex);
        if (ifValidIndex(details.getCollections(), previousIndex)) {
            currentIndex = previousIndex;
            Log.v(TAG, "Index is: " + currentIndex);
            currentCollection = details.getCollections().get(currentIndex);
            listener.onPreviousQuestionReceived(currentIndex, currentCollection);
        } else {
            listener.onSurveyComplete();
        }
    }

    @Override
    public List<SurveyQuestion> getQuestions() {
        return currentCollection.getQuestions();
    }

    @Override
    public void saveAnswer(SurveyRequestParcelable surveyRequestParcelable) {
        Log.v(TAG, "SaveAnswer: " + surveyRequestParcelable + ",  question size: " + currentCollection.getQuestions().size());
        for (SurveyQuestion surveyQuestion : currentCollection.getQuestions()) {
            // Only the first question whose contains accepts the id is updated, and the answer
            // goes to whatever getQuestion returns for that id; if nothing matches, nothing is
            // stored.
            if (surveyQuestion.contains(surveyRequestParcelable.getQuestionId())) {

                SurveyQuestion surveyHitQuestion = surveyQuestion.getQuestion(surveyRequestParcelable.getQuestionId());
                List<SurveySavedAnswer> mSurveySavedAnswers = new ArrayList<>();
                for (AbstractAnswerParcelable abstractAnswerParcelable : surveyRequestParcelable.getAnswerParcelable()) {
                    SurveySavedAnswer answer = new SurveySavedAnswer(abstractAnswerParcelable);
                    mSurveySavedAnswers.add(answer);
                }
                // Replaces earlier answers instead of appending; an empty list still counts as
                // unanswered for a required question.
                surveyHitQuestion.setSavedAnswer(mSurveySavedAnswers);
                break;
            }
        }
    }
}
