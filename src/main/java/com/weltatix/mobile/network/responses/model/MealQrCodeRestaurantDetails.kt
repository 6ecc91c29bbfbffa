package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * The restaurants of one line (e.g. an airport terminal) where a meal voucher can be used,
 * grouped by food court.
 */
class MealQrCodeRestaurantDetails(
    val lineName: String? = "",
    val restaurantCourtInfos: ArrayList<RestaurantCourtInfo>? = null
) : Serializable
