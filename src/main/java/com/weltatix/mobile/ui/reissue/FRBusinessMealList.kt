package com.weltatix.mobile.ui.reissue

import com.weltatix.mobile.network.responses.model.THYBusinessMeal
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal

/**
 * Business meal list: only its selection callback is used now (FRMealOption receives the meals
 * chosen in BSAsYouWishMealSelection). The old list dialog FRBusinessMealList.java is left out.
 */
class FRBusinessMealList {

    /**
     * Receives the passenger and the chosen meal for the first or second meal slot.
     */
    interface OnBusinessMealSelected {

        fun onBusinessMealOneSelected(passengerMeal: THYTravelerPassengerMeal, businessMeal: THYBusinessMeal)

        fun onBusinessMealTwoSelected(passengerMeal: THYTravelerPassengerMeal, businessMeal: THYBusinessMeal)
    }
}
