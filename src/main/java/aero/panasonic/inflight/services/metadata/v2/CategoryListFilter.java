/*
 * Collects category-list query options (seat class, category ids, paging) and layers them onto the
 * base filter's parcelable in toParcelable. Callers set values through the setters, call
 * toParcelable to build the request, and call clear to reset the filter for reuse.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

final class CategoryListFilter extends FilterBase {
    private String mSeatClass;
    private List<String> categoryIds = new ArrayList<>();

    public CategoryListFilter() {}

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filter = super.toParcelable();
        filter.setSeatClass(mSeatClass);
        filter.setFlightIdentifierAttrs(mFlightIdentifierAttrs);
        // Ids are sent as one comma-separated string, e.g. ["10","20"] becomes "10,20"; with a
        // null or empty list the category id is left unset.
        if (null != categoryIds && categoryIds.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String c : categoryIds) {
                builder.append(builder.length() > 0 ? "," : "").append(c);
            }
            filter.setCategoryId(builder.toString());
        }
        filter.setFrequentFlierTier(super.getFrequentFlierTier());
        if (mPagingOption != null) {
            filter.setStartOffset(mPagingOption.getStartOffset());
            filter.setPageSize(mPagingOption.getPageSize());
        }

        return filter;
    }

    @Override
    public final void setSeatClass(String seatClass) {
        mSeatClass = seatClass;
    }

    /**
     * Keeps the caller's list itself, so a later clear() empties that same list in place.
     */
    public final void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    @Override
    public final void clear() {
        super.clear();
        mSeatClass = "";
        categoryIds.clear();
    }
}
