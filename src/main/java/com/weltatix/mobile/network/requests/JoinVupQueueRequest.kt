/*
 * Packs a PNR, flight segments, a reservation date and a passenger RPH into one request for the
 * provider's joinVupQueue call. Every field is nullable, and nothing here checks that any of them
 * is set before the call is built.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.JoinVupQueueResponse
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import retrofit2.Call

class JoinVupQueueRequest(
    var pnr: String?,
    var flightSegmentList: ArrayList<THYBookingFlightSegment>?,
    var reservationDate: String?,
    var passengerRph: String?
) : BaseRequest() {

    override fun getCall(): Call<JoinVupQueueResponse> {
        return ServiceProvider.getProvider().joinVupQueue(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.JOIN_VOUCHER_QUEUE
    }
}
