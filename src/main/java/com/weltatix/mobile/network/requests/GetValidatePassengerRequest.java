/*
 * Collects origin-destination entries, passenger types and an extra-seat flag for passenger
 * validation, and getCall passes the whole object to the provider. Two setters share the
 * origin-destination field: the single-item setter appends, creating the list on first use, while
 * the list setter replaces it outright.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;

import java.util.ArrayList;

import retrofit2.Call;

public class GetValidatePassengerRequest extends BaseRequest {

    private ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList;
    private ArrayList<THYPassengerTypeReq> passengerTypeList;
    private boolean extraSeatSelected;

    public boolean isExtraSeatSelected() {
        return extraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {
        this.extraSeatSelected = extraSeatSelected;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getValidatePassenger(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_VALIDATE_PASSENGER;
    }

    /**
     * Despite its name, this appends instead of replacing, so two calls leave two entries. A null
     * argument is added as a null element. If the list setter ran earlier, items go into the
     * caller's own list.
     */
    public void setOriginDestinationInformation(THYOriginDestinationInformationReq information) {
        if (originDestinationInformationList == null)
            originDestinationInformationList = new ArrayList<>();

        originDestinationInformationList.add(information);
    }

    /**
     * Discards whatever was appended before. Passing null lets the next single-item call start a
     * fresh list.
     */
    public void setOriginDestinationInformationList(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList) {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypeList() {
        return passengerTypeList;
    }

    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList) {
        this.passengerTypeList = passengerTypeList;
    }

    /**
     * Overrides the inherited duration with a fixed 5.
     */
    @Override
    public float successFulRequestDuration() {
        return 5;
    }    
}
