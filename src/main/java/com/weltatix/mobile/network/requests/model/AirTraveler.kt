/*
 * Immutable traveler record that is not Serializable, and each of its five nullable fields must be
 * passed explicitly.
 */
package com.weltatix.mobile.network.requests.model

data class AirTraveler(
    val passengerTypeCode: String?,
    val rph: String?,
    val ffpProgramsName: String?,
    val ffpProgramsNumber: String?,
    val ffpProgramCardType: String?
)
