package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.page.BasePage

class FRBkmExpressVMFactory(
    private val pageData: BasePage
) : ViewModelProvider.Factory {

    /**
     * Always returns a new FRBkmExpressVM built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRBkmExpressVM(pageData) as T
    }
}
