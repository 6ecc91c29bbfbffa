/*
 * Serializable, read-only holder of per-passenger special-assistance entries for one
 * origin-destination.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYOriginDestinationAssistance implements Serializable
{
    private String firstFlightId;
    private ArrayList<THYTravelerPassengerAssistance> passengerSpecialAssistanceList;

    /**
     * The getter's name differs from the field passengerSpecialAssistanceList that it returns; the
     * live list is handed out.
     */
    public ArrayList<THYTravelerPassengerAssistance> getAssistanceList()
    {
        return passengerSpecialAssistanceList;
    }
}
