/*
 * Builds an attraction-points lookup that carries one string: setAttractionPoint stores it,
 * getCall hands it to the service provider's getAttractionPoints, and getServiceMethod tags the
 * request GET_ATTRACTION_POINTS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetAttractionPointsRequest extends BaseRequest {

    private String attractionPoint;

    public void setAttractionPoint(String attractionPoint) {
        this.attractionPoint = attractionPoint;
    }

    @Override
    public Call getCall() {
        // Only the stored string is sent, not this object; if setAttractionPoint was never called,
        // null is passed.
        return ServiceProvider.getProvider().getAttractionPoints(attractionPoint);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ATTRACTION_POINTS;
    }
}
