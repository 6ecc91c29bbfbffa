/*
 * Login event with one flag telling whether the flight count changed. The no-argument constructor
 * sets the flag to false.
 */
package com.weltatix.mobile.util.busevent;

public class LoginEvent {

    private boolean isFlightCountChange;

    public LoginEvent() {
        this.isFlightCountChange = false;
    }

    public LoginEvent(boolean isFlightCountChange) {
        this.isFlightCountChange = isFlightCountChange;
    }

    public boolean isFlightCountChange() {
        return isFlightCountChange;
    }
}
