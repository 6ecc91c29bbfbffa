/*
 * Ancillary request for additional extra baggage, built from a PNR, a surname and the passengers'
 * e-ticket list, with an optional currency. getCall passes the whole object to the provider's
 * getExtraBaggageAdditionalRequest. The promo code is the only value that can be changed after
 * construction.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;

import java.util.List;

import retrofit2.Call;

public class GetExtraBaggageAdditionalRequest extends BaseAncillaryRequest {
	private String pnrNumber;
	private String surname;
	private String promoCode;
	private String currency;

	private List<AirPassengerModel> passengerETicketInfoList;

	/**
	 * This form leaves currency null. Both constructors leave promoCode null until setPromoCode is
	 * called.
	 */
	public GetExtraBaggageAdditionalRequest(String pnrNumber, String surname, List<AirPassengerModel> passengerETicketInfoList) {
		this.pnrNumber = pnrNumber;
		this.surname = surname;
		this.passengerETicketInfoList = passengerETicketInfoList;
	}

	/**
	 * Same as the three-argument form, plus currency. The passenger list is stored by reference,
	 * not copied.
	 */
	public GetExtraBaggageAdditionalRequest(String pnrNumber, String surname, String currency, List<AirPassengerModel> passengerETicketInfoList) {
		this.pnrNumber = pnrNumber;
		this.surname = surname;
		this.currency = currency;
		this.passengerETicketInfoList = passengerETicketInfoList;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getExtraBaggageAdditionalRequest(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_EXTRA_BAGGAGE_ADDITIONAL;
	}
}
