/*
 * Describes an extra-baggage offer for one passenger on one origin-destination option. It is built
 * either from a THYExtraBaggage, which supplies the passenger and segment references, or from a
 * packet view with an optional specification list. passengerRph and originDestinationOptionId are
 * final and set only by constructors, while the other fields can change through setters. The copy
 * constructor rebuilds the baggage object and the segment list but shares the other references
 * with the source.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that keeps Extra baggage information.
 */
public class THYPassengerExtraBaggageInfo implements Serializable {

    private final String originDestinationOptionId;
    private final String passengerRph;
    private THYExtraBaggage baggage;
    private Fare offerFare;

    /**
     * This flag and its message have no setters; in this class only the copy constructor assigns
     * them, taking them from another instance.
     */
    private boolean isPurchaseExtraBaggageNotAvailable;
    private String purchaseExtraBaggageNotAvailableMessage;

    private ArrayList<String> segmentRphList;
    private List<Specification> specificationList;
    private THYPacketView packetView;
    private String bundleOfferUnitName;

    /**
     * Two fields are read from baggage, so a null baggage throws NullPointerException;
     * segmentRphList holds whatever list baggage.getSegmentRphList() returns.
     */
    public THYPassengerExtraBaggageInfo(THYExtraBaggage baggage, String originDestinationOptionId,
                                        Fare offerFare) {
        this.baggage = baggage;
        this.passengerRph = baggage.getPassengerRph();
        this.offerFare = offerFare;
        this.originDestinationOptionId = originDestinationOptionId;
        this.segmentRphList = baggage.getSegmentRphList();
    }

    /**
     * Packet-view form: baggage, segmentRphList and specificationList stay null, so callers of
     * getBaggage must expect null for these instances.
     */
    public THYPassengerExtraBaggageInfo(String passengerRph, String originDestinationOptionId,
                                        THYPacketView thyPacketView, Fare offerFare) {
        this.passengerRph = passengerRph;
        this.originDestinationOptionId = originDestinationOptionId;
        this.packetView = thyPacketView;
        this.offerFare = offerFare;
    }

    /**
     * Same as the packet-view constructor, plus the specification list, which is stored by
     * reference.
     */
    public THYPassengerExtraBaggageInfo(String passengerRph, String originDestinationOptionId,
                                        THYPacketView thyPacketView, Fare offerFare,
                                        List<Specification> specificationList) {
        this.passengerRph = passengerRph;
        this.originDestinationOptionId = originDestinationOptionId;
        this.packetView = thyPacketView;
        this.offerFare = offerFare;
        this.specificationList = specificationList;
    }

    public THYPassengerExtraBaggageInfo(THYPassengerExtraBaggageInfo other) {
        this.passengerRph = other.getPassengerRph();
        this.originDestinationOptionId = other.getOriginDestinationOptionId();
        // Passes the source's current offerFare into the THYExtraBaggage copy; other.getBaggage()
        // is passed as is, and it is null for instances built from a packet view.
        this.baggage = new THYExtraBaggage(other.getBaggage(),
                other.offerFare);
        // The null check lets a packet-view source through; a non-null list is copied into a new
        // ArrayList, so later edits to either list stay separate.
        if (other.getSegmentRphList() != null) {
            this.segmentRphList = new ArrayList<>(other.getSegmentRphList());
        }
        this.isPurchaseExtraBaggageNotAvailable =
                other.isPurchaseExtraBaggageNotAvailable();
        this.purchaseExtraBaggageNotAvailableMessage =
                other.getPurchaseExtraBaggageNotAvailableMessage();
        // packetView, offerFare, specificationList and the strings are shared rather than copied,
        // so a change made to a shared Fare or THYPacketView shows in both instances.
        this.packetView =
                other.getPacketView();
        this.offerFare = other.getOfferFare();
        this.specificationList = other.getSpecificationList();
        this.bundleOfferUnitName = other.getBundleOfferUnitName();
    }

    public String getOriginDestinationOptionId() {
        return originDestinationOptionId;
    }

    public String getPassengerRph() {
        return passengerRph;
    }

    public THYExtraBaggage getBaggage() {
        return baggage;
    }

    public boolean isPurchaseExtraBaggageNotAvailable() {
        return isPurchaseExtraBaggageNotAvailable;
    }

    public String getPurchaseExtraBaggageNotAvailableMessage() {
        return purchaseExtraBaggageNotAvailableMessage;
    }

    public ArrayList<String> getSegmentRphList() {
        return segmentRphList;
    }

    public THYPacketView getPacketView() {
        return packetView;
    }

    public void setPacketView(THYPacketView packetView) {
        this.packetView = packetView;
    }

    public Fare getOfferFare() {
        return offerFare;
    }

    public void setOfferFare(Fare offerFare) {
        this.offerFare = offerFare;
    }

    public List<Specification> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<Specification> specificationList) {
        this.specificationList = specificationList;
    }

    public String getBundleOfferUnitName() {
        return bundleOfferUnitName;
    }

    public void setBundleOfferUnitName(String bundleOfferUnitName) {
        this.bundleOfferUnitName = bundleOfferUnitName;
    }
}
