/*
 * Wraps an optional widget flight with a type tag, which defaults to "FlightStatus".
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.WidgetFlightModel
import java.io.Serializable

data class WatchFlightStatusData(
    var flight: WidgetFlightModel? = null,
    var dataType: String = "FlightStatus"
) : Serializable
