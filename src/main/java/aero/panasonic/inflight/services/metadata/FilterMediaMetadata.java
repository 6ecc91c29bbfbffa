package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

/**
 * Class which can be used as the filter for the element IFE headend system returns on getMediaMeta call.
 */
public final class FilterMediaMetadata extends FilterBase {

    private String mediaUri;

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filterParcelable = new MetadataFilterParcelable();
        filterParcelable.setFlightIdentifierAttrs(super.mFlightIdentifierAttrs);
        // The media URI is sent as is: null when never set, "" after clear(). Requested fields are
        // not sent by this filter.
        filterParcelable.setMediaUri(mediaUri);
        filterParcelable.setSeatClass(super.mSeatClass);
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
     *
     */
    public void clear() {
        // Resets only the URI, to "" not null. Seat class, tier and paging stay as set.
        this.mediaUri = "";
    }
}
