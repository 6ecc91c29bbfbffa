/*
 * Carries a promo code check to the service: getCall passes this object to the provider's
 * getPromoCode, and getServiceMethod labels it GET_PROMO_CODE. The object is a plain holder filled
 * by setters before the call. Several fields, such as email, lastName, creditCardNumber and
 * tripType, have setters but no getters, so their values leave the object only as request data.
 * Nothing here checks the code, the fare or the currency.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYName;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;

import java.util.ArrayList;

import retrofit2.Call;

public class GetPromoCodeRequest extends BaseRequest
{
	private String currency;					// request
	/**
	 * Stored as a double, so amounts that are not exact binary fractions are held with rounding;
	 * the only currency linked to it is the separate currency field.
	 */
	private double grandTotalFare;				// request
	private String promoCode;					// request
	private String referenceNo;	// request
	private ArrayList<THYOriginDestinationInformation> originDestinationInformations;

	private int cardSaveStatus;
	/**
	 * A list of THYName entries set through setGoogleAirTravelerList; it is kept apart from
	 * lastName and email, which are set on their own.
	 */
	private ArrayList<THYName> googleAirTravelerList;
	private String email;
	private String lastName;
	private String creditCardNumber;
	private String resStatus;
	private String tripType;
	/**
	 * This public field has its own getter and setter, so code can change it directly without
	 * calling setAwardTicketPromotion; its name matches the getter isAwardTicketPromotion().
	 */
	public boolean isAwardTicketPromotion;
	private ArrayList<THYPassengerTypeReq> passengerTypeQuantity;
	/**
	 * A raw int code with no enum behind it; getPaymentType returns it unchanged and returns 0
	 * until it is set.
	 */
	private int paymentType;

	/**
	 * A boxed Boolean, so it stays null until setTaxWithMiles is called, which keeps "not set"
	 * apart from false.
	 */
	private Boolean taxWithMiles;

	public String getResStatus() {
		return resStatus;
	}

	public void setResStatus(String resStatus) {
		this.resStatus = resStatus;
	}

	@Override
	public Call getCall() 
	{
		return ServiceProvider.getProvider().getPromoCode(this);
	}

	@Override
	public ServiceMethod getServiceMethod() 
	{
		return ServiceMethod.GET_PROMO_CODE;
	}

	public String getCurrency() 
	{
		return currency;
	}

	public void setCurrency(String currency) 
	{
		this.currency = currency;
	}

	public double getGrandTotalFare()
	{
		return grandTotalFare;
	}

	public void setGrandTotalFare(double grandTotalFare) 
	{
		this.grandTotalFare = grandTotalFare;
	}

	public ArrayList<THYOriginDestinationInformation> getOriginDestinationInformations() 
	{
		return originDestinationInformations;
	}

	public void setOriginDestinationInformations(ArrayList<THYOriginDestinationInformation> originDestinationInformations) 
	{
		this.originDestinationInformations = originDestinationInformations;
	}

	public ArrayList<THYPassengerTypeReq> getPassengerTypeQuantity() {
		return passengerTypeQuantity;
	}

	public void setPassengerTypeQuantity(ArrayList<THYPassengerTypeReq> passengerTypeQuantity) {
		this.passengerTypeQuantity = passengerTypeQuantity;
	}

	public int getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	public String getPromoCode() 
	{
		return promoCode;
	}

	public void setPromoCode(String promoCode) 
	{
		this.promoCode = promoCode;
	}

	public String getReferenceNo()
	{
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo)
	{
		this.referenceNo = referenceNo;
	}

	public void setCardSaveStatus(int cardSaveStatus)
	{
		this.cardSaveStatus = cardSaveStatus;
	}

	public void setGoogleAirTravelerList(ArrayList<THYName> googleAirTravelerList)
	{
		this.googleAirTravelerList = googleAirTravelerList;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public boolean isAwardTicketPromotion() {
		return isAwardTicketPromotion;
	}

	public void setAwardTicketPromotion(boolean awardTicketPromotion) {
		isAwardTicketPromotion = awardTicketPromotion;
	}

	public void setCreditCardNumber(String creditCardNumber) {
		this.creditCardNumber = creditCardNumber;
	}

	public void setTaxWithMiles(Boolean taxWithMiles) {
		this.taxWithMiles = taxWithMiles;
	}
}
