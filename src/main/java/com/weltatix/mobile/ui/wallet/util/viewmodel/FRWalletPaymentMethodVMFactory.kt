package com.weltatix.mobile.ui.wallet.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.page.BasePage

class FRWalletPaymentMethodVMFactory(
    private val pageData: BasePage
) : ViewModelProvider.Factory {

    /**
     * Always returns a new FRWalletPaymentMethodViewModel built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRWalletPaymentMethodViewModel(pageData) as T
    }
}
