/*
 * Carries the image URI for an image request. toParcelable copies the inherited flight identifier
 * attributes and the URI into a new MetadataFilterParcelable, which Request.toParcelable wraps
 * with the request type id for the controller.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

final class ImageUriFilter extends FilterBase {

    private String imageUri;

    public ImageUriFilter() {

    }

    @Override
    public final MetadataFilterParcelable toParcelable() {
        final MetadataFilterParcelable parcelable = new MetadataFilterParcelable();

        parcelable.setFlightIdentifierAttrs(flightIdentifierAttrs);
        parcelable.setMediaUri(imageUri);

        return parcelable;
    }

    public final String getImageUri() {
        return imageUri;
    }

    public final void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }
}
