/*
 * Request object for fare notes. It carries the session id, the route legs, the passenger type
 * counts, award and domestic flags, currency and several reference strings. Callers fill it
 * through setters and the add methods, and getCall passes the whole object to the provider's
 * getFareNotes. setAwardAccountCode returns this, so it can be chained; the other setters return
 * void.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;

import java.util.ArrayList;

import retrofit2.Call;

public class GetFareNotesRequest extends BaseRequest{

    /**
     * Under Gson this field is written and read as "jSessionId", so renaming the Java field does
     * not change that key.
     */
    @SerializedName("jSessionId")
    private String jsessionid;

    /**
     * Replaced, never appended: each addOriginDestinationInformation call builds a new list.
     */
    private ArrayList<THYOriginDestinationInformation> originDestinationInformations;
    /**
     * The public accessors call this passengerTypeList, but the field name stays
     * passengerTypeQuantity.
     */
    private ArrayList<THYPassengerTypeReq> passengerTypeQuantity;
    private boolean award;
    private int flightOfArrayIndex;
    private String currency;
    private boolean domestic;
    private String pageTicket;
    private String referenceNo;
    private String brandMilesPercentage;

    private String outboundFlightId;
    private String awardAccountCode;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getFareNotes(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FARE_NOTES;
    }

    /**
     * Prints only the passenger types, the route legs and flightOfArrayIndex; the session id and
     * the other fields are left out of the text.
     */
    public String toString() {
        return "GetFareNotesRequest{" +
               "passengerTypeQuantity=" + passengerTypeQuantity +
               ", originDestinationInformations=" + originDestinationInformations +
               ", flightOfArrayIndex=" + flightOfArrayIndex +
               '}';
    }

    /**
     * Despite the name, the earlier list is discarded first. Calling with [A, B] and then [C]
     * leaves [C]. A null argument makes addAll throw NullPointerException.
     */
    public void addOriginDestinationInformation(ArrayList<THYOriginDestinationInformation> allInformation){
        this.originDestinationInformations = new ArrayList<>();
        this.originDestinationInformations.addAll(allInformation);
    }

	/**
	 * Single-leg form with the same replace rule: calling with A and then B leaves [B]. A null
	 * argument is stored as a one-element list holding null.
	 */
	public void addOriginDestinationInformation(THYOriginDestinationInformation allInformation){
        this.originDestinationInformations = new ArrayList<>();
        this.originDestinationInformations.add(allInformation);
    }

    public void setFlightOfArrayIndex(int flightOfArrayIndex){
        this.flightOfArrayIndex = flightOfArrayIndex;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this request.
     */
    public ArrayList<THYPassengerTypeReq> getPassengerTypeList() {
        return passengerTypeQuantity;
    }

    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList) {
        this.passengerTypeQuantity = passengerTypeList;
    }

    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award) {
        this.award = award;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setDomestic(boolean domestic){
        this.domestic = domestic;
    }

    public void setPageTicket(String pageTicket){
        this.pageTicket = pageTicket;
    }

    public void setOutboundFlightId(String outboundFlightId) {
        this.outboundFlightId = outboundFlightId;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns this so it can be chained with other calls, unlike the void setters around it.
     */
    public GetFareNotesRequest setAwardAccountCode(String awardAccountCode) {
        this.awardAccountCode = awardAccountCode;
        return this;
    }

    public String getBrandMilesPercentage() {
        return brandMilesPercentage;
    }

    public void setBrandMilesPercentage(String brandMilesPercentage) {
        this.brandMilesPercentage = brandMilesPercentage;
    }

    public ArrayList<THYOriginDestinationInformation> getOriginDestinationInformations() {
		return originDestinationInformations;
	}

    /**
     * The int 5 widens to 5.0f; GetFFProgramDetailRequest overrides with the same value.
     */
    @Override
    public float successFulRequestDuration() {
        return 5;
    }
}
