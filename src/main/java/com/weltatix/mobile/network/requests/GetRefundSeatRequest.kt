/*
 * Open request whose reservation identifier, refundable seat info and traveler list must all be
 * assigned before use, then handed to the shared provider for a typed seat-refund call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetRefundSeatResponse
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo

import retrofit2.Call

open class GetRefundSeatRequest : BaseRequest() {
    /**
     * These are lateinit, so reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reservationIdentifier: ReservationIdentifier
    lateinit var refundableSeatInfo: THYRefundableSeatInfo
    lateinit var airTravelerList: List<THYTravelerPassenger>

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_SEAT_REFUND

    override fun getCall(): Call<GetRefundSeatResponse> {
        return ServiceProvider.getProvider().refundSeat(this)
    }
}
