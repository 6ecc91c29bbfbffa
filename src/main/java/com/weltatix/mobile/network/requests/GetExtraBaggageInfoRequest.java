/*
 * Asks for extra-baggage info for one booking. The PNR, surname and e-ticket list are fixed in the
 * constructor, since the class has no setters. getCall passes the object to the provider's
 * getExtraBaggageInfo.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;

import java.util.List;

import retrofit2.Call;

public class GetExtraBaggageInfoRequest extends BaseAncillaryRequest {
	private String pnrNumber;
	private String surname;

	private List<AirPassengerModel> passengerETicketInfoList;

	/**
	 * The three values are stored as given, with no null check; the list is kept by reference.
	 */
	public GetExtraBaggageInfoRequest(String pnrNumber, String surname, List<AirPassengerModel> passengerETicketInfoList) {
		this.pnrNumber = pnrNumber;
		this.surname = surname;
		this.passengerETicketInfoList = passengerETicketInfoList;
	}

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getExtraBaggageInfo(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_EXTRA_BAGGAGE_INFO;
	}
}
