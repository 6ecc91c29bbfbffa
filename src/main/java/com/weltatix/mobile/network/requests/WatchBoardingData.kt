/*
 * Holds one boarding pass as a flat, serializable record of passenger, seat, flight and security
 * fields.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.responses.model.THYArrivalInformation
import com.weltatix.mobile.network.responses.model.THYDepartureInformation
import com.weltatix.mobile.network.responses.model.THYFlightCode
import java.io.Serializable

/**
 * A data class, so equals, hashCode and copy compare and copy all nine fields.
 */
data class WatchBoardingData(
    var name: String?,
    var seat: String?,
    var flightCode: THYFlightCode?,
    var arrivalInformation: THYArrivalInformation?,
    var departureInformation: THYDepartureInformation?,
    var boardingPassUUID: String?,
    var rawQrData: String?,
    var pnr: String?,
    var securityNo: String?
) : Serializable
