/*
 * Holds a promotion for the description screen in a plain property; nothing here reads pageData,
 * so the caller must assign thyCityPromotion itself.
 */
package com.weltatix.mobile.ui.offers.promotion.model

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.THYCityPromosyonInfo
import com.weltatix.mobile.ui.offers.PageDataOffers

class FRDescriptionViewModel(val pageData: PageDataOffers): ViewModel() {

    private var _thyCityPromotion: THYCityPromosyonInfo? = null
    var thyCityPromotion
        get() = _thyCityPromotion
        set(value) {
            _thyCityPromotion = value
        }
}
