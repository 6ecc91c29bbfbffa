package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;

import java.util.Map;

/**
 * One request of a client of IfeDataService as it travels through the Volley path and back (ResponseTask reads it to
 * address the reply: tag id = the client's reference id, tag = the request id handed back to the client).
 * (used by ResponseTask, ObfuscatedStringRequest, StagingDispatcher and IfeDataService;
 * it is also the job of RequestQueueManager/StagedRequestQueueManager, CachingImageRequest and RequestAdapter,
 * which called it RequestJob / ServiceRequest.)
 */
public class DataRequest {
    private final int tagId;
    private final String tag;
    private final RequestType requestType;
    private final ServiceType serviceType;
    private final String requestUrl;
    private final String fallbackParams;
    private final Map<String, String> postParams;
    private Object dataSource;

    public DataRequest(int tagId, String tag, RequestType requestType, ServiceType serviceType, String requestUrl,
                       String fallbackParams, Map<String, String> postParams) {
        this.tagId = tagId;
        this.tag = tag;
        this.requestType = requestType;
        this.serviceType = serviceType;
        this.requestUrl = requestUrl;
        this.fallbackParams = fallbackParams;
        this.postParams = postParams;
    }

    /** The client's reference id (session) the reply goes to. */
    public int getTagId() {
        return tagId;
    }

    /** The request id returned to the client. */
    public String getTag() {
        return tag;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /** The query string the request was built from (reported back with crew-API replies when there is no data source). */
    public String getFallbackParams() {
        return fallbackParams;
    }

    /** Form parameters of a POST request, null for a GET. */
    public Map<String, String> getRequestParams() {
        return postParams;
    }

    public boolean isPost() {
        return postParams != null;
    }

    /** What the request was built from when that is more than a query string (the post parameters), or null. */
    public Object getDataSource() {
        return dataSource;
    }

    public void setDataSource(Object dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public String toString() {
        return "DataRequest{" + tag + ", " + requestType + ", ref " + tagId + ", " + requestUrl + "}";
    }
}
