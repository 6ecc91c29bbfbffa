package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * The business class ("as you wish") meal menus of a flight, by flight number (e.g. "XX123") and
 * departure date.
 */
public class GetAsYouWishRequest extends BaseRequest {

    private String flightNo;
    private String flightDate;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAsYouWish(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_AS_YOU_WISH;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }
}
