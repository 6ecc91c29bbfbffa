/*
 * Describes a flight search with fare family, trip type, route legs and passenger types. getCall
 * sends it through the provider's saveSearch, tagged SAVE_SEARCH.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;

import java.util.ArrayList;

import retrofit2.Call;

public class SaveSearchRequest extends BaseRequest
{
	private String fareFamily;
	private ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList;
	private ArrayList<THYPassengerTypeReq> passengerTypeList;
	/**
	 * Kept as a String even though its setter takes the enum, so the stored form is the constant's
	 * name.
	 */
	private String transactionType;
	private String tripType;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().saveSearch(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SAVE_SEARCH;
	}

	public void setFareFamily(String fareFamily)
	{
		this.fareFamily = fareFamily;
	}

	/**
	 * Both list setters keep the caller's ArrayList reference, with no copy and no null check.
	 */
	public void setOriginDestinationInformationList(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList)
	{
		this.originDestinationInformationList = originDestinationInformationList;
	}

	public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList)
	{
		this.passengerTypeList = passengerTypeList;
	}

	/**
	 * Converts the enum with name(), so a constant FOO is stored as "FOO". Passing null throws
	 * NullPointerException because name() is called on it.
	 */
	public void setTransactionType(TransactionType transactionType)
	{
		this.transactionType = transactionType.name();
	}

	public void setTripType(String tripType)
	{
		this.tripType = tripType;
	}
}
