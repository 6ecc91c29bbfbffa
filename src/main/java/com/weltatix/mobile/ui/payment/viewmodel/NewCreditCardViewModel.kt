/*
 * Backs the screen where a user types a new credit card during payment and turns each field's
 * validity into LiveData that the view observes. At construction it copies a few flags from the
 * page data and works out whether to show the currency offer. The per-field setXError methods and
 * handleTextChange then publish error texts and a shared button state as the user types. When the
 * card-info response arrives, setGetCardInfoResponse branches on the chosen option: it shows the
 * installment dialog, flags an installment BIN, or builds the card record on the page data and
 * picks the next step. Checks that depend on card type read it from cardFormatter, so they follow
 * whatever number the formatter currently holds.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGInstallmentOptions
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.model.THYInstallmentOption
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.CreditCardFormatter
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.CardOrigin
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class NewCreditCardViewModel(
    val pageData: BasePage,
    private val currencyOffer: Boolean,
    private val tryCurrencyOffer: Boolean,
    private val cardNumberWithoutSpaces: String
) : ViewModel() {

    /**
     * Holds the card being entered; getCardType, canPassLuhn and isCardLengthOk below all read its
     * state rather than the strings passed into the methods.
     */
    val cardFormatter = CreditCardFormatter()
    /**
     * Filled only in option 3 of setGetCardInfoResponse, where it receives the payment type code
     * and the built card info.
     */
    val newCreditCard = THYPreferencesPaymentInfoItem()
    /**
     * When set and card submission is needed, handleTextChange requires the typed number to start
     * with this prefix.
     */
    var creditCardPrefix: String? = null
    var goBackAfterFareNotes: Boolean = false

    /**
     * Each private mutable holder backs a read-only public LiveData, so only this ViewModel can
     * write the values the view observes.
     */
    private val _cvvLength = MutableLiveData<Int>()
    val cvvLength: LiveData<Int> get() = _cvvLength
    private val _isBinPromotion = MutableLiveData<Boolean>()
    val isBinPromotion: LiveData<Boolean> get() = _isBinPromotion
    private val _isCardSubmissionNeeded = MutableLiveData<Boolean>()
    val isCardSubmissionNeeded: LiveData<Boolean> get() = _isCardSubmissionNeeded
    private val _isInsuranceSelected = MutableLiveData<Boolean>()
    val isInsuranceSelected: LiveData<Boolean> get() = _isInsuranceSelected
    private val _isCvcError = MutableLiveData<Boolean>()
    val isCvcError: LiveData<Boolean> get() = _isCvcError
    private val _isBtnEnableName = MutableLiveData<Boolean>()
    val isBtnEnableName: LiveData<Boolean> get() = _isBtnEnableName
    private val _isBtnEnableSurname = MutableLiveData<Boolean>()
    val isBtnEnableSurname: LiveData<Boolean> get() = _isBtnEnableSurname
    private val _showCurrencyOffer = MutableLiveData<Boolean>()
    val showCurrencyOffer: LiveData<Boolean> get() = _showCurrencyOffer
    private val _isProcessPayment = MutableLiveData<Boolean>()
    val isProcessPayment: LiveData<Boolean> get() = _isProcessPayment
    private val _isShowNewCreditCardDialog = MutableLiveData<Boolean>()
    val isShowNewCreditCardDialog: LiveData<Boolean> get() = _isShowNewCreditCardDialog
    private val _isShowAddressDetails = MutableLiveData<Boolean>()
    val isShowAddressDetails: LiveData<Boolean> get() = _isShowAddressDetails
    private val _isTypeInstallmentBin = MutableLiveData<Boolean>()
    val isTypeInstallmentBin: LiveData<Boolean> get() = _isTypeInstallmentBin
    private val _isContactPassengerEmpty = MutableLiveData<Boolean>()
    val isContactPassengerEmpty: LiveData<Boolean> get() = _isContactPassengerEmpty
    private val _setButtonState = MutableLiveData<Boolean>()
    val setButtonState: LiveData<Boolean> get() = _setButtonState
    private val _etCardErrorShowOnTextChange = MutableLiveData<Boolean>()
    val etCardErrorShowOnTextChange: LiveData<Boolean> get() = _etCardErrorShowOnTextChange
    /**
     * Set at the end of handleTextChange and exposed as etCvcOnHandleChangeText.
     */
    private val _etCvcOnHandleChangeAppearance = MutableLiveData<Boolean>()
    val etCvcOnHandleChangeText: LiveData<Boolean> get() = _etCvcOnHandleChangeAppearance
    /**
     * The etXError holders keep the raw value last passed to the matching validator, while the
     * etXErrorText holders carry the message to show, or null when the field is valid.
     */
    private val _etNameError = MutableLiveData<String>()
    val etNameError: LiveData<String> get() = _etNameError
    private val _etNameErrorText = MutableLiveData<String?>()
    val etNameErrorText: LiveData<String?> get() = _etNameErrorText
    private val _etSurnameError = MutableLiveData<String>()
    val etSurnameError: LiveData<String> get() = _etSurnameError
    private val _etSurnameErrorText = MutableLiveData<String?>()
    val etSurnameErrorText: LiveData<String?> get() = _etSurnameErrorText
    private val _etMailError = MutableLiveData<String>()
    val etMailError: LiveData<String> get() = _etMailError
    private val _etMailErrorText = MutableLiveData<String?>()
    val etMailErrorText: LiveData<String?> get() = _etMailErrorText
    private val _etCardError = MutableLiveData<String>()
    val etCardError: LiveData<String> get() = _etCardError
    private val _etCardErrorText = MutableLiveData<String?>()
    val etCardErrorText: LiveData<String?> get() = _etCardErrorText
    private val _etCardErrorOnTextChange = MutableLiveData<String?>()
    val etCardErrorOnTextChange: LiveData<String?> get() = _etCardErrorOnTextChange
    private val _etExpiryDateError = MutableLiveData<String>()
    val etExpiryDateError: LiveData<String> get() = _etExpiryDateError
    private val _etExpiryDateErrorText = MutableLiveData<String?>()
    val etExpiryDateErrorText: LiveData<String?> get() = _etExpiryDateErrorText
    private val _etCvcError = MutableLiveData<String>()
    val etCvcError: LiveData<String> get() = _etCvcError
    private val _etCvcErrorText = MutableLiveData<String?>()
    val etCvcErrorText: LiveData<String?> get() = _etCvcErrorText
    private val _tagText = MutableLiveData<String>()
    val tagText: LiveData<String> get() = _tagText
    private val _cardInfoResponse = MutableLiveData<GetCardInfoResponse>()
    val cardInfoResponse: LiveData<GetCardInfoResponse> get() = _cardInfoResponse

    /**
     * These run once, so later changes to pageData are not reflected. handleTextChange
     * dereferences isCardSubmissionNeeded.value with !!, which relies on setIsCardSubmissionNeeded
     * having run here.
     */
    init {
        setIsBinPromotion()
        setIsCardSubmissionNeeded()
        setIsInsuranceSelected()
        setIsContactPassengerEmpty()
        checkCurrencyOffer()
    }

    private fun setIsBinPromotion() {
        _isBinPromotion.value = pageData.isBinPromotion
    }

    private fun setIsCardSubmissionNeeded() {
        _isCardSubmissionNeeded.value = pageData.isCardSubmissionNeeded
    }

    private fun setIsInsuranceSelected() {
        _isInsuranceSelected.value = pageData.isInsuranceSelected
    }

    /**
     * True when no contact passenger is set on the page.
     */
    private fun setIsContactPassengerEmpty() {
        _isContactPassengerEmpty.value = pageData.contactPassenger == null
    }

    /**
     * Amex cards use a 4-digit security code and every other type uses 3; the result follows the
     * card type the formatter currently detects.
     */
    fun setCvvLength() {
        if (cardFormatter.getCardType().isAmex) {
            _cvvLength.value = 4
        } else {
            _cvvLength.value = 3
        }
    }

    /**
     * Error text is set synchronously with value while the button flags go through postValue, so
     * observers see the message before the button change. Because every validator posts to the
     * same _setButtonState, the shown state is whichever validator posted last, not a combination
     * of all fields.
     */
    fun setNameError(name: String) {
        _etNameError.value = name
        if (TextUtils.isEmpty(name)) {
            _isBtnEnableName.postValue(false)
            _setButtonState.postValue(false)
            _etNameErrorText.value = Strings.getString(R.string.AddPassengerAlert0)
        } else if (!Utils.isValidName(name, true)) {
            _isBtnEnableName.postValue(false)
            _setButtonState.postValue(false)
            _etNameErrorText.value = Strings.getString(R.string.CheckYourInformation)
        } else {
            _isBtnEnableName.postValue(true)
            _etNameErrorText.value = null
            _setButtonState.postValue(true)
        }
    }

    /**
     * Same rules as setNameError, with the surname-specific empty message.
     */
    fun setSurnameError(surname: String) {
        _etSurnameError.postValue(surname)
        if (TextUtils.isEmpty(surname)) {
            _etSurnameErrorText.value = Strings.getString(R.string.AddPassengerAlert1)
            _isBtnEnableSurname.postValue(false)
            _setButtonState.postValue(false)
        } else if (!Utils.isValidName(surname, true)) {
            _etSurnameErrorText.value = Strings.getString(R.string.CheckYourInformation)
            _isBtnEnableSurname.postValue(false)
            _setButtonState.postValue(false)
        } else {
            _etSurnameErrorText.value = null
            _isBtnEnableSurname.postValue(true)
            _setButtonState.postValue(true)
        }
    }

    /**
     * Empty and malformed addresses share one message.
     */
    fun setMailError(email: String) {
        _etMailError.postValue(email)
        if (TextUtils.isEmpty(email) || !Utils.isValidEmail(email)) {
            _etMailErrorText.value = Strings.getString(R.string.AddPassengerAlert4)
            _setButtonState.postValue(false)
        } else {
            _etMailErrorText.value = null
            _setButtonState.postValue(true)
        }
    }

    /**
     * The argument is only checked for emptiness; the Luhn check runs on the number held by
     * cardFormatter.
     */
    fun setCardError(cardNumber: String) {
        _etCardError.postValue(cardNumber)
        if (TextUtils.isEmpty(cardNumber) || !cardFormatter.canPassLuhn()) {
            _etCardErrorText.value = Strings.getString(R.string.EnterValidCardNumber)
            _setButtonState.postValue(false)
        } else {
            _etCardErrorText.value = null
            _setButtonState.postValue(true)
        }
    }

    /**
     * Only emptiness is checked here; the month and year values are not range-checked.
     */
    fun setExpiryDateError(expiryDate: String) {
        _etExpiryDateError.postValue(expiryDate)
        if (TextUtils.isEmpty(expiryDate)) {
            _etExpiryDateErrorText.value =
                Strings.getString(R.string.FormCreditCardExpireDateError)
            _setButtonState.postValue(false)
        } else {
            _etExpiryDateErrorText.value = null
            _setButtonState.postValue(true)
        }
    }

    /**
     * UATP and Bancontact cards skip the check entirely, leaving the error text, isCvcError and
     * button state unchanged. For example, "123" on an Amex fails the 4-digit rule and posts
     * false, while "123" on any other checked type clears the error and posts true.
     */
    fun setCvcError(cvc: String) {
        _etCvcError.postValue(cvc)
        if (cardFormatter.getCardType() != CreditCardFormatter.CardType.UATP &&
            cardFormatter.getCardType() != CreditCardFormatter.CardType.BANCONTACT16 &&
            cardFormatter.getCardType() != CreditCardFormatter.CardType.BANCONTACT17
        ) {
            if (cardFormatter.getCardType().isAmex) {
                if (cvc.length != 4) {
                    _etCvcErrorText.value = Strings.getString(R.string.FormAmexCvcErrorText)
                    _isCvcError.value = true
                    _setButtonState.postValue(false)
                } else {
                    _etCvcErrorText.value = null
                    _isCvcError.value = false
                    _setButtonState.postValue(true)
                }
            } else {
                if (cvc.length != 3) {
                    _etCvcErrorText.value = Strings.getString(R.string.FormCvcErrorText)
                    _isCvcError.value = true
                    _setButtonState.postValue(false)
                } else {
                    _etCvcErrorText.value = null
                    _isCvcError.value = false
                    _setButtonState.postValue(true)
                }
            }
        }
    }

    /**
     * Either constructor flag is enough to show the offer.
     */
    fun checkCurrencyOffer() {
        _showCurrencyOffer.value = currencyOffer || tryCurrencyOffer
    }

    /**
     * Recomputes the button from all fields at once. It enables only when name, surname, email,
     * card number and expiry are non-empty and, for types other than UATP and Bancontact, the
     * security code is also non-empty.
     */
    fun handleTextChange(
        name: String,
        surname: String,
        email: String,
        cardNumber: String,
        expiryDate: String,
        cvc: String,
        cvcLength: Int
    ) {
        if (name.isNotEmpty() && surname.isNotEmpty() && email.isNotEmpty() &&
            cardNumber.isNotEmpty() && expiryDate.isNotEmpty()
        ) {
            if (cardFormatter.getCardType() != CreditCardFormatter.CardType.UATP &&
                cardFormatter.getCardType() != CreditCardFormatter.CardType.BANCONTACT16 &&
                cardFormatter.getCardType() != CreditCardFormatter.CardType.BANCONTACT17
            ) {
                if (cvc.isNotEmpty()) {
                    _setButtonState.postValue(true)
                } else {
                    _setButtonState.postValue(false)
                }
            } else {
                _setButtonState.postValue(true)
            }
        } else {
            _setButtonState.postValue(false)
        }
        // The entered card has to start with the prefix of the card that must be submitted
        if (isCardSubmissionNeeded.value!! && !TextUtils.isEmpty(creditCardPrefix)) {
            if (!cardNumber.startsWith(creditCardPrefix!!)) {
                _setButtonState.postValue(false)
                _etCardErrorShowOnTextChange.value = true
                _etCardErrorOnTextChange.postValue(
                    Strings.getString(R.string.EnterSameCreditCard)
                )
            } else {
                _etCardErrorOnTextChange.postValue(null)
                _etCardErrorShowOnTextChange.value = false
            }
        }
        // Drives the security-code field's appearance. Lengths 1 and 2 give false and an empty
        // field gives true. From 3 upward, the value is true only on an exact match: 3 on a
        // non-Amex card is true, 3 on an Amex is false, 4 on an Amex is true, and 5 is always
        // false.
        if (cvcLength < 3) {
            _etCvcOnHandleChangeAppearance.value = cvcLength == 0
        } else {
            val isAmex = cardFormatter.getCardType().isAmex
            _etCvcOnHandleChangeAppearance.value = (isAmex && cvcLength == 4) || (!isAmex && cvcLength == 3)
        }
    }

    /**
     * An Amex passes only when the given string is exactly 17 characters long and the Luhn check
     * holds. Other types ignore the argument and rely on the formatter's own length check,
     * followed by Luhn. Every other case returns false.
     */
    fun isCreditCardValid(cardNumber: String): Boolean {
        return when {
            cardNumber.isNotEmpty() && cardNumber.length == 17 && cardFormatter.getCardType().isAmex -> cardFormatter.canPassLuhn()
            cardFormatter.isCardLengthOk() && !cardFormatter.getCardType().isAmex -> cardFormatter.canPassLuhn()
            else -> false
        }
    }

    /**
     * Returns the analytics screen name. A business upgrade yields a name only when a login is
     * present, and module types other than booking and reissue yield null. The pageData parameter
     * shadows the property of the same name.
     */
    fun setGAScreenName(moduleType: ModuleType, pageData: BasePage): String? {
        when (moduleType) {
            ModuleType.BOOKING -> return "OB-PaymentMethod_CreditCard_New"
            ModuleType.REISSUE -> if (pageData.reissueType === ReissueType.BUSSINESS_UPGRADE) {
                if (THYApp.getInstance().loginInfo != null) {
                    return "Miles_Smiles_My_Reservation_Selected_Flight_Business_Upgrade_Payment_New_Credit_Card"
                }
            } else if (pageData.reissueType === ReissueType.ADD_INFANT) {
                return "My_Trips_Manage_Reservation_Manage_Menu_Add_Infant_Payment_Pick_Method"
            }
            else -> {}
        }
        return null
    }

    /**
     * Clears the stored payment info list before choosing the back-navigation tag: "FRSummary"
     * when insurance is selected, otherwise the payment method selection tag.
     */
    fun setTagForOnBackPressed() {
        pageData.setPaymentInfoList(null)
        _tagText.postValue(
            when {
                pageData.isInsuranceSelected -> "FRSummary"
                else -> "FRPickPaymentMethodSelection"
            }
        )
    }

    /**
     * Handles the card-info response for the option the view passes in. Option 1 shows the
     * installment dialog, option 2 flags an installment BIN, and option 3 builds the card and
     * decides the next screen. Any other value only resets the flags and stores the response.
     */
    fun setGetCardInfoResponse(
        response: GetCardInfoResponse,
        context: Context?,
        newCreditCardOption: Int,
        etAddName: String,
        etAddSurname: String,
        etAddEmail: String,
        etExpiryDate: String,
        etAddCvc: String,
        cardNumberWithoutSpaces: String,
        baseContext: Context,
        memberDetailInfo: THYMemberDetailInfo?
    ) {
        // Cleared first so that a true left over from an earlier response does not trigger
        // navigation again.
        _isProcessPayment.value = false
        _isShowAddressDetails.value = false
        _isTypeInstallmentBin.value = false
        _cardInfoResponse.value = response
        when (newCreditCardOption) {
            1 -> {
                DGInstallmentOptions(context, response).show()
            }
            2 -> {
                _isTypeInstallmentBin.value = true
            }
            3 -> {
                // Option 3 always uses the first installment item; an empty item list throws
                // IndexOutOfBoundsException here.
                val installmentOption: THYInstallmentOption = response.getInstallmentOptionsInfo()
                    .getInstallmentItemList()[0]
                pageData.setInstallmentOption(installmentOption)
                pageData.setShowTaxId(response.getInstallmentOptionsInfo().isShowTaxId)
                pageData.setPspTypeInfo(response.getInstallmentOptionsInfo().pspTypeInfo)
                val creditCard = THYCreditCardInfo()
                creditCard.name = etAddName.toString()
                creditCard.surname = etAddSurname
                creditCard.email = etAddEmail
                creditCard.cardNo = cardNumberWithoutSpaces
                creditCard.expireDate = etExpiryDate
                creditCard.seriesCode = etAddCvc
                creditCard.bankIndex = installmentOption.bankIndex
                creditCard.cardType = installmentOption.cardType
                creditCard.cardOrigin = installmentOption.cardOrigin
                // A newly entered card is recorded as unsaved. The save dialog chosen below is
                // where a domestic card may be offered for saving.
                creditCard.cardSaveStatus = CardSaveStatus.UNSAVED.saveType
                // Browser details are attached only when a PSP type is present on the page data
                // and the response names the "WorldPay" PSP.
                if (pageData.pspTypeInfo.pspType.isNotNullAndEmpty()) {
                    if (response.getInstallmentOptionsInfo().pspTypeInfo.pspType == "WorldPay") {
                        creditCard.clientBrowserDetail = PaymentUtil.getClientBrowserDetail(
                            baseContext,
                            pageData.browserSessionId,
                            pageData.worldPaySessionId
                        )
                    }
                }
                pageData.creditCardData = creditCard
                newCreditCard.code = PaymentType.CREDIT_CARD.type.toString()
                newCreditCard.creditCardInfo = creditCard
                // For domestic cards, the save-card dialog appears only when privacy settings
                // allow it, member details exist, the card list is not full and the profile is
                // complete; otherwise payment starts directly. Cards of any other origin go to the
                // address details step first.
                if (TextUtils.equals(
                        installmentOption.cardOrigin,
                        CardOrigin.Domestic.name
                    )
                ) {
                    if (UserPrivacySettings.isAllowedToFunctionality() &&
                        memberDetailInfo != null && !pageData.isCardListFull && !memberDetailInfo.isProfileMissing
                    ) {
                        _isShowNewCreditCardDialog.value = true
                    } else {
                        _isProcessPayment.value = true
                    }
                } else {
                    _isShowAddressDetails.value = true
                }
            }
        }
    }
}
