/*
 * Holds the OS version and a common-pay flag for the init call. getCall passes the object and, as
 * a separate argument, the OS version, so both are null if setOsVersion is never called.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.InitResponse;

import retrofit2.Call;

/**
 * A request for the init method
 */
public class InitRequest extends BaseRequest {

    private String osVersion;

    /**
     * Being a Boolean wrapper, it has three states: null until setCommonPayApplicable is called,
     * then true or false.
     */
    private Boolean isCommonPayApplicable;

    @Override
    public Call<InitResponse> getCall() {
        return ServiceProvider.getProvider().init(this, osVersion);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.INIT;
    }

    /**
     * Reports osVersion and leaves isCommonPayApplicable out of the text.
     */
    @Override
    public String toString() {
        return "InitRequest{" +
                " dataVersion=''" +
                ", osVersion='" + osVersion + '\'' +
                '}';
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public Boolean getCommonPayApplicable() {
        return isCommonPayApplicable;
    }

    public void setCommonPayApplicable(Boolean commonPayApplicable) {
        isCommonPayApplicable = commonPayApplicable;
    }
}
