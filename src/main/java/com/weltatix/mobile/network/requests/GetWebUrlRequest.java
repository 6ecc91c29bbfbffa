/*
 * Fetches the web URL list without sending this object. getCall passes the app's current country
 * code and the inherited async flag, turned into the text "true" or "false".
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetWebUrlRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getWebUrlList(THYApp.getInstance().getCountryCode(), Boolean.toString(isAsync()));
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_WEB_URL_LIST;
    }

}
