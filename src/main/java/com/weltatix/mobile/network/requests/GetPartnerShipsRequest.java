/*
 * Fetches the partnership list with no parameters through getPartnershipList. It is tagged
 * GET_PARTNER_MILES, the same ServiceMethod that GetPartnerListRequest reports.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetPartnerShipsRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getPartnershipList();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_PARTNER_MILES;
    }

}
