/*
 * Backs the pick-an-existing-card screen for mile payments, working on a BasePage that the nested
 * factory passes in. Callers first set whether this is a Miles&Smiles payment; getCardInfo then
 * filters the page's saved payment methods into the cardInfo LiveData. After a card is chosen,
 * getCardInfoRequest builds the lookup, sendCardInfoResponse writes the response into the page,
 * and getCheckPriceRequest reads the option stored through setCardOption.
 */
package com.weltatix.mobile.ui.miles.model

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetCardInfoRequest
import com.weltatix.mobile.network.requests.GetCheckPriceRequest
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.model.THYInstallmentOption
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.view.FRBuyMiles
import com.weltatix.mobile.ui.miles.view.FRTransfer
import com.weltatix.mobile.util.enums.CardOrigin

class FRPickCreditCardViewModel(val pageData: BasePage) : ViewModel() {

    private val _cardOption = MutableLiveData<THYInstallmentOption?>()
    val cardOption: LiveData<THYInstallmentOption?>
        get() = _cardOption

    private val _isAnyCreditCardExist = MutableLiveData<Boolean?>()
    val isAnyCreditCardExist: LiveData<Boolean?>
        get() = _isAnyCreditCardExist

    private val _cardInfo = MutableLiveData<ArrayList<THYCreditCardInfo>?>(ArrayList())
    @get:JvmName("getCardInfoLiveData")
    val cardInfo: LiveData<ArrayList<THYCreditCardInfo>?>
        get() = _cardInfo

    private val _isMilesAndSmiles = MutableLiveData<Boolean?>()
    val isMilesAndSmiles: LiveData<Boolean?>
        get() = _isMilesAndSmiles

    fun setCardOption(cardOption: THYInstallmentOption) {
        _cardOption.value = cardOption
    }

    fun setMilesAndSmiles(isMilesAndSmiles: Boolean) {
        _isMilesAndSmiles.value = isMilesAndSmiles
    }

    fun setAnyCreditCardExist(isAnyCreditCardExist: Boolean) {
        _isAnyCreditCardExist.value = isAnyCreditCardExist
    }

    /**
     * The filter reads isMilesAndSmiles at call time, so setMilesAndSmiles must be called first; a
     * null value is treated as false. Example: with false, an item whose code parses to
     * CREDIT_CARD is kept and a MILESANDSMILES item is skipped. A non-numeric code makes toInt
     * throw NumberFormatException. Each kept card gets its item's default flag copied onto it.
     */
    fun getCardInfo() {
        // The list is filled first and then assigned once, so observers are notified with all cards.
        val cards = arrayListOf<THYCreditCardInfo>()
        for (paymentInfoItem in pageData.paymentInfoList) {
            // If it is miles and smiles payment and the card is a miles and smiles card
            // Or if this is not miles and smiles payment, and this is not a miles and smiles card, it is a general credit card
            if (isMilesAndSmiles.value != true && PaymentType.parse(paymentInfoItem.code.toInt()) == PaymentType.CREDIT_CARD
                ||
                isMilesAndSmiles.value == true && PaymentType.parse(paymentInfoItem.code.toInt()) == PaymentType.MILESANDSMILES
            ) {
                paymentInfoItem.creditCardInfo.setDefault(paymentInfoItem.isDefault)
                cards.add(paymentInfoItem.creditCardInfo)
            }
        }
        _cardInfo.value = cards
    }

    /**
     * Compares fully qualified class names. The transfer case matches the name of FRTransfer's
     * companion class, not FRTransfer itself, and any other name yields null.
     */
    fun getScreenName(fromClass: String): String? {
        return when (fromClass) {
            FRBuyMiles::class.java.name -> {
                "Miles_Smiles_My_Miles_Transactions_Buy_Miles_Payment_Select_Different_Card"
            }
            FRTransfer.Companion::class.java.name -> {
                "Miles_Smiles_My_Miles_Transactions_Transfer_Payment_Select_Different_Card"
            }
            else -> {
                null
            }
        }
    }

    fun getCardInfoRequest(card: THYCreditCardInfo): GetCardInfoRequest = run {
        GetCardInfoRequest().apply {
            setAmount(pageData.grandTotalAmountWithSeatTotal)
            // Spaces from the displayed number are stripped, e.g. "1234 5678" is sent as
            // "12345678".
            setCardNo(card.cardNo.replace(" ", ""))
            isValidation = true
            isDomestic = pageData.isDomesticFlight

            if (pageData.mileType != null) {
                setTransactionType(pageData.mileType)
            }

            if (pageData.grandTotal != null) {
                setCurrency(pageData.grandTotal.currencyCode)
            }
        }
    }

    fun getCheckPriceRequest(): GetCheckPriceRequest =
        run {
            GetCheckPriceRequest().apply {
                setBaseFare(pageData.grandTotal)
                // Exact, case-sensitive match on "Domestic"; while no card option has been set,
                // isDomestic is false.
                isDomestic = TextUtils.equals(cardOption.value?.cardOrigin, CardOrigin.Domestic.name)
            }
        }

    /**
     * Leaves cardOption untouched; the chosen option has to be set separately through
     * setCardOption. The JWT value and session id are cleared on every response, and tokenization
     * info is replaced only when present.
     */
    fun sendCardInfoResponse(response: GetCardInfoResponse) {
        pageData.setPspTypeInfo(response.installmentOptionsInfo.pspTypeInfo)
        pageData.setConvertedFare(null)
        response.installmentOptionsInfo.tokenizationInfo?.let { pageData.setTokenizationInfo(it) }
        pageData.setGetCardInfoJWTValue(null)
        pageData.setWorldPaySessionId(null)
    }

    /**
     * The ViewModel takes a constructor argument, so this factory supplies the page. It builds the
     * same ViewModel type for whatever modelClass is requested.
     */
    class FRPickCreditCardVMFactory(private val pageData: BasePage) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRPickCreditCardViewModel(pageData) as T
        }
    }
}
