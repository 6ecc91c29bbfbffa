/*
 * Request object for the exit-seat map, filled through setters with booking identity, flight
 * segment, passengers, pricing and offer data. getCall hands the whole object to the provider's
 * getExitSeatMap. It extends BaseAncillaryRequest rather than BaseRequest and is tagged
 * GET_SEAT_MAP. No field is checked here, so each setter stores whatever it is given, null
 * included.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;

import java.util.ArrayList;

import retrofit2.Call;

public class GetExitSeatMapRequest extends BaseAncillaryRequest {

	private String cabinType;
	private boolean includeUnchargable;
	private String surname;
	private String pnr;
	private THYBookingFlightSegment segment;

	private boolean extraSeatSelected;
	/**
	 * Setter and getter share the list reference: edits a caller makes to the list after setting
	 * it show up in this request.
	 */
	private ArrayList <THYTravelerPassenger> airTravelerList;
	private String promoCode;
	private String currency;
	private OfferItem selectedPackageOfferItem;
	/**
	 * The explicit false equals Java's default, so a request built without setFromAccessibility
	 * reports false from both accessors.
	 */
	private boolean fromAccessibility = false;

	/**
	 * Sends this object rather than single fields, so every value set on it goes to
	 * getExitSeatMap.
	 */
	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getExitSeatMap(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		// Uses the general GET_SEAT_MAP tag; this class has no separate exit-seat value.
		return ServiceMethod.GET_SEAT_MAP;
	}

	public String getCabinType() {
		return cabinType;
	}

	public void setCabinType(String cabinType) {
		this.cabinType = cabinType;
	}

	public boolean isIncludeUnchargable() {
		return includeUnchargable;
	}

	public void setIncludeUnchargable(boolean includeUnchargable) {
		this.includeUnchargable = includeUnchargable;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public THYBookingFlightSegment getSegment() {
		return segment;
	}

	public void setSegment(THYBookingFlightSegment segment) {
		this.segment = segment;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public boolean isExtraSeatSelected() {
		return extraSeatSelected;
	}

	public void setExtraSeatSelected(boolean extraSeatSelected) {
		this.extraSeatSelected = extraSeatSelected;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public ArrayList <THYTravelerPassenger> getAirTravelerList() {
		return airTravelerList;
	}

	public void setAirTravelerList(ArrayList <THYTravelerPassenger> airTravelerList) {
		this.airTravelerList = airTravelerList;
	}

	public OfferItem getSelectedPackageOfferItem() {
		return selectedPackageOfferItem;
	}

	public void setSelectedPackageOfferItem(OfferItem selectedPackageOfferItem) {
		this.selectedPackageOfferItem = selectedPackageOfferItem;
	}

	public boolean isFromAccessibility() {
		return fromAccessibility;
	}

	/**
	 * Reads the same field as isFromAccessibility; both accessors always agree.
	 */
	public boolean getFromAccessibility() {
		return fromAccessibility;
	}

	public void setFromAccessibility(boolean fromAccessibility) {
		this.fromAccessibility = fromAccessibility;
	}
}
