/*
 * Holds whether check-in is prevented for a passenger on a flight, plus the title and message to
 * show, all set and read through plain accessors.
 */
package com.weltatix.mobile.util.checkin;

/**
 * Whether a passenger's check-in is prevented on a flight, with the prevention's title and
 * message.
 */
public class PassengerFlightPrevention {

    /**
     * Defaults to false, so a fresh instance means no prevention; the title and message stay null
     * until set.
     */
    private boolean hasPrevention;
    private String preventionTitle;
    private String preventionMessage;

    public boolean hasPrevention() {
        return hasPrevention;
    }

    public void setHasPrevention(boolean hasPrevention) {
        this.hasPrevention = hasPrevention;
    }

    public String getPreventionTitle() {
        return preventionTitle;
    }

    public void setPreventionTitle(String preventionTitle) {
        this.preventionTitle = preventionTitle;
    }

    public String getPreventionMessage() {
        return preventionMessage;
    }

    public void setPreventionMessage(String preventionMessage) {
        this.preventionMessage = preventionMessage;
    }
}
