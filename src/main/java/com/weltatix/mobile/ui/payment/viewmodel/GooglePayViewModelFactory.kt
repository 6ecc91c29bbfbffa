package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.wallet.PaymentsClient
import com.weltatix.mobile.application.page.BasePage

class GooglePayViewModelFactory(
    private val pageData: BasePage?,
    private val paymentsClient: PaymentsClient
) : ViewModelProvider.Factory {

    /**
     * Always returns a new GooglePayViewModel built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return GooglePayViewModel(pageData, paymentsClient) as T
    }
}
