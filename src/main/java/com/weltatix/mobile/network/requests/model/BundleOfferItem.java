/*
 * Serializable request-side copy of an offer item. The second constructor lifts eight values from
 * a response OfferItem. Getters cover six of those fields and setters five.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.TotalFare;

import java.io.Serializable;
import java.util.List;

public class BundleOfferItem implements Serializable{
    private String offerType;
    private String catalogType;
    private String offerItemID;
    private TotalFare totalFare;
    private List<PassengerService> passengerServiceList;
    private String offerItemUniqueID;
    /**
     * catalogOrder and catalogImageUrl are set only by the copying constructor and have no
     * accessors in this class.
     */
    private int catalogOrder;
    private String catalogImageUrl;

    /**
     * The no-argument constructor leaves the reference fields null and catalogOrder at 0, for
     * callers that fill fields one by one.
     */
    public BundleOfferItem() {
    }

    /**
     * Copies field by field, so totalFare and passengerServiceList remain shared references with
     * the source and editing either one later affects both objects. A null offerItem throws
     * NullPointerException on the first assignment.
     */
    public BundleOfferItem(OfferItem offerItem) {
        this.offerType = offerItem.getOfferType();
        this.catalogType = offerItem.getCatalogType();
        this.offerItemID = offerItem.getOfferItemID();
        this.totalFare = offerItem.getTotalFare();
        this.passengerServiceList = offerItem.getPassengerServiceList();
        this.offerItemUniqueID = offerItem.getOfferItemUniqueID();
        this.catalogOrder = offerItem.getCatalogOrder();
        this.catalogImageUrl = offerItem.getCatalogImageUrl();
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

    public TotalFare getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(TotalFare totalFare) {
        this.totalFare = totalFare;
    }

    public List<PassengerService> getPassengerServiceList() {
        return passengerServiceList;
    }

    public void setPassengerServiceList(List<PassengerService> passengerServiceList) {
        this.passengerServiceList = passengerServiceList;
    }

    /**
     * Only the copying constructor sets offerItemUniqueID, so an object built with the empty
     * constructor returns null here.
     */
    public String getOfferItemUniqueID() {
        return offerItemUniqueID;
    }
}
