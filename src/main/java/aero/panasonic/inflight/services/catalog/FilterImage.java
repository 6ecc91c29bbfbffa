/*
 * Wraps a single image URL for a category image request and converts it to and from a
 * CatalogFilterParcelable, storing a null URL as an empty string.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

public class FilterImage implements FilterBase {

    private String imageUrl;

    /**
     * The setter turns a null URL from the parcelable into an empty string.
     */
    public FilterImage(CatalogFilterParcelable parcelable) {
        setImageUrl(parcelable.getImageUrl());
    }

    public FilterImage() {
        imageUrl = "";

    }

    @Override
    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable parcelable = new CatalogFilterParcelable();
        parcelable.setImageUrl(imageUrl);
        return parcelable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = (imageUrl == null) ? "" : imageUrl;
    }

}
