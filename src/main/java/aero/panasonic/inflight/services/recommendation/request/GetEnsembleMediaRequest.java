/*
 * Builds the GET path for the ensemble endpoint from a request parcelable, adding a query
 * parameter only for each field that is set. Parameters go in a fixed order: content type,
 * blacklisted URIs, categories, seat number, popular limit, recommended limit, max rating,
 * response fields. The first parameter present takes '?' and every later one takes '&'. The base
 * request class reads this path, checks the JSON reply for an error object, and hands the result
 * to the listener set by the service.
 */
package aero.panasonic.inflight.services.recommendation.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

/**
 * A GET request to get Ensemble of Trending, Recommended and Top Rated Media.
 *
 * @version {@value BuildConfig#VERSION}
 */
public class GetEnsembleMediaRequest extends RecommendationBaseRequest {
    private static final String TAG = GetEnsembleMediaRequest.class.getSimpleName();
    /**
     * Source of every query value. When it is null, the path is returned with no query string.
     */
    private RecommendationRequestParcelable requestParcelable;
    
    /**
     * Constructor of {@link GetEnsembleMediaRequest}
     *
     * @param requestParcelable to build the query parameters for request
     */
    public GetEnsembleMediaRequest(RecommendationRequestParcelable requestParcelable) {
        this.requestParcelable = requestParcelable;
    }
    
    @Override
    public String getRequestPath() {
        final StringBuilder builder = new StringBuilder();
        builder.append("/inflight/services/recommendation/v1/get_ensemble");
        
        // Kept apart from the path so that its length shows whether the next separator is '?'
        // (still empty) or '&'.
        StringBuilder params = new StringBuilder();
        if (requestParcelable != null) {
            // Values are appended exactly as given, with no URL encoding.
            if (requestParcelable.getContentType() != null
                && !requestParcelable.getContentType().isEmpty()) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.CONTENT_TYPE);
                params.append(requestParcelable.getContentType());
            }
            
            // getCommaSeparatedList needs at least one item because it trims a single trailing
            // comma, so the isEmpty check comes first. For example, [a, b] becomes "a,b".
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
            
            // Limits of zero or less are left out. The two limits are sent as separate popular and
            // recommended counts.
            if (requestParcelable.getPopularMediaResponseLimit() > 0) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append("popular_limit=");
                params.append(requestParcelable.getPopularMediaResponseLimit());
            }
            
            if (requestParcelable.getRecommendedMediaResponseLimit() > 0) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append("recommended_limit=");
                params.append(requestParcelable.getRecommendedMediaResponseLimit());
            }
            
            // A max rating of 0 is still sent; only negative values are left out.
            if (requestParcelable.getMaxRating() >= 0) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.MAX_RATING);
                params.append(requestParcelable.getMaxRating());
            }
            
            // Only null is skipped, so an empty string still adds "response_fields=" with no
            // value.
            if (requestParcelable.getResponseFields() != null) {
                params.append(
                    (params.length() == 0) ?
                        RecommendationRequestConstants.QUESTION :
                        RecommendationRequestConstants.COMBINE);
                params.append(RecommendationRequestConstants.RESPONSE_FIELDS);
                params.append(requestParcelable.getResponseFields());
            }
        }
        // Example: content type "movie" and max rating 12, with everything else unset, gives
        // "/inflight/services/recommendation/v1/get_ensemble?content_type=movie&max_rating=12".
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
