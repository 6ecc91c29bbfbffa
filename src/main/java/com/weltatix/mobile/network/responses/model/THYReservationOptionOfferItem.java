/*
 * Describes one offer item of a reservation option: identifying strings, descriptions,
 * per-passenger services, several fare amounts and the actions allowed on it. Most fields come in
 * getter and setter pairs. id, farePerPerson, rfisc, key and optionInformationLabelKey have only
 * getters, so they are filled only when the object is built from data. serviceList has no accessor
 * at all in this class.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class THYReservationOptionOfferItem implements Serializable {

    private String catalogType;
    private String offerItemID;
    private String offerType;
    private String optDescription;
    private String optMSDescription;
    private String optionInformationLabelKey;
    private String key;

    private List<PassengerService> passengerServiceList;
    /**
     * Four separate amounts are kept here: totalFare as a TotalFare, plus fare, fareMile and
     * farePerPerson as THYFare. The class derives none of them from another, so setting fare does
     * not change totalFare or farePerPerson.
     */
    private TotalFare totalFare;

    private String id;
    private THYFare fare;
    private THYFare fareMile;
    private THYFare farePerPerson;
    private String rfisc;

    /**
     * Kept as plain strings. setAllowedActionList stores the caller's own list, so later edits to
     * that list show up through getAllowedActionList.
     */
    private ArrayList<String> allowedActionList;

    /**
     * With neither a getter nor a setter, this private field is filled and read only through
     * reflection, such as JSON mapping or Java serialization.
     */
    private ArrayList<THYReservationOptionOfferItemService> serviceList;

    /**
     * Defaults to false when not supplied, and setDisabled lets callers change it after the data
     * has been mapped.
     */
    private boolean disabled;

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

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getOptDescription() {
        return optDescription;
    }

    public void setOptDescription(String optDescription) {
        this.optDescription = optDescription;
    }

    public List<PassengerService> getPassengerServiceList() {
        return passengerServiceList;
    }

    public void setPassengerServiceList(List<PassengerService> passengerServiceList) {
        this.passengerServiceList = passengerServiceList;
    }

    public TotalFare getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(TotalFare totalFare) {
        this.totalFare = totalFare;
    }

    public String getId() {
        return id;
    }

    public void setFare(THYFare fare) {
        this.fare = fare;
    }

    public THYFare getFare() {
        return fare;
    }

    public THYFare getFareMile() {
        return fareMile;
    }

    public void setFareMile(THYFare fareMile) {
        this.fareMile = fareMile;
    }

    public THYFare getFarePerPerson() {
        return farePerPerson;
    }

    public String getRfisc() {
        return rfisc;
    }

    public String getKey() {
        return key;
    }

    public String getOptMSDescription() {
        return optMSDescription;
    }

    public void setOptMSDescription(String optMSDescription) {
        this.optMSDescription = optMSDescription;
    }

    public String getOptionInformationLabelKey() {
        return optionInformationLabelKey;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setAllowedActionList(ArrayList<String> allowedActionList) {
        this.allowedActionList = allowedActionList;
    }

    public ArrayList<String> getAllowedActionList() {
        return allowedActionList;
    }
}
