/*
 * Builds the GET path for the similar-media endpoint from a request parcelable. Query parameters
 * are added for set fields only, in this order: content type, source media URIs, blacklisted URIs,
 * categories, request limit, max rating, response fields, and seat number last. The first
 * parameter present gets '?' and each later one gets '&'. The resulting path is used by the base
 * request, which checks the JSON reply for an error object before passing it on to the service's
 * listener.
 */
package aero.panasonic.inflight.services.recommendation.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

/**
 * A GET request to get list of Similar Media
 *
 * @version {@value BuildConfig#VERSION}
 */
public class GetSimilarMediaRequest extends RecommendationBaseRequest {
    private static final String TAG = GetSimilarMediaRequest.class.getSimpleName();
    /**
     * Holds all query values. If it is null, the bare endpoint path is returned.
     */
    private RecommendationRequestParcelable requestParcelable;
    
    /**
     * Constructor of {@link GetSimilarMediaRequest}
     *
     * @param requestParcelable to build the parameters of request
     */
    public GetSimilarMediaRequest(RecommendationRequestParcelable requestParcelable) {
        this.requestParcelable = requestParcelable;
    }
    
    @Override
    public String getRequestPath() {
        final StringBuilder builder = new StringBuilder();
        builder.append("/inflight/services/recommendation/v1/get_similar_media");
        
        // Separate from the path so that its length decides between '?' for the first parameter
        // and '&' for the rest.
        StringBuilder params = new StringBuilder();
        if (requestParcelable != null) {
            // The content type is appended verbatim, with no URL encoding.
            if (requestParcelable.getContentType() != null
                && !requestParcelable.getContentType().isEmpty()) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.CONTENT_TYPE);
                params.append(requestParcelable.getContentType());
            }
            
            // Media URIs are the items to find similar media for. They are joined with commas, so
            // [m1, m2] becomes "media_uris=m1,m2". The isEmpty check matters because joining an
            // empty list would have no trailing comma to trim.
            if (requestParcelable.getMediaUris() != null
                && !requestParcelable.getMediaUris().isEmpty()) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append("media_uris=");
                params.append(getCommaSeparatedList(requestParcelable.getMediaUris()));
            }
            
            // Blacklisted URIs are joined the same way and are only added when the list is
            // non-empty.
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
            
            // The test is >= 0, so a limit of 0 is sent as "request_limit=0"; only negative limits
            // are left out.
            if (requestParcelable.getMediaResponseLimit() >= 0) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.REQUEST_LIMIT);
                params.append(requestParcelable.getMediaResponseLimit());
            }
            
            // A max rating of 0 is sent; only negative values are left out.
            if (requestParcelable.getMaxRating() >= 0) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.MAX_RATING);
                params.append(requestParcelable.getMaxRating());
            }
            
            // Only null is skipped; an empty string still yields "response_fields=".
            if (requestParcelable.getResponseFields() != null) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.RESPONSE_FIELDS);
                params.append(requestParcelable.getResponseFields());
            }
            
            // The seat number comes last here, unlike the ensemble and recommendation requests.
            // Position does not change which parameters are sent.
            if (requestParcelable.getPairedSeatNumber() != null
                && !requestParcelable.getPairedSeatNumber().isEmpty()) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append("seat_number=");
                params.append(requestParcelable.getPairedSeatNumber());
            }
        }
        // Example: media URIs [m1] and limit 0 give
        // "/inflight/services/recommendation/v1/get_similar_media?media_uris=m1&request_limit=0".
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
