/*
 * Pairs a court name with an optional list of restaurant strings.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class RestaurantCourtInfo(
    val courtName: String? = "",
    val restaurantList: ArrayList<String>? = null
) : Serializable
