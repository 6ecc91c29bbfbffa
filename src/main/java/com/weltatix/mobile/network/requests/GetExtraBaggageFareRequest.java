package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;

import java.util.List;

import retrofit2.Call;

/**
 * Extra-baggage price calculation request with no constructor: every value comes through a setter,
 * and none is read in this class. getCall passes the object to the provider's
 * calculateExtraBaggage under GET_CALCULATE_EXTRA_BAGGAGE.
 */
public class GetExtraBaggageFareRequest extends BaseAncillaryRequest {
	private String pnrNumber;
	private String surname;
	private String promoCode;
	/**
	 * Per-passenger baggage choices to price. This list sits beside passengerETicketInfoList, and
	 * both are set separately.
	 */
	private List<THYPassengerExtraBaggageInfo> passengerBaggageList;

	private String currency;
	private List<AirPassengerModel> passengerETicketInfoList;

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().calculateExtraBaggage(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_CALCULATE_EXTRA_BAGGAGE;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list still reach the request.
	 */
	public void setPassengerBaggageList(List<THYPassengerExtraBaggageInfo> passengerBaggageList) {
		this.passengerBaggageList = passengerBaggageList;
	}

	public void setPnrNumber(String pnrNumber) {
		this.pnrNumber = pnrNumber;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList) {
		this.passengerETicketInfoList = passengerETicketInfoList;
	}
}
