/*
 * Holds a departure and an arrival city code; getCall hands this whole object to the provider's
 * getCityGuide and getServiceMethod reports GET_PROMOTION_CITY_GUIDE. Neither code is checked, so
 * an unset one stays null in the object passed on.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * The city guide of a destination with the promotions from the departure city to it.
 */
public class GetPromotionCityGuideWithPromotionRequest extends BaseRequest {

    private String departureCityCode;
    private String arrivalCityCode;

    @Override
    public Call getCall() {
        // The whole object is the argument, not the two codes as separate values.
        return ServiceProvider.getProvider().getCityGuide(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_PROMOTION_CITY_GUIDE;
    }

    public String getDepartureCityCode() {
        return departureCityCode;
    }

    public void setDepartureCityCode(String departureCityCode) {
        this.departureCityCode = departureCityCode;
    }

    public String getArrivalCityCode() {
        return arrivalCityCode;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        this.arrivalCityCode = arrivalCityCode;
    }
}
