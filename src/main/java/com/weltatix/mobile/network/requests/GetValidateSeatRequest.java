/*
 * Wraps a seat choice for validation: the main cabin element, the traveler, and a second cabin
 * element for an extra seat. getCall sends the whole object to getValidateSeat, tagged
 * GET_VALIDATE_EXIT_SEAT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYCabinElement;

import retrofit2.Call;

public class GetValidateSeatRequest extends BaseRequest {

    private THYCabinElement cabinElement;
    private THYTravelerPassenger airTraveler;
    private THYCabinElement extraSeatCabinElement;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getValidateSeat(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_VALIDATE_EXIT_SEAT;
    }

    public void setCabinElement(THYCabinElement cabinElement) {
        this.cabinElement = cabinElement;
    }

    public void setTravelerPassenger(THYTravelerPassenger airTraveler) {
        this.airTraveler = airTraveler;
    }

    /**
     * Stays null if never set. It is held apart from the main cabinElement.
     */
    public void setExtraSeatCabinElement(THYCabinElement extraSeatCabinElement) {
        this.extraSeatCabinElement = extraSeatCabinElement;
    }
}
