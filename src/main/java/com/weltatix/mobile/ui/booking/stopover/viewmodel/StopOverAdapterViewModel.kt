/*
 * Describes one stop-over option in the list: its position, the flight segment and
 * origin-destination option it refers to, whether that segment is available, and whether the user
 * has picked it.
 */
package com.weltatix.mobile.ui.booking.stopover.viewmodel

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import java.io.Serializable

class StopOverAdapterViewModel : Serializable {
    var position: Int? = null
    var segmentAvailability: Boolean = false
    var flightSegment: THYBookingFlightSegment? = null
    var option: THYOriginDestinationOption? = null
    var selected: Boolean = false
}
