/*
 * Holds pending requests per MediaManagerClient and coalesces them. The outer map keeps clients in
 * insertion order, and each inner map is keyed by request type, so a client holds at most one
 * request per type. add applies the coalescing rules, merge folds a lookup into queued requests by
 * editing them in place, and poll hands out the first request of the first client.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import java.util.LinkedHashMap;
import java.util.Map;

class RequestQueue {

    /**
     * For a client already queued, add handles only these three types; any other type is dropped
     * then, but stored when the client is new.
     */
    private static final int REQ_TYPE_LOAD = 1;
    private static final int REQ_TYPE_STOP = 2;
    private static final int REQ_TYPE_LOOKUP = 4;

    private String TAG = RequestQueue.class.getSimpleName();
    /**
     * Queue for storing the request.
     * Key is mmRef which is unique for each controller.
     */
    private LinkedHashMap<MediaManagerClient, LinkedHashMap<Integer, JobRequest>> queue = new LinkedHashMap<>();

    /**
     * Default Constructor.
     */
    public RequestQueue() {
    }

    /**
     * Add an entry to the Queue.
     *
     * @param key            Unique identifier for the requester.
     * @param reqMsgType     Request Message type.
     * @param reqDataToQueue Data to store in the queue.
     */
    public final void add(final MediaManagerClient key, final int reqMsgType, final JobRequest reqDataToQueue) {
        printQueue();
        if (queue.containsKey(key)) {
            Log.d(TAG, "Key exists already.Adding to the list");
            switch (reqMsgType) {
                case REQ_TYPE_LOAD:
                    Log.d(TAG, "ReqType is load.Remove all the messages in the queue for this controller");
                    LinkedHashMap<Integer, JobRequest> loadEntries = new LinkedHashMap<>();
                    loadEntries.put(reqMsgType, reqDataToQueue);
                    // Removing before putting moves the client to the end of the outer order,
                    // since putting an existing key into a LinkedHashMap keeps its old position;
                    // the load also discards that client's other queued requests.
                    queue.remove(key);
                    queue.put(key, loadEntries);
                    break;
                case REQ_TYPE_STOP:
                    Log.d(TAG, "ReqType is Stop.");
                    // A second stop replaces the queued stop in its existing slot.
                    queue.get(key).put(reqMsgType, reqDataToQueue);
                    break;
                case REQ_TYPE_LOOKUP:
                    Log.d(TAG, "ReqType is lookup.Combine lookups and load.");
                    // A lookup is merged into a queued lookup and/or load; if the client has only
                    // a stop queued, the lookup is not kept.
                    if (queue.get(key).containsKey(REQ_TYPE_LOOKUP)) {
                        Log.d(TAG, "Already lookup exists.Combine them.");
                        LinkedHashMap<Integer, JobRequest> msgData = new LinkedHashMap<>();
                        msgData.put(reqMsgType, reqDataToQueue);
                        merge(key, msgData, REQ_TYPE_LOOKUP);
                    }
                    if (queue.get(key).containsKey(REQ_TYPE_LOAD)) {
                        Log.d(TAG, "Already load exists.Combine them.");
                        LinkedHashMap<Integer, JobRequest> msgData = new LinkedHashMap<>();
                        msgData.put(reqMsgType, reqDataToQueue);
                        merge(key, msgData, REQ_TYPE_LOAD);
                    }
                    break;
                default:
                    break;
            }
        } else {
            Log.d(TAG, "Key does not exist.Create a new entry in the list: "
                    + reqMsgType);
            LinkedHashMap<Integer, JobRequest> entries = new LinkedHashMap<>();
            entries.put(reqMsgType, reqDataToQueue);
            queue.put(key, entries);
        }
        printQueue();
    }

    /**
     * Queue empty check.
     *
     * @return true if queue is empty, else false
     */
    public final Boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * Method to merge the incoming requests if response for any pending request is not received.
     *
     * @param key        key for the queue.
     * @param msgData    Msg data to process.
     * @param reqMsgType Request Msg Type.
     */
    private void merge(MediaManagerClient key, LinkedHashMap<Integer, JobRequest> msgData, int reqMsgType) {
        // Every load or lookup entry of the client is updated, not only the one whose type was
        // checked; values change in place, so the map structure stays the same during iteration.
        for (Map.Entry<Integer, JobRequest> entry : queue.get(key).entrySet()) {
            if (entry.getKey() == REQ_TYPE_LOAD || entry.getKey() == REQ_TYPE_LOOKUP) {
                JobRequest msgDataToPut = entry.getValue();
                // Callers pass a map with exactly one entry, the incoming request.
                Map.Entry<Integer, JobRequest> msgEntry = msgData.entrySet().iterator().next();
                Integer msgType = msgEntry.getKey();
                JobRequest reqDataToAdd = msgData.get(msgType);
                Log.d(TAG, "Key received is: " + msgType);
                Log.d(TAG, "reqDataToAdd received is: " + reqDataToAdd.requestUri);

                // Lists are joined with commas, e.g. queued "a" and new "b" give "a,b"; consumer
                // ids are joined the same way.
                String mReqURITypeList = msgDataToPut.reqUriTypeList + "," + reqDataToAdd.reqUriTypeList;
                Log.d(TAG, "msgData.mReqURITypeList: " + msgDataToPut.consumerIdList);
                String mConsumerIdList1 = msgDataToPut.consumerIdList + "," + reqDataToAdd.consumerIdList;

                // The URI is rebuilt from the queued language and the joined lists using
                // reqMsgType, which also becomes requestType below; the requester comes from the
                // newer request.
                String mConsumerIdList = msgDataToPut.buildRequestUri(reqMsgType, msgDataToPut.language, mReqURITypeList, mConsumerIdList1);
                msgDataToPut.requester = reqDataToAdd.requester;
                msgDataToPut.requestUri = mConsumerIdList;

                msgDataToPut.reqUriTypeList = mReqURITypeList;
                msgDataToPut.consumerIdList = mConsumerIdList1;

                msgDataToPut.requestType = reqMsgType;
            }
        }
    }

    /**
     * Poll an entry from the Queue.
     *
     * @return Data from the Queue, on success.
     */
    public final Map<MediaManagerClient, JobRequest> poll() {

        Log.d(TAG, "Get next Request from the Queue");
        MediaManagerClient mmRef;
        Map<MediaManagerClient, JobRequest> nextQueueMsg = new LinkedHashMap<>();

        // An empty queue yields null, not an empty map.
        if (queue.isEmpty()) {
            Log.d(TAG, "Queue empty");
            return null;
        }

        // The first client is the oldest still queued, unless a load moved it to the end.
        mmRef = queue.keySet().iterator().next(); // Get first key.
        LinkedHashMap<Integer, JobRequest> msgData = queue.get(mmRef);

        // Within a client, requests come out in the order their types were first stored.
        Integer requestType = msgData.keySet().iterator().next(); // Get first key.
        nextQueueMsg.put(mmRef, msgData.get(requestType));
        msgData.remove(requestType);
        // Dropping an emptied client keeps isEmpty accurate and stops a later poll from calling
        // next() on an empty inner map, which would throw.
        if (queue.get(mmRef).isEmpty()) {
            Log.d(TAG, "No more msg for the MMCRef: " + mmRef);
            queue.remove(mmRef);
        }
        return nextQueueMsg;
    }

    /**
     * Helper method to print the contents of the queue.
     */
    private void printQueue() {
        // Runs before and after every add; logs nothing for an empty queue.
        if (!queue.isEmpty()) {
            Log.d(TAG, "-------PRINTQUEUE-----------");
            for (Map.Entry<MediaManagerClient, LinkedHashMap<Integer, JobRequest>> entry :
                    queue.entrySet()) {
                MediaManagerClient key = entry.getKey();
                Log.d(TAG, "mmRef returned is: " + key);
                LinkedHashMap<Integer, JobRequest> msgData = entry.getValue();
                for (Map.Entry<Integer, JobRequest> msgEntry : msgData.entrySet()) {
                    Log.d(TAG, "msg type is: " + msgEntry.getKey());
                    Log.d(TAG, "msg value is: " + msgEntry.getValue());
                }
            }
        }
    }
}
