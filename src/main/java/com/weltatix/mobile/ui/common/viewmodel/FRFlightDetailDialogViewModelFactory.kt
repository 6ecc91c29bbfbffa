package com.weltatix.mobile.ui.common.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FRFlightDetailDialogViewModelFactory(
    private val bundle: Bundle
) : ViewModelProvider.Factory {

    /**
     * Always returns a new FRFlightDetailDialogViewModel built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRFlightDetailDialogViewModel(bundle) as T
    }
}
