/*
 * Serializable, all-nullable bundle of a flight's baggage status segments with its number, date,
 * departure and arrival ports, and arrival carousel.
 */
package com.weltatix.mobile.ui.baggage.viewmodel

import com.weltatix.mobile.network.responses.model.BaggageStatusModel
import com.weltatix.mobile.network.responses.model.THYPort

import java.io.Serializable
import java.util.Date

class BaggageStatusViewPagerVM : Serializable {
    var segmentListForBaggageStatus: List<BaggageStatusModel>? = null
    var flightNumber: String? = null
    var flightDate: Date? = null
    var departurePort: THYPort? = null
    var arrivalPort: THYPort? = null
    var arrivalCarousel: String? = null
}
