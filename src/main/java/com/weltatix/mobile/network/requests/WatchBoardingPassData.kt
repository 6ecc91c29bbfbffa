/*
 * Wraps an optional boarding record with a type tag, which defaults to "BoardingPass".
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import java.io.Serializable

class WatchBoardingPassData(
    var boardingPass: WatchBoardingData? = null,
    var dataType: String = "BoardingPass"
) : Serializable {

    /**
     * A null flight leaves boardingPass null, but dataType still reads "BoardingPass".
     */
    constructor(flight: THYBoardingFlight?) : this() {
        flight?.let {
            boardingPass = WatchBoardingData(
                it.name,
                it.seat,
                it.flightCode,
                it.arrivalInformation,
                it.departureInformation,
                it.boardingPassUUID,
                it.boardingPassBarcode,
                it.pnr,
                it.securityNo
            )
        }
    }
}
