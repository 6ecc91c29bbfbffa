/*
 * Carries a catalog id and language for a category request and converts them to and from a
 * CatalogFilterParcelable. Both setters turn null into an empty string, so the fields are never
 * null and toParcelable always sets both values.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

public class FilterCategory implements FilterBase {

    private String language;
    private String catalogId;

    /**
     * Goes through the setters, so null values read from the parcelable become empty strings.
     */
    public FilterCategory(CatalogFilterParcelable parcelable) {
        setCatalogId(parcelable.getCatalogId());
        setLanguage(parcelable.getLanguage());
    }

    public FilterCategory() {
        catalogId = "";
        language = "";
    }

    @Override
    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable parcelable = new CatalogFilterParcelable();
        parcelable.setCatalogId(catalogId);
        parcelable.setLanguage(language);
        return parcelable;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = (language == null) ? "" : language;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = (catalogId == null) ? "" : catalogId;
    }

}
