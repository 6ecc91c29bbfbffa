/*
 * Holds no fields; getCall asks the service provider for getMemberCard with no arguments, and
 * getServiceMethod reports GET_MEMBER_CARD.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMemberCardRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMemberCard();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MEMBER_CARD;
    }
}
