/*
 * Holds one sub-request of a batch together with the slot for its response. The batch manager
 * reads that slot to tell whether the batch is still waiting.
 */
package aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor;

import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;

import org.json.JSONObject;

/**
 * One sub-request of a batched request and, once it answered, its response.
 */
public class BatchRequestDetail {

    private final MetadataBaseRequest request;
    /**
     * Null until this sub-request has answered. Both accessors lock this object, so a response
     * written on one thread is seen by a reader on another.
     */
    private JSONObject response;

    public BatchRequestDetail(MetadataBaseRequest request) {
        this.request = request;
    }

    public MetadataBaseRequest getRequest() {
        return request;
    }

    public String getBatchRequestId() {
        return request.getBatchRequestId();
    }

    public synchronized JSONObject getResponse() {
        return response;
    }

    public synchronized void setResponse(JSONObject response) {
        this.response = response;
    }
}
