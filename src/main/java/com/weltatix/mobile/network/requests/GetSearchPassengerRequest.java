/*
 * Builds a passenger search from a PNR, a surname and an optional e-ticket list; getCall passes
 * the object to getSearchPassenger under GET_SEARCH_PASSENGER, and the class overrides the
 * successful-request duration with its own value.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;

import java.util.List;

import retrofit2.Call;

public class GetSearchPassengerRequest extends BaseRequest{

	private List<AirPassengerModel> passengerETicketInfoList;
	private String lastName;
	private String referenceNumber;

	@Override
	public Call getCall(){
		return ServiceProvider.getProvider().getSearchPassenger(this);
	}

	@Override
	public ServiceMethod getServiceMethod(){
		return ServiceMethod.GET_SEARCH_PASSENGER;
	}

	public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList){
		this.passengerETicketInfoList = passengerETicketInfoList;
	}

	/**
	 * Writes to lastName, so the setter name and the field name differ.
	 */
	public void setSurname(String surname){
		this.lastName = surname;
	}

	/**
	 * Writes to referenceNumber, the same field getPnr reads back.
	 */
	public void setPnr(String pnr){
		this.referenceNumber = pnr;
	}

	public String getPnr(){
		return referenceNumber;
	}

	@Override
	public float successFulRequestDuration(){
		return 10;
	}
}
