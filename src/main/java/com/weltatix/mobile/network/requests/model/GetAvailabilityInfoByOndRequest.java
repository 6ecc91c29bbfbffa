/*
 * Asks the provider's getAvailabilityInfoByOnd for availability across a list of
 * THYOriginDestinationInformationReq entries, along with trip, module and source type strings.
 * Callers set the fields first. getCall then passes the whole object, and getServiceMethod tags it
 * AVAILABILITY_INFO_BY_OND.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.BaseRequest;

import java.util.ArrayList;

import retrofit2.Call;

public class GetAvailabilityInfoByOndRequest extends BaseRequest {
    private ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList;
    private String tripType;
    private String moduleType;
    private String sourceType;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAvailabilityInfoByOnd(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.AVAILABILITY_INFO_BY_OND;
    }

    public ArrayList<THYOriginDestinationInformationReq> getOriginDestinationInformationList() {
        return originDestinationInformationList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible when the call is
     * built.
     */
    public void setOriginDestinationInformationList(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList) {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Replaces the BaseRequest value with a fixed 5; BaseRequest, not this class, decides how that
     * number is used.
     */
    @Override
    public float successFulRequestDuration() {
        return 5;
    }
}
