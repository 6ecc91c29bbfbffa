package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.reissue.PageDataReissue

class FROthelloRestaurantListViewModelFactory(private val pageData: PageDataReissue) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FROthelloRestaurantListViewModel(pageData) as T
    }
}
