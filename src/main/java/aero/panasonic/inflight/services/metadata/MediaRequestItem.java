/*
 * Pairs a media URI with the URI of its parent media. AdvancedMetadata.getMediaMetadataByMediaUris
 * takes a list of these. Both values are mutable strings that stay null until set by the
 * two-argument constructor or the setters.
 */
package aero.panasonic.inflight.services.metadata;

/***********************************************************************
 * Metadata service media URI request item
 ***********************************************************************/
public final class MediaRequestItem {

    private String mediaUri;
    private String parentMediaUri;

    /**
     * Leaves both URIs null until the setters fill them.
     */
    public MediaRequestItem() {
    }

    public MediaRequestItem(String mediaUri, String parentMediaUri) {
        this.mediaUri = mediaUri;
        this.parentMediaUri = parentMediaUri;
    }

    /**
     * @return the media uri
     */
    public final String getMediaUri() {
        return mediaUri;
    }

    public final void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    /**
     * @return the parent media uri
     */
    public final String getParentMediaUri() {
        return parentMediaUri;
    }

    public final void setParentMediaUri(String parentMediaUri) {
        this.parentMediaUri = parentMediaUri;
    }
}
