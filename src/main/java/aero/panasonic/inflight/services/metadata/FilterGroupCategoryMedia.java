package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which can be used as the filter for the element IFE headend system returns as categories.
 *
 */
public final class FilterGroupCategoryMedia extends FilterBase {

    private List<String> categoryIds = new ArrayList<String>();

    /**
     * Shadows the base mSeatClass. The overridden accessors and toParcelable use this field only,
     * so assigning super.mSeatClass directly does not reach the request.
     */
    private String mSeatClass;

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filterParcelable = new MetadataFilterParcelable();
        filterParcelable.setSeatClass(mSeatClass);
        filterParcelable.setFlightIdentifierAttrs(super.mFlightIdentifierAttrs);
        // There is no single-id field here, so the list is the only source of the category id. A
        // null or empty list leaves it unset.
        if (categoryIds != null && categoryIds.size() > 0) {
            filterParcelable.setCategoryId(joinCategoryIds());
        }
        filterParcelable.setFrequentFlierTier(super.getFrequentFlierTier());
        if (super.getPagingOption() != null) {
            filterParcelable.setStartOffset(super.getPagingOption().getStartOffset());
            filterParcelable.setPageSize(super.getPagingOption().getPageSize());
        }
        return filterParcelable;
    }

    /**
     * Joins a list of {@code String} category identifiers into comma-delimited {@code String}.
     *
     * @return The category identifiers as comma-delimited {@code String}.
     */
    private String joinCategoryIds() {
        StringBuilder categoryIdsAsStringBuilder = new StringBuilder();
        for (String categoryId : categoryIds) {
            // Same joining rule as FilterCategoryMedia: ["a", "b"] gives "a,b", and an empty first
            // id leaves no leading comma.
            categoryIdsAsStringBuilder
                    .append(categoryIdsAsStringBuilder.length() > 0 ? "," : "").append(categoryId);
        }
        return categoryIdsAsStringBuilder.toString();
    }

    @Override
    public String getSeatClass() {
        return mSeatClass;
    }

    @Override
    public void setSeatClass(String seatClass) {
        this.mSeatClass = seatClass;
    }

    /**
     * Gets the category identifiers.
     *
     * @return The {@code List<String> categoryIds}.
     */
    public List<String> getCategoryIds() {
        return categoryIds;
    }

    /**
     * Sets the category identifiers.
     *
     * @param categoryIds The {@code List<String> categoryIds}.
     */
    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }
}
