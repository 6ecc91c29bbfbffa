/*
 * Immutable event describing one baggage selection change for a passenger. It carries the
 * quantity, total fare, option id, baggage object, combined passenger-option key, event type and
 * list position. The constructor also writes the passenger id into the given baggage object as its
 * passenger RPH. SelectedExtraBaggage builds from such an event and copies only the quantity,
 * price, option id and baggage.
 */
package com.weltatix.mobile.ui.baggage.model;

import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYFare;

public class BaggageSelectionEvent {

    private String passengerId;
    /**
     * Boxed Integer, so it can be null. SelectedExtraBaggage's event constructor unboxes it into
     * an int and would throw NullPointerException on null.
     */
    private Integer selectedQuantity;
    private THYFare totalPrice;
    private String optionId;
    private THYExtraBaggage thyExtraBaggage;
    private String passengerAndOptionId;
    private BaggageEventType eventType;
    private Integer position;

    public BaggageSelectionEvent(THYFare totalPrice, Integer selectedQuantity, String passengerId, String optionId,
                                 THYExtraBaggage extraBaggage, String passengerAndOption, BaggageEventType eventType, Integer position) {
        this.totalPrice = totalPrice;
        this.selectedQuantity = selectedQuantity;
        this.passengerId = passengerId;
        this.optionId = optionId;
        this.thyExtraBaggage = extraBaggage;
        this.passengerAndOptionId = passengerAndOption;
        // This changes the caller's baggage object, which the event holds by reference.
        // extraBaggage must be non-null or construction throws NullPointerException.
        extraBaggage.setPassengerRph(passengerId);
        this.eventType = eventType;
        this.position = position;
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

    public String getOptionId() {
        return optionId;
    }

    public THYExtraBaggage getThyExtraBaggage() {
        return thyExtraBaggage;
    }

    public String getPassengerAndOptionId() {
        return passengerAndOptionId;
    }

    public BaggageEventType getEventType() {
        return eventType;
    }

    public Integer getPosition() {
        return position;
    }

    /**
     * UNDEFINED is the only constant outside the calculate, add and remove families. The OW_
     * variants are separate from plain add and remove, and no member here relates them.
     */
    public enum BaggageEventType {
        EVENT_CALCULATE,
        EVENT_ADD,
        EVENT_REMOVE,
        EVENT_OW_ADD,
        EVENT_OW_REMOVE,

        UNDEFINED
    }
}
