/*
 * Serializable origin-destination query for the price calendar; every field is nullable and
 * optional.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

data class PriceCalendarOriginDestinationInformationReq(var originAirportCode: String? = null,
                                                        var originMultiPort: Boolean? = false,
                                                        var destinationAirportCode: String? = null,
                                                        var destinationMultiPort: Boolean? = false,
                                                        var departureDate: String? = null):Serializable {
    /**
     * The no-argument form uses empty strings, unlike the primary defaults of null codes and date.
     */
    constructor(): this("",false,"",false,"")
}
