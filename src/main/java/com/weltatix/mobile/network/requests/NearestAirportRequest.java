/*
 * Builds the nearest-airport call from two primitive doubles, which getCall turns into text for
 * the provider; getServiceMethod reports GET_NEAREST_AIRPORT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Airports near a location. The coordinates go into the path as their decimal text.
 */
public class NearestAirportRequest extends BaseRequest {

    private double latitude;
    private double longitude;

    @Override
    public Call getCall() {
        // Latitude 41.2753 becomes "41.2753"; a coordinate never set keeps its default 0.0 and
        // becomes "0.0".
        return ServiceProvider.getProvider().getNearestAirport(String.valueOf(latitude), String.valueOf(longitude));
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_NEAREST_AIRPORT;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
