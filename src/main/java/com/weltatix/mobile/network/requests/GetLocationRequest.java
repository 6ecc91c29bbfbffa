package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Asks where the user is (country, nearest port). The coordinates are sent when the device knows
 * them; otherwise the server goes by the connection.
 */
public class GetLocationRequest extends BaseRequest {

    private Double lat;
    private Double lng;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getLocation(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_LOCATION;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
