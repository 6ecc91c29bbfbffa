/*
 * Copies wallet payment service responses onto a shared BasePage and turns them into LiveData
 * signals for the payment screen. setWalletPaymentDetailResponse fills the page's wallet fields,
 * picks an action type from the wallet balance and card cost, and then builds tkWalletInfo from
 * the updated page. setGetCardInfoResponse stores the currency offer flags, which
 * setExchangeRateControlInPaymentByCard reads later to either show the offer or close the card
 * sheet and continue. Several calls use pageData, paymentInfoItems and
 * walletCreditCardSelectionViewModel with !!, so these must be set first.
 */
package com.weltatix.mobile.ui.wallet.util.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.WalletPrePaymentRequest
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetWalletPaymentDetailResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYInstallmentOption
import com.weltatix.mobile.network.responses.model.THYPaymentWalletInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.wallet.BSWalletCreditCard
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType
import com.weltatix.mobile.util.enums.CardOrigin
import com.weltatix.mobile.util.wallet.WalletUtil
import com.weltatix.mobile.util.wallet.wiewmodel.WalletCreditCardSelectionViewModel

import java.util.ArrayList

class FRBaseWalletPaymentViewModel : ViewModel() {
    var paymentInfoItems: ArrayList<THYPreferencesPaymentInfoItem>? = null
    var pageData: BasePage? = null
    var walletCreditCardSelectionViewModel: ArrayList<WalletCreditCardSelectionViewModel>? = null
    var walletPrePaymentRequest: WalletPrePaymentRequest? = null
    /**
     * Nullable, but it is read with !! when tkWalletInfo is built, so it must not be null by then.
     */
    var isCheckInFlow: Boolean? = false
    var currentPaymentItem: THYCreditCardInfo? = null
    /**
     * Only used on the no-offer path of the exchange rate check, which throws if this was never
     * assigned.
     */
    lateinit var bsWalletCreditCard: BSWalletCreditCard

    private val _isDomesticCard = MutableLiveData<Boolean>()
    val isDomesticCard: LiveData<Boolean> = _isDomesticCard

    private val _isSetInstallationCount = MutableLiveData<Boolean>()
    val isSetInstallationCount: LiveData<Boolean> = _isSetInstallationCount

    private val _isShowCurrencyOffer = MutableLiveData<Boolean>()
    val isShowCurrencyOffer: LiveData<Boolean> = _isShowCurrencyOffer
    /**
     * Set from the card info response and read by setExchangeRateControlInPaymentByCard, so that
     * response must arrive before the check.
     */
    var isCurrencyOffer: Boolean = false
    var isTryCurrencyOffer: Boolean = false

    private val _isContinuePayment = MutableLiveData<Boolean>()
    val isContinuePayment: LiveData<Boolean> = _isContinuePayment
    var walletPaymentTrackId: String? = null

    fun setWalletPaymentDetailResponse(response: GetWalletPaymentDetailResponse) {
        pageData?.setWalletOtpRequired(response.resultInfo?.otpRequired == true)
        pageData?.walletPaymentPermission = response.resultInfo?.walletPaymentPermission
        pageData?.walletId = response.resultInfo?.walletDetail?.walletId
        pageData?.splitOfferItem = response.resultInfo?.splitOfferItem
        pageData?.walletInfo = response.resultInfo
        // The action type is set before tkWalletInfo is built, so the page passed to WalletUtil
        // already carries it.
        response.resultInfo?.let { setWalletActionType(it) }
        pageData?.let { it.tkWalletInfo = WalletUtil.createWalletPaymentInfoRequest(it, isCheckInFlow!!) }
    }

    /**
     * Cases are tested in order: a balance of zero or less gives CARDS, then a zero card cost
     * gives WALLET, and anything else gives WALLET_CARD. For example, balance 50 with card cost 0
     * gives WALLET, and balance 50 with card cost 30 gives WALLET_CARD. A null amount throws
     * because of !!.
     */
    private fun setWalletActionType(info: THYPaymentWalletInfo) {
        when {
            info.walletDetail?.availableTotal?.amount!! <= 0.0 -> pageData?.walletSelectedActionType =
                WalletPaymentActionType.CARDS

            info.creditCardCost?.amount!! == 0.0 -> pageData?.walletSelectedActionType =
                WalletPaymentActionType.WALLET

            else -> pageData?.walletSelectedActionType = WalletPaymentActionType.WALLET_CARD
        }
    }

    /**
     * Does nothing while paymentInfoItems is null; otherwise the response and its installment info
     * must be present. Only the first installment option is used to rebuild the list at the
     * selected position.
     */
    fun setGetCardInfoResponse(response: GetCardInfoResponse?) {
        paymentInfoItems?.let {
            isCurrencyOffer = response?.installmentOptionsInfo!!.isCurrencyOffer
            isTryCurrencyOffer = response!!.installmentOptionsInfo!!.isTryCurrencyOffer
            walletCreditCardSelectionViewModel = WalletUtil.getViewModelForInstallment(
                pageData?.walletSelectedPosition!!,
                walletCreditCardSelectionViewModel!!,
                response.installmentOptionsInfo!!.installmentItemList[0] as THYInstallmentOption
            )
        }
    }

    fun setContinuePayment() {
        // The String equals extension gives false when the page, the card data or the origin is
        // null.
        val isDomesticCard = pageData?.creditCardData?.cardOrigin.equals(CardOrigin.Domestic.name)

        // A domestic card skips the address check and signals at once.
        if (isDomesticCard) {
            _isDomesticCard.value = true
            return
        }

        val paymentInfoItemList = paymentInfoItems!!
        paymentInfoItemList.let {
            // A foreign card with no address, country or city, or with a blank city name, is
            // marked so the save popup is not shown, and the installment count step is signalled.
            // Otherwise it signals the same way as a domestic card.
            if (it[pageData?.walletSelectedPosition!!].creditCardInfo.address == null || it[pageData?.walletSelectedPosition!!].creditCardInfo.address.country == null || it[pageData?.walletSelectedPosition!!].creditCardInfo.address.city == null || TextUtils.isEmpty(
                    it[pageData?.walletSelectedPosition!!].creditCardInfo.address.city.name
                )
            ) {
                it[pageData?.walletSelectedPosition!!].setDontShowSavePopup(true)
                _isSetInstallationCount.value = true
                return
            }else {
                _isDomesticCard.value = true
                return
            }
        }
    }

    /**
     * Copies the new price data onto the page and sets the payment amount and currency from the
     * fare, which must not be null. For example, an amount of 120.5 is stored as "120.5".
     */
    fun setGetFaresResponse(
        response: GetFaresResponse,
        thyPaymentInfo: THYPaymentInfo,
        fare: THYFare?
    ) {
        pageData?.priceInfo = response.faresInfo.getFaresResponse.priceInfo
        pageData?.grandTotal = response.faresInfo.getFaresResponse.grandTotal
        pageData?.passengerFares = response.faresInfo.getFaresResponse.priceInfo.passengerFares
        pageData?.discount = response.faresInfo.getFaresResponse.discount
        thyPaymentInfo.setAmount(fare!!.amount.toString())
        thyPaymentInfo.setCurrency(fare.currencyCode)
        // Clears the action type, tkWalletInfo and the wallet flag, so no wallet split from before
        // the fare change stays on the page.
        pageData?.walletSelectedActionType = null
        pageData?.tkWalletInfo = null
        pageData?.setWallet(false)
    }

    fun setExchangeRateControlInPaymentByCard() {
        // Either offer flag shows the currency offer and leaves the card sheet open.
        if (isCurrencyOffer || isTryCurrencyOffer) {
            _isShowCurrencyOffer.value = true
        } else {
            bsWalletCreditCard.dismiss()
            _isContinuePayment.value = true
        }
    }
}
