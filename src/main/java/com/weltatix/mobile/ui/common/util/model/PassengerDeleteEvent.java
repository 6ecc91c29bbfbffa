package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

/**
 * The payload matches PassengerAdditionEvent, so receivers can tell the two apart only by class.
 */
public class PassengerDeleteEvent extends PassengerBaseEvent{
    public PassengerDeleteEvent(){
    }

    public PassengerDeleteEvent(THYTravelerPassenger thyTravelerPassenger, THYPassengerTypeReq thyPassengerTypeReq){
        super(thyTravelerPassenger, thyPassengerTypeReq);
    }
}
