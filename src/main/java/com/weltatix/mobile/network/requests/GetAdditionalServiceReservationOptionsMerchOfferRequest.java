/*
 * Requests merch offers for reservation options: passenger e-ticket entries are added to the
 * BaseReservationOptionRequest fields and the whole object goes to
 * getAdditionalServiceReservationOptionsMerchOffer.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;

import java.util.List;

import retrofit2.Call;

public class GetAdditionalServiceReservationOptionsMerchOfferRequest extends BaseReservationOptionRequest {
    /**
     * Stores the caller's list reference, so later edits to it change what getCall sends; null
     * until its setter runs.
     */
    private List<AirPassengerModel> passengerETicketInfoList;

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_RESERVATION_OPTIONS_MERCH_OFFER;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAdditionalServiceReservationOptionsMerchOffer(this);
    }

    public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList) {
        this.passengerETicketInfoList = passengerETicketInfoList;
    }
}
