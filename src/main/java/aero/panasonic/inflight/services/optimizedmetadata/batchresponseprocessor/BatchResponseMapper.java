/*
 * Collects raw sub-response strings per request id and merges them when processBatchResponse runs.
 * put appends each string in the order it is called. processBatchResponse then takes the list out
 * and drops the batch manager's entries for that id. The master gets either the first sub-response
 * holding "error", unchanged, or one object whose "data" array joins all the sub-arrays.
 */
package aero.panasonic.inflight.services.optimizedmetadata.batchresponseprocessor;

import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.MediaMetadataListBatchManager;
import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Joins the responses of a batched request into the one response the client asked for: the
 * "data" arrays of the sub-responses, in order, under "data". A sub-response holding an "error"
 * makes the whole answer that error.
 */
public class BatchResponseMapper {

    private static final String TAG = BatchResponseMapper.class.getSimpleName();

    private static BatchResponseMapper instance;

    /**
     * The lists are plain ArrayLists, so all changes to them go through the synchronized put.
     */
    private final Map<String, List<String>> responses = new ConcurrentHashMap<>();

    private BatchResponseMapper() {
    }

    public static synchronized BatchResponseMapper getInstance() {
        if (instance == null) {
            instance = new BatchResponseMapper();
        }
        return instance;
    }

    /**
     * Synchronized so that getting or creating the list and adding to it are one step. Without
     * that, two first responses for the same id could each create a list, and one would be lost.
     */
    public synchronized void put(String requestId, String response) {
        List<String> list = responses.get(requestId);
        if (list == null) {
            list = new ArrayList<>();
            responses.put(requestId, list);
        }
        list.add(response);
    }

    public void processBatchResponse(String requestId, MetadataBaseRequest master) {
        List<String> list;
        synchronized (this) {
            // Removed under the same lock as put, so a later put for this id starts a fresh list
            // instead of adding to the one being merged.
            list = responses.remove(requestId);
        }
        MediaMetadataListBatchManager.getInstance().remove(requestId);
        JSONObject merged = new JSONObject();
        JSONArray data = new JSONArray();
        try {
            // With no stored responses the master gets {"data":[]}. For example, sub-responses
            // with data [a,b] and [c] give data [a,b,c].
            if (list != null) {
                for (String response : list) {
                    JSONObject json = new JSONObject(response);
                    if (json.has("error")) {
                        MetadataBaseRequest.notifyMetadataReceived(master, json);
                        return;
                    }
                    JSONArray part = json.optJSONArray("data");
                    if (part != null) {
                        for (int i = 0; i < part.length(); i++) {
                            data.put(part.get(i));
                        }
                    }
                }
            }
            merged.put("data", data);
        } catch (JSONException e) {
            Log.exception(e);
        }
        MetadataBaseRequest.notifyMetadataReceived(master, merged);
    }
}
