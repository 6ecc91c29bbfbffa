/*
 * Holds a check-in response for one booking: flights, passengers, the PNR code, baggage,
 * seat-purchase, hotel and carbon-offset data, plus flags that switch screens or actions on and
 * off. Public fields can be written directly, while private ones change only through the few
 * setters. Passenger list, baggage list, medical message, extra-seat flag, hotel info and primary
 * contact can be replaced after loading; everything else is read as loaded.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYPhoneNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class THYCheckinInfo implements Serializable
{
	private List<THYOriginDestinationFlight> originDestinationFlightList;
	private List<THYPassenger> passengerList;

    /**
     * The data key is pNRCode, not pnrCode, so the Java field can be renamed only while this
     * annotation keeps the key.
     */
    @SerializedName("pNRCode")
	private String pnrCode;
	private CarbonOffsetInfo carbonOffsetInfo;
	/**
	 * Stays 0 when not set and is exposed through getAddingPassengerCount, with no setter.
	 */
	private int addingPassengerCount;
	public boolean openAddPassenger;


	private List<THYPassengerExtraBaggageInfo> passengerBaggageList;
	private String medicalStatusMessage;
    public String airportName;
    /**
     * Maps the data key seatPurchaseTransactionInfo onto a shorter field name.
     */
    @SerializedName("seatPurchaseTransactionInfo")
	private THYSeatPurchaseTransaction seatPurchaseTransaction;
	private String statusCode;

    public boolean showBagDropButton;
    public boolean elitMemberExist;
    public boolean apisCaptureOpenCamera;
    /**
     * Starts true, so if the object is built through its no-arg constructor and the data leaves
     * the field out, contact info is shown.
     */
    public boolean showContactInfo = true;
	public THYPhoneNumber primaryContact;
	public boolean sendBagDropPush;
	public ArrayList<String> availabilityInfoByOndMessageList;

	/**
	 * Five private flags declared together; each defaults to false, and only hasExtraSeat has a
	 * setter.
	 */
	private boolean hasExtraSeat, isDomestic, agency, nextFlightCheckinAvailable, requiredApis;

	private HotelReservationInfo hotelReservationInfo;

	public boolean isOpenAddPassenger()
	{
		return openAddPassenger;
	}

	public HotelReservationInfo getHotelReservationInfo()
	{
		return hotelReservationInfo;
	}

	public void setHotelReservationInfo(HotelReservationInfo hotelReservationInfo)
	{
		this.hotelReservationInfo = hotelReservationInfo;
	}

    public ArrayList<String> getAvailabilityInfoByOndMessageList()
    {
        return availabilityInfoByOndMessageList;
    }

    public int getAddingPassengerCount()
	{
		return addingPassengerCount;
	}

	public List<THYOriginDestinationFlight> getOriginDestinationFlightList()
	{
		return originDestinationFlightList;
	}

	public List<THYPassenger> getPassengerList()
	{
		return passengerList;
	}

	public String getPNRCode()
	{
		return pnrCode;
	}

	public boolean isAgency()
	{
		return agency;
	}

	public boolean isNextFlightCheckinAvailable()
	{
		return nextFlightCheckinAvailable;
	}

	public boolean isRequiredApis()
	{
		return requiredApis;
	}

	public THYSeatPurchaseTransaction getSeatPurchaseTransaction()
	{
		return seatPurchaseTransaction;
	}

	/**
	 * Reads hasExtraSeat, which setHasExtraSeat can overwrite after the response is loaded.
	 */
	public boolean isHasExtraSeat()
	{
		return hasExtraSeat;
	}

	public void setHasExtraSeat(boolean hasExtraSeat)
	{
		this.hasExtraSeat = hasExtraSeat;
	}

    public List<THYPassengerExtraBaggageInfo> getPassengerBaggageList()
	{
		return passengerBaggageList;
	}

    public void setPassengerBaggageList(List<THYPassengerExtraBaggageInfo> passengerBaggageList)
	{
		this.passengerBaggageList = passengerBaggageList;
	}

    public String getMedicalStatusMessage()
	{
		return medicalStatusMessage;
	}

	public void setMedicalStatusMessage(String medicalStatusMessage)
	{
		this.medicalStatusMessage = medicalStatusMessage;
	}

	public void setPassengerList(List<THYPassenger> passengerList)
	{
		this.passengerList = passengerList;
	}

	public boolean isDomestic()
	{
		return isDomestic;
	}

	public CarbonOffsetInfo getCarbonOffsetInfo()
	{
		return carbonOffsetInfo;
	}

	public THYPhoneNumber getPrimaryContact()
	{
		return primaryContact;
	}

	public void setPrimaryContact(THYPhoneNumber primaryContact)
	{
		this.primaryContact = primaryContact;
	}

	public boolean isElitMemberExist()
	{
		return elitMemberExist;
	}

	public boolean isApisCaptureOpenCamera()
	{
		return apisCaptureOpenCamera;
	}

	public boolean isShowContactInfo()
	{
		return showContactInfo;
	}

	public boolean isShowBagDropButton()
	{
		return showBagDropButton;
	}

	public boolean isSendBagDropPush()
	{
		return sendBagDropPush;
	}

	public String getAirportName()
	{
		return airportName;
	}
}
