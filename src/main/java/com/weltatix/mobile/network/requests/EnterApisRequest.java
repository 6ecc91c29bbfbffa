/*
 * Submits APIS entries to enterApis: a list of THYEnterApis items plus the apisCapture flag travel
 * in this object.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYEnterApis;

import java.util.ArrayList;

import retrofit2.Call;

public class EnterApisRequest extends BaseRequest {
    private ArrayList<THYEnterApis> apisRequestInfoList;
    /**
     * Defaults to false until setApisCapture runs.
     */
    private boolean apisCapture;

    public boolean getApisCapture() {
        return apisCapture;
    }

    public void setApisCapture(boolean apisCapture) {
        this.apisCapture = apisCapture;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().enterApis(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.ENTER_APIS;
    }

    public void setApisRequestInfoList(ArrayList<THYEnterApis> apisRequestInfoList) {
        this.apisRequestInfoList = apisRequestInfoList;
    }

    /**
     * Overrides the base duration value with 5.0 for this request; GetApisDocumentTypesRequest
     * uses the same figure and FinalizeCheckinRequest uses 10.0.
     */
    @Override
    public float successFulRequestDuration() {
        return 5.0f;
    }
}
