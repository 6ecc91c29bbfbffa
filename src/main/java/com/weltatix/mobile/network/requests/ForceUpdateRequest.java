/*
 * Reported as CHECK_FORCE_UPDATE, the call goes to isDirectToUrl at a fixed absolute URL with only
 * the API key; the object itself is not passed.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class ForceUpdateRequest extends BaseRequest {
    /**
     * Null unless setVersionUpdateApiKey runs before getCall.
     */
    private String versionUpdateApiKey;

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CHECK_FORCE_UPDATE;
    }

    @Override
    public Call getCall() {
       return ServiceProvider.getProvider().isDirectToUrl("https://config.example/isDirectToUrl", getVersionUpdateApiKey());
    }

    public String getVersionUpdateApiKey() {
        return versionUpdateApiKey;
    }

    public void setVersionUpdateApiKey(String versionUpdateApiKey) {
        this.versionUpdateApiKey = versionUpdateApiKey;
    }
}
