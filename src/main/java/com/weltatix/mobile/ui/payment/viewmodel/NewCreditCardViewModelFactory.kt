/*
 * Creates NewCreditCardViewModel with a page, two currency-offer flags and a card number, which a
 * default no-argument factory cannot supply.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.page.BasePage

class NewCreditCardViewModelFactory(
    private val pagedata: BasePage,
    private val currencyOffer: Boolean,
    private val tryCurrencyOffer: Boolean,
    private val cardNumberWithoutSpaces: String

) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds a NewCreditCardViewModel with an unchecked cast to T,
     * so a request for any other class still gets this type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewCreditCardViewModel(pagedata, currencyOffer, tryCurrencyOffer, cardNumberWithoutSpaces) as T
    }
}
