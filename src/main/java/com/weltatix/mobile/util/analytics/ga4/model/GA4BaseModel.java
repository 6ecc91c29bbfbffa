/*
 * Holds one analytics item as a flat set of mutable fields, each with a getter that returns it and
 * a setter that stores its argument unchanged. No values are derived, checked or linked to each
 * other, so callers must keep related fields consistent themselves. The setters return void, so
 * unlike FlightOptionDetail they cannot be chained. Calls may come in any order.
 */
package com.weltatix.mobile.util.analytics.ga4.model;

public class GA4BaseModel {

    /**
     * Every String and boxed numeric field starts as null and stays null until its setter runs.
     * The int fields start at 0, so an unset int cannot be told apart from a real zero.
     */
    private String itemId;
    private String itemName;
    private String affilation;
    private String itemBrand;
    private String itemCategory;
    private String itemCategory2;
    private String itemCategory3;
    private String itemCategory4;
    private String itemCategory5;
    private String itemVariant;
    /**
     * Boxed Double, so a missing price can be null. Unboxing that null into a primitive double
     * throws NullPointerException.
     */
    private Double price;
    /**
     * Plain int that defaults to 0; nothing here rejects zero or negative quantities.
     */
    private int quantity;
    private int index;
    /**
     * Long holds whole numbers only, so any fractional discount must be rounded before it is
     * stored.
     */
    private Long discount;
    private String itemListId;
    private String itemListName;
    /**
     * Every field whose name starts with cd is a String, and every field starting with cm is
     * numeric; that split holds for all the fields below.
     */
    private String cdItemType;
    /**
     * Kept as a String, so leg order sorts by text: "10" comes before "2" unless values are
     * padded.
     */
    private String cdLegOrder;
    private Double cmItemFullPrice;
    /**
     * Double rather than int; it is null until set, unlike the int passenger counts below.
     */
    private Double cmItemLegCount;
    private String cdItemRecommended;
    private String cdSortType;
    private String cdItemBodyType;

    /**
     * The total count is stored separately and is not computed from the five category counts that
     * follow. Setting adult 2 and child 1 leaves this at 0 until it is set explicitly to 3.
     */
    private int cmItemPassengerNumber;
    private int cmItemPassengerAdult;
    private int cmItemPassengerInfant;
    private int cmItemPassengerStudent;
    private int cmItemPassengerChild;
    private int cmItemPassengerVeteran;

    private String cdItemRouteType;
    private String cdItemFareClass;
    private String cdItemCodeShare;
    private String cdItemSpa;

    /**
     * Dates are free-form Strings; this class enforces no format and does not parse them.
     */
    private String cdItemDepartureDate;
    /**
     * Long with no unit fixed by this class; every producer and consumer must agree on the same
     * unit.
     */
    private Long cmItemFlightDuration;
    private String cdItemFlightDestination;
    private String cdItemFlightDestinationCity;
    private String cdItemFlightDestinationCountry;
    private String cdItemFlightOrigin;
    private String cdItemFlightOriginCity;
    private String cdItemFlightOriginCountry;
    /**
     * Nothing checks that the start search date precedes the final one; both are stored as given.
     */
    private String cdItemFlightStartSearchDate;
    private String cdItemFlightFinalSearchDate;
    private String cdItemFullFlightRoute;

    /**
     * Status and promotion values are arbitrary strings with no allowed set enforced here.
     */
    private String cdItemEconomyStatus;
    private String cdItemBusinessStatus;
    private String cdItemPromotion;

    private String cdItemListingType;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAffilation() {
        return affilation;
    }

    public void setAffilation(String affilation) {
        this.affilation = affilation;
    }

    public String getItemBrand() {
        return itemBrand;
    }

    public void setItemBrand(String itemBrand) {
        this.itemBrand = itemBrand;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public String getItemCategory2() {
        return itemCategory2;
    }

    public void setItemCategory2(String itemCategory2) {
        this.itemCategory2 = itemCategory2;
    }

    public String getItemCategory3() {
        return itemCategory3;
    }

    public void setItemCategory3(String itemCategory3) {
        this.itemCategory3 = itemCategory3;
    }

    public String getItemCategory4() {
        return itemCategory4;
    }

    public void setItemCategory4(String itemCategory4) {
        this.itemCategory4 = itemCategory4;
    }

    public String getItemCategory5() {
        return itemCategory5;
    }

    public void setItemCategory5(String itemCategory5) {
        this.itemCategory5 = itemCategory5;
    }

    public String getItemVariant() {
        return itemVariant;
    }

    public void setItemVariant(String itemVariant) {
        this.itemVariant = itemVariant;
    }

    /**
     * Returns null when setPrice was never called or was called with null.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * Accepts null, which clears any earlier price.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores the value unchecked, so a negative value is kept as is.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns null until setDiscount is called with a non-null value.
     */
    public Long getDiscount() {
        return discount;
    }

    public void setDiscount(Long discount) {
        this.discount = discount;
    }

    public String getItemListId() {
        return itemListId;
    }

    public void setItemListId(String itemListId) {
        this.itemListId = itemListId;
    }

    public String getItemListName() {
        return itemListName;
    }

    public void setItemListName(String itemListName) {
        this.itemListName = itemListName;
    }

    public String getCdItemType() {
        return cdItemType;
    }

    public void setCdItemType(String cdItemType) {
        this.cdItemType = cdItemType;
    }

    public String getCdLegOrder() {
        return cdLegOrder;
    }

    public void setCdLegOrder(String cdLegOrder) {
        this.cdLegOrder = cdLegOrder;
    }

    public Double getCmItemFullPrice() {
        return cmItemFullPrice;
    }

    /**
     * Stored independently of price; setting one does not update the other.
     */
    public void setCmItemFullPrice(Double cmItemFullPrice) {
        this.cmItemFullPrice = cmItemFullPrice;
    }

    public Double getCmItemLegCount() {
        return cmItemLegCount;
    }

    /**
     * Any double is accepted, including fractional or negative values.
     */
    public void setCmItemLegCount(Double cmItemLegCount) {
        this.cmItemLegCount = cmItemLegCount;
    }

    public String getCdItemRecommended() {
        return cdItemRecommended;
    }

    public void setCdItemRecommended(String cdItemRecommended) {
        this.cdItemRecommended = cdItemRecommended;
    }

    public String getCdSortType() {
        return cdSortType;
    }

    public void setCdSortType(String cdSortType) {
        this.cdSortType = cdSortType;
    }

    public String getCdItemBodyType() {
        return cdItemBodyType;
    }

    public void setCdItemBodyType(String cdItemBodyType) {
        this.cdItemBodyType = cdItemBodyType;
    }

    public int getCmItemPassengerNumber() {
        return cmItemPassengerNumber;
    }

    /**
     * Overwrites only the total; the per-category counts keep their own values.
     */
    public void setCmItemPassengerNumber(int cmItemPassengerNumber) {
        this.cmItemPassengerNumber = cmItemPassengerNumber;
    }

    public int getCmItemPassengerAdult() {
        return cmItemPassengerAdult;
    }

    /**
     * The per-category setters update only their own field and never touch the total.
     */
    public void setCmItemPassengerAdult(int cmItemPassengerAdult) {
        this.cmItemPassengerAdult = cmItemPassengerAdult;
    }

    public int getCmItemPassengerInfant() {
        return cmItemPassengerInfant;
    }

    public void setCmItemPassengerInfant(int cmItemPassengerInfant) {
        this.cmItemPassengerInfant = cmItemPassengerInfant;
    }

    public int getCmItemPassengerStudent() {
        return cmItemPassengerStudent;
    }

    public void setCmItemPassengerStudent(int cmItemPassengerStudent) {
        this.cmItemPassengerStudent = cmItemPassengerStudent;
    }

    public int getCmItemPassengerChild() {
        return cmItemPassengerChild;
    }

    public void setCmItemPassengerChild(int cmItemPassengerChild) {
        this.cmItemPassengerChild = cmItemPassengerChild;
    }

    public int getCmItemPassengerVeteran() {
        return cmItemPassengerVeteran;
    }

    /**
     * Last of the six passenger counts; all six are independent ints with no cross-check.
     */
    public void setCmItemPassengerVeteran(int cmItemPassengerVeteran) {
        this.cmItemPassengerVeteran = cmItemPassengerVeteran;
    }

    public String getCdItemRouteType() {
        return cdItemRouteType;
    }

    public void setCdItemRouteType(String cdItemRouteType) {
        this.cdItemRouteType = cdItemRouteType;
    }

    public String getCdItemFareClass() {
        return cdItemFareClass;
    }

    public void setCdItemFareClass(String cdItemFareClass) {
        this.cdItemFareClass = cdItemFareClass;
    }

    public String getCdItemCodeShare() {
        return cdItemCodeShare;
    }

    public void setCdItemCodeShare(String cdItemCodeShare) {
        this.cdItemCodeShare = cdItemCodeShare;
    }

    public String getCdItemSpa() {
        return cdItemSpa;
    }

    public void setCdItemSpa(String cdItemSpa) {
        this.cdItemSpa = cdItemSpa;
    }

    public String getCdItemDepartureDate() {
        return cdItemDepartureDate;
    }

    /**
     * Stored verbatim; callers must format the date consistently before passing it in.
     */
    public void setCdItemDepartureDate(String cdItemDepartureDate) {
        this.cdItemDepartureDate = cdItemDepartureDate;
    }

    public Long getCmItemFlightDuration() {
        return cmItemFlightDuration;
    }

    /**
     * Accepts null, which leaves the duration absent rather than zero.
     */
    public void setCmItemFlightDuration(Long cmItemFlightDuration) {
        this.cmItemFlightDuration = cmItemFlightDuration;
    }

    public String getCdItemFlightDestination() {
        return cdItemFlightDestination;
    }

    /**
     * Destination code, city and country are three separate fields and are not cross-checked
     * against each other.
     */
    public void setCdItemFlightDestination(String cdItemFlightDestination) {
        this.cdItemFlightDestination = cdItemFlightDestination;
    }

    public String getCdItemFlightDestinationCity() {
        return cdItemFlightDestinationCity;
    }

    public void setCdItemFlightDestinationCity(String cdItemFlightDestinationCity) {
        this.cdItemFlightDestinationCity = cdItemFlightDestinationCity;
    }

    public String getCdItemFlightDestinationCountry() {
        return cdItemFlightDestinationCountry;
    }

    public void setCdItemFlightDestinationCountry(String cdItemFlightDestinationCountry) {
        this.cdItemFlightDestinationCountry = cdItemFlightDestinationCountry;
    }

    public String getCdItemFlightOrigin() {
        return cdItemFlightOrigin;
    }

    /**
     * Origin fields mirror the destination ones and are likewise set one by one, with no check
     * against each other.
     */
    public void setCdItemFlightOrigin(String cdItemFlightOrigin) {
        this.cdItemFlightOrigin = cdItemFlightOrigin;
    }

    public String getCdItemFlightOriginCity() {
        return cdItemFlightOriginCity;
    }

    public void setCdItemFlightOriginCity(String cdItemFlightOriginCity) {
        this.cdItemFlightOriginCity = cdItemFlightOriginCity;
    }

    public String getCdItemFlightOriginCountry() {
        return cdItemFlightOriginCountry;
    }

    public void setCdItemFlightOriginCountry(String cdItemFlightOriginCountry) {
        this.cdItemFlightOriginCountry = cdItemFlightOriginCountry;
    }

    public String getCdItemFlightStartSearchDate() {
        return cdItemFlightStartSearchDate;
    }

    public void setCdItemFlightStartSearchDate(String cdItemFlightStartSearchDate) {
        this.cdItemFlightStartSearchDate = cdItemFlightStartSearchDate;
    }

    public String getCdItemFlightFinalSearchDate() {
        return cdItemFlightFinalSearchDate;
    }

    public void setCdItemFlightFinalSearchDate(String cdItemFlightFinalSearchDate) {
        this.cdItemFlightFinalSearchDate = cdItemFlightFinalSearchDate;
    }

    public String getCdItemFullFlightRoute() {
        return cdItemFullFlightRoute;
    }

    /**
     * Stored as given; it is not built from the origin and destination fields, so it can disagree
     * with them.
     */
    public void setCdItemFullFlightRoute(String cdItemFullFlightRoute) {
        this.cdItemFullFlightRoute = cdItemFullFlightRoute;
    }

    public String getCdItemEconomyStatus() {
        return cdItemEconomyStatus;
    }

    public void setCdItemEconomyStatus(String cdItemEconomyStatus) {
        this.cdItemEconomyStatus = cdItemEconomyStatus;
    }

    public String getCdItemBusinessStatus() {
        return cdItemBusinessStatus;
    }

    public void setCdItemBusinessStatus(String cdItemBusinessStatus) {
        this.cdItemBusinessStatus = cdItemBusinessStatus;
    }

    public String getCdItemPromotion() {
        return cdItemPromotion;
    }

    public void setCdItemPromotion(String cdItemPromotion) {
        this.cdItemPromotion = cdItemPromotion;
    }

    public String getCdItemListingType() {
        return cdItemListingType;
    }

    /**
     * Last setter; like all the others it stores the argument as is and returns nothing.
     */
    public void setCdItemListingType(String cdItemListingType) {
        this.cdItemListingType = cdItemListingType;
    }
}
