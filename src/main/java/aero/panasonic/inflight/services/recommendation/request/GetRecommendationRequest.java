/*
 * Builds the GET path for the recommendations endpoint from a request parcelable. Each field that
 * is set adds one query parameter, in this order: content type, blacklisted URIs, categories, seat
 * number, request limit, max rating, response fields. The first parameter present is prefixed with
 * '?' and the rest with '&'. The service calls getRequestPath through the base request, which
 * reports either the JSON reply or an error code to the listener.
 */
package aero.panasonic.inflight.services.recommendation.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

/**
 * A GET request to get list of Recommended Media
 *
 * @version {@value BuildConfig#VERSION}
 */
public class GetRecommendationRequest extends RecommendationBaseRequest {
    private static final String TAG = GetRecommendationRequest.class.getSimpleName();
    
    /**
     * May be null. In that case no parameters are added and the bare endpoint path is returned.
     */
    private RecommendationRequestParcelable requestParcelable;
    
    /**
     * Constructor of {@link GetRecommendationRequest}
     *
     * @param requestParcelable to build the query parameters for request
     */
    public GetRecommendationRequest(RecommendationRequestParcelable requestParcelable) {
        this.requestParcelable = requestParcelable;
    }
    
    @Override
    public String getRequestPath() {
        final StringBuilder builder = new StringBuilder();
        builder.append("/inflight/services/recommendation/v1/get_recommendations");
        
        // The query is built on its own so that an empty buffer marks the first parameter, which
        // needs '?'.
        StringBuilder params = new StringBuilder();
        if (requestParcelable != null) {
            // A null or empty content type is left out; any other value is appended as is, without
            // encoding.
            if (requestParcelable.getContentType() != null
                && !requestParcelable.getContentType().isEmpty()) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.CONTENT_TYPE);
                params.append(requestParcelable.getContentType());
            }
            
            // The list must be non-empty before joining, since getCommaSeparatedList removes one
            // trailing comma. For example, [x] becomes "x".
            if (requestParcelable.getBlackListedMediaUris() != null
                && !requestParcelable.getBlackListedMediaUris().isEmpty()) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.BLACKLIST_URIS);
                params.append(getCommaSeparatedList(requestParcelable.getBlackListedMediaUris()));
            }
            
            if (requestParcelable.getCategories() != null
                && !requestParcelable.getCategories().isEmpty()) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.CATEGORY_LIST);
                params.append(getCommaSeparatedList(requestParcelable.getCategories()));
            }
            
            if (requestParcelable.getPairedSeatNumber() != null
                && !requestParcelable.getPairedSeatNumber().isEmpty()) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append("seat_number=");
                params.append(requestParcelable.getPairedSeatNumber());
            }
            
            // Unlike the similar and trending requests, a limit of 0 is left out here; only
            // positive limits are sent.
            if (requestParcelable.getMediaResponseLimit() > 0) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.REQUEST_LIMIT);
                params.append(requestParcelable.getMediaResponseLimit());
            }
            
            // Zero is a valid max rating and is sent; a negative value means none.
            if (requestParcelable.getMaxRating() >= 0) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.MAX_RATING);
                params.append(requestParcelable.getMaxRating());
            }
            
            // An empty string passes this null check and produces a key with no value.
            if (requestParcelable.getResponseFields() != null) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.RESPONSE_FIELDS);
                params.append(requestParcelable.getResponseFields());
            }
        }
        // Example: categories [a, b] and limit 5 give
        // "/inflight/services/recommendation/v1/get_recommendations?category_list=a,b&request_limit=5".
        builder.append(params);
        Log.v(TAG, "The Request URL is: " + builder);
        return builder.toString();
    }
    
    @Override
    public int getMethod() {
        // GET
        return 0;
    }
}
