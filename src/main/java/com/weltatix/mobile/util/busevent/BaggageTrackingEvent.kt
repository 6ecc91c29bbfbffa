/*
 * Data event holding a nullable passenger list, defaulting to empty.
 */
package com.weltatix.mobile.util.busevent

import com.weltatix.mobile.network.requests.model.AirPassengerModel

data class BaggageTrackingEvent(val eTicketNumber: ArrayList<AirPassengerModel>? = ArrayList())
