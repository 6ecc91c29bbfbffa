/*
 * Fetches the partner list with no parameters. getCall calls getPartnerList, and the request is
 * tagged GET_PARTNER_MILES.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetPartnerListRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getPartnerList();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_PARTNER_MILES;
    }

}
