/*
 * Fetches labels for one language. getCall passes only languageCode to the service provider, not
 * the object, so a null code is passed when setLanguageCode was never called.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetLabelsRequest extends BaseRequest {

    private String languageCode;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getLabels(languageCode);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_LABELS;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
