/*
 * Loads member story offers by returning the provider's parameterless call from getCall, paired
 * with the GET_MEMBER_STORYLY_OFFERS tag that getServiceMethod reports for this request.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.MemberStoryOffersResponse

import retrofit2.Call

class GetMemberStoryOffersRequest : BaseRequest() {
    override fun getCall(): Call<MemberStoryOffersResponse> {
        return ServiceProvider.getProvider().memberStoryOffers
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MEMBER_STORYLY_OFFERS
    }
}
