/*
 * Registers a device for a member. The primary constructor takes the self-device flag and the
 * notification status; the secondary one also fills deviceId before the object goes to
 * saveMemberDevice.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.SaveMemberDeviceResponse

import retrofit2.Call

class SaveMemberDeviceRequest(var selfDevice: Boolean,var notificationAllowStatus: String) : BaseRequest() {

    /**
     * Stays empty unless the three-argument constructor or a caller sets it.
     */
    var deviceId:String = ""

    constructor(selfDevice: Boolean, notificationAllowStatus: String, deviceId: String): this(selfDevice,notificationAllowStatus) {
        this.deviceId = deviceId
    }

    override fun getCall(): Call<SaveMemberDeviceResponse> {
        return ServiceProvider.getProvider().saveMemberDevice(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.SAVE_MEMBER_DEVICE
    }
}
