/*
 * Describes a Wi-Fi verification call that is built empty and then filled through two setters. The
 * member detail and the header both start null. They stay null unless setHeaderData and
 * setMemberDetailsDetail run before getCall, which passes the object to the provider as it stands.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.GetMemberDetailsDetail
import com.weltatix.mobile.network.requests.model.WifiRequestHeader
import com.weltatix.mobile.network.responses.WifiVerifyByMsMemberResponse
import retrofit2.Call

class WifiOnboardVerifyByMsMemberRequest : BaseRequest() {

    /**
     * Private, with no getter shown, so the two setters are the only way to fill these fields.
     */
    private var memberDetail: GetMemberDetailsDetail? = null
    private var requestHeader: WifiRequestHeader? = null

    fun setHeaderData(requestHeader: WifiRequestHeader) {
        this.requestHeader = requestHeader
    }

    fun setMemberDetailsDetail(getMemberDetailsDetail: GetMemberDetailsDetail) {
        this.memberDetail = getMemberDetailsDetail
    }

    /**
     * The return type is nullable, unlike the other requests in this package.
     */
    override fun getCall(): Call<WifiVerifyByMsMemberResponse>? {
        return ServiceProvider.getProvider().onboardVerifyByMsMember(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WIFI_ONBOARD_VERIFY_BY_MS_MEMBER
    }
}
