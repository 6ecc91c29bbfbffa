/*
 * Fetches the member's device list: getCall takes a prebuilt call from the provider without
 * passing this object, so the request adds no fields, and getServiceMethod tags it.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetMemberDeviceListResponse

import retrofit2.Call

class GetMemberDeviceListRequest : BaseRequest() {
    override fun getCall(): Call<GetMemberDeviceListResponse>
    {
        return ServiceProvider.getProvider().memberDeviceList
    }
    override fun getServiceMethod(): ServiceMethod
    {
        return ServiceMethod.GET_MEMBER_DEVICE_LIST
    }
}
