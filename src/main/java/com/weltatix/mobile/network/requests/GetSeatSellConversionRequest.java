/*
 * Gathers the inputs for a seat-sell conversion call: PNR, origin-destination information,
 * passenger e-ticket list, source type, module and promo code. Callers fill it through the setters
 * and addInfoList, then getCall passes the object to getSeatSellConversion under
 * GET_SEAT_SELL_CONVERSION. Unlike GetSeatSellRequest and GetReservationDetailRequest, which hold
 * moduleType as a String, it stores a ModuleType value.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GetSeatSellConversionRequest extends GetBaseAdditionalServicesRequest {


	private ArrayList<THYOriginDestinationInformation> infoList;
	private List<AirPassengerModel> passengerETicketInfoList;
	private String pnr;
	private String sourceType;
	private ModuleType moduleType;
	private String promoCode;

	/**
	 * @return the module of the request
	 */
	public ModuleType getModuleType()
	{
		return moduleType;
	}

	/**
	 * @param moduleType the module to assign to the request
	 */
	public void setModuleType(ModuleType moduleType)
	{
		this.moduleType = moduleType;
	}

	public String getSourceType()
	{
		return sourceType;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	@Override
	public Call getCall(){
		return ServiceProvider.getProvider().getSeatSellConversion(this);
	}

	@Override
	public ServiceMethod getServiceMethod(){
		return ServiceMethod.GET_SEAT_SELL_CONVERSION;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	/**
	 * Replaces any earlier list with a new ArrayList holding the given items, so later changes to
	 * the caller's list do not reach this request. Calling it twice keeps only the second set, and
	 * a null argument throws NullPointerException from addAll.
	 */
	public void addInfoList(ArrayList<THYOriginDestinationInformation> allInformation)
	{
		infoList = new ArrayList<>();
		infoList.addAll(allInformation);
	}

	public void setSourceType(String sourceType)
	{
		this.sourceType = sourceType;
	}
	
	public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList){
		this.passengerETicketInfoList = passengerETicketInfoList;
	}

	public List<AirPassengerModel> getPassengerETicketInfoList(){
		return passengerETicketInfoList;
	}
}
