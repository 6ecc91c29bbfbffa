/*
 * Lets a ViewModelProvider build FRAddFlightSearchViewModel with page data and optional added
 * options, which the no-argument default factory cannot pass.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.reissue.PageDataReissue

class FRAddFlightSearchViewModelFactory(var pageDataReissue: PageDataReissue,
                                        private val addedOptions: ArrayList<THYOriginDestinationOption>?):
    ViewModelProvider.Factory{
    /**
     * modelClass is ignored; every call returns a new FRAddFlightSearchViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRAddFlightSearchViewModel(pageDataReissue, addedOptions) as T
    }
}
