/*
 * Validates a booking's SPA status with the pnr from setPnr as its only payload. getCall passes
 * the whole object to validateSPAStatus.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetValidateSpaStatusRequest extends BaseRequest {


    private String pnr;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().validateSPAStatus(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.VALIDATE_SPA_STATUS;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }
}
