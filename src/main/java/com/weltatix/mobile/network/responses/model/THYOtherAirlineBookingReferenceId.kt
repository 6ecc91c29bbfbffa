/*
 * Holds a non-null type and id, each empty by default; unlike its neighbours it is not
 * Serializable.
 */
package com.weltatix.mobile.network.responses.model

data class THYOtherAirlineBookingReferenceId(
    var type: String = "", var id: String = "")
