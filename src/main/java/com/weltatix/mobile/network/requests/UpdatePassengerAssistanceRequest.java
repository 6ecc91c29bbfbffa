/*
 * Pairs a meal option and a special-assistance update with a passenger's last name, index and PNR
 * number. getCall sends it through the provider's updatePassengerAssistance, tagged
 * UPDATE_PASSENGER_ASSISTANCE.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYMealOption;
import com.weltatix.mobile.network.requests.model.THYSpecialAssistanceUpdate;

import retrofit2.Call;

public class UpdatePassengerAssistanceRequest extends BaseRequest
{
	/**
	 * Typed as THYMealOption despite its name, and its setter takes the same type.
	 */
	private THYMealOption originDestinationOption;
	private THYSpecialAssistanceUpdate specialAssistanceUpdate;
	private String lastName;
	/**
	 * Held as a String, so no numeric check happens here.
	 */
	private String passengerIndex;
	private String pnrNumber;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().updatePassengerAssistance(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.UPDATE_PASSENGER_ASSISTANCE;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public void setOriginDestinationOption(THYMealOption originDestinationOption)
	{
		this.originDestinationOption = originDestinationOption;
	}

	public void setPassengerIndex(String passengerIndex)
	{
		this.passengerIndex = passengerIndex;
	}

	public void setPnrNumber(String pnrNumber)
	{
		this.pnrNumber = pnrNumber;
	}

	/**
	 * Stores the reference as given, so a null value stays null.
	 */
	public void setSpecialAssistanceUpdate(THYSpecialAssistanceUpdate specialAssistanceUpdate)
	{
		this.specialAssistanceUpdate = specialAssistanceUpdate;
	}
}
