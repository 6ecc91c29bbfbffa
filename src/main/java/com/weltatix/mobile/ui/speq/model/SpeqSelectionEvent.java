/*
 * Carries the details of one speq selection change: price, quantity, passenger, line, option, the
 * THYSpeq itself and a flag for quantity-only changes. Every value is fixed by the constructor,
 * with no setters. SelectedSpeq copies most of these fields into its own snapshot.
 */
package com.weltatix.mobile.ui.speq.model;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYSpeq;

public class SpeqSelectionEvent {
    private THYFare totalPrice;
    /**
     * Boxed, so it may hold null. SelectedSpeq's copy constructor unboxes it and fails on null.
     */
    private Integer selectedQuantity;
    private String passengerId;
    private String speqLine;
    private THYSpeq thySpeq;
    private String passengerAndOptionId;
    private String optionId;
    private Boolean isQuantityChangeEvent;

    /**
     * The parameter order differs from the field order: passengerAndOptionId comes before thySpeq.
     * Positional callers must follow this signature.
     */
    public SpeqSelectionEvent(THYFare totalPrice, Integer selectedQuantity, String passengerId,
                              String speqLine, String passengerAndOptionId, THYSpeq thySpeq,
                              String optionId, Boolean isQuantityChangeEvent) {
        this.totalPrice = totalPrice;
        this.selectedQuantity = selectedQuantity;
        this.passengerId = passengerId;
        this.speqLine = speqLine;
        this.thySpeq = thySpeq;
        this.passengerAndOptionId = passengerAndOptionId;
        this.optionId = optionId;
        this.isQuantityChangeEvent = isQuantityChangeEvent;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public Integer getSelectedQuantity() {
        return selectedQuantity;
    }

    public THYFare getTotalPrice() {
        return totalPrice;
    }

    public String getSpeqLine() {
        return speqLine;
    }

    public THYSpeq getThySpeq() {
        return thySpeq;
    }

    public String getPassengerAndOptionId() {
        return passengerAndOptionId;
    }

    public String getOptionId() {
        return optionId;
    }

    /**
     * Unboxes the stored Boolean, so an event built with a null flag throws NullPointerException
     * here.
     */
    public boolean isQuantityChangeEvent() {
        return isQuantityChangeEvent;
    }
}
