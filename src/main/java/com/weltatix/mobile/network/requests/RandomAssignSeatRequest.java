/*
 * Reuses every field of AssignSeatRequest and only swaps the endpoint to randomAssignSeat and the
 * tag to RANDOM_ASSIGN_SEAT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class RandomAssignSeatRequest extends AssignSeatRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().randomAssignSeat(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.RANDOM_ASSIGN_SEAT;
    }
}
