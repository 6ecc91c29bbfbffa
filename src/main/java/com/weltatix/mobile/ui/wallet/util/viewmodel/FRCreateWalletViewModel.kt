/*
 * Holds the OTP sequence and code for wallet creation and builds the currency choice lists, tied
 * to the BasePage it was created with. The nested factory passes the page and the starter module
 * into the constructor. The OTP getters read LiveData with !!, so each setter must run before its
 * getter. The currency helpers turn string lists into THYKeyValue entries keyed by each item's
 * original index.
 */
package com.weltatix.mobile.ui.wallet.util.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetOneTimeAwardPasswordRequest
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule

import java.util.ArrayList

class FRCreateWalletViewModel(pageData: BasePage, var flowStarterModule: FlowStarterModule) :
    ViewModel() {
    var pageData = pageData
    private var _otpSeq = MutableLiveData<String>()
    val otpSeq: LiveData<String>
        get() = _otpSeq
    private var _otp = MutableLiveData<String>()
    val otp: LiveData<String>
        get() = _otp

    var cbChecked: Boolean = false

    /**
     * Throws if setOtpSeq has not run yet, and the same applies to getOtpValue and setOtp.
     */
    fun getOtpSeqValue(): String = otpSeq.value!!

    fun setOtpSeq(string: String) {
        // setValue is synchronous and must be called on the main thread.
        _otpSeq.value = string
    }

    fun getOtpValue(): String = otp.value!!

    fun setOtp(string: String) {
        _otp.value = string
    }

    /**
     * Builds an OTP request for the logged-in member with the wallet module as the reason.
     */
    fun getOneTimeAwardPasswordRequest(): GetOneTimeAwardPasswordRequest =
        GetOneTimeAwardPasswordRequest().also { request ->
            request.flyerID = THYApp.getInstance().loginInfo.msNumber
            request.otpReason = ModuleType.WALLET.name
        }

    fun getKeyValueCurrencyList(list: ArrayList<String>?): ArrayList<THYKeyValue> {
        val keyValueCurrencyList: ArrayList<THYKeyValue> = ArrayList()

        // A null list gives an empty result. For example, ["TRY","USD"] becomes ("0","TRY") and
        // ("1","USD").
        val size = list?.size ?: 0
        for (idx in 0 until size) {
            keyValueCurrencyList.add(THYKeyValue(idx.toString(), list?.get(idx)))
        }
        return keyValueCurrencyList
    }

    // Puts the given currency first; domestic flights offer only that one.
    fun getKeyValuePaymentCurrencyList(
        list: ArrayList<String>?,
        currencyCode: String
    ): ArrayList<THYKeyValue> {
        val keyValueCurrencyList: ArrayList<THYKeyValue> = ArrayList()
        var defaultCurrencyPosition = -1
        // A null list throws here. For example, ["USD","TRY","EUR"] with "TRY" gives ("1","TRY"),
        // ("0","USD"), ("2","EUR"), and only ("1","TRY") on a domestic flight. If the code is
        // missing, the list keeps its original order.
        if (list!!.contains(currencyCode)) {
            defaultCurrencyPosition = list.indexOf(currencyCode)
            keyValueCurrencyList.add(
                THYKeyValue(
                    defaultCurrencyPosition.toString(),
                    list[defaultCurrencyPosition]
                )
            )
            if (pageData.isDomesticFlight) {
                return keyValueCurrencyList
            } else {
                for (position in 0 until list.size) {
                    if (position != defaultCurrencyPosition) {
                        keyValueCurrencyList.add(
                            THYKeyValue(
                                position.toString(),
                                list[position]
                            )
                        )
                    }
                }
                return keyValueCurrencyList
            }
        } else {
            return getKeyValueCurrencyList(list)
        }
    }

    /**
     * create ignores modelClass and always returns FRCreateWalletViewModel, so this factory fits
     * only requests for that class.
     */
    class FRCreateWalletViewModelFactory(
        private val pageData: BasePage,
        private val flowStarterModule: FlowStarterModule
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRCreateWalletViewModel(pageData, flowStarterModule) as T
        }
    }
}
