/*
 * Sends a seat-refund request for check-in through the provider's checkinRefundSeat call, passing
 * this object, and tags it as GET_CHECKIN_SEAT_REFUND.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetRefundSeatResponse
import retrofit2.Call

class GetCheckinRefundSeatReqeust : GetRefundSeatRequest() {
    /**
     * Both surname and pnr start as empty strings, so they are never null even if the caller
     * leaves them unset.
     */
    var surname = ""
    var pnr = ""
    override fun getCall(): Call<GetRefundSeatResponse> {
        return ServiceProvider.getProvider().checkinRefundSeat(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CHECKIN_SEAT_REFUND
    }
}
