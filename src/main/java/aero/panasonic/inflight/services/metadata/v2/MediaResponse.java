/*
 * Pairs a caller-built list of media items with optional paging counters read from the response
 * JSON's "pagination" object. The constructor keeps the list and builds a PagingResponse only when
 * that key exists. If its value is not a JSON object, the exception is printed and paging stays
 * null. PagingResponse reads four integer counters, each 0 when absent or unreadable.
 */
package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Media items metadata response (FeatureVideo, FeatureAudio, etc)
 */
@SuppressWarnings("unused")
public class MediaResponse {

    public static final String FIELD_PAGINATION = "pagination";

    private List<MediaItem> mediaItems;
    private PagingResponse paging;

    public MediaResponse(JSONObject json, List<MediaItem> list) {
        try {
            // The list is stored by reference, so later changes the caller makes to it show
            // through getMediaItems.
            mediaItems = list;

            // Paging
            if(json.has(FIELD_PAGINATION))
                paging = new PagingResponse(json.getJSONObject(FIELD_PAGINATION));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return List of media items
     */
    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    /**
     * @return Paging response
     */
    public PagingResponse getPagingResponse() {
        // Null when the JSON had no "pagination" key or its value was not an object.
        return paging;
    }

    @Override
    public String toString() {
        return "MediaItems: " + mediaItems + ", "
                + "Paging: " + paging;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing MediaResponse, as the
     * constructor here supplies.
     */
    public class PagingResponse {

        private int offset;
        private int pageSize;
        private int count;
        private int totalCount;

        public PagingResponse(final JSONObject json) {

            offset = json.optInt("offset");
            pageSize = json.optInt("pageSize");
            count = json.optInt("count");
            totalCount = json.optInt("totalCount");
        }

        public int getOffset() {
            return offset;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCount() {
            return count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        @Override
        public String toString() {
            return "Paging info: [ "
                    + "Offset: " + offset
                    + ", PageSize:  " + pageSize
                    + ", Count: " + count
                    + ", Total count: " + totalCount
                    + " ]";
        }
    }
}
