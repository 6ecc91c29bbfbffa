package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.miles.model.enums.TransactionType

class FRPaymentCreditCardBaseViewModelFactory(
    private val isAwardTicketFlow: Boolean?,
    private val flowType: TransactionType?
) : ViewModelProvider.Factory {

    /**
     * Always returns a new FRPaymentCreditCardBaseViewModel built from the given arguments, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FRPaymentCreditCardBaseViewModel(isAwardTicketFlow, flowType) as T
    }
}
