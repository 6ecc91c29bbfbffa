/*
 * Bundles per-category media results and the list of failed category ids with optional paging
 * details taken from the "pagination" object of a service JSON response. The constructor keeps the
 * two lists it is given. It builds the inner PagingResponse only when that key is present.
 * PagingResponse copies four integer counters out of the paging JSON.
 */
package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdvancedCategoryMediaResponse {

    /**
     * Key the constructor looks up in the response JSON to find paging details.
     */
    public static final String FIELD_PAGINATION = "pagination";
    private List<CategoryMediaItemsResponse> categoryMediaItems;
    private List<String> failedCategories;
    /**
     * Stays null when the JSON has no "pagination" key or when reading it throws.
     */
    private PagingResponse pagingResponse;

    public final List<CategoryMediaItemsResponse> getCategoryMediaItemsResponse() {
        return categoryMediaItems;
    }

    public final List<String> getFailedCategories() {
        return failedCategories;
    }

    public final PagingResponse getPagingResponse() {
        return pagingResponse;
    }

    public final String toString() {
        // Failed categories are not included in this string.
        return "Categories: " + categoryMediaItems + ", Paging: " + pagingResponse;
    }

    /**
     * Class for holding paging response details.
     */
    public class PagingResponse {

        private int offset;
        private int pageSize;
        private int count;
        private int totalCount;

        public PagingResponse(JSONObject pagingJson) {
            // optInt yields 0 for a missing key, so {"offset":20} alone gives offset 20 and
            // pageSize, count and totalCount of 0.
            offset = pagingJson.optInt("offset");
            pageSize = pagingJson.optInt("pageSize");
            count = pagingJson.optInt("count");
            totalCount = pagingJson.optInt("totalCount");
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

        public String toString() {
            return "Paging info: [ Offset: " + offset + ", PageSize:  " + pageSize
                    + ", Count: " + count + ", Total count: " + totalCount + " ]";
        }
    }

    /**
     * Constructs a response from JSON.
     * @param json The JSON object to construct this response from
     * @param categoryMediaItems list of media items
     * @param failedCategories list of failed categories
     */
    public AdvancedCategoryMediaResponse(JSONObject json, List<CategoryMediaItemsResponse> categoryMediaItems,
            List<String> failedCategories) {
        try {
            // Both lists are assigned before the paging lookup, so they are kept even if that
            // lookup throws.
            this.categoryMediaItems = categoryMediaItems;
            this.failedCategories = failedCategories;
            if (json.has(FIELD_PAGINATION)) {
                // getJSONObject throws JSONException when "pagination" exists but is not a JSON
                // object; the catch then leaves pagingResponse null.
                JSONObject pagingJson = json.getJSONObject(FIELD_PAGINATION);
                this.pagingResponse = new PagingResponse(pagingJson);
            }

        } catch (JSONException e) {
            // The exception is only printed and construction still completes.
            e.printStackTrace();
        }
    }
}
