/*
 * Builds the body for the infant-addition fare calculation from a PNR number, surname and traveler
 * list, and getCall passes the whole object to the provider's getCalculateInfantAddition under
 * GET_CALCULATE_INFANT_ADDITION.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Description :
 * Calculates the new fare when an infant is added to an already ticketed booking.
 */

public class GetCalculateInfantAdditionRequest extends BaseRequest {

    /**
     * List of air travelers information
     */
    private ArrayList<THYTravelerPassenger> airTravelerList;
    private String pnrNumber;
    private String surname;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getCalculateInfantAddition(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CALCULATE_INFANT_ADDITION;
    }

    /**
     * Appends one traveler, creating the list on first use. After setAirTravelerList(list) it
     * appends into that caller-owned list, a later setAirTravelerList replaces everything appended
     * so far, and a null argument is added as a null element.
     */
    public void setAirTraveler(THYTravelerPassenger airTraveler){

        if(airTravelerList == null){
            airTravelerList = new ArrayList<>();
        }
        this.airTravelerList.add(airTraveler);
    }

    public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList) {
        this.airTravelerList = airTravelerList;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
