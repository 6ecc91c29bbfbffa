/*
 * Carries the inputs of a fare query: currency, reference and reservation status,
 * origin-destination entries, passenger type quantities, award and mile-tax flags, and extra-seat
 * options. Setters fill the fields, two of them building new lists instead of keeping the caller's
 * list. getCall passes the whole object to the service provider, so the set fields are what it
 * receives. Apart from the two extra-seat flags, the fields have only setters.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.util.ArrayList;

import retrofit2.Call;

public class GetFaresRequest extends BaseRequest {

    private String currency;
    private String referenceNo;
    private String resStatus;
    private ArrayList<THYOriginDestinationInformation> originDestinationInformations;
    private ArrayList<THYPassengerTypeReq> passengerTypeQuantity;
    /**
     * Starts as FALSE rather than null, unlike taxWithMiles, which stays null until
     * setTaxWithMiles is called.
     */
    private Boolean awardTicket = Boolean.FALSE;
    private String lastName;
    private Boolean taxWithMiles;
    private ArrayList<THYOriginDestinationOption> originSeatFlight;
    private ArrayList<THYItinTotalFare> itinTotalFareList;
    private boolean extraSeatSelected;
    private boolean validateExtraSeat;
    private String originalCurrency;
    private String skyScannerSr;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getFares(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FARES;
    }

    /**
     * A fixed 10, twice the value returned by the availability and flight-detail requests.
     */
    @Override
    public float successFulRequestDuration() {
        return 10f;
    }

    /**
     * Only the passenger types and the origin-destination entries appear in the text.
     */
    @Override
    public String toString() {
        return "GetFaresOfAvailabilityRequest{" +
                "passengerTypeQuantity=" + passengerTypeQuantity +
                ", flightSegments=" + originDestinationInformations +
                '}';
    }

    /**
     * Replaces any earlier entries rather than appending to them. A new list copies the given
     * elements, so later changes to the caller's list are not seen here. A null argument makes
     * addAll throw NullPointerException.
     */
    public void addOriginDestinationInformation(ArrayList<THYOriginDestinationInformation> allInformation) {
        originDestinationInformations = new ArrayList<>();
        originDestinationInformations.addAll(allInformation);
    }

    public void setAwardTicket(Boolean awardTicket) {
        this.awardTicket = awardTicket;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOriginalCurrency(String originalCurrency) {
        this.originalCurrency = originalCurrency;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Builds a new list: each entry whose type code is neither INF nor CHD is inserted at the
     * front, and INF and CHD entries are appended. Example with input [a1, CHD, a2, INF]: [a1],
     * then [a1, CHD], then [a2, a1, CHD], then [a2, a1, CHD, INF]. The other codes end up first in
     * reversed input order, while INF and CHD keep their order. A null list throws at the loop,
     * and an empty one gives an empty list.
     */
    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList) {
        ArrayList<THYPassengerTypeReq> sortedList = new ArrayList<>();
        for (THYPassengerTypeReq passengerType : passengerTypeList) {
            // Inserting at index 0 shifts the earlier front entries right, which is why those
            // entries come out reversed.
            if (passengerType.getTypeCode() != PassengerTypeCode.INF && passengerType.getTypeCode() != PassengerTypeCode.CHD)
                sortedList.add(0, passengerType);
            else
                sortedList.add(passengerType);
        }
        this.passengerTypeQuantity = sortedList;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setResStatus(String resStatus) {
        this.resStatus = resStatus;
    }

    public void setTaxWithMiles(Boolean taxWithMiles) {
        this.taxWithMiles = taxWithMiles;
    }

    public void setOriginSeatFlight(ArrayList<THYOriginDestinationOption> originSeatFlight) {
        this.originSeatFlight = originSeatFlight;
    }

    public void setItinTotalFareList(ArrayList<THYItinTotalFare> itinTotalFareList) {
        this.itinTotalFareList = itinTotalFareList;
    }

    public boolean isExtraSeatSelected() {
        return extraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {
        this.extraSeatSelected = extraSeatSelected;
    }

    public boolean isValidateExtraSeat() {
        return validateExtraSeat;
    }

    public void setValidateExtraSeat(boolean validateExtraSeat) {
        this.validateExtraSeat = validateExtraSeat;
    }

    public void setSkyScannerSr(String skyScannerSr) {
        this.skyScannerSr = skyScannerSr;
    }
}
