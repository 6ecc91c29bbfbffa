/*
 * Requests one page of member activities. The page number fixed at construction goes straight to
 * the provider's getMemberActivities instead of the request object, and the call is tagged
 * GET_MEMBER_ACTIVITIES.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMilesLevelHistoryRequest extends BaseRequest {

    private int pageNumber;

    public GetMilesLevelHistoryRequest(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMemberActivities(pageNumber);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MEMBER_ACTIVITIES;
    }

}
