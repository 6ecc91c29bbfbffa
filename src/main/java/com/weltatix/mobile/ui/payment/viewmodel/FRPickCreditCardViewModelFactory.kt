package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FRPickCreditCardViewModelFactory : ViewModelProvider.Factory {

    /**
     * Always returns a new FRPickCreditCardViewModel, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRPickCreditCardViewModel() as T
    }
}
