package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of categories with optional paging. The list is stored as the reference passed in.
 */
public final class AdvancedCategoryResponse {

    public static final String FIELD_PAGINATION = "pagination";
    public static final String FIELD_FUZZY_SEARCH = "fuzzy";
    private List<Category> categories;
    private PagingResponse pagingResponse;

    public final List<Category> getCategories() {
        return categories;
    }

    public final PagingResponse getPagingResponse() {
        return pagingResponse;
    }

    public final String toString() {
        return "Categories: " + categories + ", Paging: " + pagingResponse;
    }

    /**
     * Class for holding paging response details.
     */
    public class PagingResponse {
        private int offset;
        private int pageSize;
        private int count;
        private int totalCount;

        /**
         * optInt gives 0 for a missing or non-numeric key, so a partial pagination object still
         * builds, with zeros.
         */
        public PagingResponse(JSONObject pagingJson) {
            offset = pagingJson.optInt("offset");
            pageSize = pagingJson.optInt("pageSize");
            count = pagingJson.optInt("count");
            totalCount = pagingJson.optInt("totalCount");
        }

        /**
         * Returns offset.
         * @return offset
         */
        public int getOffset() {
            return offset;
        }

        /**
         * Returns page size.
         * @return page size
         */
        public int getPageSize() {
            return pageSize;
        }

        /**
         * Returns count.
         * @return count
         */
        public int getCount() {
            return count;
        }

        /**
         * Returns total count.
         * @return total count
         */
        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Returns a String instance representing this paging response info.
         * @return a String instance representing this paging response info
         */
        public String toString() {
            return "Paging info: [ Offset: " + offset + ", PageSize:  " + pageSize
                    + ", Count: " + count + ", Total count: " + totalCount + " ]";
        }
    }

    /**
     * Constructs a response from JSON.
     * @param json The JSON object to construct this response from
     * @param categories list of categories
     */
    public AdvancedCategoryResponse(JSONObject json, List<Category> categories) {
        try {
            this.categories = categories;
            // Paging exists only when "pagination" is present, otherwise it stays null. If the
            // value is not an object, the exception is printed and the categories are still kept.
            if (json.has(FIELD_PAGINATION)) {
                JSONObject pagingJson = json.getJSONObject(FIELD_PAGINATION);
                this.pagingResponse = new PagingResponse(pagingJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
