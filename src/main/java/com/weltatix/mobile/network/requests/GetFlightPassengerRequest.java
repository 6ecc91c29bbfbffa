/*
 * Identifies passengers on one flight of a booking. An agency flag, reference, flight index,
 * airport code and selected passenger indexes are set, then getCall passes the whole object to the
 * service provider.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.List;

import retrofit2.Call;

public class GetFlightPassengerRequest extends BaseRequest {

    private boolean agency;
    /**
     * When Gson serializes the object, pnr goes out under the key referenceNumber, flightIndex
     * under flightId and airportCode under locationCode; the other fields keep their own names.
     */
    @SerializedName("referenceNumber")
    private String pnr;
    /**
     * An int, so it holds 0 when setFlightIndex is never called.
     */
    @SerializedName("flightId")
    private int flightIndex;
    @SerializedName("locationCode")
    private String airportCode;
    private List<Integer> selectedPassengerIndexList;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getFlightPassenger(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FLIGHT_PASSENGER;
    }

    @Override
    public float successFulRequestDuration() {
        return 5f;
    }

    public void setAgency(boolean agency) {
        this.agency = agency;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setFlightIndex(int flightIndex) {
        this.flightIndex = flightIndex;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setSelectedPassengerIndexList(List<Integer> selectedPassengerIndexList) {
        this.selectedPassengerIndexList = selectedPassengerIndexList;
    }
}
