/*
 * Holds the seat class and language of a catalog request and copies them into a
 * CatalogFilterParcelable. Both fields start empty and are never null, because both setters turn
 * null into an empty string.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

public class FilterCatalog implements FilterBase {

    private String seatClass;
    private String language;

    public FilterCatalog() {
        seatClass = "";
        language = "";
    }

    /**
     * Values pass through the setters, so nulls in the parcelable become empty strings.
     */
    public FilterCatalog(CatalogFilterParcelable catalogFilterParcelable) {
        setSeatClass(catalogFilterParcelable.getSeatClass());
        setLanguage(catalogFilterParcelable.getLanguage());
    }

    @Override
    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable parcelable = new CatalogFilterParcelable();
        parcelable.setSeatClass(seatClass);
        parcelable.setLanguage(language);
        return parcelable;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass == null ? "" : seatClass;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language == null ? "" : language;
    }
}
