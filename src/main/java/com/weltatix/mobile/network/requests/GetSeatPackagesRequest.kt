/*
 * Builds the request for the seat-package lookup. The constructor copies the reservation, promo
 * code, check-in flight and passenger selections into properties and pushes the source and module
 * type into the ancillary base class. getCall then hands the whole object to the provider's
 * getSeatPackages call, and getServiceMethod tags it GET_SEAT_PACKAGES.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.GetSeatPackagesResponse
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import retrofit2.Call

class GetSeatPackagesRequest(
    reservationIdentifier: THYReservationIdentifier,
    promoCode: String?,
    sourceType: String,
    moduleType: String?,
    multipleCheckinFlightAvailable: Boolean,
    flightId: Int?,
    selectedPassengerForCheckinRphList: List<String>?,
    val passengerETicketInfoList: List<AirPassengerModel>?
) : BaseAncillaryRequest() {

    var reservationIdentifier: THYReservationIdentifier = reservationIdentifier
    /**
     * These defaults are overwritten by the init block below. Kotlin runs property initializers
     * and init blocks in declaration order, so moving init above these lines would reset the
     * passed values to null and false.
     */
    var promoCode: String? = null
    var multipleCheckinFlightAvailable: Boolean = false
    var flightId: Int? = null
    var selectedPassengerForCheckinRphList: List<String>? = null

    init {
        this.promoCode = promoCode
        this.multipleCheckinFlightAvailable = multipleCheckinFlightAvailable
        this.selectedPassengerForCheckinRphList = selectedPassengerForCheckinRphList
        this.flightId = flightId

        super.setSourceType(sourceType)
        super.setModuleType(moduleType)
    }

    override fun getCall(): Call<GetSeatPackagesResponse> {
        return ServiceProvider.getProvider().getSeatPackages(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_SEAT_PACKAGES
    }
}
