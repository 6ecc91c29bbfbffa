/*
 * Carries a list of THYOriginDestinationOption entries to be validated and passes itself to the
 * provider's validateFlight, tagged VALIDATE_FLIGHT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.ArrayList;

import retrofit2.Call;

public class ValidateFlightRequest extends BaseRequest {
    private ArrayList<THYOriginDestinationOption> originDestinationInformations;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().validateFlight(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.VALIDATE_FLIGHT;
    }

    /**
     * Keeps the caller's list itself, not a copy, and the field stays null if this setter is never
     * called.
     */
    public void setOriginDestinationInformations(ArrayList<THYOriginDestinationOption> originDestinationInformations) {
        this.originDestinationInformations = originDestinationInformations;
    }
}
