/*
 * Holds an airline code, card number, passenger index, PNR, surname and approval code. getCall
 * sends it through the provider's updateFqtv, tagged UPDATE_FQTV.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class UpdateFqtvRequest extends BaseRequest
{
	private String airlineCode;
	private String cardNumber;
	/**
	 * A String, not a number, so no parsing or range check happens here.
	 */
	private String passengerIndex;
	private String pnr;
	private String surname;
	private String approvalCode;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().updateFqtv(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.UPDATE_FQTV;
	}

	public void setAirlineCode(String airlineCode)
	{
		this.airlineCode = airlineCode;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public void setPassengerIndex(String passengerIndex)
	{
		this.passengerIndex = passengerIndex;
	}

	public void setPnr(String pnr)
	{
		this.pnr = pnr;
	}

	public void setSurname(String surname)
	{
		this.surname = surname;
	}

	public String getApprovalCode()
	{
		return approvalCode;
	}

	/**
	 * Of all the fields, only approvalCode has a getter as well as a setter.
	 */
	public void setApprovalCode(String approvalCode)
	{
		this.approvalCode = approvalCode;
	}

	/**
	 * Replaces the base value with a fixed 5f for this request type.
	 */
	@Override
	public float successFulRequestDuration()
	{
		return 5f;
	}
}
