/*
 * Fills a caller-owned card list from the page's stored payment methods, then publishes whether a
 * warning should show because the list is empty. Call setView first and then
 * setVisibilityOfLlWarning with the same list. setView only appends to the list, so calling it
 * twice on one list adds the same cards twice.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.common.util.enums.PaymentType

class FRPickCreditCardViewModel : ViewModel() {

    private val _isllWarningVisible = MutableLiveData<Boolean>()
    val isllWarningVisible: LiveData<Boolean>
        get() = _isllWarningVisible

    fun setView(
        pageData: BasePage,
        showMilesAndSmiles: Boolean,
        cardInfos: ArrayList<THYCreditCardInfo>
    ) {
        // A null or empty payment info list adds nothing to cardInfos.
        if (!pageData.paymentInfoList.isNullOrEmpty()) {
            for (item: THYPreferencesPaymentInfoItem? in pageData.paymentInfoList) {
                if (showMilesAndSmiles) {
                    // A null entry throws here, and so does a code that is not numeric, which
                    // throws NumberFormatException. Only items whose code parses to Miles and
                    // Smiles are kept in this branch.
                    if (PaymentType.parse(item!!.code.toInt()) === PaymentType.MILESANDSMILES) {
                        // Copies the item's default flag onto its card info, so the card list
                        // carries which card is the default.
                        item.creditCardInfo.isDefault = item.isDefault
                        cardInfos.add(item.creditCardInfo)
                    }
                } else {
                    if (PaymentType.parse(item!!.code.toInt()) === PaymentType.CREDIT_CARD) {
                        item.creditCardInfo.isDefault = item.isDefault
                        cardInfos.add(item.creditCardInfo)
                    }
                }
            }
        }
    }

    /**
     * postValue works from any thread. The warning is visible only when no card was added.
     */
    fun setVisibilityOfLlWarning(cardInfos: ArrayList<THYCreditCardInfo>) {
        _isllWarningVisible.postValue(cardInfos.size <= 0)
    }
}
