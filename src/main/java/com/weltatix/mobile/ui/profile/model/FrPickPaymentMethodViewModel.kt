/*
 * Loads the payment types available for the member's profile, marks the ones the member has
 * already saved, and opens the screen for the type the user picks. Data moves in this order:
 * preparePaymentTypeRequest builds the request, and its response list goes through prepareAdapter.
 * prepareAdapter publishes the list through paymentTypeList for the UI to observe. getFragmentType
 * then maps the selected item to a fragment. That mapping uses pageData.paymentInfoList and
 * paymentInfoItems, which callers must fill beforehand.
 */
package com.weltatix.mobile.ui.profile.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.network.requests.GetPaymentTypeRequest
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.profile.FRBkmExpress
import com.weltatix.mobile.ui.profile.FREft
import com.weltatix.mobile.ui.profile.FRIdeal
import com.weltatix.mobile.ui.profile.FRInternetBanking
import com.weltatix.mobile.ui.profile.FRKlarna
import com.weltatix.mobile.ui.profile.FRNewCreditCard
import com.weltatix.mobile.ui.profile.FRPaypal
import com.weltatix.mobile.ui.profile.FRPickCreditCard
import com.weltatix.mobile.ui.profile.FRSofort
import com.weltatix.mobile.ui.profile.FRUnionPay
import com.weltatix.mobile.ui.profile.PageDataProfile
import java.util.ArrayList

class FrPickPaymentMethodViewModel(val pageData: PageDataProfile?) : ViewModel() {
    private val _paymentTypeList: MutableLiveData<ArrayList<THYPaymentTypeItem>> =
        MutableLiveData<ArrayList<THYPaymentTypeItem>>()
    val paymentTypeList: LiveData<ArrayList<THYPaymentTypeItem>>
        get() = _paymentTypeList

    var msCreditCardIsNotEmpty = false
    /**
     * Filled by the caller. It decides whether the CREDIT_CARD choice opens the saved-card picker
     * or the new-card form.
     */
    var paymentInfoItems = arrayListOf<THYPreferencesPaymentInfoItem>()

    fun prepareAdapter(responseList: ArrayList<THYPaymentTypeItem>) {
        // Clears every saved flag first, so a list passed in again does not keep flags from an
        // earlier call.
        responseList.forEach {
            it.saved = false
        }
        // Marks the payment types the member has already saved
        if (pageData?.paymentInfoList != null && responseList.isNotEmpty()) {
            pageData.paymentInfoList!!.forEach { preferencesItem ->
                responseList.forEach {
                    // Saved codes are strings and are parsed to compare with the numeric type ID;
                    // a non-numeric code throws NumberFormatException. For example, saved codes
                    // ["3"] against IDs 1 and 3 mark only ID 3 as saved.
                    if (preferencesItem.code.toInt() == it.paymentTypeId)
                        it.saved = true
                }
            }
        }
        if (responseList.isEmpty())
            // postValue hands the list to the main thread. If several posts happen before
            // delivery, observers see only the last one.
            _paymentTypeList.postValue(arrayListOf())
        else
            _paymentTypeList.postValue(responseList)
    }

    fun preparePaymentTypeRequest() =
        GetPaymentTypeRequest().also {
            it.setTransactionType(TransactionType.MS_PROFILE)
            it.currency = ""
        }

    fun getFragmentType(selectedItem: THYPaymentTypeItem): Fragment? {
        // MILESANDSMILES and CREDIT_CARD both use the card picker, told apart by its boolean
        // argument. The other types receive their saved entry, or null if nothing is saved. An ID
        // that parses to no listed type yields null.
        val fragment = when (PaymentType.parse(selectedItem.paymentTypeId)) {
            PaymentType.MILESANDSMILES -> FRPickCreditCard.newInstance(selectedItem.paymentType, true)
            PaymentType.CREDIT_CARD -> {

                if (paymentInfoItems.isNotEmpty()) {
                    FRPickCreditCard.newInstance(selectedItem.paymentType, false)
                } else {
                    FRNewCreditCard.newInstance(false)
                }
            }
            PaymentType.PAYPAL -> FRPaypal.newInstance(findPaymentItem(PaymentType.PAYPAL))
            PaymentType.IDEALBANK -> FRIdeal.newInstance(findPaymentItem(PaymentType.IDEALBANK))
            PaymentType.SOFORT -> FRSofort.newInstance(findPaymentItem(PaymentType.SOFORT))
            PaymentType.BKM -> FRBkmExpress.newInstance(findPaymentItem(PaymentType.BKM))
            PaymentType.INTERNET_BANKING -> FRInternetBanking.newInstance(findPaymentItem(PaymentType.INTERNET_BANKING))
            PaymentType.EFT -> FREft.newInstance(findPaymentItem(PaymentType.EFT))
            PaymentType.KLARNA -> FRKlarna.newInstance(findPaymentItem(PaymentType.KLARNA))
            PaymentType.UNION -> FRUnionPay.newInstance(findPaymentItem(PaymentType.UNION))
            else -> null
        }

        return fragment
    }

    /**
     * Returns the first saved entry whose code parses to the given type. It returns null if
     * nothing matches or pageData has no list.
     */
    private fun findPaymentItem(paymentType: PaymentType): THYPreferencesPaymentInfoItem? {
        if (pageData?.paymentInfoList != null) {
            pageData.paymentInfoList.forEach { preferencesItem ->
                if (PaymentType.parse(preferencesItem.code.toInt()) == paymentType) {
                    return preferencesItem
                }
            }
        }
        return null
    }

    class FrPickPaymentMethodViewModelFactory(val pageData: PageDataProfile?) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns an FrPickPaymentMethodViewModel whatever modelClass asks for.
            return FrPickPaymentMethodViewModel(pageData) as T
        }
    }
}
