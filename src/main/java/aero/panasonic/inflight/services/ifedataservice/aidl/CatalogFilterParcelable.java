/*
 * Collects the criteria of a catalog request and carries them across processes; the criteria are
 * set one by one through setters after the no-argument constructor. writeToParcel and the Parcel
 * constructor move all eleven fields in the same fixed order, with the item ids as a string list
 * and the two prices as ints. CREATOR uses the Parcel constructor to rebuild the filter. Fields
 * that are never set stay null or 0 and are sent that way.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The filter of a catalog request: catalog, category, items, language, seat class, price, text and image.
 */
public class CatalogFilterParcelable implements Parcelable {

    private String catalogId;
    private String categoryId;
    /**
     * Ids of specific items. They are sent with writeStringList and read back with
     * createStringArrayList, so the receiver gets a new ArrayList, and a null list comes back
     * null.
     */
    private List<String> itemIds;
    private String language;
    private String seatClass;
    private String currency;
    /**
     * Lower and upper price bounds as plain ints. An unset bound carries 0, since an int cannot be
     * null.
     */
    private int lowPrice;
    private int highPrice;
    private String text;
    private String title;
    private String imageUrl;

    public CatalogFilterParcelable() {
    }

    /**
     * The read order must mirror writeToParcel field for field. A Parcel has no field names, so if
     * two strings were swapped, each would land silently in the other's field.
     */
    protected CatalogFilterParcelable(Parcel in) {
        catalogId = in.readString();
        categoryId = in.readString();
        itemIds = in.createStringArrayList();
        language = in.readString();
        seatClass = in.readString();
        currency = in.readString();
        lowPrice = in.readInt();
        highPrice = in.readInt();
        text = in.readString();
        title = in.readString();
        imageUrl = in.readString();
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public String getLanguage() {
        return language;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: catalog, category, item list, language, seat class, currency, low price, high
     * price, text, title and image url.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catalogId);
        dest.writeString(categoryId);
        dest.writeStringList(itemIds);
        dest.writeString(language);
        dest.writeString(seatClass);
        dest.writeString(currency);
        dest.writeInt(lowPrice);
        dest.writeInt(highPrice);
        dest.writeString(text);
        dest.writeString(title);
        dest.writeString(imageUrl);
    }

    public static final Creator<CatalogFilterParcelable> CREATOR = new Creator<CatalogFilterParcelable>() {
        @Override
        public CatalogFilterParcelable createFromParcel(Parcel in) {
            return new CatalogFilterParcelable(in);
        }

        @Override
        public CatalogFilterParcelable[] newArray(int size) {
            return new CatalogFilterParcelable[size];
        }
    };
}
