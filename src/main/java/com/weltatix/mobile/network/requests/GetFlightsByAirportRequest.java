package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Flights leaving (departure 1) or arriving at (departure 0) an airport on a date within a time
 * frame. The start and end times are the frame's texts; they are not the request timing that
 * BaseRequest keeps.
 */
public class GetFlightsByAirportRequest extends BaseRequest {

    private String airportCode;
    private String date;
    private String startTime;
    private String endTime;
    private int departure;

    @Override
    public Call getCall() {
        // Only the hash token and these fields are passed, as path values.
        return ServiceProvider.getProvider()
                .getFlightsByAirport(getHashToken(), airportCode, date, startTime, endTime, departure);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FLIGHT_STATUS_BY_AIRPORT;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRequestStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getRequestEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDeparture(int departure) {
        this.departure = departure;
    }
}
