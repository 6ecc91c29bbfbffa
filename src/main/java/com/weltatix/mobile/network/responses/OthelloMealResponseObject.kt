/*
 * Carries two optional lists, meal QR entries and their restaurant details; both stay null until
 * set.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.MealQrCodeRestaurantDetails
import java.io.Serializable

data class OthelloMealResponseObject(
    var mealQrInfoList: ArrayList<OthelloMeal>? = null,
    var mealQrCodeRestaurantDetails: ArrayList<MealQrCodeRestaurantDetails>? = null
) : Serializable
