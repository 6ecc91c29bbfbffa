package com.weltatix.mobile.ui.baggage.model;

/**
 * Event for a tap on the baggage package of a passenger; position is that passenger's row.
 */
public class BaggagePackSelectionEvent {

    private int position;

    public BaggagePackSelectionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
