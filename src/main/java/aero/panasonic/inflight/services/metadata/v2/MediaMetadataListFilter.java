/*
 * Collects the media uris and parent uris for a list request and writes them into the parcelable
 * that the base filter builds, together with the flight identifier attributes and the paging.
 * Neither list is ever null, because the setters and clear put empty lists in place of null.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for requests by a list of media uris, with the parent uri of each (same index, "" for
 * none).
 */
final class MediaMetadataListFilter extends FilterBase {

    private List<String> mediaUris = new ArrayList<>();
    private List<String> parentMediaUris = new ArrayList<>();

    public MediaMetadataListFilter() {}

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = super.toParcelable();
        parcelable.setMediaUriList(mediaUris);
        parcelable.setParentMediaUriList(parentMediaUris);
        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);
        // Without a paging option, the offset and page size stay as the base parcelable left them.
        if (mPagingOption != null) {
            parcelable.setStartOffset(mPagingOption.getStartOffset());
            parcelable.setPageSize(mPagingOption.getPageSize());
        }
        return parcelable;
    }

    public final void setMediaUris(List<String> mediaUris) {
        this.mediaUris = mediaUris != null ? mediaUris : new ArrayList<String>();
    }

    public final void setParentMediaUris(List<String> parentMediaUris) {
        this.parentMediaUris = parentMediaUris != null ? parentMediaUris : new ArrayList<String>();
    }

    @Override
    public final void clear() {
        super.clear();
        // New lists are made here instead of clearing the old ones, so a list the caller passed to
        // a setter is left untouched.
        mediaUris = new ArrayList<>();
        parentMediaUris = new ArrayList<>();
    }
}
