/*
 * Requests the member's youth club details: getCall returns a ready provider call that takes no
 * fields from this object, and getServiceMethod supplies the matching service tag.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetMemberDetailYouthClubResponse

import retrofit2.Call

class GetMemberDetailYouthClubRequest : BaseRequest() {
    override fun getCall(): Call<GetMemberDetailYouthClubResponse> {
        return ServiceProvider.getProvider().memberDetailForYouthClub
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_MEMBER_DETAIL_YOUTH_CLUB
    }
}
