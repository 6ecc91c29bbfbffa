package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which can be used as the filter for the element IFE headend system returns as categories.
 */
public final class FilterCategoryMedia extends FilterBase {

    private String categoryId;

    /**
     * Starts as an empty list. setCategoryIds may replace it with null, which toParcelable checks
     * before joining.
     */
    private List<String> categoryIds = new ArrayList<String>();

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filterParcelable = new MetadataFilterParcelable();
        filterParcelable.setFlightIdentifierAttrs(super.mFlightIdentifierAttrs);
        filterParcelable.setSeatClass(super.mSeatClass);
        // A non-empty single categoryId wins and the list is ignored. Only when it is null or
        // empty is the list joined, e.g. ["a", "b"] becomes "a,b". With neither, no category id is
        // set.
        if (categoryId != null && !categoryId.isEmpty()) {
            filterParcelable.setCategoryId(categoryId);
        } else if (categoryIds != null && categoryIds.size() > 0) {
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
            // The comma is added only when the builder already holds text, so an empty first id
            // vanishes: ["", "b"] gives "b", not ",b". A null element is appended as the text
            // "null".
            categoryIdsAsStringBuilder
                    .append(categoryIdsAsStringBuilder.length() > 0 ? "," : "").append(categoryId);
        }
        return categoryIdsAsStringBuilder.toString();
    }

    /**
     * Gets the {@code String} categoryId.
     *
     * @return The {@code String} categoryId.
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Sets the category identifier.
     *
     * @param categoryId The {@code String} categoryId.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Sets the category identifiers.
     *
     * @param categoryIds The {@code List<String>} categoryIds.
     */
    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    /**
     * Gets the category identifiers.
     *
     * @return The {@code List<String>} categoryIds.
     */
    public List<String> getCategoryIds() {
        return categoryIds;
    }

}
