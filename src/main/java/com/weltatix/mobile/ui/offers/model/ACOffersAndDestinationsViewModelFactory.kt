package com.weltatix.mobile.ui.offers.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.offers.PageDataOffers

class ACOffersAndDestinationsViewModelFactory(
    private val pageData: PageDataOffers
) : ViewModelProvider.Factory {

    /**
     * Always returns a new ACOffersAndDestinationsViewModel built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ACOffersAndDestinationsViewModel(pageData) as T
    }
}
