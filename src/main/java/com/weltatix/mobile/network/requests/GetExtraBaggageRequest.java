/*
 * Extra-baggage request whose PNR, surname and passenger e-ticket list are set only through the
 * constructor. getCall hands the object to the provider's getExtraBaggage under GET_EXTRA_BAGGAGE.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;

import java.util.List;

import retrofit2.Call;

public class GetExtraBaggageRequest extends BaseAncillaryRequest {
	private String pnrNumber;
	private String surname;

	private List<AirPassengerModel> passengerETicketInfoList;

	/**
	 * No validation: a null or empty passenger list is stored as is.
	 */
	public GetExtraBaggageRequest(String pnrNumber, String surname, List<AirPassengerModel> passengerETicketInfoList) {
		this.pnrNumber = pnrNumber;
		this.surname = surname;
		this.passengerETicketInfoList = passengerETicketInfoList;
	}

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getExtraBaggage(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_EXTRA_BAGGAGE;
	}
}
