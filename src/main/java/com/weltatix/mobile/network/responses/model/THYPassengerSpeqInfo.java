/*
 * Describes special equipment for one passenger in one of two forms: built from a THYSpeq, which
 * supplies the passenger reference, fare, specifications and segment references, or built from
 * packet services with an offer fare. Fields the chosen constructor doesn't set start as null.
 * segmentRphList and specificationList have no setters, so packet-based instances keep them null.
 * getOptionPacketView and setOptionPacketView read and write the packetServices list.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYPassengerSpeqInfo implements Serializable {

    private String passengerRph;
    private List<String> segmentRphList;
    private THYSpeq speq;
    private Fare speqFare;
    private List<Specification> specificationList;

    private String optionId;
    private List<THYPacketViewService> packetServices;
    private Fare offerFare;

    /**
     * ssrCode through itemFare are filled only through setters; neither constructor assigns them.
     */
    private String ssrCode;
    private String speqName;
    private String quantity;
    private String speqLabel;
    private String originDestinationOptionId;
    private Fare itemFare;

    /**
     * speq must be non-null, as four values are read from it; they are taken once here, so a later
     * setSpeq replaces speq alone and leaves passengerRph, the fare, the specifications and the
     * segment list as they were.
     */
    public THYPassengerSpeqInfo(THYSpeq speq, String optionId) {
        this.speq = speq;
        this.passengerRph = speq.getPassengerRph();
        this.speqFare = speq.getFare();
        this.specificationList = speq.getSpecificationList();
        this.optionId = optionId;
        this.segmentRphList = speq.getSegmentRphList();
    }

    /**
     * Packet form: speq, its fare, specifications and segment list stay null unless setSpeq is
     * called, and setSpeq fills only speq.
     */
    public THYPassengerSpeqInfo(String passengerRph, String optionId, List<THYPacketViewService> packetServices,
                                Fare offerFare) {
        this.passengerRph = passengerRph;
        this.optionId = optionId;
        this.packetServices = packetServices;
        this.offerFare = offerFare;
    }

    public String getPassengerRph() {
        return passengerRph;
    }

    public List<String> getSegmentRphList() {
        return segmentRphList;
    }

    public List<Specification> getSpecificationList() {
        return specificationList;
    }

    public THYSpeq getSpeq() {
        return speq;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public List<THYPacketViewService> getOptionPacketView() {
        return packetServices;
    }

    public void setOptionPacketView(List<THYPacketViewService> packetServices) {
        this.packetServices = packetServices;
    }

    public Fare getOfferFare() {
        return offerFare;
    }

    public void setOfferFare(Fare offerFare) {
        this.offerFare = offerFare;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public String getSpeqName() {
        return speqName;
    }

    public void setSpeqName(String speqName) {
        this.speqName = speqName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpeq(THYSpeq speq) {
        this.speq = speq;
    }

    public String getSpeqLabel() {
        return speqLabel;
    }

    public void setSpeqLabel(String speqLabel) {
        this.speqLabel = speqLabel;
    }

    public String getOriginDestinationOptionId() {
        return originDestinationOptionId;
    }

    public void setOriginDestinationOptionId(String originDestinationOptionId) {
        this.originDestinationOptionId = originDestinationOptionId;
    }

    public Fare getItemFare() {
        return itemFare;
    }

    public void setItemFare(Fare itemFare) {
        this.itemFare = itemFare;
    }
}
