/*
 * Carries a reference number, a passenger index, ffNumber and ffProgramme for getUpdatePassenger;
 * getCall passes the reference number as its own first argument and the whole object as the
 * second, under GET_UPDATE_PASSENGER.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetUpdatePassengerRequest extends BaseRequest{

	private String refenrenceNumber;
	/**
	 * The index is kept as a String, not as a number.
	 */
	private String passengerIndex;
	private String ffNumber;
	private String ffProgramme;
	
	
	public void setRefenrenceNumber(String refenrenceNumber) {
		this.refenrenceNumber = refenrenceNumber;
	}
	public void setPassengerIndex(String passengerIndex) {
		this.passengerIndex = passengerIndex;
	}
	public void setFfNumber(String ffNumber) {
		this.ffNumber = ffNumber;
	}
	public void setFfProgramme(String ffProgramme) {
		this.ffProgramme = ffProgramme;
	}

	@Override
	public Call getCall(){
		return ServiceProvider.getProvider().getUpdatePassenger(refenrenceNumber, this);
	}

	@Override
	public ServiceMethod getServiceMethod(){
		return ServiceMethod.GET_UPDATE_PASSENGER;
	}
}
