/*
 * Models one passenger's extra-baggage entry: unit name and price, free and purchased quantities,
 * segment references, and the quantity and price the user has requested. The copy constructor
 * builds a new entry from an existing one plus a separate offer fare. The fields marked transient
 * (calculated price, calculated quantity and overweight item) are skipped by Java serialization.
 * After a Serializable round trip they come back as null or zero.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc : Modal class for extra baggage
 */

public class THYExtraBaggage implements Serializable {

    private String type;
    private String unitName;
    private THYFare unitPrice;
    /**
     * Boxed, unlike the int counts, so it can be null. Unboxing it into an int when nothing was
     * set throws NullPointerException.
     */
    private Integer quantity;
    private int freeQuantity;
    private String passengerRph;
    private int purchasedQuantity;

    private Fare requestedExtraBaggagePrice;
    private int requestedExtraBaggageQuantity;
    private Fare offerFare;
    private transient Fare calculatedExtraBaggagePrice;
    private transient int calculatedExtraBaggageQuantity;

    private ArrayList<String> segmentRphList;
    private List<Specification> specificationList;
    private transient OverWeightOfferCatalogItem overWeightItem;
    /**
     * This field has a getter but no setter, and the copy constructor leaves it at zero.
     */
    private int purchasedOverWeightQuantity;

    /**
     * Builds a new Fare and a new THYFare from the requested price and the unit price, so later
     * changes to the source's price objects do not reach the copy. Names, type, quantities and the
     * passenger reference are copied as values or references. The offer fare is stored exactly as
     * passed. Quantity, the segment and specification lists, the calculated values, the overweight
     * item and the purchased overweight count are not copied and stay null or zero.
     */
    public THYExtraBaggage(THYExtraBaggage thyExtraBaggage, Fare offerFare) {
        // With a null source the constructor returns before offerFare is stored, so every field of
        // the result keeps its default.
        if (thyExtraBaggage == null) {
            return;
        }

        if (thyExtraBaggage.getRequestedExtraBaggagePrice() != null) {
            this.requestedExtraBaggagePrice =
                new Fare(thyExtraBaggage.getRequestedExtraBaggagePrice());
        }

        // THYFare's copy constructor carries over currency code, sign and the signed amount but
        // not decimalPlaces, so the copy's decimalPlaces is zero.
        if (thyExtraBaggage.getUnitPrice() != null) {
            this.unitPrice = new THYFare(thyExtraBaggage.getUnitPrice());
        }

        this.unitName = thyExtraBaggage.getUnitName();
        this.type = thyExtraBaggage.getType();
        this.requestedExtraBaggageQuantity = thyExtraBaggage.getRequestedExtraBaggageQuantity();
        this.purchasedQuantity = thyExtraBaggage.getPurchasedQuantity();
        this.freeQuantity = thyExtraBaggage.getFreeQuantity();
        this.passengerRph = thyExtraBaggage.getPassengerRph();
        this.offerFare = offerFare;
    }

    /**
     * May return null, since the quantity is boxed and no constructor sets it.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public int getFreeQuantity() {
        return freeQuantity;
    }

    public void setFreeQuantity(int freeQuantity) {
        this.freeQuantity = freeQuantity;
    }

    public int getPurchasedQuantity() {
        return purchasedQuantity;
    }

    public void setPurchasedQuantity(int purchasedQuantity) {
        this.purchasedQuantity = purchasedQuantity;
    }

    public Fare getRequestedExtraBaggagePrice() {
        return requestedExtraBaggagePrice;
    }

    public void setRequestedExtraBaggagePrice(Fare requestedExtraBaggagePrice) {
        this.requestedExtraBaggagePrice = requestedExtraBaggagePrice;
    }

    public int getRequestedExtraBaggageQuantity() {
        return requestedExtraBaggageQuantity;
    }

    public void setRequestedExtraBaggageQuantity(int requestedExtraBaggageQuantity) {
        this.requestedExtraBaggageQuantity = requestedExtraBaggageQuantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public THYFare getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(THYFare unitPrice) {
        this.unitPrice = unitPrice;
    }

    public List<Specification> getSpecificationList() {
        return specificationList;
    }

    public String getPassengerRph() {
        return passengerRph;
    }

    public void setPassengerRph(String passengerRph) {
        this.passengerRph = passengerRph;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getSegmentRphList() {
        return segmentRphList;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up here.
     */
    public void setSegmentRphList(ArrayList<String> segmentRphList) {
        this.segmentRphList = segmentRphList;
    }

    public Fare getOfferFare() {
        return offerFare;
    }

    public void setOfferFare(Fare offerFare) {
        this.offerFare = offerFare;
    }

    public Fare getCalculatedExtraBaggagePrice() {
        return calculatedExtraBaggagePrice;
    }

    public void setCalculatedExtraBaggagePrice(Fare calculatedExtraBaggagePrice) {
        this.calculatedExtraBaggagePrice = calculatedExtraBaggagePrice;
    }

    public int getCalculatedExtraBaggageQuantity() {
        return calculatedExtraBaggageQuantity;
    }

    public void setCalculatedExtraBaggageQuantity(int calculatedExtraBaggageQuantity) {
        this.calculatedExtraBaggageQuantity = calculatedExtraBaggageQuantity;
    }

    public void setSpecificationList(List<Specification> specificationList) {
        this.specificationList = specificationList;
    }

    public OverWeightOfferCatalogItem getOverWeightItem() {
        return overWeightItem;
    }

    public void setOverWeightItem(
        OverWeightOfferCatalogItem overWeightItem) {
        this.overWeightItem = overWeightItem;
    }

    public int getPurchasedOverWeightQuantity() {
        return purchasedOverWeightQuantity;
    }
}
