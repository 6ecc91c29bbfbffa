/*
 * Describes one purchasable offer item: its total and minimum fare, its type and catalog data,
 * identifiers, package, mixed-package and campaign flags, opt-in descriptions, allowed actions,
 * provider type and the passenger services it covers. Accessors only read or write fields and
 * nothing is computed. The catalog image, allowed actions, opt descriptions, opt-disabled flag,
 * campaign flag and provider type have getters but no setters, so only reflective deserialization
 * can fill them.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class OfferItem implements Serializable {
    /**
     * totalFare and fare use different types, TotalFare and THYMinOfferPrice, so they cannot be
     * swapped for each other.
     */
    private TotalFare totalFare;
    private THYMinOfferPrice fare;
    private String offerType;
    private String catalogType;
    /**
     * offerItemID and offerItemUniqueID are two separate strings with their own accessors, and
     * setting one leaves the other unchanged.
     */
    private String offerItemID;
    private String offerItemUniqueID;
    /**
     * An int, so it reads 0 when never set.
     */
    private int catalogOrder;
    private boolean campaignExist;
    private boolean packageOffer;
    private String catalogImageUrl;
    private String optDescription;
    private String optHubDescription;
    private String optMSDescription;
    private boolean optMSDisabled;
    private String offerItemDescription;
    private boolean mixPackageOffer;
    private String providerType;

    /**
     * Returned as the stored reference, and null when never filled.
     */
    private List<String> allowedActionList;

    /**
     * Each PassengerService entry carries the passenger reference and segment references it
     * applies to.
     */
    private List<PassengerService> passengerServiceList;
    public String getCatalogImageUrl() {
        return catalogImageUrl;
    }
    public TotalFare getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(TotalFare totalFare) {
        this.totalFare = totalFare;
    }

    public THYMinOfferPrice getFare() {
        return fare;
    }

    public void setFare(THYMinOfferPrice fare) {
        this.fare = fare;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public String getOfferItemID() {
        return offerItemID;
    }

    public void setOfferItemID(String offerItemID) {
        this.offerItemID = offerItemID;
    }

    /**
     * Returns the list itself, so callers that add or remove entries change this offer.
     */
    public List<PassengerService> getPassengerServiceList() {
        return passengerServiceList;
    }

    public void setPassengerServiceList(List<PassengerService> passengerServiceList) {
        this.passengerServiceList = passengerServiceList;
    }

    public List<String> getAllowedActionList(){
        return allowedActionList;
    }

    public String getOptDescription() {
        return optDescription;
    }

    public String getOptHubDescription() {
        return optHubDescription;
    }

    public String getOptMSDescription() {
        return optMSDescription;
    }

    public boolean isOptMSDisabled() {
        return optMSDisabled;
    }

    public int getCatalogOrder() {
        return catalogOrder;
    }

    public void setCatalogOrder(int catalogOrder) {
        this.catalogOrder = catalogOrder;
    }

    public String getOfferItemUniqueID() {
        return offerItemUniqueID;
    }

    public void setOfferItemUniqueID(String offerItemUniqueID) {
        this.offerItemUniqueID = offerItemUniqueID;
    }

    public String getOfferItemDescription() {
        return offerItemDescription;
    }

    public void setOfferItemDescription(String offerItemDescription) {
        this.offerItemDescription= offerItemDescription;
    }

    public boolean isMixPackageOffer() {
        return mixPackageOffer;
    }

    public void setMixPackageOffer(boolean mixPackageOffer) {
        this.mixPackageOffer = mixPackageOffer;
    }

    public boolean isPackageOffer() {
        return packageOffer;
    }

    public void setPackageOffer(boolean packageOffer) {
        this.packageOffer = packageOffer;
    }

    public boolean isCampaignExist() {
        return campaignExist;
    }

    public String getProviderType() {
        return providerType;
    }
}
