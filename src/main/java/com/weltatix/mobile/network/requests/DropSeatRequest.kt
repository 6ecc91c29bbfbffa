/*
 * Builds a seat-drop call: one request type carries surname, booking reference, extra-seat flag
 * and service request list, and dropSeatType picks which of five provider endpoints receives it.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.model.ServiceRequestTypeList
import com.weltatix.mobile.ui.petc.model.DropSeatType

import retrofit2.Call

class DropSeatRequest(
    var lastName: String, var pnrNumber: String?, var extraSeatSelected: Boolean, var serviceRequestTypeList: List<ServiceRequestTypeList>, @Transient
    val dropSeatType: DropSeatType,
    ) : BaseRequest() {

    override fun getCall(): Call<*> {
        // This when has no else, so a new DropSeatType constant fails to compile until it gets an
        // endpoint; every branch reports GET_DROP_SEAT.
        return when (dropSeatType) {
            DropSeatType.DROP_SEAT -> ServiceProvider.getProvider().dropSeat(this)
            DropSeatType.DROP_SEAT_PACKAGE -> ServiceProvider.getProvider().dropSeatForSeatPackage(this)
            DropSeatType.DROP_SEAT_PASSENGER -> ServiceProvider.getProvider().dropSeatForPassenger(this)
            DropSeatType.DROP_SEAT_FLIGHT_SELECTION -> ServiceProvider.getProvider().dropSeatForFlightSelection(this)
            DropSeatType.DROP_SEAT_PROMO_CODE -> ServiceProvider.getProvider().dropSeatForPromoCode(this)
        }
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_DROP_SEAT

}
