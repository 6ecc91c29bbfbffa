/*
 * Extends BaseResponse with a mutable, initially null member device list payload.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYMemberDeviceDetailList

class SaveMemberDeviceResponse : BaseResponse() {
    var resultInfo: THYMemberDeviceDetailList? = null
}
