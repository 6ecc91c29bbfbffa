/*
 * Shared fields for the additional services requests; since getCall and getServiceMethod are not
 * overridden here, those come from BaseRequest or a subclass.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.util.ArrayList;

/**
 * Common part of the additional services requests: trip type, travellers and currency.
 */
public class GetBaseAdditionalServicesRequest extends BaseRequest {

	private String tripType;
	/**
	 * The setter stores the given list itself, not a copy, so later changes by the caller show
	 * here, and the getter hands back that same list.
	 */
	private ArrayList<THYTravelerPassenger> airTravelerList;
	private String currency;

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public ArrayList<THYTravelerPassenger> getAirTravelerList() {
		return airTravelerList;
	}

	public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList) {
		this.airTravelerList = airTravelerList;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
