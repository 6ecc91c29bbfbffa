/*
 * Bundles three consent flags fixed at construction and, on getCall, passes itself to the
 * provider's updatePrivacyOptions under UPDATE_PRIVACY_OPTIONS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class UpdatePrivacyOptionsRequest extends BaseRequest {
    /**
     * The class has no setters or getters, so the flags cannot change after the constructor runs;
     * a new choice needs a new object.
     */
    private boolean functionalityEnabled;
    private boolean marketingEnabled;
    private boolean analyticsEnabled;

    /**
     * Argument order is functionality, marketing, analytics.
     */
    public UpdatePrivacyOptionsRequest(boolean functionalityEnabled, boolean marketingEnabled, boolean analyticsEnabled) {
        this.functionalityEnabled = functionalityEnabled;
        this.marketingEnabled = marketingEnabled;
        this.analyticsEnabled = analyticsEnabled;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().updatePrivacyOptions(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.UPDATE_PRIVACY_OPTIONS;
    }

}
