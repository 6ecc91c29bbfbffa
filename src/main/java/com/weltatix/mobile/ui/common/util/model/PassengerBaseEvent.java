/*
 * Mutable base for passenger events, holding a traveler passenger and its passenger type request.
 * PassengerAdditionEvent and PassengerDeleteEvent extend it without adding any fields.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

public class PassengerBaseEvent{
    private THYTravelerPassenger thyTravelerPassenger;
    private THYPassengerTypeReq thyPassengerTypeReq;

    /**
     * Leaves both fields null, so they must be filled through the setters before they are read.
     */
    public PassengerBaseEvent(){
    }

    /**
     * Stores both references as given, without copying them or checking for null.
     */
    public PassengerBaseEvent(THYTravelerPassenger thyTravelerPassenger, THYPassengerTypeReq thyPassengerTypeReq){
        this.thyTravelerPassenger = thyTravelerPassenger;
        this.thyPassengerTypeReq = thyPassengerTypeReq;
    }

    public THYPassengerTypeReq getThyPassengerTypeReq(){
        return thyPassengerTypeReq;
    }

    public void setThyPassengerTypeReq(THYPassengerTypeReq thyPassengerTypeReq){
        this.thyPassengerTypeReq = thyPassengerTypeReq;
    }

    public THYTravelerPassenger getThyTravelerPassenger(){
        return thyTravelerPassenger;
    }

    public void setThyTravelerPassenger(THYTravelerPassenger thyTravelerPassenger){
        this.thyTravelerPassenger = thyTravelerPassenger;
    }
}
