/*
 * Serializable record of a chosen extra-baggage option: quantity, total fare, option id and
 * baggage. It is built either from a BaggageSelectionEvent or from explicit values. The option id
 * and baggage can be replaced later; quantity and price cannot.
 */
package com.weltatix.mobile.ui.baggage.model;

import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;

/**
 * Java serialization of an instance fails with NotSerializableException unless the THYFare and
 * THYExtraBaggage held in it are serializable too.
 */
public class SelectedExtraBaggage implements Serializable {

    private int selectedQuantity;
    private THYFare totalPrice;
    private String optionId;
    private THYExtraBaggage thyExtraBaggage;

    /**
     * Copies four of the event's fields. The passenger id, combined key, event type and position
     * are dropped, so they cannot be read back from this object.
     */
    public SelectedExtraBaggage(BaggageSelectionEvent event) {
        this.totalPrice = event.getTotalPrice();
        // Unboxes the event's Integer, so a null quantity throws NullPointerException here.
        this.selectedQuantity = event.getSelectedQuantity();
        this.optionId = event.getOptionId();
        this.thyExtraBaggage = event.getThyExtraBaggage();
    }

    public SelectedExtraBaggage(THYFare totalPrice, int selectedQuantity, THYExtraBaggage thyExtraBaggage, String optionId) {
        this.totalPrice = totalPrice;
        this.selectedQuantity = selectedQuantity;
        this.thyExtraBaggage = thyExtraBaggage;
        this.optionId = optionId;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public THYFare getTotalPrice() {
        return totalPrice;
    }

    public String getOptionId() {
        return optionId;
    }

    /**
     * Only the option id and baggage are mutable; quantity and totalPrice stay as set at
     * construction.
     */
    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public THYExtraBaggage getThyExtraBaggage() {
        return thyExtraBaggage;
    }

    public void setThyExtraBaggage(THYExtraBaggage thyExtraBaggage) {
        this.thyExtraBaggage = thyExtraBaggage;
    }
}
