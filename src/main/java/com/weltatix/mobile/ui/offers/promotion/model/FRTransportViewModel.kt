/*
 * Exposes the shared promotion to the transport screen once setThyPromotion has copied it from
 * pageData; the factory passes pageData into the constructor.
 */
package com.weltatix.mobile.ui.offers.promotion.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.responses.model.THYCityPromosyonInfo
import com.weltatix.mobile.ui.offers.PageDataOffers

class FRTransportViewModel(val pageData: PageDataOffers) : ViewModel() {

    class FRTransportViewModelFactory(val pageData: PageDataOffers) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return FRTransportViewModel(pageData) as T
        }
    }

    private var _thyCityPromotion: THYCityPromosyonInfo? = null
    val thyCityPromotion get() = _thyCityPromotion

    /**
     * A null promotion in pageData leaves any earlier copy in place, so thyCityPromotion stays
     * null until a promotion exists.
     */
    fun setThyPromotion() {
        if (pageData.thyCityPromosyonInfo != null) {
            _thyCityPromotion = pageData.thyCityPromosyonInfo
        }
    }
}
