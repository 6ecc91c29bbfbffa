/*
 * Sends the version strings of local data types to getDataVersions at a fixed absolute URL,
 * together with an API key that must be set separately.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.util.localdata.LocalDataType;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Request used for checking the versions of locally stored data.
 */

public class DataVersionControlRequest extends BaseRequest {
    /**
     * Not set by the constructor; getCall sends null for it unless setVersionUpdateApiKey ran
     * first.
     */
    private String versionUpdateApiKey;
    private HashMap<LocalDataType, String> currentDataVersions;

    /**
     * Keeps the caller's map itself, so entries added to it before getCall are included.
     */
    public DataVersionControlRequest(HashMap<LocalDataType, String> currentDataVersions) {
        this.currentDataVersions = currentDataVersions;
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.DATA_VERSION_CHECK;
    }

    @Override
    public Call getCall() {
       return ServiceProvider.getProvider().getDataVersions("https://config.example/checkDataVersions", getVersionUpdateApiKey(), this);
    }

    public String getVersionUpdateApiKey() {
        return versionUpdateApiKey;
    }

    public void setVersionUpdateApiKey(String versionUpdateApiKey) {
        this.versionUpdateApiKey = versionUpdateApiKey;
    }
}
