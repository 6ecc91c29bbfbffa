package aero.panasonic.inflight.services.recommendation.request;

/**
 * The Constants used in the request package of the recommendation service
 */

public class RecommendationRequestConstants {
    
    /**
     * Bundle Key constants
     */
    public static final String DATA = "data_response";
    /**
     * The key whose presence in a response JSON marks it as an error.
     */
    public static final String ERROR = "error";
    
    /**
     * URL appending constants
     */
    public static final String QUESTION = "?";
    public static final String EQUALS = "=";
    /**
     * Goes before every parameter after the first, which gets QUESTION instead.
     */
    public static final String COMBINE = "&";
    /**
     * Separator used by getCommaSeparatedList. Items are not escaped, so an item containing a
     * comma splits into two.
     */
    public static final String PARAM_COMMA = ",";
    
    /**
     * Request parameter constants
     */
    public static final String CONTENT_TYPE = "content_type=";
    /**
     * Each parameter name includes its trailing "=", so the value is appended directly after it.
     */
    public static final String BLACKLIST_URIS = "blacklist_uris=";
    public static final String CATEGORY_LIST = "category_list=";
    public static final String MAX_RATING = "max_rating=";
    public static final String REQUEST_LIMIT = "request_limit=";
    public static final String RESPONSE_FIELDS = "response_fields=";
}
