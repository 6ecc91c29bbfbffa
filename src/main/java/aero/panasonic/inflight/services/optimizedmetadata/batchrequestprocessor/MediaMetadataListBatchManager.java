package aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor;

import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the batched requests in flight, by the request id they share: the master request the
 * client made and the sub-requests it was split into, with their responses as they arrive.
 */
public class MediaMetadataListBatchManager {

    private static MediaMetadataListBatchManager instance;

    private final Map<String, Map<String, BatchRequestDetail>> batches = new ConcurrentHashMap<>();
    private final Map<String, MetadataBaseRequest> masters = new ConcurrentHashMap<>();

    private MediaMetadataListBatchManager() {
    }

    public static synchronized MediaMetadataListBatchManager getInstance() {
        if (instance == null) {
            instance = new MediaMetadataListBatchManager();
        }
        return instance;
    }

    public void put(String requestId, Map<String, BatchRequestDetail> batchRequestList) {
        batches.put(requestId, batchRequestList);
    }

    public Map<String, BatchRequestDetail> get(String requestId) {
        return batches.get(requestId);
    }

    public void setBatchRequestMaster(String requestId, MetadataBaseRequest master) {
        masters.put(requestId, master);
    }

    public MetadataBaseRequest getBatchRequestMaster(String requestId) {
        return masters.get(requestId);
    }

    /**
     * Stores the response of one sub-request.
     */
    public void setBatchResponse(String requestId, String batchRequestId, JSONObject response) {
        Map<String, BatchRequestDetail> batch = batches.get(requestId);
        if (batch != null) {
            BatchRequestDetail detail = batch.get(batchRequestId);
            if (detail != null) {
                detail.setResponse(response);
            }
        }
    }

    /**
     * Whether a sub-request of the batch has not answered yet.
     */
    public boolean hasPendingBatchRequest(String requestId) {
        Map<String, BatchRequestDetail> batch = batches.get(requestId);
        if (batch == null) {
            return false;
        }
        for (BatchRequestDetail detail : batch.values()) {
            if (detail.getResponse() == null) {
                return true;
            }
        }
        return false;
    }

    public void remove(String requestId) {
        batches.remove(requestId);
        masters.remove(requestId);
    }
}
