/*
 * Extends THYTravelerPassenger with a special assistance record and its own name, surname and id
 * fields, and redirects getName and getSurname to those fields.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

public class THYTravelerPassengerAssistance extends THYTravelerPassenger {

    private THYSpecialAssistance specialAssistance;

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerSurname(String passengerSurname) {
        this.passengerSurname = passengerSurname;
    }

    /**
     * Declared here rather than inherited, so getName and getSurname read these fields and the
     * setters above write them, whatever the parent class holds.
     */
    private String passengerName;

    private String passengerSurname;

    private String passengerId;

    @Override
    public String getName() {
        return passengerName;
    }

    @Override
    public String getSurname() {
        return passengerSurname;
    }


    public THYSpecialAssistance getAssistance() {
        return specialAssistance;
    }

    public String getPassengerId() {
        return passengerId;
    }

}
