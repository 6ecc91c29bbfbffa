/*
 * Takes the flight subscription list in its constructor and passes it to
 * BaseFlightSubscriptionRequest. getCall sends the instance through the provider's
 * subscribeToFlight, tagged SUBSCRIBE_TO_FLIGHT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.FlightSubscription;

import java.util.ArrayList;

import retrofit2.Call;

public class SubscribeToFlightRequest extends BaseFlightSubscriptionRequest
{
	/**
	 * Starts as true, not the boolean default false, so a request whose setter is never called
	 * sends true.
	 */
	private boolean hideSubscriptionPopup = true;

	/**
	 * The list goes straight to the superclass, and nothing here copies it or checks it for null.
	 */
	public SubscribeToFlightRequest(ArrayList<FlightSubscription> flightList)
	{
		super(flightList);
	}

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().subscribeToFlight(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SUBSCRIBE_TO_FLIGHT;
	}

	public void setHideSubscriptionPopup(boolean hideSubscriptionPopup)
	{
		this.hideSubscriptionPopup = hideSubscriptionPopup;
	}
}
