/*
 * Request for merchandising offers on reservation options: it carries the inputs inherited from
 * BaseReservationOptionRequest plus a passenger e-ticket list, and getCall hands the whole object
 * to the provider's getReservationOptionsMerchOffer under the GET_RESERVATION_OPTIONS_MERCH_OFFER
 * service method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;

import java.util.List;

import retrofit2.Call;

public class GetReservationOptionsMerchOfferRequest extends BaseReservationOptionRequest {


    private List<AirPassengerModel> passengerETicketInfoList;

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_RESERVATION_OPTIONS_MERCH_OFFER;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getReservationOptionsMerchOffer(this);
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show in this
     * request; the field stays null until this is called.
     */
    public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList) {
        this.passengerETicketInfoList = passengerETicketInfoList;
    }
}
