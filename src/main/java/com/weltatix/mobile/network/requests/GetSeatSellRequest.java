/*
 * Carries the inputs for selling seats, which getCall sends through getExitSeatSellInfo under the
 * GET_EXIT_SEAT_SELL service method. It holds the booking reference and surname, an option id,
 * source and module codes, a promo code, EMD records, passenger e-tickets and an
 * includeUnchargable flag, and callers fill these through setters before the call.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.responses.model.THYEMDInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GetSeatSellRequest extends BaseRequest{
	private String lastName;
	private String promoCode;
	/**
	 * Written by setReferenceId, while optionId below is written by setOptionId; neither field has
	 * a getter in this class.
	 */
	private String bookingReferenceID;
	private String optionId;
	private String sourceType;
	private String moduleType;
	private ArrayList<THYEMDInfo> emdInfoList;
	/**
	 * Primitive, so it stays false unless setIncludeUnchargable(true) is called.
	 */
	private boolean includeUnchargable;
	private List<AirPassengerModel> passengerETicketInfoList;
	
	@Override
	public Call getCall(){
		return ServiceProvider.getProvider().getExitSeatSellInfo(this);
	}

	@Override
	public ServiceMethod getServiceMethod(){
		return ServiceMethod.GET_EXIT_SEAT_SELL;
	}

	public ArrayList<THYEMDInfo> getEmdInfoList() {
		return emdInfoList;
	}

	/**
	 * Stores the given list itself, and getEmdInfoList returns that same reference, so a change
	 * made through either side shows in both.
	 */
	public void setEmdInfoList(ArrayList<THYEMDInfo> emdInfoList){
		this.emdInfoList = emdInfoList;
	}

	public boolean isIncludeUnchargable() {
		return includeUnchargable;
	}

	public void setIncludeUnchargable(boolean includeUnchargable){
		this.includeUnchargable = includeUnchargable;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}
	
	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}
	
	public void setReferenceId(String bookingReferenceID) {
		this.bookingReferenceID = bookingReferenceID;
	}
	
	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getModuleType() {
		return moduleType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode){
		this.promoCode = promoCode;
	}

	public List<AirPassengerModel> getPassengerETicketInfoList() {
		return passengerETicketInfoList;
	}

	/**
	 * Like the EMD list, the passenger list is kept by reference, not copied.
	 */
	public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList){
		this.passengerETicketInfoList = passengerETicketInfoList;
	}
}
