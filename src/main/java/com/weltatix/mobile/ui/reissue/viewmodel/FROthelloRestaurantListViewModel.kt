/*
 * Exposes the QR-code meal restaurant list taken from the page data it is built with.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.responses.model.MealQrCodeRestaurantDetails
import com.weltatix.mobile.ui.reissue.PageDataReissue

class FROthelloRestaurantListViewModel(
    pageData: PageDataReissue
) : ViewModel() {

    var pageData: PageDataReissue = pageData

    var restaurantList: ArrayList<MealQrCodeRestaurantDetails>? = null

    init {
        // The list is shared by reference; restaurantList stays null when page data has none.
        if (pageData.qrCodeMealRestaurantDetailList != null) {
            restaurantList = this.pageData.qrCodeMealRestaurantDetailList
        }
    }

}
