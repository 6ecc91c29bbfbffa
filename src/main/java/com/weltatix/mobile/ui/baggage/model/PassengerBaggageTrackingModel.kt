/*
 * Groups one passenger's baggage status entries under their name and derives initials for display.
 */
package com.weltatix.mobile.ui.baggage.model

import com.weltatix.mobile.network.responses.model.BaggageStatusModel

data class PassengerBaggageTrackingModel(
    val passengerName: String,
    val baggageList: ArrayList<BaggageStatusModel>
) {
    /**
     * Takes the first character of each space-separated word, so "John Smith" gives "JS".
     */
    fun getFullNameInitials(): String = passengerName.split(" ")
        .map { it.first() }
        .joinToString("")
}
