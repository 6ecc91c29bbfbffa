package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Version update and maintenance control request.
 * It is separate from other requests because it has a different base url.
 *
 */
public class VersionControlRequest extends BaseRequest {
    /**
     * Read through getVersionUpdateApiKey when the call is built, so it must be set before
     * getCall.
     */
    private String versionUpdateApiKey;

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CHECK_VERSION_UPDATE;
    }

    @Override
    public Call getCall() {
        // The full address is passed on every call instead of using the provider's base url. The
        // key is sent as given, or null if it was never set.
        return ServiceProvider.getProvider().checkVersionUpdate("https://config-service.example/updateStatus", getVersionUpdateApiKey());
    }

    /**
     * Get the api key to be used in request
     *
     * @return api key
     */
    public String getVersionUpdateApiKey() {
        return versionUpdateApiKey;
    }

    /**
     * Set the api key to be used in request
     *
     * @param versionUpdateApiKey api key
     */
    public void setVersionUpdateApiKey(String versionUpdateApiKey) {
        this.versionUpdateApiKey = versionUpdateApiKey;
    }
}
