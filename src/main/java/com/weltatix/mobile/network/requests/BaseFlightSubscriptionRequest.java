/*
 * Abstract base holding the flight subscription list given to the constructor, stored as passed
 * without a copy.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.requests.model.FlightSubscription;

import java.util.ArrayList;

public abstract class BaseFlightSubscriptionRequest extends BaseRequest{
    private ArrayList<FlightSubscription> flightList;

    public BaseFlightSubscriptionRequest(ArrayList<FlightSubscription> flightList) {
        this.flightList = flightList;
    }
}
