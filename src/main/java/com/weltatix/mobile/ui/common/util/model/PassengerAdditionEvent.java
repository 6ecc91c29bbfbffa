/*
 * Adds nothing to PassengerBaseEvent except its type, which lets receivers tell it apart from
 * PassengerDeleteEvent, whose fields are identical.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

public class PassengerAdditionEvent extends PassengerBaseEvent{
    /**
     * The no-arg form leaves both inherited fields null until their setters run.
     */
    public PassengerAdditionEvent(){
    }

    public PassengerAdditionEvent(THYTravelerPassenger thyTravelerPassenger, THYPassengerTypeReq thyPassengerTypeReq){
        super(thyTravelerPassenger, thyPassengerTypeReq);
    }
}
