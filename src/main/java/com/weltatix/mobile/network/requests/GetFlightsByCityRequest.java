/*
 * Asks for flight status between two cities on a date. Unlike most requests here, getCall does not
 * pass the object itself. It reads the two city codes and the date and passes them as separate
 * arguments, along with the base class hash token.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetFlightsByCityRequest extends BaseRequest {

    private String departureCityCode;
    private String arrivalCityCode;
    private String date;

    /**
     * The fields are read when getCall runs, so the setters must come first; an unset field is
     * passed as null.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider()
                .getFlightsByCity(getHashToken(), departureCityCode, arrivalCityCode, date);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_FLIGHT_STATUS_BY_CITY;
    }

    public String getArrivalCityCode() {
        return arrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        this.arrivalCityCode = arrivalCityCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDepartureCityCode() {
        return departureCityCode;
    }

    public void setDepartureCityCode(String departureCityCode) {
        this.departureCityCode = departureCityCode;
    }
}
