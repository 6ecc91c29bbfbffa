package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;

import java.util.Map;

/**
 * A pojo class to hold all request parameters.
 */
final class RequestJob {

    // Unique Id for any request.
    private String mRequestId;
    // Url for request.
    private String mRequestUrl;
    // Request type of the request.
    private RequestType mRequestType;
    // Service type for request.
    private ServiceType mServiceType;
    // Remote reference id of the request.
    private int mRemoteRefId;
    // The post params for the request.
    private Map<String, String> mPostParams;
    //The query string
    private String mQueryString;

    /**
     * @param requestId
     *            unique id of the request.
     * @param requestUrl
     *            url of the request.
     * @param requestType
     *            type of the request.
     * @param serviceType
     *            service type of the request.
     * @param postParams
     *            post data.
     */
    public RequestJob(int remoteRefId, String requestId, String requestUrl, RequestType requestType,
            Map<String, String> postParams, ServiceType serviceType) {
        // Post-params form: the map is kept as passed, not copied, so later changes by the caller
        // show through. The query string stays null.
        mRequestId = requestId;
        mRequestType = requestType;
        mRemoteRefId = remoteRefId;
        mRequestUrl = requestUrl;
        mPostParams = postParams;
        mServiceType = serviceType;
    }

    /**
     * @param requestId
     *            unique id of the request.
     * @param requestUrl
     *            url of the request.
     * @param requestType
     *            type of the request.
     * @param serviceType
     *            service type of the request.
     * @param queryString
     *            query string to be added to the request; a leading "?" is stripped.
     */
    public RequestJob(int remoteRefId, String requestId, String requestUrl, RequestType requestType,
            ServiceType serviceType, String queryString) {
        // Query-string form: the post params stay null.
        mRequestId = requestId;
        mRequestType = requestType;
        mRemoteRefId = remoteRefId;
        mRequestUrl = requestUrl;
        mServiceType = serviceType;
        if (queryString != null) {
            // Only one leading "?" is removed: "?a=1" becomes "a=1", and "??a=1" becomes "?a=1". A
            // null query string leaves the field null.
            if (queryString.startsWith("?")) {
                mQueryString = queryString.substring(1);
            } else {
                mQueryString = queryString;
            }
        }
    }

    public final String getRequestId() {
        return mRequestId;
    }

    /**
     * Returns the remote reference id of the request.
     */
    public final int getRemoteRefId() {
        return mRemoteRefId;
    }

    public final String getRequestUrl() {
        return mRequestUrl;
    }

    public final RequestType getRequestType() {
        return mRequestType;
    }

    /**
     * Null for jobs built with the query-string constructor.
     */
    public final Map<String, String> getPostParams() {
        return mPostParams;
    }

    public final ServiceType getServiceType() {
        return mServiceType;
    }

    /**
     * Null for jobs built with the post-params constructor or from a null query string.
     */
    public final String getQueryString() {
        return mQueryString;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Job{");
        builder.append("mRequestId=").append(mRequestId);
        builder.append(", mRemoteRefId=").append(mRemoteRefId);
        builder.append(", mRequestUrl=").append(mRequestUrl);
        builder.append(", mPostParams=").append(mPostParams == null ? "null" : mPostParams.toString());
        builder.append(", mRequestType=").append(mRequestType);
        builder.append(", mServiceType=").append(mServiceType);
        builder.append("}");
        return builder.toString();
    }
}
