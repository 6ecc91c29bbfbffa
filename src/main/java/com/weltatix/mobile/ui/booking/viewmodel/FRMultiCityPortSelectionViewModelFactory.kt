package com.weltatix.mobile.ui.booking.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FRMultiCityPortSelectionViewModelFactory(private val arguments: Bundle?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FRMultiCityPortSelectionViewModel(arguments) as T
    }
}
