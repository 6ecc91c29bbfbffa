/*
 * Collects a new card's holder name, surname, e-mail, number, expiry date and CVC, checks them on
 * screen, and passes them to the installment and payment flow inherited from FRInstallmentBase. A
 * watcher on the card number field asks the view model's card formatter for the card type, resizes
 * the number and CVC fields, runs the Luhn check and, once a valid number has more than five
 * digits, requests installment options with request type 2. Every field also calls
 * handleTextChange, which gives all values to NewCreditCardViewModel and applies the card error
 * and CVC styling it reports. The continue button validates the fields in order and then shows a
 * currency offer, replays the stored card info response with type 3, or requests installment
 * options with type 3. The GetCardInfoResponse arrives through an Otto @Subscribe handler and
 * leads to payment, a save-card dialog, address details or a currency offer.
 */
package com.weltatix.mobile.ui.payment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.exclusive.CardIOStarter
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingNewCreditCardBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.GetAncillaryAskResponse
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.TimeOutModel
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.ChangeReservationOptionsCurrencyResponse
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetCardLogoOrderResponse
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus
import com.weltatix.mobile.ui.payment.viewmodel.NewCreditCardViewModel
import com.weltatix.mobile.ui.payment.viewmodel.NewCreditCardViewModelFactory
import com.weltatix.mobile.util.CreditCardFormatter
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.RangedStatusCode
import com.weltatix.mobile.util.extensions.setSpanSafely
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.CreditCardExpireDateDialog
import com.weltatix.mobile.widget.expriedate.ExpireDateListener

/*
 * New credit card selection by user.
 */
class FRNewCreditCard : FRInstallmentBase(), ExpireDateListener {

    /**
     * Assigned in onBindFragment. Every listener and watcher below reads it, so none of them may
     * run before binding.
     */
    private lateinit var binding: FrBookingNewCreditCardBinding
    /**
     * Created in onViewCreated before any watcher that reads it is attached. The card watcher,
     * handleTextChange and the click listeners all depend on it existing.
     */
    private lateinit var viewModel: NewCreditCardViewModel

    companion object {
        /**
         * Matches the card-scan result in onActivityResult with the request started by the photo
         * icon in setListeners.
         */
        private const val CREDIT_CARD_SCAN_REQUEST_CODE = 100

        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule?,
            ancillariesSet: HashSet<AncillaryType>?
        ) = FRNewCreditCard().also {
            // Stores the transaction type, starter module and ancillary set as arguments through
            // the base class helper, so they reach the new fragment through its arguments.
            setBaseArguments(
                it,
                paymentTransactionType,
                flowStarterModule,
                ancillariesSet
            )
        }
    }

    /**
     * Attached to the card number field in onViewCreated. On every edit it updates CVC visibility
     * and field lengths, validates the number with Luhn, starts or resets the BIN installment
     * lookup, and reformats the number with spaces while the user is typing.
     */
    private val creditCardTextWatcher: TextWatcher = object : TTextWatcher() {
        // True when the last change inserted nothing, as with a backspace. Reformatting is skipped
        // then, so that deleting a space or digit is not undone by the formatter.
        private var isDeleting: Boolean = false
        // The space-free number last sent for installment options. It stops the same number from
        // being requested twice, and it is cleared by resetBinInstallments.
        private var latestBinNumber: String? = null

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A backspace reports count 0, so isDeleting becomes true. Typing or pasting one or
            // more characters reports count of at least 1, so it becomes false.
            isDeleting = count == 0
        }

        override fun afterTextChanged(s: Editable) {
            // The type is parsed from the raw text, which may still contain the spaces inserted by
            // earlier formatting.
            val cardType: CreditCardFormatter.CardType = viewModel.cardFormatter.parseCardType(s.toString())

            // Types listed here switch the CVC field on or off. Any other type leaves its
            // visibility as it was.
            when (cardType) {
                CreditCardFormatter.CardType.AMEX, CreditCardFormatter.CardType.DINERS,
                CreditCardFormatter.CardType.DEFAULT, CreditCardFormatter.CardType.MASTER_VISA_19 -> {
                    binding.frNewCreditCardEtCvc.visibility = View.VISIBLE
                }

                CreditCardFormatter.CardType.UATP, CreditCardFormatter.CardType.BANCONTACT16,
                CreditCardFormatter.CardType.BANCONTACT17 -> {
                    binding.frNewCreditCardEtCvc.visibility = View.GONE
                }

                else -> {}
            }

            // BANCONTACT16 and DEFAULT cards get one character more than the type's maxLength, and
            // all other types get exactly maxLength. For example, a maxLength of 16 allows 17
            // characters for those two types.
            if (!cardType.isBancontact16 && cardType != CreditCardFormatter.CardType.DEFAULT) {
                Utils.setEditTextLength(
                    binding.frNewCreditCardEtAddCardNumber, cardType.maxLength
                )
            } else {
                Utils.setEditTextLength(
                    binding.frNewCreditCardEtAddCardNumber, cardType.maxLength + 1
                )

            }

            // The CVC field limit follows the detected card type, so changing the number can
            // shorten or lengthen the allowed CVC.
            Utils.setEditTextLength(binding.frNewCreditCardEtAddCvc, cardType.cvvLength)

            // When the formatter reports a bad length, the number is greyed out and any BIN
            // installment data is reset. The Luhn branches below run only when the length is
            // acceptable.
            if (viewModel.cardFormatter.isCardLengthOk) {

                // Amex numbers are checked only when the raw text, spaces included, is exactly 17
                // characters. A pass restores the normal style, clears the error and fetches BIN
                // installments. A failure shows the invalid-number error and resets the
                // installments.
                if (binding.frNewCreditCardEtAddCardNumber.text!!.isNotEmpty() &&
                    s.length == 17
                ) {
                    if (viewModel.cardFormatter.cardType.isAmex) {
                        if (viewModel.cardFormatter.canPassLuhn()) {
                            binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                                R.style.TextSmall_Bold_Gray, FontType.BOLD
                            )
                            binding.frNewCreditCardEtCardNumber.isErrorEnabled = false
                            binding.frNewCreditCardEtCardNumber.error = null
                            getBinInstallments()
                        } else {
                            binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                                R.style.TextSmall_Bold_SoftGray,
                                FontType.BOLD
                            )
                            binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                            binding.frNewCreditCardEtCardNumber.error =
                                getStrings(R.string.EnterValidCardNumber)
                            resetBinInstallments()
                        }
                    }
                }

                // Non-Amex cards get the same pass or fail handling as Amex, but without the
                // 17-character condition.
                if (viewModel.cardFormatter.isCardLengthOk) {
                    if (!viewModel.cardFormatter.cardType.isAmex) {
                        if (viewModel.cardFormatter.canPassLuhn()) {
                            binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                                R.style.TextSmall_Bold_Gray,
                                FontType.BOLD
                            )
                            binding.frNewCreditCardEtCardNumber.isErrorEnabled = false
                            binding.frNewCreditCardEtCardNumber.error = null
                            getBinInstallments()
                        } else {
                            binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                                R.style.TextSmall_Bold_SoftGray,
                                FontType.BOLD
                            )
                            binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                            binding.frNewCreditCardEtCardNumber.error =
                                getStrings(R.string.EnterValidCardNumber)
                            resetBinInstallments()
                        }
                    }
                }
            } else {
                binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                    R.style.TextSmall_Bold_SoftGray,
                    FontType.BOLD
                )
                resetBinInstallments()
            }

            // setText below calls this watcher again. The equality test lets that nested pass
            // finish without another setText when the formatter returns the text it was given.
            if (!isDeleting) {
                val formatted: String = viewModel.cardFormatter.formatCardNumber()
                if (!TextUtils.equals(formatted, viewModel.cardFormatter.originalCardNumber)) {
                    // The cursor moves one place past where it was, to step over an inserted
                    // space, and is clamped to the end. With the cursor at 5 and a formatted
                    // length of 6 it lands on 6. With the cursor at 6 and a length of 6, the value
                    // 7 is clamped to 6.
                    val position: Int = binding.frNewCreditCardEtAddCardNumber.selectionStart
                    binding.frNewCreditCardEtAddCardNumber.setText(formatted)
                    if (position + 1 <= formatted.length)
                        binding.frNewCreditCardEtAddCardNumber.setSelection(position + 1)
                    else
                        binding.frNewCreditCardEtAddCardNumber.setSelection(formatted.length)
                }
            }
            // Runs after every change, deletions included, so any BIN-number promotion is
            // cancelled as soon as the number is edited.
            cancelBinNumberPromotion()
        }

        // Requests installment options (type 2) only for more than five digits and only when the
        // number differs from the last one sent. For example, "123456" triggers one request,
        // re-validating the same "123456" triggers none, and "12345" triggers none.
        private fun getBinInstallments() {
            val realNumber: String = getCardNumberWithoutSpaces()
            if (realNumber.length > 5 && !TextUtils.equals(latestBinNumber, realNumber)) {
                resetInstallmentLayout()
                latestBinNumber = realNumber
                getInstallmentOptions(2, realNumber)
            }
        }

        // Resets the installment layout only if a BIN lookup had been recorded. Repeated invalid
        // input therefore does not reset the layout on every keystroke.
        private fun resetBinInstallments() {
            if (!TextUtils.isEmpty(latestBinNumber)) {
                latestBinNumber = null
                resetInstallmentLayout()
            }
        }

    }

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrBookingNewCreditCardBinding
        // Setting the lifecycle owner lets LiveData bound in the layout update while the fragment
        // is active.
        this.binding.lifecycleOwner = this
    }

    /**
     * Tells the base payment flow that this screen pays by credit card.
     */
    override fun getPaymentType(): PaymentType {
        return PaymentType.CREDIT_CARD
    }

    /**
     * Clears the card number, expiry and CVC. Name, surname and e-mail are cleared only when the
     * view model says no contact passenger data exists, so prefilled contact details survive.
     */
    override fun onPayWithForeignCardClicked() {

        if (viewModel.isContactPassengerEmpty.value == true) {
            binding.frNewCreditCardEtAddName.text!!.clear()
            binding.frNewCreditCardEtAddSurname.text!!.clear()
            binding.frNewCreditCardEtAddEmail.text!!.clear()
        }

        binding.frNewCreditCardEtAddCardNumber.text!!.clear()
        binding.frNewCreditCardEtExpiryDate.text!!.clear()
        binding.frNewCreditCardEtAddCvc.text!!.clear()

    }

    /**
     * Called at the end of onViewCreated, after the view model exists and after the fields were
     * prefilled.
     */
    private fun setListeners() {
        binding.frNewCreditCardIvCvc.setOnClickListener { showCvcInfoDialog() }
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // rather than when the fragment is.
        viewModel.setButtonState.observe(viewLifecycleOwner) { isActionEnabled ->
            setActionButtonState(isActionEnabled)
        }
        // Validates in a fixed order. Name and surname errors are shown but do not stop the flow.
        // An invalid e-mail, a card number that is empty or fails Luhn, an expiry error, or a CVC
        // error each shows its error and returns before any request is made.
        binding.frNewCreditCardLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            val name = binding.frNewCreditCardEtAddName.text.toString()
            val surName = binding.frNewCreditCardEtAddSurname.text.toString()
            val eMail = binding.frNewCreditCardEtAddEmail.text.toString()
            val cvv = binding.frNewCreditCardEtAddCvc.text.toString()
            viewModel.setNameError(name)
            // The error flag is on only for an empty name. The text comes from the view model,
            // whatever setNameError decided.
            binding.frNewCreditCardEtName.isErrorEnabled = TextUtils.isEmpty(name)
            binding.frNewCreditCardEtName.error = viewModel.etNameErrorText.value
            viewModel.setSurnameError(surName)
            binding.frNewCreditCardEtSurname.isErrorEnabled = TextUtils.isEmpty(surName)
            binding.frNewCreditCardEtSurname.error = viewModel.etSurnameErrorText.value
            viewModel.setMailError(eMail)
            binding.frNewCreditCardEtEmail.error = viewModel.etMailErrorText.value
            // Empty or badly formed e-mail stops here. The error text was already taken from the
            // view model above.
            if (TextUtils.isEmpty(eMail) || !Utils.isValidEmail(eMail)) {
                binding.frNewCreditCardEtEmail.isErrorEnabled = true
                return@setOnClickListener
            }

            val cardNumber = getCardNumberWithoutSpaces()
            viewModel.setCardError(cardNumber)
            binding.frNewCreditCardEtCardNumber.isErrorEnabled =
                TextUtils.isEmpty(cardNumber) || !viewModel.cardFormatter.canPassLuhn()
            binding.frNewCreditCardEtCardNumber.error = viewModel.etCardErrorText.value

            if (cardNumber.isEmpty() || !viewModel.cardFormatter.canPassLuhn()) {
                return@setOnClickListener
            }

            val expiryDate = binding.frNewCreditCardEtExpiryDate.text.toString()
            viewModel.setExpiryDateError(expiryDate)
            binding.frNewCreditCardEtExpiryDate.error = viewModel.etExpiryDateErrorText.value
            // Any non-empty expiry error text from the view model blocks continuing.
            if (!TextUtils.isEmpty(viewModel.etExpiryDateErrorText.value)) {
                return@setOnClickListener
            }

            viewModel.setCvcError(cvv)
            binding.frNewCreditCardEtCvc.error = viewModel.etCvcErrorText.value
            if (viewModel.isCvcError.value == true) {
                binding.frNewCreditCardEtCvc.isErrorEnabled = true
                return@setOnClickListener
            }

            // Outside GC flows, a pending currency offer is shown first. In GC flows with a
            // currency offer flag, the cached card info response is replayed as request type 3, or
            // an empty response if none is cached. Otherwise a fresh type 3 installment request is
            // sent with the card number.
            if (viewModel.showCurrencyOffer.value == true && !pageData.isGC) {
                showCurrencyOffer()
            } else if (pageData.isGC && (tryCurrencyOffer || currencyOffer)) {
                // Set before the replay because cardInfoResponseTransactions passes
                // installmentRequestType on to the view model.
                installmentRequestType = 3
                cardInfoResponseTransactions(
                    viewModel.cardInfoResponse.value ?: GetCardInfoResponse()
                )
            } else {
                getInstallmentOptions(3, cardNumber)
            }

            // The GA4 click event is sent after routing, and only for reservation flows.
            if (pageData.isReservationSelected) {
                val loginInfo = THYApp.getInstance().loginInfo
                GA4Util.sendRhsPaymentClickEvent(
                    baseContext,
                    viewModel.pageData,
                    loginInfo,
                    "payment"
                )
            }
        }

        binding.frNewCreditCardIvCreditCardPhoto.contentDescription =
            Strings.getString(R.string.TakePhotoCD)
        binding.frPaymentBtnFreePromo.setOnClickListener {
            sendFreePromoCodeRequest(pageData.freePromoCode)
        }
        // Request type 1 with no card number fetches the full installment table, independent of
        // any BIN.
        binding.frNewCreditCardTvSeeOptions.setOnClickListener {
            getInstallmentOptions(1, null)
        }
        binding.frNewCreditCardIvCreditCardPhoto.setOnClickListener {
            // The scan result comes back through onActivityResult with
            // CREDIT_CARD_SCAN_REQUEST_CODE.
            CardIOStarter.start(
                this, CREDIT_CARD_SCAN_REQUEST_CODE
            )
        }
        // Re-applies the CVC length limit on every CVC edit. It relies on setCvvLength leaving
        // cvvLength non-null, because the !! throws otherwise.
        binding.frNewCreditCardEtAddCvc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                viewModel.setCvvLength()
                Utils.setEditTextLength(binding.frNewCreditCardEtAddCvc, viewModel.cvvLength.value!!)
            }
        })
        // Opens the expiry picker on finger lift. Returning false lets the field still handle the
        // touch itself.
        binding.frNewCreditCardEtExpiryDate.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    showExpireDatePicker()
                }
                return false
            }
        })
        // Each of the six input watchers below calls handleTextChange, so the view model always
        // sees all field values together after any edit.
        binding.frNewCreditCardEtAddName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                handleTextChange()
            }
        })
        binding.frNewCreditCardEtAddSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                handleTextChange()
            }
        })
        binding.frNewCreditCardEtAddEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                handleTextChange()
            }
        })
        binding.frNewCreditCardEtAddCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                handleTextChange()
            }
        })
        binding.frNewCreditCardEtExpiryDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                handleTextChange()
            }
        })
        binding.frNewCreditCardEtAddCvc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                handleTextChange()
            }
        })
    }

    /**
     * Reads all six fields and forwards them to the view model, then applies the card error and
     * CVC style that the view model computed.
     */
    fun handleTextChange() {
        val name = binding.frNewCreditCardEtAddName.text.toString()
        val surName = binding.frNewCreditCardEtAddSurname.text!!.toString()
        val eMail = binding.frNewCreditCardEtAddEmail.text.toString()
        val cardNumber = binding.frNewCreditCardEtAddCardNumber.text.toString()
        val expiryDate = binding.frNewCreditCardEtExpiryDate.text.toString()
        val cvv = binding.frNewCreditCardEtAddCvc.text.toString()
        // The last argument is the CVC length after trimming characters up to ' ' at both ends.
        // For example, " 12 " gives 2.
        viewModel.handleTextChange(
            name,
            surName,
            eMail,
            cardNumber,
            expiryDate,
            cvv,
            binding.frNewCreditCardEtAddCvc.text.toString().trim { it <= ' ' }.length
        )
        // Card errors are shown while typing only when card submission is needed. Both branches
        // set the view model's text on the inner field, and only the layout's error flag differs.
        if (viewModel.isCardSubmissionNeeded.value == true) {
            if (viewModel.etCardErrorShowOnTextChange.value == true) {
                binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                binding.frNewCreditCardEtAddCardNumber.error = viewModel.etCardErrorOnTextChange.value
            } else {
                binding.frNewCreditCardEtCardNumber.isErrorEnabled = false
                binding.frNewCreditCardEtAddCardNumber.error = viewModel.etCardErrorOnTextChange.value
            }
        }
        // The CVC text looks normal when the view model flags it as acceptable, and soft grey
        // otherwise.
        if (viewModel.etCvcOnHandleChangeText.value == true) {
            binding.frNewCreditCardEtAddCvc.setTextAppearance(
                R.style.TextSmall_Bold_Gray,
                FontType.BOLD
            )
        } else {
            binding.frNewCreditCardEtAddCvc.setTextAppearance(
                R.style.TextSmall_Bold_SoftGray,
                FontType.BOLD
            )
        }
    }

    @Subscribe
    override fun onError(model: ErrorModel?) {
        // Events arriving after the fragment is detached are ignored.
        if (!isAdded) return
        // An installment-options failure that asks for a popup shows the card-info error, and
        // confirming it leaves the screen through onBackPressed. Every other error goes to the
        // base handler.
        if (model != null && model.serviceMethod == ServiceMethod.GET_INSTALLMENT_OPTIONS.methodId &&
            model.statusCode == RangedStatusCode.FAILED_WITH_POPUP.code
        ) {
            DialogUtils.showMessageDialog(
                context,
                Strings.getString(R.string.ErrorGetCardInfo),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        onBackPressed()
                    }
                }
            )
        } else {
            super.onError(model)
        }
    }

    @Subscribe
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        // The base promo handler gets the card number with spaces removed and the current e-mail.
        val cardNumber: String = binding.frNewCreditCardEtAddCardNumber.text.toString().replace(" ", "")
        super.onEventReceived(
            promoCodeModel,
            cardNumber,
            binding.frNewCreditCardEtAddEmail.text.toString()
        )
    }

    @Subscribe
    override fun onEventReceived(paymentThreeDEvent: PaymentThreeDEvent?) {
        // Declared with @Subscribe here so this fragment receives the event and forwards it
        // unchanged to the base implementation. The same holds for the other handlers that only
        // call super.
        super.onEventReceived(paymentThreeDEvent)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties: ToolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
        // The title switches between the miles card wording and the credit/debit card wording.
        if (isMilesAndSmiles()) {
            toolbarProperties.title = getStrings(R.string.MSCreditCard)
        } else {
            toolbarProperties.title = getStrings(R.string.CreditDebitCard)
        }
        return toolbarProperties
    }

    override fun isBackEnable(): Boolean {
        // Checked in order. A SEAT module disables back. A BIN promotion enables it. Card
        // submission with payment items, or any payment info entry whose code parses to
        // CREDIT_CARD, defers to the base rule. Otherwise back is enabled. A null isBinPromotion
        // or isCardSubmissionNeeded value throws on the cast.
        if (moduleType == ModuleType.SEAT) {
            return false
        } else if (viewModel.isBinPromotion.value as Boolean) {
            return true
        }
        if ((viewModel.isCardSubmissionNeeded.value as Boolean) &&
            pageData.paymentItems != null && pageData.paymentItems.size > 0
        ) {
            return super.isBackEnable()
        }
        if (pageData.paymentInfoList != null && pageData.paymentInfoList.size > 0) {
            for (paymentInfoItem in pageData.paymentInfoList) {
                // The code must be numeric text, because toInt throws NumberFormatException
                // otherwise.
                val paymentTypeId: Int = paymentInfoItem.code.toInt()
                if (PaymentType.parse(paymentTypeId) == PaymentType.CREDIT_CARD) {
                    return super.isBackEnable()
                }
            }
        }
        return true
    }

    override fun onBackPressed() {
        // During a BIN promotion, back only cancels the promotion and sets goBackAfterFareNotes.
        // The GetFaresResponse handler then performs the real back navigation.
        if (viewModel.pageData.isBinPromotion) {
            cancelBinNumberPromotion()
            viewModel.goBackAfterFareNotes = true
        } else {
            // Payment info is cleared before leaving. The target page is the summary when
            // insurance is selected, and payment method selection otherwise.
            viewModel.pageData.setPaymentInfoList(null)
            goToPage(
                if (viewModel.pageData.isInsuranceSelected) {
                    "FRSummary"
                } else {
                    "FRPickPaymentMethodSelection"
                }
            )
        }
    }

    override fun getGAScreenName(): String? {
        return viewModel.setGAScreenName(moduleType, pageData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the card scan are handled. Other request codes are left to the base
        // class.
        if (requestCode == CREDIT_CARD_SCAN_REQUEST_CODE) {
            CardIOStarter.getCardInfo(data, object : CardIOStarter.CardIOOnDataReadListener {
                override fun onDataRead(
                    cardNumber: String?,
                    expiryMonth: String,
                    expiryYear: Int
                ) {
                    // Setting the number runs the card watcher, so the scanned number is formatted
                    // and validated like typed input.
                    binding.frNewCreditCardEtAddCardNumber.setText(cardNumber)
                    // The expiry is filled only when a month exists and the year is not -1, and
                    // the year is written as received.
                    if (!TextUtils.isEmpty(expiryMonth) && expiryYear != -1) {
                        binding.frNewCreditCardEtExpiryDate.setText("$expiryMonth/$expiryYear")
                    }
                }

                override fun setEditTextLengthWith(length: Int) {
                    // Lets the scan helper resize the number field before the scanned text is
                    // written.
                    Utils.setEditTextLength(binding.frNewCreditCardEtAddCardNumber, length)
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_booking_new_credit_card
    override fun isBindingEnable(): Boolean = true

    override fun onExpireDateSelected(month: String, year: String) {
        // Keeps the year from its third character on. For example, month "05" and year "2027" give
        // "05/27". A year shorter than two characters throws.
        val shortYear: String = year.substring(2, year.length)
        binding.frNewCreditCardEtExpiryDate.setText("$month/$shortYear")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory receives the page data, both currency offer flags and whatever card number
        // text the field already holds when the view is created.
        viewModel = ViewModelProvider(
            this,
            NewCreditCardViewModelFactory(
                pageData,
                currencyOffer,
                tryCurrencyOffer,
                getCardNumberWithoutSpaces()
            )
        )[NewCreditCardViewModel::class.java]

        // The installment choice is cleared only on a fresh start. A restored state keeps it.
        savedInstanceState ?: pageData.setInstallmentOption(null)
        getCardLogoOrder()
        // Clears any saved card selection, because this screen pays with a new card.
        pageData.setSavedCreditCard(null)

        val spanString: String = Strings.getString(R.string.SeeAllInstallmentOptions)
        val intention = SpannableString(spanString)
        // Underlines the whole "see all installment options" text.
        intention.setSpanSafely(UnderlineSpan(), 0, intention.length, 0)
        binding.frNewCreditCardTvSeeOptions.text = intention

        // The name and surname fields get letter watchers that report through their layouts with
        // the "check your information" text.
        binding.frNewCreditCardEtAddName.addTextChangedListener(
            LetterTextWatcher(
                binding.frNewCreditCardEtName,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )

        binding.frNewCreditCardEtAddSurname.addTextChangedListener(
            LetterTextWatcher(
                binding.frNewCreditCardEtSurname,
                true,
                getStrings(R.string.CheckYourInformation)
            )
        )

        // Attached only now, because the watcher reads the view model created just above.
        binding.frNewCreditCardEtAddCardNumber.addTextChangedListener(creditCardTextWatcher)

        if (Utils.isRTL()) {
            binding.frNewCreditCardEtAddCardNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }

        // Contact passenger names and e-mail are filled first. Non-empty page data names then
        // overwrite the names. The e-mail is set even when empty.
        if (pageData.contactPassenger != null) {
            if (!TextUtils.isEmpty(pageData.contactPassenger.firstName)) {
                binding.frNewCreditCardEtAddName.setText(pageData.contactPassenger.firstName)
            }
            if (!TextUtils.isEmpty(pageData.contactPassenger.lastName)) {
                binding.frNewCreditCardEtAddSurname.setText(pageData.contactPassenger.lastName)
            }
            binding.frNewCreditCardEtAddEmail.setText(pageData.contactPassenger.contactEmail)
        }

        if (!TextUtils.isEmpty(pageData.firstName)) {
            binding.frNewCreditCardEtAddName.setText(pageData.firstName)
        }
        if (!TextUtils.isEmpty(pageData.lastName)) {
            binding.frNewCreditCardEtAddSurname.setText(pageData.lastName)
        }

        // On IME next, a number that passes Luhn clears the error, moves focus to the CVC, hides
        // the keyboard and opens the expiry picker. A failing number shows the error. Returning
        // false keeps the default action handling.
        binding.frNewCreditCardEtAddCardNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (viewModel.cardFormatter.canPassLuhn()) {
                    binding.frNewCreditCardEtCardNumber.isErrorEnabled = false
                    binding.frNewCreditCardEtCardNumber.error = null
                    binding.frNewCreditCardEtAddCvc.requestFocus()
                    Utils.hideKeyboard(context, binding.frNewCreditCardEtAddCardNumber)
                    showExpireDatePicker()
                } else {
                    binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                    binding.frNewCreditCardEtCardNumber.error =
                        getStrings(R.string.EnterValidCardNumber)
                }
            }
            false
        }

        // Re-validates with Luhn when the card field loses focus, so leaving it by tapping
        // elsewhere still shows or clears the error.
        binding.frNewCreditCardEtAddCardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (viewModel.cardFormatter.canPassLuhn()) {
                    binding.frNewCreditCardEtCardNumber.isErrorEnabled = false
                    binding.frNewCreditCardEtCardNumber.error = null
                } else {
                    binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                    binding.frNewCreditCardEtCardNumber.error =
                        getStrings(R.string.EnterValidCardNumber)
                }
            }
        }

        // When card submission is needed, each payment item with a prefix writes it into the
        // number field. With several such items, the last one stays.
        if (pageData.isCardSubmissionNeeded() && pageData.paymentItems != null) {
            for (paymentItem in pageData.paymentItems) {
                if (paymentItem.cardNumberPrefix.isNotEmpty()) {
                    viewModel.creditCardPrefix = paymentItem.cardNumberPrefix
                    binding.frNewCreditCardEtAddCardNumber.setText(viewModel.creditCardPrefix)
                }
            }
        }
        // The handleTextChange watchers are attached in setListeners, after the prefill above, so
        // the explicit call afterwards syncs the view model with the prefilled values.
        setListeners()
        handleTextChange()
        sendGa4RhsPaymentViewEvent()
    }

    private fun sendGa4RhsPaymentViewEvent() {
        // The GA4 view event is sent only for reservation flows, with the same "payment" label as
        // the click event.
        if (pageData.isReservationSelected) {
            val loginInfo = THYApp.getInstance().loginInfo
            GA4Util.sendRhsPaymentViewEvent(
                baseContext,
                viewModel.pageData,
                loginInfo,
                "payment"
            )
        }
    }

    override fun onStop() {
        // Clears the wallet flag whenever the screen stops, before the base class handles onStop.
        viewModel.pageData.setCreditCardForWallet(false)
        super.onStop()
    }

    @Subscribe
    override fun onResponse(getProcessPaymentStep1Response: GetProcessPaymentStep1Response?) {
        super.onResponse(getProcessPaymentStep1Response)
    }

    @Subscribe
    override fun onResponse(getProcessPaymentStep2Response: GetProcessPaymentStep2Response?) {
        super.onResponse(getProcessPaymentStep2Response)
    }

    @Subscribe
    override fun onResponse(getProcessPaymentStep3Response: GetProcessPaymentStep3Response?) {
        super.onResponse(getProcessPaymentStep3Response)
    }

    @Subscribe
    override fun onResponse(getPromoCodeResponse: GetPromoCodeResponse) {
        super.onResponse(getPromoCodeResponse)
        // After a promo code result, installments are cleared and, if the card number is valid,
        // fetched again as type 2.
        resetInstallmentLayout()
        if (viewModel.isCreditCardValid(binding.frNewCreditCardEtAddCardNumber.text.toString())) {
            getInstallmentOptions(
                2, getCardNumberWithoutSpaces()
            )
        }
    }

    @Subscribe
    override fun onResponse(promocodeAvailabilityResponse: PromocodeAvailabilityResponse) {
        super.onResponse(promocodeAvailabilityResponse)
    }

    @Subscribe
    override fun onResponse(getFaresResponse: GetFaresResponse) {
        super.onResponse(getFaresResponse)
        // A fares response clears both currency offer flags before anything else, which changes
        // the continue button routing.
        currencyOffer = false
        tryCurrencyOffer = false

        // The flag set by onBackPressed during a BIN promotion is consumed here: the activity goes
        // back and the flag is cleared. Otherwise BIN installments are refreshed as after a promo
        // code.
        if (viewModel.goBackAfterFareNotes) {
            baseActivity.onBackPressed()
            viewModel.goBackAfterFareNotes = false
        } else {
            resetInstallmentLayout()
            if (viewModel.isCreditCardValid(binding.frNewCreditCardEtAddCardNumber.text.toString())) {
                getInstallmentOptions(
                    2, getCardNumberWithoutSpaces()
                )
            }
        }
    }

    @Subscribe
    fun onResponse(getCardLogoOrderResponse: GetCardLogoOrderResponse?) {
        // Fills the horizontal logo strip with the logos in the order the response gives.
        super.setCardLogos(
            getCardLogoOrderResponse,
            binding.frNewCreditCardSvHorizontal,
            binding.frNewCreditCardLlLogo
        )
    }

    @Subscribe
    override fun onResponse(response: GetCardInfoResponse) {
        cardInfoResponseTransactions(response)
    }

    /**
     * Takes a snapshot of every field and gives it, with the current installmentRequestType, to
     * the view model. It then acts on each flag the view model set. The flags are checked
     * independently, so more than one branch can run for a single response.
     */
    private fun cardInfoResponseTransactions(response: GetCardInfoResponse) {
        val name: String = binding.frNewCreditCardEtAddName.text.toString()
        val surName: String = binding.frNewCreditCardEtAddSurname.text.toString()
        val eMail: String = binding.frNewCreditCardEtAddEmail.text.toString()
        val expireDate: String = binding.frNewCreditCardEtExpiryDate.text.toString()
        val cvv: String = binding.frNewCreditCardEtAddCvc.text.toString()
        val cardNumber: String = getCardNumberWithoutSpaces()
        viewModel.setGetCardInfoResponse(
            response,
            context,
            installmentRequestType,
            name,
            surName,
            eMail,
            expireDate,
            cvv,
            cardNumber,
            baseContext,
            loginUserInfo
        )

        if (viewModel.isProcessPayment.value == true) {
            processPayment()
        }
        // With the save dialog, "yes" marks the card NEW_SAVED and stores it on the page data
        // before paying. "No" pays without saving.
        if (viewModel.isShowNewCreditCardDialog.value == true) {
            DialogUtils.showMessageDialogWithResource(
                context,
                Strings.getString(R.string.SaveCreditCard),
                Strings.getString(R.string.SaveCreditCardMessage),
                Strings.getString(R.string.Yes),
                Strings.getString(R.string.No),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        viewModel.newCreditCard.creditCardInfo.setCardSaveStatus(CardSaveStatus.NEW_SAVED.saveType)
                        viewModel.pageData.setSavedCreditCard(viewModel.newCreditCard)
                        processPayment()
                    }

                    override fun onNegativeClicked() {
                        processPayment()
                    }
                }
            )
        }

        if (viewModel.isShowAddressDetails.value == true) {
            // The installment count is stored before the address details screen opens with the new
            // card.
            setInstallationCount()
            showFragment(
                FRAddAddressDetails.newInstance(
                    viewModel.newCreditCard, paymentTransactionType, flowStarterModule, selectedAncillaries
                )
            )
        }

        // For BIN installment responses, the base class handles the options and the currency flags
        // are stored for the continue button. An offer is shown at once for currencyOffer, or for
        // tryCurrencyOffer outside GC flows.
        if (viewModel.isTypeInstallmentBin.value == true) {
            super.onResponse(response)
            currencyOffer = response.installmentOptionsInfo.isCurrencyOffer
            tryCurrencyOffer = response.installmentOptionsInfo.isTryCurrencyOffer
            if (currencyOffer || (tryCurrencyOffer && !pageData.isGC)) {
                showCurrencyOffer()
            }
        }
    }

    @Subscribe
    override fun onResponse(getAncillaryAskResponse: GetAncillaryAskResponse?) {
        super.onResponse(getAncillaryAskResponse)
    }

    @Subscribe
    override fun onResponse(accessTokenCreditCardResponse: AccessTokenCreditCardResponse?) {
        super.onResponse(accessTokenCreditCardResponse)
    }

    @Subscribe
    override fun onResponse(tokenizeCreditCardResponse: TokenizeCreditCardResponse?) {
        super.onResponse(tokenizeCreditCardResponse)
    }

    @Subscribe
    fun onResponse(purchaseReservationResponse: PurchaseReservationResponse?) {
        super.onPurchaseReservationResponse(purchaseReservationResponse)
    }

    @Subscribe
    override fun onResponse(response: ChangeReservationOptionsCurrencyResponse) {
        // The flags are reset before the base handler runs, so the next continue click no longer
        // routes to an offer.
        currencyOffer = false
        tryCurrencyOffer = false
        super.onResponse(response)
    }

    @Subscribe
    override fun onTimeOutReceived(model: TimeOutModel?) {
        super.onTimeOutReceived(model)
    }

    private fun showExpireDatePicker() {
        // When the current text parses to a date, the picker opens on that month and year.
        // Otherwise it opens with its defaults.
        val creditCardExpireDate = DateUtil.getCardExpireDate(
            binding.frNewCreditCardEtExpiryDate.text.toString()
        )
        val creditCardExpireDateDialog: CreditCardExpireDateDialog =
            if (creditCardExpireDate == null) {
                CreditCardExpireDateDialog(context, this)
            } else CreditCardExpireDateDialog(
                context, this, creditCardExpireDate.month, creditCardExpireDate.year
            )
        creditCardExpireDateDialog.showAsBottomDialog()
    }

    private fun showCvcInfoDialog() {
        showFragment(FRCvcInfo.newInstance())
    }

    private fun getCardNumberWithoutSpaces(): String {
        // Removes all spaces added by formatting. For example, "1234 5678" becomes "12345678".
        return binding.frNewCreditCardEtAddCardNumber.text.toString().replace(" ", "")
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse?) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    override fun onFraudCheckResponse(response: CreditCardFraudCheckResponse?) {
        super.onFraudCheckResponse(response)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }

    @Subscribe
    fun onResponse(getCurrencyRateListResponse: GetCurrencyRateListResponse?) {
        // A null or empty list leaves the stored rate lists as they are. Otherwise GA4, CApi and
        // Adjust each get their own copy of the non-null rates.
        if (getCurrencyRateListResponse?.currencyConversion?.currencyConversionRateList.orEmpty()
                .isNotEmpty()
        ) {
            GA4Util.currencyConversionRateList = ArrayList(
                getCurrencyRateListResponse?.currencyConversion?.currencyConversionRateList.orEmpty()
                    .filterNotNull()
            )
            CApiUtil.currencyConversionRateList = ArrayList(
                getCurrencyRateListResponse?.currencyConversion?.currencyConversionRateList.orEmpty()
                    .filterNotNull()
            )
            AdjustUtil.setCurrencyConversionRateList(
                ArrayList(
                    getCurrencyRateListResponse?.currencyConversion?.currencyConversionRateList.orEmpty()
                        .filterNotNull()
                )
            )
        }
    }
}
