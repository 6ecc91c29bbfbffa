package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

/**
 * Class which can be used as the filter for the element IFE headend system returns as categories.
 */
public final class FilterCategory extends FilterBase {

    /**
     * Left null until set, since there is no default root.
     */
    private String rootCategory;

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filterParcelable = new MetadataFilterParcelable();
        filterParcelable.setFlightIdentifierAttrs(super.mFlightIdentifierAttrs);
        filterParcelable.setSeatClass(super.mSeatClass);
        // The root category is copied even when null. Requested fields are not sent by this
        // filter, and paging values are set only when a paging option exists.
        filterParcelable.setRootCategory(rootCategory);
        filterParcelable.setFrequentFlierTier(super.getFrequentFlierTier());
        if (super.getPagingOption() != null) {
            filterParcelable.setStartOffset(super.getPagingOption().getStartOffset());
            filterParcelable.setPageSize(super.getPagingOption().getPageSize());
        }
        return filterParcelable;
    }

    /**
     *
     * @return The root category, as {@code String}.
     */
    public String getRootCategory() {
        return rootCategory;
    }

    /**
     * Sets the root category
     *
     * @param rootCategory The {@code String} value to set
     */
    public void setRootCategory(String rootCategory) {
        this.rootCategory = rootCategory;
    }
}
