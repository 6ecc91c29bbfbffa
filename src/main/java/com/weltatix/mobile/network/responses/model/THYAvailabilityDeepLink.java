/*
 * Holds the search data a deep link carries into the availability flow: airports and dates, the
 * grand total fare, origin-destination options, passenger types, page and transaction identifiers,
 * fare family and several flags. Some fields have setters. Others, such as the session id,
 * domestic flag and timeCalledFares, are read-only and come from deserialization. getTripTyped
 * turns the raw trip type code into the TripType enum.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType;
import com.weltatix.mobile.ui.common.util.enums.TripType;

import java.io.Serializable;
import java.util.ArrayList;

public class THYAvailabilityDeepLink implements Serializable {
    private THYPort arrivalAirport;
    private String arrivalDate;
    private THYPort departureAirport;
    private String departureDate;
    private THYFare grandTotal;
    private ArrayList<THYOriginDestinationOption> originDestinationOptions;
    private String pageTicket;
    private ArrayList<THYPassengerTypeReq> passengerTypeList;
    private String transactionIdentifier;
    /**
     * The annotation repeats the field name, so the JSON key stays inboundDepartureDate even if a
     * field naming policy is configured.
     */
    @SerializedName("inboundDepartureDate")
    private String inboundDepartureDate;
    private String tripType;
    private FareFamilyType fareFamily;
    /**
     * Gson reads the JSON key domestic into isDomestic and jSessionId into sessionId. The fields
     * can be renamed freely, but changing the annotation values breaks the mapping.
     */
    @SerializedName("domestic")
	private boolean isDomestic;
	@SerializedName("jSessionId")
	private String sessionId;
	private String timeCalledFares;
	private boolean directAvailabilityPage;
    private boolean hesCodeAvailable;
    private boolean hesCodePassportMandatory;
    private String skyScannerSr;

    /**
     * No setter; this flag is set only through deserialization.
     */
    public boolean isDirectAvailabilityPage() {
		return directAvailabilityPage;
	}

    public FareFamilyType getFareFamily() {
        return fareFamily;
    }

    public THYPort getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(THYPort arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public THYPort getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(THYPort departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    /**
     * Getter only; setDepartureDate below sets the outbound date, not this one.
     */
    public String getInboundDepartureDate() {
        return inboundDepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public THYFare getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(THYFare grandTotal) {
        this.grandTotal = grandTotal;
    }

    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public void setOriginDestinationOptions(ArrayList<THYOriginDestinationOption> originDestinationOptions) {
        this.originDestinationOptions = originDestinationOptions;
    }

    public String getPageTicket() {
        return pageTicket;
    }

    public void setPageTicket(String pageTicket) {
        this.pageTicket = pageTicket;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypeList() {
        return passengerTypeList;
    }

    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList) {
        this.passengerTypeList = passengerTypeList;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

	public String getTimeCalledFares() {
		return timeCalledFares;
	}

    public String getTripType() {
        return tripType;
    }

    /**
     * Stores the code unchecked; getTripTyped interprets it on each call.
     */
    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * Maps R to ROUNDTRIP and O to ONEWAY. Any other code, such as X, also falls back to
     * ROUNDTRIP, so ONEWAY is returned only for an explicit O.
     */
    public TripType getTripTyped() {
        switch(getTripType()) {
            case "R":
                return TripType.ROUNDTRIP;
			case "O":
				return TripType.ONEWAY;
        }

        return TripType.ROUNDTRIP;
    }

	public String getSessionId()
	{
		return sessionId;
	}

	public boolean isDomestic()
	{
		return isDomestic;
	}

    public boolean isHesCodeAvailable() {
        return hesCodeAvailable;
    }

    public boolean isHesCodePassportMandatory() {
        return hesCodePassportMandatory;
    }

    public String getSkyScannerSr() {
        return skyScannerSr;
    }
}
