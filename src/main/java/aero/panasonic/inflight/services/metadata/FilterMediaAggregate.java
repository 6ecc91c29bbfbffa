package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

/**
 * Class which can be used as the filter for the element IFE headend system returns on getMediaAggregate call.
 */
public final class FilterMediaAggregate extends FilterBase {

    private String mediaUri;

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filterParcelable = new MetadataFilterParcelable();
        filterParcelable.setFlightIdentifierAttrs(super.mFlightIdentifierAttrs);
        filterParcelable.setSeatClass(super.mSeatClass);
        // Sent as is: null if never set, "" after clear(). Paging values are set only when a
        // paging option exists.
        filterParcelable.setMediaUri(mediaUri);
        filterParcelable.setFrequentFlierTier(super.getFrequentFlierTier());
        if (super.getPagingOption() != null) {
            filterParcelable.setStartOffset(super.getPagingOption().getStartOffset());
            filterParcelable.setPageSize(super.getPagingOption().getPageSize());
        }
        return filterParcelable;
    }

    /**
     * Gets the {@code String} mediaUri.
     *
     * @return The {@code String} mediaUri.
     */
    public String getMediaUri() {
        return mediaUri;
    }

    /**
     * Sets the media URI.
     *
     * @param mediaUri The {@code String} mediaUri.
     */
    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    /**
     * Sets the mediaUri value to empty.
     */
    public void clear() {
        // Clears to "" rather than null, so later toParcelable calls send an empty media URI.
        // Other filter fields are kept.
        this.mediaUri = "";
    }
}
