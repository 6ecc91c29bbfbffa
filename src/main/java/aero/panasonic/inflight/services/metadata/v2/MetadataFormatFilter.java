/*
 * Carries seat class, root category and format for a metadata format query. toParcelable layers
 * them, plus the flight attributes, frequent flier tier and optional paging, onto the base
 * filter's parcelable.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

final class MetadataFormatFilter extends FilterBase {
    private String mSeatClass;
    private String rootCategory;
    private String format;

    public MetadataFormatFilter() {}

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filter = super.toParcelable();
        filter.setFlightIdentifierAttrs(mFlightIdentifierAttrs);
        filter.setSeatClass(mSeatClass);
        filter.setRootCategory(rootCategory);
        filter.setFormat(format);
        filter.setFrequentFlierTier(super.getFrequentFlierTier());
        // Offset and page size are copied only when a paging option exists.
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

    public final void setRootCategory(String rootCategory) {
        this.rootCategory = rootCategory;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    @Override
    public final void clear() {
        // Resets only this class's three fields to empty strings; FilterBase.clear is not called,
        // so inherited fields such as the paging option keep their values.
        mSeatClass = "";
        rootCategory = "";
        format = "";
    }
}
