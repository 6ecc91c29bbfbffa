/*
 * Carries a category id, a list of item ids and a language for a category-items request, and
 * converts them to and from a CatalogFilterParcelable. The setters turn null into an empty string
 * or an empty list.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryItem implements FilterBase {

    private String language;
    private String categoryId;
    private List<String> itemIds;

    public FilterCategoryItem(CatalogFilterParcelable parcelable) {
        setCategoryId(parcelable.getCategoryId());
        setItemIds(parcelable.getItemIds());
        setLanguage(parcelable.getLanguage());
    }

    /**
     * Unlike the parcelable constructor, this one leaves language null, and toParcelable passes
     * that null on.
     */
    public FilterCategoryItem() {
        categoryId = "";
        itemIds = new ArrayList<>();
    }

    @Override
    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable parcelable = new CatalogFilterParcelable();
        parcelable.setCategoryId(categoryId);
        parcelable.setItemIds(itemIds);
        parcelable.setLanguage(language);
        return parcelable;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = (categoryId == null) ? "" : categoryId;
    }

    /**
     * Returns the internal list itself, so a caller that changes it also changes what toParcelable
     * sends.
     */
    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach this
        // filter; null becomes an empty list.
        this.itemIds = (itemIds == null) ? new ArrayList<String>() : new ArrayList<>(itemIds);
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = (language == null) ? "" : language;
    }

}
