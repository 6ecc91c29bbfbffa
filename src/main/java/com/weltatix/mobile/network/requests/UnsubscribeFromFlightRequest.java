/*
 * Mirrors the subscribe request: the list goes to BaseFlightSubscriptionRequest, and getCall uses
 * the provider's unsubscribeFromFlight, tagged UNSUBSCRIBE_FROM_FLIGHT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.FlightSubscription;

import java.util.ArrayList;

import retrofit2.Call;

public class UnsubscribeFromFlightRequest extends BaseFlightSubscriptionRequest
{
	/**
	 * Defaults to true, so callers must set it to false to send false.
	 */
	private boolean hideSubscriptionPopup = true;

	/**
	 * The list goes to the superclass as given, with no copy or null check.
	 */
	public UnsubscribeFromFlightRequest(ArrayList<FlightSubscription> flightSubscriptionArrayList)
	{
		super(flightSubscriptionArrayList);
	}

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().unsubscribeFromFlight(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.UNSUBSCRIBE_FROM_FLIGHT;
	}

	public void setHideSubscriptionPopup(boolean hideSubscriptionPopup)
	{
		this.hideSubscriptionPopup = hideSubscriptionPopup;
	}
}
