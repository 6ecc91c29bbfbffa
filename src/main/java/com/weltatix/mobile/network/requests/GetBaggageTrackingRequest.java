package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Looks up a lost baggage file by its reference number and the passenger's last name.
 */
public class GetBaggageTrackingRequest extends BaseRequest {

    private String referenceNumber;
    private String lastName;

    @Override
    public Call getCall() {
        // Both values go into the path.
        return ServiceProvider.getProvider().getBaggageTracking(referenceNumber, lastName);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_BAGGAGE_TRACKING;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
