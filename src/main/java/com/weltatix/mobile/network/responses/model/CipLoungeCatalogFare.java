/*
 * Serializable lounge catalog entry that ties a passenger and a segment, identified by their Rph
 * integers, to a lounge name, a Fare and a list of Specification items. Every field has both a
 * getter and a setter.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CipLoungeCatalogFare implements Serializable {

    /**
     * Boxed Integer, so an absent value is null and unboxing it into an int without a check
     * throws. The Expose annotations here take effect only when the Gson instance is built to
     * exclude unannotated fields.
     */
    @SerializedName("passengerRph")
    @Expose
    private Integer passengerRph;
    @SerializedName("segmentRph")
    @Expose
    private Integer segmentRph;
    @SerializedName("loungeName")
    @Expose
    private String loungeName;
    @SerializedName("fare")
    @Expose
    private Fare fare;
    /**
     * Starts as null, so a response without this key leaves it null rather than empty, and callers
     * must check before iterating.
     */
    @SerializedName("specificationList")
    @Expose
    private List<Specification> specificationList = null;

    public Integer getPassengerRph() {
        return passengerRph;
    }

    public void setPassengerRph(Integer passengerRph) {
        this.passengerRph = passengerRph;
    }

    public Integer getSegmentRph() {
        return segmentRph;
    }

    public void setSegmentRph(Integer segmentRph) {
        this.segmentRph = segmentRph;
    }

    public String getLoungeName() {
        return loungeName;
    }

    public void setLoungeName(String loungeName) {
        this.loungeName = loungeName;
    }

    public Fare getFare() {
        return fare;
    }

    public void setFare(Fare fare) {
        this.fare = fare;
    }

    public List<Specification> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<Specification> specificationList) {
        this.specificationList = specificationList;
    }
}
