package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Media items metadata response (FeatureVideo, FeatureAudio, etc)
 */
@SuppressWarnings("unused")
public final class MediaItemsResponse extends MediaResponse {

    /* Metadata field names */
    public static final String FIELD_FUZZY_SEARCH = "fuzzy";

    /**
     * These duplicate the base class's private fields. The overridden getters return these copies,
     * so both must be set.
     */
    private List<MediaItem> mediaItems;
    private FuzzySearchResponse fuzzySearch;
    private PagingResponse paging;

    public MediaItemsResponse(JSONObject json, List<MediaItem> list) {
        // The base constructor already reads pagination; it is read again here because the base
        // field is private.
        super(json, list);
        // Paging is parsed before fuzzy, so a pagination value that isn't an object throws and
        // leaves fuzzySearch null as well.
        try {
            mediaItems = list;

            //Paging
            if(json.has(FIELD_PAGINATION))
                paging = new PagingResponse(json.getJSONObject(FIELD_PAGINATION));

            //Fuzzy search
            if(json.has(FIELD_FUZZY_SEARCH))
                fuzzySearch = new FuzzySearchResponse(json.getJSONArray(FIELD_FUZZY_SEARCH));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return List of media items
     */
    @Override
    public final List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    /**
     * @return Paging response
     */
    @Override
    public final PagingResponse getPagingResponse() {
        return paging;
    }

    /**
     * @return Fuzzy search response
     */
    public final FuzzySearchResponse getFuzzySearchResponse() {
        return fuzzySearch;
    }

    @Override
    public final String toString() {
        return "MediaItems: " + mediaItems + ", "
                + "FuzzySearchResponse: " + fuzzySearch + ", "
                + "Paging: " + paging;
    }

    /**
     * Simple class to hold the response of a fuzzy search request
     */
    public class FuzzySearchResponse {

        private String value;

        public FuzzySearchResponse(final JSONArray json) {
            // Only the array's text is kept; json must not be null.
            value = json.toString();
        }

        /**
         * @return The raw JSON data response
         */
        public String getFuzzySearchResponse() {
            return value;
        }

        @Override
        public String toString() {
            return "Fuzzy Search: [ " + value + " ]";
        }
    }
}
