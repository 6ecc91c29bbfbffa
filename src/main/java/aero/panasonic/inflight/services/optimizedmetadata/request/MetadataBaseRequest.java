/*
 * Base for JSON metadata requests. Each instance installs an inner listener on the underlying
 * JsonRequest. A response or HTTP error either goes straight to the registered
 * MetadataReceivedListener or, for a batch sub-request, is recorded with the shared batch manager.
 * The batch path is keyed by requestId (the master) and batchRequestId (the sub-request). Once the
 * manager reports nothing pending for that requestId, every collected sub-response is queued in
 * the shared response mapper, which processes them against the master request. setRequestId must
 * be called before setBatchRequestList, since registration uses the current ID.
 */
package aero.panasonic.inflight.services.optimizedmetadata.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.BatchRequestDetail;
import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.MediaMetadataListBatchManager;
import aero.panasonic.inflight.services.optimizedmetadata.batchresponseprocessor.BatchResponseMapper;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe the generic structure of request to be sent for
 * Initiate the JsonRequest execution
 */
public abstract class MetadataBaseRequest extends JsonRequest {

    private static final String TAG = MetadataBaseRequest.class.getSimpleName();

    /**
     * Public, so callers and subclasses can reach it directly; onStop clears it, after which
     * results are dropped without notice.
     */
    public MetadataReceivedListener metadataReceivedListener;
    /**
     * Starts as an empty list in the constructor; setParentMediaUriList replaces the whole
     * reference with whatever is passed.
     */
    public List<String> parentMediaUriList;
    private int batchRequestCount;
    /**
     * Scratch holder for the sub-response being serialised in processBatchResponse, overwritten on
     * each loop entry.
     */
    private String responseString = "";

    // Request ID is for maintaining a mapping id for each request created
    private String requestId;
    /**
     * Identifies this request within its batch; paired with requestId when the response is stored
     * in the batch manager.
     */
    private String batchRequestId;


    /**
     * Sub-request details keyed by string; the same map is registered with the batch manager under
     * requestId.
     */
    private Map<String, BatchRequestDetail> batchRequestList;
    /**
     * Starts as an empty JSONObject and changes only through setBatchResponse; the batch path here
     * reads responses from the batch manager, not from this field.
     */
    private JSONObject batchResponse;
    /**
     * Chooses the listener's path: true sends results into the batch manager, false delivers them
     * to metadataReceivedListener.
     */
    private boolean batchRequest;
    /**
     * A ConcurrentHashMap, so entries can be added from several threads without outside locking.
     */
    private Map<String, String> pendingBatchRequests;

    // Manager for the batch request
    private MediaMetadataListBatchManager batchManager;
    private BatchResponseMapper responseMapper;

    // Maps an HTTP status code to the ordinal of the matching DataError
    private static int mapErrorCode(int status) {
        int errCode;
        // 403 and 405 both map to access forbidden; 500 and any status without its own case, such
        // as 502 or 0, fall through to server error.
        switch (status) {
            case HttpURLConnection.HTTP_FORBIDDEN:
            case HttpURLConnection.HTTP_BAD_METHOD:
                errCode = DataError.DATA_ERROR_ACCESS_FORBIDDEN.ordinal();
                break;

            case HttpURLConnection.HTTP_BAD_REQUEST:
                errCode = DataError.DATA_ERROR_REQUIRED_FIELD_MISSING.ordinal();
                break;

            case HttpURLConnection.HTTP_UNAUTHORIZED:
                errCode = DataError.DATA_ERROR_MISSING_INVALID_TOKEN.ordinal();
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                errCode = DataError.DATA_ERROR_SERVICE_NOT_FOUND.ordinal();
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
            default:
                errCode = DataError.DATA_ERROR_SERVER_ERROR.ordinal();
                break;
        }
        return errCode;
    }

    /**
     * Builds {"error":{"code":N}}, where N is the DataError ordinal; status 404, for example,
     * gives the ordinal of DATA_ERROR_SERVICE_NOT_FOUND. If a put fails, the exception is logged
     * and an object without the error entry is returned.
     */
    private static JSONObject buildErrorObject(int status) {
        JSONObject errorObject = new JSONObject();
        try {
            JSONObject error = new JSONObject();
            error.put("code", mapErrorCode(status));
            errorObject.put("error", error);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return errorObject;
    }

    /**
     * Reads the flag directly, so a null argument throws NullPointerException.
     */
    public static boolean isBatchRequest(MetadataBaseRequest metadataRequest) {
        return metadataRequest.batchRequest;
    }

    /**
     * Installed by the constructor; every result of the underlying JsonRequest arrives here. It is
     * routed by the batch flag as it stands when the callback fires, not as it stood at
     * construction.
     */
    private final JsonRequestListener listener = new JsonRequestListener() {
        @Override
        public void onDataReceived(Bundle requestBundle, JSONObject response) {
            Log.v(TAG, "onDataReceived: is batch request: " + MetadataBaseRequest.isBatchRequest(MetadataBaseRequest.this));
            if (MetadataBaseRequest.isBatchRequest(MetadataBaseRequest.this)) {
                processBatchResponse(MetadataBaseRequest.this, response);
            } else {
                notifyMetadataReceived(MetadataBaseRequest.this, response);
            }
        }

        @Override
        public void onError(int status) {
            if (isBatchRequest(MetadataBaseRequest.this)) {
                MetadataBaseRequest request = MetadataBaseRequest.this;
                // A batch failure becomes an error JSON object and is stored like a normal
                // response, so the batch can still complete and the mapper gets the error in place
                // of data.
                processBatchResponse(request, createErrorResponse(request, status));
            } else {
                notifyError(MetadataBaseRequest.this, status);
            }
        }
    };

    /**
     * Enables caching and passes the inherited mGroundMode back to setGroundMode. It takes the
     * shared batch manager and response mapper instances, so all requests use one batch store.
     */
    public MetadataBaseRequest() {
        setListener(listener);
        setShouldCache(true);
        setGroundMode(mGroundMode);
        parentMediaUriList = new ArrayList<>();

        // Initialise the batch
        batchResponse = new JSONObject();
        pendingBatchRequests = new ConcurrentHashMap<>();

        // Singleton
        batchManager = MediaMetadataListBatchManager.getInstance();
        responseMapper = BatchResponseMapper.getInstance();
    }

    public MetadataBaseRequest setMetadataReceivedListener(MetadataReceivedListener metadataReceivedListener) {
        this.metadataReceivedListener = metadataReceivedListener;
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getBatchRequestId() {
        return batchRequestId;
    }

    public void setBatchRequestId(String batchRequestId) {
        this.batchRequestId = batchRequestId;
    }

    /**
     * Set the batch request list and register it with the batch manager
     * under this request's ID
     * @param batchRequestList
     */
    public void setBatchRequestList(Map<String, BatchRequestDetail> batchRequestList) {
        this.batchRequestList = batchRequestList;
        // Registers under the current requestId, so the ID must be set first; a later setRequestId
        // does not move this registration.
        batchManager.put(requestId, batchRequestList);
    }

    /**
     * Get the entire batch request list
     * @return
     */
    public Map<String, BatchRequestDetail> getBatchRequestList() {
        return batchRequestList;
    }

    public boolean isBatchRequest() {
        return batchRequest;
    }

    /**
     * Set the list of parent media uri
     *
     * @param parentMediaUriList
     */
    public void setParentMediaUriList(List<String> parentMediaUriList) {
        this.parentMediaUriList = parentMediaUriList;
    }

    public List<String> getParentMediaUriList() {
        return parentMediaUriList;
    }



    public void setBatchRequest(boolean isBatchRequest) {
        this.batchRequest = isBatchRequest;
    }

    public int getBatchRequestCount() {
        return batchRequestCount;
    }
    public void setBatchRequestCount(int batchRequestCount) {
        this.batchRequestCount = batchRequestCount;
    }

    /**
     * Get the pending batch requests
     * @return
     */
    public Map<String, String> getPendingBatchRequest() {
        return pendingBatchRequests;
    }

    /**
     * A duplicate requestId replaces the earlier URI.
     */
    public void addPendingBatchRequest(String requestId, String requestUri) {
        pendingBatchRequests.put(requestId, requestUri);
    }

    public JSONObject getBatchResponse() {
        return batchResponse;
    }

    /**
     * Assign/update the batch response
     * @param batchResponse
     */
    public void setBatchResponse(JSONObject batchResponse) {
        this.batchResponse = batchResponse;
    }

    @Override
    public abstract int getMethod();

    @Override
    public abstract String getRequestPath();

    @Override
    public String toString() {
        return TAG + ": [ RequestId: " + requestId
                + ", is Ground mode: " + mGroundMode
                + ", BatchRequestId: " + batchRequestId
                + ", isBatchRequest: " + batchRequest
                + ", Batch Request List: " + batchRequestList
                + ", response: " + batchResponse
                ;
    }

    /**
     * Utils: Used for joining the list of uri with a comma (,) separation
     * @param list
     * @return
     */
    public static String joinWithComma(List<String> list) {
        // For example, [a, b] gives "a,b", and a null or empty list gives "".
        StringBuilder content = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (String string : list) {
                content.append(string);
                content.append(",");
            }
        }
        String response = content.toString();
        // Removes only the trailing comma the loop added; the length check leaves a lone "," (from
        // a list holding one empty string) as it is.
        if (response.length() > 1 && response.endsWith(",")) {
            response = response.substring(0, response.length() - 1);
        }
        return response;
    }

    public void onStop() {
        Log.v(TAG, "onStop()");
        // With the listener detached, notifyMetadataReceived and notifyError do nothing for this
        // request.
        metadataReceivedListener = null;
    }

    @Override
    public void finalize() throws Throwable {
        // Also detaches the listener when the object is garbage collected.
        onStop();
        super.finalize();
    }

    public interface MetadataReceivedListener extends RequestListener {
        /**
         * Describe what the return format of the response look like
         *
         * @param requestId The notifier ID
         * @param response  The JSONobject response from the API call
         */
        void onMetadataReceived(String requestId, JSONObject response);

        /**
         * Inform the client error related with the receive data lookup
         *
         * @param errorType Custom data related error type
         * @see DataError for detail data error to map each integer error type
         */
        void onError(String requestId, int errorType);
    }


    /**
     * Create error response
     * @param metadataRequest
     * @param status
     * @return
     */
    public static JSONObject createErrorResponse(MetadataBaseRequest metadataRequest, int status) {
        // The result depends only on status; the request argument is not read.
        return buildErrorObject(status);
    }

    public static void processBatchResponse(MetadataBaseRequest metadataRequest, JSONObject response) {
        // Stores this sub-response under the master requestId and its own batchRequestId before
        // checking for pending work.
        metadataRequest.batchManager.setBatchResponse(metadataRequest.requestId, metadataRequest.batchRequestId, response);

        // Process the responses when all pending requests are completed
        if (!metadataRequest.batchManager.hasPendingBatchRequest(metadataRequest.requestId)
                && metadataRequest.batchManager.getBatchRequestMaster(metadataRequest.requestId) != null) {

            // Retrieve the master request
            MetadataBaseRequest request = metadataRequest.batchManager.getBatchRequestMaster(metadataRequest.requestId);

            // Go through all sub requests within the batch request
            if (request != null) {
                // Iterates the map held by the manager for requestId, not this request's
                // batchRequestList field; entries with a null value are skipped.
                for (Map.Entry<String, BatchRequestDetail> requestMap : metadataRequest.batchManager.get(metadataRequest.requestId).entrySet()) {
                    if (requestMap == null || requestMap.getValue() == null) {
                        continue;
                    }
                    BatchRequestDetail detail = requestMap.getValue();
                    if (detail != null) {
                        try {
                            Log.v(TAG, "notifyResponseParser: " + detail.getBatchRequestId());

                            // Add all response of the batch request to be processed
                            metadataRequest.responseString = detail.getResponse().toString();
                            metadataRequest.responseMapper.put(metadataRequest.requestId, metadataRequest.responseString);
                        } catch (OutOfMemoryError e) {
                            Log.e(TAG, "OOM encountered: " + metadataRequest.requestId);
                        }
                    }
                }
                // Runs after all collected responses are queued; the mapper processes everything
                // under requestId against the master request.
                metadataRequest.responseMapper.processBatchResponse(metadataRequest.requestId, request);
            }
        }
    }

    public static void notifyMetadataReceived(MetadataBaseRequest metadataRequest, JSONObject response) {
        // The listener is copied to a local once, so an onStop between the null check and the call
        // cannot cause a null dereference.
        MetadataReceivedListener receivedListener = metadataRequest.metadataReceivedListener;
        if (receivedListener != null) {
            receivedListener.onMetadataReceived(metadataRequest.requestId, response);
        }
    }

    public static void notifyError(MetadataBaseRequest metadataRequest, int status) {
        MetadataReceivedListener receivedListener = metadataRequest.metadataReceivedListener;
        if (receivedListener != null) {
            // Passes the DataError ordinal, not the raw status; 401, for example, becomes the
            // ordinal of DATA_ERROR_MISSING_INVALID_TOKEN.
            receivedListener.onError(metadataRequest.requestId, mapErrorCode(status));
        }
    }
}
