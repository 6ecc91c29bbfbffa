/*
 * Asks for offers on one reservation for a given flow. The object holding the reservation
 * identifier and the flow is passed to getOffers, tagged GET_OFFERS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier;

import retrofit2.Call;

public class GetOffersRequest extends BaseRequest {

    private String flow;
    private THYReservationIdentifier reservationIdentifier;

    public GetOffersRequest(String surname, String pnr, String flow) {
        // THYReservationIdentifier takes pnr first and surname second, which is the reverse of
        // this constructor's parameter order.
        reservationIdentifier = new THYReservationIdentifier(pnr, surname);
        this.flow = flow;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getOffers(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_OFFERS;
    }
}
