/*
 * Asks for paid meal information for one reservation. The identifier given at construction is the
 * only field, and this object goes to getPaidMealInfo, tagged GET_PAID_MEAL. Its base class
 * BaseAncillaryRequest is imported from the responses.model package, not from requests.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;

import retrofit2.Call;

public class GetPaidMealInfoRequest extends BaseAncillaryRequest {

    private ReservationIdentifier reservationIdentifier;

    public GetPaidMealInfoRequest(ReservationIdentifier reservationIdentifier) {
        this.reservationIdentifier = reservationIdentifier;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getPaidMealInfo(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_PAID_MEAL;
    }

}
