/*
 * Serializable, read-only holder of passenger meal entries for one flight, identified by an int
 * flight ID.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYOriginDestinationMeal implements Serializable
{
    private List<THYTravelerPassengerMeal> passengerMealList;
    private int flightId;
    private String firstFlightId;

    public int getFlightId() {
        return flightId;
    }

    /**
     * Returns the passengerMealList field itself under a shorter getter name.
     */
    public List<THYTravelerPassengerMeal> getMeals()
    {
        return passengerMealList;
    }
}
