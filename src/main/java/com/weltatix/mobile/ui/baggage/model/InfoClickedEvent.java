/*
 * Event carrying the option id whose info control was clicked.
 */
package com.weltatix.mobile.ui.baggage.model;

public class InfoClickedEvent {

    private String optionId;

    public InfoClickedEvent(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionId() {
        return optionId;
    }
}
