package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

/**
 * Class which can be used as the filter for the element IFE headend system responds on getMediaImage call.
 *
 */
public final class FilterMediaMetaImage extends FilterBase {

    private String mediaUri;

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filterParcelable = new MetadataFilterParcelable();
        // Only flight identifier, media URI and frequent flier tier are copied. Seat class, paging
        // and requested fields set on this filter are not sent.
        filterParcelable.setFlightIdentifierAttrs(super.mFlightIdentifierAttrs);
        filterParcelable.setMediaUri(mediaUri);
        filterParcelable.setFrequentFlierTier(super.getFrequentFlierTier());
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
        // Resets to "" rather than null, and other fields are untouched.
        this.mediaUri = "";
    }
}
