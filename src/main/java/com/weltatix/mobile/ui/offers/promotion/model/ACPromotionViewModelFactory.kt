package com.weltatix.mobile.ui.offers.promotion.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.offers.PageDataOffers

class ACPromotionViewModelFactory(
    private val pageData: PageDataOffers
) : ViewModelProvider.Factory {

    /**
     * Always returns a new ACPromotionViewModel built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ACPromotionViewModel(pageData) as T
    }
}
