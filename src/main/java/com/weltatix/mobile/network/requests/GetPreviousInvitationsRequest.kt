/*
 * Field-less request that pairs the previous-invited-friends service method with a non-null typed
 * call, read as a property of the shared provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetPreviousInvitationsResponse

import retrofit2.Call

class GetPreviousInvitationsRequest : BaseRequest() {

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_PREVIOUS_INVITED_FRIENDS

    override fun getCall(): Call<GetPreviousInvitationsResponse> = ServiceProvider.getProvider().previousInvitations
}
