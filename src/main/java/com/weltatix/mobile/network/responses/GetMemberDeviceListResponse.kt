/*
 * Carries the member device detail list in a nullable, publicly writable resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYMemberDeviceDetailList

class GetMemberDeviceListResponse : BaseResponse() {
    var resultInfo: THYMemberDeviceDetailList? = null
}
