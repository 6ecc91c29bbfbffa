/*
 * Records one speq choice as a Serializable value. It is built either by copying a
 * SpeqSelectionEvent or from just a price and a quantity. After construction only totalPrice can
 * change, through setTotalPrice.
 */
package com.weltatix.mobile.ui.speq.model;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYSpeq;

import java.io.Serializable;

public class SelectedSpeq implements Serializable {
    private THYFare totalPrice;
    private int selectedQuantity;
    private String passengerId;
    private THYSpeq thySpeq;
    private String lineId;
    private String optionId;

    /**
     * Copies each field from the event by reference, and lineId comes from getSpeqLine.
     * selectedQuantity is unboxed from Integer, so an event with a null quantity throws
     * NullPointerException here.
     */
    public SelectedSpeq(SpeqSelectionEvent event) {
        this.totalPrice = event.getTotalPrice();
        this.selectedQuantity = event.getSelectedQuantity();
        this.passengerId = event.getPassengerId();
        this.thySpeq = event.getThySpeq();
        this.lineId = event.getSpeqLine();
        this.optionId = event.getOptionId();
    }

    /**
     * Leaves passengerId, thySpeq, lineId and optionId null, so their getters return null for
     * objects built this way.
     */
    public SelectedSpeq(THYFare totalPrice, int selectedQuantity) {
        this.totalPrice = totalPrice;
        this.selectedQuantity = selectedQuantity;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public THYFare getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(THYFare totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public THYSpeq getThySpeq() {
        return thySpeq;
    }

    public String getLineId() {
        return lineId;
    }

    public String getOptionId() {
        return optionId;
    }
}
