/*
 * Bundles a wifi request header with member details for the verifyByMsMember service call. The two
 * setters fill the lateinit fields, getCall hands this whole instance to the service provider, and
 * getServiceMethod reports WIFI_VERIFY_BY_MS_MEMBER as the operation.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.GetMemberDetailsDetail
import com.weltatix.mobile.network.requests.model.WifiRequestHeader
import com.weltatix.mobile.network.responses.WifiVerifyByMsMemberResponse
import retrofit2.Call

class WifiVerifyByMsMemberRequest : BaseRequest() {

    private lateinit var memberDetail: GetMemberDetailsDetail
    private lateinit var requestHeader: WifiRequestHeader

    fun setHeaderData(requestHeader: WifiRequestHeader) {
        this.requestHeader = requestHeader
    }


    /**
     * Stores the caller's object itself, not a copy, so later changes the caller makes to it show
     * through this request.
     */
    fun setMemberDetailsDetail(getMemberDetailsDetail: GetMemberDetailsDetail) {
        this.memberDetail = getMemberDetailsDetail
    }

    override fun getCall(): Call<WifiVerifyByMsMemberResponse> {
        //get provider and call method
        return ServiceProvider.getProvider().verifyByMsMember(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WIFI_VERIFY_BY_MS_MEMBER
    }

}
