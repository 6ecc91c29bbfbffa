/*
 * Collects the inputs for fetching a seat map: passenger counts, cabin class, flight code, date
 * and id, location, PNR and surname, the operating airline, the seat-purchase state, a chosen
 * package offer and a passenger list. Callers set what they have, and getCall passes the whole
 * object to getSeatMap under GET_SEAT_MAP. It extends BaseAncillaryRequest and overrides the
 * successful-request duration.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYFlightCode;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;

public class GetSeatMapRequest extends BaseAncillaryRequest
{

    /**
     * The counts and flightId are boxed Integers, so each stays null until its setter runs instead
     * of defaulting to 0 as a primitive int would; the count setters take int and autobox it.
     */
    private Integer adultCount;
    private Integer adultWithInfantCount;
    private String cabinClass;
    private THYFlightCode flightCode;
    private Date flightDate;
    private String locationCode;
    private String pnr;
    private Integer seatlessPassengerCount;
    private String surname;
    private Integer flightId;
    private String operatingAirlineCode;
    /**
     * Boxed, so null means it was never set, while seatSelectionAllowed below is a primitive that
     * starts as false.
     */
    private Boolean seatPurchasingCompleted;
    private OfferItem selectedPackageOfferItem;
    private boolean seatSelectionAllowed;
    /**
     * Holds the ArrayList reference passed to setPassengerList; no copy is made here.
     */
    private ArrayList<String> passengerList;


    @Override
    public Call getCall()
    {
        return ServiceProvider.getProvider().getSeatMap(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_SEAT_MAP;
    }

    public THYFlightCode getFlightCode()
    {
        return flightCode;
    }

    public void setFlightCode(THYFlightCode flightCode)
    {
        this.flightCode = flightCode;
    }
    public void setAdultCount(int adultCount)
    {
        this.adultCount = adultCount;
    }
    public void setAdultWithInfantCount(int adultWithInfantCount)
    {
        this.adultWithInfantCount = adultWithInfantCount;
    }
    public void setCabinClass(String cabinClass)
    {
        this.cabinClass = cabinClass;
    }
    public void setFlightDate(Date flightDate)
    {
        this.flightDate = flightDate;
    }
    public void setLocationCode(String locationCode)
    {
        this.locationCode = locationCode;
    }
    public void setPnr(String pnr)
    {
        this.pnr = pnr;
    }
    public void setSeatlessPassengerCount(int seatlessPassengerCount)
    {
        this.seatlessPassengerCount = seatlessPassengerCount;
    }
    public void setSurname(String surname)
    {
        this.surname = surname;
    }

    public void setFlightId(Integer flightId)
    {
        this.flightId = flightId;
    }

    public void setOperatingAirlineCode(String operatingAirlineCode)
    {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public void setSeatPurchasingCompleted(boolean seatPurchasingCompleted)
    {
        this.seatPurchasingCompleted = seatPurchasingCompleted;
    }

    public void setSelectedPackageOfferItem(OfferItem selectedPackageOfferItem)
    {
        this.selectedPackageOfferItem = selectedPackageOfferItem;
    }

    /**
     * Together with getFlightCode, this is the only read accessor in the class.
     */
    public boolean isSeatSelectionAllowed()
    {
        return seatSelectionAllowed;
    }

    public void setSeatSelectionAllowed(boolean seatSelectionAllowed)
    {
        this.seatSelectionAllowed = seatSelectionAllowed;
    }

    public void setPassengerList(ArrayList<String> passengerList) {
        this.passengerList = passengerList;
    }

    /**
     * Overrides the base duration with 5 for this request.
     */
    @Override
    public float successFulRequestDuration() {
        return 5;
    }
}
