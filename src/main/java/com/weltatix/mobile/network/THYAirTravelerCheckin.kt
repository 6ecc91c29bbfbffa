/*
 * Bundles a mutable list of passengers for check-in with a boolean hasAirTraveler flag.
 */
package com.weltatix.mobile.network

import com.weltatix.mobile.network.responses.model.THYPassenger

data class THYAirTravelerCheckin(
    var checkinPassengerList: ArrayList<THYPassenger>,
    var hasAirTraveler: Boolean)
