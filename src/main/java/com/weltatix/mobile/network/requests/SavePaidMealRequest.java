/*
 * Collects a list of paid-meal service entries with a last name and a PNR number. getCall passes
 * the instance to the provider's savePaidMeal, tagged SAVE_PAID_MEAL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.PaidMealServiceRequestType;

import java.util.List;

import retrofit2.Call;

public class SavePaidMealRequest extends BaseRequest
{
	private List<PaidMealServiceRequestType> serviceRequestTypeList;
	private String lastName;
	private String pnrNumber;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().savePaidMeal(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SAVE_PAID_MEAL;
	}

	/**
	 * Stores the caller's list reference as is, so later edits to that list show up in this
	 * request.
	 */
	public void setServiceRequestTypeList(List<PaidMealServiceRequestType> serviceRequestTypeList)
	{
		this.serviceRequestTypeList = serviceRequestTypeList;
	}

	public void setPnrNumber(String pnrNumber)
	{
		this.pnrNumber = pnrNumber;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}
}
