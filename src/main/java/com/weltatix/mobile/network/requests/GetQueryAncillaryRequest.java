/*
 * Queries ancillary services for a reservation. The setters fill the identifier, source, module
 * and currency, and getCall then passes this object to the provider's getQueryAncillary under
 * GET_ANCILLARY_QUERY.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier;

import retrofit2.Call;

public class GetQueryAncillaryRequest extends BaseRequest
{
	private THYReservationIdentifier reservationIdentifier;
	private String sourceType;
	private String moduleType;
	private String currency;
	private boolean extraSeatSelected;
	
	@Override
	public Call getCall() 
	{
		return ServiceProvider.getProvider().getQueryAncillary(this);
	}
	
	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.GET_ANCILLARY_QUERY;
	}

	/**
	 * Takes the last name first but passes pnr first to the THYReservationIdentifier constructor;
	 * each call builds a new identifier and replaces any earlier one.
	 */
	public void setReservationIdentifier(String lastName, String pnr) 
	{
		this.reservationIdentifier = new THYReservationIdentifier(pnr, lastName);
	}

	public void setSourceType(String sourceType) 
	{
		this.sourceType = sourceType;
	}

	public void setModuleType(String moduleType) 
	{
		this.moduleType = moduleType;
	}

	public void setCurrency(String currency) 
	{
		this.currency = currency;
	}

	public boolean isExtraSeatSelected() {
		return extraSeatSelected;
	}

	public void setExtraSeatSelected(boolean extraSeatSelected) {
		this.extraSeatSelected = extraSeatSelected;
	}
}
