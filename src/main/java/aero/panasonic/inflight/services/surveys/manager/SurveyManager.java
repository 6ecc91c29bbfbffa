/*
 * Keeps one survey holder per survey id in a process-wide singleton and runs navigation and save
 * requests on a single background HandlerThread. Each public call looks up the holder, wraps it
 * with the listener or answer parcel in a SurveyRequest and hands it to SurveyThread, which turns
 * it into a Message with a numeric what code. Messages sent before the thread's looper is ready
 * are queued and flushed in order once MessageHandler exists. MessageHandler then calls the
 * matching holder method on that thread, so requests made through this class reach holders from
 * one thread only. Requests for unknown survey ids are dropped without calling the listener.
 */
package aero.panasonic.inflight.services.surveys.manager;

import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetails;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable;
import aero.panasonic.inflight.services.surveys.request.SurveyGetNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyGetPreviousRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsPreviousRequest;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SurveyManager {
    private static SurveyManager instance = null;
    /**
     * Maps survey id to its holder; adding the same id again replaces the holder, and with it the
     * position and visited stack.
     */
    private Map<Integer, SurveyDetailsHolder> holders;
    private SurveyThread surveyThread;
    //Argument
    public static final String SEQUENTIAL = "SEQUENTIAL".toLowerCase();
    /**
     * Bundle keys, lower-cased with the root locale; getSurveyQuestionCollection reads the survey
     * id under SURVEY_ID.
     */
    public static final String SURVEY_ID = "SURVEY_ID".toLowerCase(java.util.Locale.ROOT);
    public static final String COLLECTION_ID = "COLLECTION_ID".toLowerCase(java.util.Locale.ROOT);
    public static final String QUESTION_ID = "QUESTION_ID".toLowerCase(java.util.Locale.ROOT);
    public static final String SUB_QUESTION_ID = "SUB_QUESTION_ID".toLowerCase(java.util.Locale.ROOT);
    private static final String TAG = SurveyManager.class.getSimpleName();

    /**
     * The thread is started here, so its looper may not be ready when the first request arrives;
     * SurveyThread queues messages until it is.
     */
    private SurveyManager() {
        holders = new ConcurrentHashMap<>();
        surveyThread = new SurveyThread();
        surveyThread.start();
    }


    /**
     * Synchronized so concurrent first calls create only one manager and one background thread.
     */
    public static synchronized SurveyManager getInstance() {
        if (instance == null) {
            instance = new SurveyManager();
        }
        return instance;
    }

    public void addSurveyDetails(Integer surveyId, SurveyDetails surveyDetails) {
        holders.put(surveyId, SurveyDetailsHolder.getSurvey(surveyDetails));
    }

    public void addAll(Map<Integer, SurveyDetails> details) {
        // Each entry replaces any holder already stored under the same id.
        for (int surveId : details.keySet()) {
            holders.put(surveId, SurveyDetailsHolder.getSurvey(details.get(surveId)));
        }
    }

    public SurveyDetailsHolder getSurveyDetails(int surveyId) {
        return holders.get(surveyId);
    }


    /**
     * Reads the holder's current collection directly on the caller's thread, not through
     * SurveyThread. Returns null for a null bundle or an unknown id; a bundle without SURVEY_ID
     * looks up id 0, since Bundle.getInt defaults to 0.
     */
    public SurveyQuestionCollection getSurveyQuestionCollection(Bundle argument, int collectionId) {
        int surveyId=0;
        SurveyQuestionCollection collection=null;
        if (argument != null) {
            surveyId = argument.getInt(SURVEY_ID);
            if (holders.containsKey(surveyId)) {
                collection = holders.get(surveyId).getCurrentSurveyCollection();
            }
            return collection;
        }

        return null;
    }

    /**
     * The answer arrives later through the listener, called on SurveyThread's thread; for an
     * unknown id nothing is posted and the listener is never called.
     */
    public void isNextAvailable(int surveyId, SurveyIsNextRequest.NextAvailabilityStatusReceivedListener listener) {
        if (holders.containsKey(surveyId)) {
            if (surveyThread != null) {
                surveyThread.sendIsNextAvailable(new SurveyRequest(holders.get(surveyId), listener, null));
            }
        }
    }

    public void isPreviousAvailable(int surveyId, SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener listener) {
        if (holders.containsKey(surveyId)) {
            if (surveyThread != null) {
                surveyThread.sendIsPreviousAvailable(new SurveyRequest(holders.get(surveyId), listener, null));
            }
        }
    }

    /**
     * Holder state changes only when the posted message is handled, so a following
     * getSurveyQuestionCollection call may still see the old collection.
     */
    public void next(int surveyId, SurveyGetNextRequest.NextQuestionReceivedListener listener) {
        if (holders.containsKey(surveyId)) {
            if (surveyThread != null) {
                surveyThread.sendNextSurveyRequest(new SurveyRequest(holders.get(surveyId), listener, null));
            }
        }

    }

    public void previous(int surveyId, SurveyGetPreviousRequest.PreviousQuestionReceivedListener listener) {
        if (holders.containsKey(surveyId)) {
            if (surveyThread != null) {
                surveyThread.sendPreviousSurveyRequest(new SurveyRequest(holders.get(surveyId), listener, null));
            }
        }
    }


    /**
     * The survey id comes from the parcel itself; the request carries no listener, so a save gives
     * no callback.
     */
    public void saveAnswer(SurveyRequestParcelable surveyRequestParcelable) {
        if (holders.containsKey(surveyRequestParcelable.getSurveyId())) {
            if (surveyThread != null) {
                surveyThread.sendSaveAnswerRequest(new SurveyRequest(holders.get(surveyRequestParcelable.getSurveyId()), null,
                        surveyRequestParcelable));
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (surveyThread != null) {
            surveyThread.quit();
        }
        surveyThread = null;
        super.finalize();
    }

    public static final class SurveyThread extends HandlerThread {

        /**
         * Holds messages built before onLooperPrepared creates the handler; guarded by this thread
         * object's lock, which every send method and onLooperPrepared take.
         */
        private List<Message> pendingMessages = new ArrayList<Message>();

        private MessageHandler handler;

        public SurveyThread() {
            super(TAG);
        }

        @Override
        public final synchronized void onLooperPrepared() {
            super.onLooperPrepared();

            handler = new MessageHandler();

            while (!pendingMessages.isEmpty()) {
                Message m = pendingMessages.remove(0);
                if (handler == null) {
                    pendingMessages.add(m);
                }
                handler.sendMessage(m);
            }
        }


        public final synchronized void sendIsNextAvailable(SurveyManager.SurveyRequest surveyRequest) {
            Log.v(TAG, "sendIsNextAvailable() " + surveyRequest.toString());
            Bundle mData = new Bundle();
            Message m = new Message();
            m.obj = surveyRequest;
            // What codes shared with MessageHandler: 1 next, 2 previous, 3 is-next, 4 is-previous,
            // 5 save.
            m.what = 3;
            m.setData(mData);
            Log.v(TAG, "Send message");
            // Before the looper is ready, handler is null and the message waits in pendingMessages
            // for onLooperPrepared.
            if (handler == null) {
                pendingMessages.add(m);
                return;
            }
            handler.sendMessage(m);
        }

        public final synchronized void sendIsPreviousAvailable(SurveyManager.SurveyRequest surveyRequest) {
            Log.v(TAG, "sendIsPreviousAvailable() " + surveyRequest.toString());
            Bundle mData = new Bundle();
            Message m = new Message();
            m.obj = surveyRequest;
            m.what = 4;
            m.setData(mData);
            Log.v(TAG, "Send message");
            if (handler == null) {
                pendingMessages.add(m);
                return;
            }
            handler.sendMessage(m);
        }

        public final synchronized void sendNextSurveyRequest(SurveyManager.SurveyRequest surveyRequest) {
            Log.v(TAG, "sendNextSurveyRequest() " + surveyRequest.toString());
            Bundle mData = new Bundle();
            Message m = new Message();
            m.obj = surveyRequest;
            m.what = 1;
            m.setData(mData);
            Log.v(TAG, "Send message");
            if (handler == null) {
                pendingMessages.add(m);
                return;
            }
            handler.sendMessage(m);
        }

        public final synchronized void sendPreviousSurveyRequest(SurveyManager.SurveyRequest surveyRequest) {
            Log.v(TAG, "sendPreviousSurveyRequest() " + surveyRequest.toString());
            Bundle mData = new Bundle();
            Message m = new Message();
            m.obj = surveyRequest;
            m.what = 2;
            m.setData(mData);
            if (handler == null) {
                pendingMessages.add(m);
                return;
            }
            handler.sendMessage(m);
        }

        public final synchronized void sendSaveAnswerRequest(SurveyManager.SurveyRequest surveyRequest) {
            Log.v(TAG, "sendSaveAnswerRequest() " + surveyRequest);
            Bundle mData = new Bundle();
            Message m = new Message();
            m.obj = surveyRequest;
            m.what = 5;
            m.setData(mData);
            if (handler == null) {
                pendingMessages.add(m);
                return;
            }
            handler.sendMessage(m);
        }

    }

    public static final class MessageHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());

            SurveyRequest surveyRequest = (SurveyRequest) msg.obj;
            // Messages carrying no SurveyRequest are ignored.
            if (surveyRequest == null) {
                return;
            }
            switch (msg.what) {
                case 1://Next
                    // Each navigation case needs both a holder and a listener; if either is null
                    // the request is dropped without a callback.
                    if (surveyRequest.getSurveyDetailsHolder() != null && surveyRequest.getRequestListener() != null) {
                        // The cast holds because SurveyManager.next is the only shown sender of
                        // code 1 and always pairs it with a NextQuestionReceivedListener.
                        surveyRequest.getSurveyDetailsHolder().moveNext((SurveyGetNextRequest.NextQuestionReceivedListener) surveyRequest.getRequestListener());
                    }
                    break;
                case 2://Previous
                    if (surveyRequest.getSurveyDetailsHolder() != null && surveyRequest.getRequestListener() != null) {
                        surveyRequest.getSurveyDetailsHolder().movePrevious((SurveyGetPreviousRequest.PreviousQuestionReceivedListener) surveyRequest.getRequestListener());
                    }
                    break;
                case 3://IS next available
                    if (surveyRequest.getSurveyDetailsHolder() != null && surveyRequest.getRequestListener() != null) {
                        Log.v(TAG, "Is Next available:");
                        surveyRequest.getSurveyDetailsHolder().isNextAvailable((SurveyIsNextRequest.NextAvailabilityStatusReceivedListener) surveyRequest.getRequestListener());
                    }
                    break;
                case 4://IS Previous available
                    if (surveyRequest.getSurveyDetailsHolder() != null && surveyRequest.getRequestListener() != null) {
                        surveyRequest.getSurveyDetailsHolder().isPreviousAvailable((SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener) surveyRequest.getRequestListener());
                    }
                    break;
                case 5://Save
                    // Saving checks the parcel instead of a listener, since save requests are
                    // built with a null listener.
                    if (surveyRequest.getSurveyDetailsHolder() != null && surveyRequest.getRequestParcelable() != null) {
                        surveyRequest.getSurveyDetailsHolder().saveAnswer(surveyRequest.getRequestParcelable());
                    }
                    break;

                case 6://Error
                    Log.v(TAG, "Notify the client of error");
                    // Reports msg.arg2 to the listener only when arg1 is -1; no holder is needed
                    // here.
                    if (msg.arg1 == -1 && surveyRequest.getRequestListener() != null) {
                        surveyRequest.getRequestListener().onError(msg.arg2);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pairs a holder with either a listener for navigation and availability queries or an answer
     * parcel for saves; in the shown calls the other field is null.
     */
    public static class SurveyRequest {
        private SurveyDetailsHolder holder;
        private RequestListener listener;
        private SurveyRequestParcelable parcelable;


        public SurveyRequest(SurveyDetailsHolder surveyDetails, RequestListener requestListener,
                             SurveyRequestParcelable surveyRequestParcelable) {
            this.listener = requestListener;
            this.holder = surveyDetails;
            this.parcelable = surveyRequestParcelable;
        }


        public SurveyDetailsHolder getSurveyDetailsHolder() {
            return holder;
        }

        public RequestListener getRequestListener() {
            return listener;
        }

        public SurveyRequestParcelable getRequestParcelable() {
            return parcelable;
        }
    }
}
