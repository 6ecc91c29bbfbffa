/*
 * Carries one member identifier for a member-name call. getCall passes the whole object to the
 * service provider, and memberFfID stays null unless setMemberFfID is called.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMemberNameRequest extends BaseRequest {

    private String memberFfID;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMemberName(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MEMBER_NAME;
    }

    public void setMemberFfID(String memberFfID) {
        this.memberFfID = memberFfID;
    }
}
