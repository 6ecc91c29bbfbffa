/*
 * Carries one airport's code, city, name and image URL; every field is nullable and defaults to an
 * empty string.
 */
package com.weltatix.mobile.ui.reissue.model

data class AirportMapModel(
    val airportCode: String? = "",
    val airportCity: String? = "",
    val airportName: String? = "",
    val airportImageUrl: String? = "",
)
