/*
 * Serializable traveller count; the child age list defaults to null, not empty.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable
import java.util.ArrayList

data class HotelReservationPassengerQuantity(
    var adultTravelersQuantity:Int,
    var childTravelersAgeList: ArrayList<Int>? = null
):Serializable
