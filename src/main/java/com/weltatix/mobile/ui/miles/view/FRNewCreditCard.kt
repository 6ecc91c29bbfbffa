/*
 * Collects a new card's holder name, surname, e-mail, number, expiry date and CVC for a miles
 * payment, and checks the fields live as the user types. The card number drives the flow: a valid
 * number sends a card-info request, whose response triggers a price check. Continue runs
 * validateInputs, then tokenization (access token then tokenize, tokenize directly, or skip), then
 * proceedToPayment, a save-card or address step, the rules dialog, mile payment step 1, an
 * optional 3-D Secure page or SDK check, and finally step 2 and the summary. Server replies arrive
 * through @Subscribe onResponse and onError handlers, and each one sends the next request. Data
 * shared between steps, such as tokens, session ids, the converted fare and card data, lives in
 * the view model and its PageDataMiles.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.exclusive.CardIOStarter
import com.weltatix.mobile.databinding.FrBookingNewCreditCardBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGMilesRules
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.AccessTokenCreditCardRequest
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetCardLogoOrderResponse
import com.weltatix.mobile.network.responses.GetCheckPriceResponse
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response
import com.weltatix.mobile.network.responses.GetMilePaymentStep2Response
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.FRNewCreditCardViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.payment.FRBookingWebPage
import com.weltatix.mobile.ui.payment.FRCvcInfo
import com.weltatix.mobile.ui.payment.FRPaymentBase
import com.weltatix.mobile.ui.payment.FRPaymentFail
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus
import com.weltatix.mobile.util.CreditCardFormatter
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.CardOrigin
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.RemoteLogger
import com.weltatix.mobile.widget.CreditCardExpireDateDialog
import com.weltatix.mobile.widget.expriedate.ExpireDateListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * Implements ExpireDateListener so the CreditCardExpireDateDialog built in showExpireDatePicker,
 * which receives this fragment, can report the picked month and year back through
 * onExpireDateSelected.
 */
class FRNewCreditCard : FRPaymentBase(), ExpireDateListener {
    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and outlives
     * configuration changes. It holds pageData, cardFormatter, cardOption and the payment ids that
     * the response handlers fill in one after another.
     */
    private val viewModel: FRNewCreditCardViewModel by lazy {
        ViewModelProvider(this)[FRNewCreditCardViewModel::class.java]
    }
    /**
     * Assigned only in onBindFragment, so any view access before binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrBookingNewCreditCardBinding

    /**
     * Set only by proceedShowThreeDPage and cleared by its own callback, so it routes at most one
     * step-2 request. When it is null, onEventReceived enqueues the request directly.
     */
    var listener: ThreeDPaymentTransactionListener? = null

    /**
     * Kept as a field so the countdown in showOptionalThreeDDialog can dismiss the dialog when the
     * timer completes or fails.
     */
    private var threeDSecureDialog: DGWarning? = null

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast only succeeds because getLayoutId returns fr_booking_new_credit_card. Any other
        // binding type throws ClassCastException here.
        this.binding = binding as FrBookingNewCreditCardBinding
        // Lets data-bound expressions in the layout observe LiveData using this fragment's
        // lifecycle.
        this.binding.lifecycleOwner = this
    }
    
    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        // getTitle reads pageData, which onCreate fills. If the toolbar is built before that,
        // pageData is null and the credit/debit title is used.
        toolbarProperties.setTitle(getTitle())
        return toolbarProperties
    }

    private fun getTitle() : String {
        val pageData = viewModel.pageData
        // Only MILESANDSMILES gets the MSCreditCard title. A null pageData or any other payment
        // type falls through to CreditDebitCard.
        return if (pageData?.paymentType == PaymentType.MILESANDSMILES) {
            getStrings(R.string.MSCreditCard)
        } else {
            getStrings(R.string.CreditDebitCard)
        }
    }

    override fun isBackEnable(): Boolean {
        // If isNotNullAndEmpty holds for paymentInfoList, the base class decides. Otherwise back
        // is always allowed.
        return if (viewModel.pageData?.paymentInfoList.isNotNullAndEmpty()) {
            super.isBackEnable()
        } else {
            true
        }
    }

    override fun onBackPressed() {
        // Clearing the list first means isBackEnable on this same pageData returns true
        // afterwards. Then it navigates to the page keyed "FRPickPaymentMethodSelection".
        viewModel.pageData?.paymentInfoList = null
        goToPage("FRPickPaymentMethodSelection")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when there is no page data or it is of another type. A fresh
        // PageDataMiles is then used, so the many pageData?. calls have an object to work on,
        // though it carries no member details or tokens.
        val data: Any? = getPageData()
        viewModel.pageData = data as? PageDataMiles
        if (viewModel.pageData == null) {
            viewModel.pageData = PageDataMiles()
        }
    }

    /**
     * Detects the card type while typing, adjusts the field lengths, validates the number and formats it.
     */
    @JvmField
    var creditCardTextWatcher: TextWatcher

    /**
     * Runs at construction, before binding exists. This is harmless only because the watcher
     * touches binding inside callbacks, and those fire after onViewCreated attaches it.
     */
    init {
        creditCardTextWatcher = object : TTextWatcher() {
            // True when the last change inserted no characters. afterTextChanged then skips
            // reformatting, so backspacing over a separator is not immediately undone by
            // re-inserting it.
            private var isDeleting = false
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isDeleting = count == 0
            }

            override fun afterTextChanged(formatedCardNumber: Editable) {
                // The no-argument formatter calls below (isCardLengthOk, canPassLuhn,
                // formatCardNumber, originalCardNumber) work on state the formatter holds. This
                // call is the only place in the watcher where the new text reaches the formatter,
                // so it has to come first.
                val cardType = viewModel.cardFormatter.parseCardType(formatedCardNumber.toString())

                // Shows the CVC field for AMEX, DINERS, DEFAULT and MASTER_VISA_19, and hides it
                // for UATP and both Bancontact types. Any other type leaves its visibility as it
                // was.
                when (cardType) {
                    CreditCardFormatter.CardType.AMEX -> binding.frNewCreditCardEtAddCvc.visible()
                    CreditCardFormatter.CardType.UATP -> binding.frNewCreditCardEtAddCvc.gone()
                    CreditCardFormatter.CardType.BANCONTACT16 -> binding.frNewCreditCardEtAddCvc.gone()
                    CreditCardFormatter.CardType.BANCONTACT17 -> binding.frNewCreditCardEtAddCvc.gone()
                    CreditCardFormatter.CardType.DINERS -> binding.frNewCreditCardEtAddCvc.visible()
                    CreditCardFormatter.CardType.DEFAULT -> binding.frNewCreditCardEtAddCvc.visible()
                    CreditCardFormatter.CardType.MASTER_VISA_19 -> binding.frNewCreditCardEtAddCvc.visible()
                    else -> {}
                }

                // BANCONTACT16 and DEFAULT get one character more than maxLength, and every other
                // type gets exactly maxLength. For example, a maxLength of 19 becomes a
                // 20-character limit for those two.
                if (cardType.isBancontact16 || cardType == CreditCardFormatter.CardType.DEFAULT) {
                    Utils.setEditTextLength(binding.frNewCreditCardEtAddCardNumber, cardType.maxLength + 1)
                } else {
                    Utils.setEditTextLength(binding.frNewCreditCardEtAddCardNumber, cardType.maxLength)
                }

                // Caps the CVC at the type's length on each keystroke. onTextChangedCvc can later
                // overwrite this cap with a fixed 4 or 3.
                Utils.setEditTextLength(binding.frNewCreditCardEtAddCvc, cardType.getCVVLength())

                // When the length is not yet acceptable, the number is only dimmed to soft gray.
                // The error text is not touched, so a previous error stays until the next
                // validation.
                if (viewModel.cardFormatter.isCardLengthOk) {
                    val number = binding.frNewCreditCardEtAddCardNumber.text
                    if (number != null && number.isNotEmpty()) {
                        // AMEX numbers are checked only when the formatted text is exactly 17
                        // characters long. A passing Luhn check clears the error and sends the
                        // card-info request, and a failing check shows EnterValidCardNumber.
                        if (formatedCardNumber.length == 17 && viewModel.cardFormatter.cardType.isAmex) {
                            if (viewModel.cardFormatter.canPassLuhn()) {
                                binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                                    R.style.TextSmall_Bold_Gray,
                                    FontType.BOLD
                                )
                                binding.frNewCreditCardEtCardNumber.isErrorEnabled = false
                                binding.frNewCreditCardEtCardNumber.error = null
                                sendValidationRequest()
                            } else {
                                binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                                    R.style.TextSmall_Bold_SoftGray,
                                    FontType.BOLD
                                )
                                binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                                binding.frNewCreditCardEtCardNumber.error =
                                    getStrings(R.string.EnterValidCardNumber)
                            }
                        }
                    }
                    // Non-AMEX numbers are checked whenever the formatter reports an acceptable
                    // length, not at one fixed length. Each keystroke that lands on a valid number
                    // sends a new card-info request.
                    if (viewModel.cardFormatter.isCardLengthOk && !viewModel.cardFormatter.cardType.isAmex) {
                        if (viewModel.cardFormatter.canPassLuhn()) {
                            binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                                R.style.TextSmall_Bold_Gray,
                                FontType.BOLD
                            )
                            binding.frNewCreditCardEtCardNumber.isErrorEnabled = false
                            binding.frNewCreditCardEtCardNumber.error = null
                            sendValidationRequest()
                        } else {
                            binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                                R.style.TextSmall_Bold_SoftGray,
                                FontType.BOLD
                            )
                            binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                            binding.frNewCreditCardEtCardNumber.error =
                                getStrings(R.string.EnterValidCardNumber)
                        }
                    }
                } else {
                    binding.frNewCreditCardEtAddCardNumber.setTextAppearance(
                        R.style.TextSmall_Bold_SoftGray,
                        FontType.BOLD
                    )
                }

                // setText re-enters this watcher and the other number listeners. The equality
                // guard stops further setText calls once formatting leaves the text unchanged.
                if (!isDeleting) {
                    val formatted = viewModel.cardFormatter.formatCardNumber()
                    if (!TextUtils.equals(formatted, viewModel.cardFormatter.originalCardNumber)) {
                        // The caret is read before setText resets it, then moved one place forward
                        // to step over an inserted separator and clamped to the new length. With
                        // caret 4: a formatted length of 5 gives caret 5, and a formatted length
                        // of 4 gives caret 4.
                        val index = binding.frNewCreditCardEtAddCardNumber.selectionStart
                        binding.frNewCreditCardEtAddCardNumber.setText(formatted)
                        if (index + 1 <= formatted.length) {
                            binding.frNewCreditCardEtAddCardNumber.setSelection(index + 1)
                        } else {
                            binding.frNewCreditCardEtAddCardNumber.setSelection(formatted.length)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewActions() {
        // Called once per onViewCreated, so each listener is added once per view. Every new view
        // gets a fresh set.
        binding.frNewCreditCardLlBottom.layoutGenericBottomBtnContinue.setOnClickListener { onClickedContinue() }
        binding.frNewCreditCardIvCvc.setOnClickListener { onClickedCvcInfo() }
        binding.frNewCreditCardIvCreditCardPhoto.setOnClickListener { onClickedScanArrow() }

        // Name edits only reset the CVC length cap through onTextChangedCvc. The Continue button
        // state is recomputed by the listeners on the other five fields.
        binding.frNewCreditCardEtAddName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                onTextChangedCvc()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.frNewCreditCardEtAddSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                handleTextChange()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.frNewCreditCardEtAddEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                handleTextChange()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // This listener and creditCardTextWatcher, added later in onViewCreated, both watch the
        // card number. This one updates the button state, and the other one parses and reformats
        // the number.
        binding.frNewCreditCardEtAddCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                handleTextChange()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.frNewCreditCardEtExpiryDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                handleTextChange()
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })
        binding.frNewCreditCardEtAddCvc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                handleTextChange()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Passes on onTouchedDatePicker's false, so the touch is not consumed. The picker opens on
        // ACTION_UP and the field still gets its normal touch handling.
        binding.frNewCreditCardEtExpiryDate.setOnTouchListener { v: View?, event: MotionEvent ->
            onTouchedDatePicker(
                event
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onExpireDateSelected(month: String, year: String) {
        // substring(2) drops the first two characters of the year, so a four-digit year is shown
        // as its last two digits in an MM/YY text. A year shorter than two characters throws
        // StringIndexOutOfBoundsException.
        binding.frNewCreditCardEtExpiryDate
            .setText(month + "/" + year.substring(2, year.length))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewActions()

        // Clears any converted fare each time the view is created. A price from an earlier card
        // then stays unused until a new GetCheckPriceResponse stores one.
        viewModel.pageData?.setConvertedFare(null)

        // Added on top of the listener from initViewActions. The name layout shows
        // CheckYourInformation based on this watcher's letter check.
        binding.frNewCreditCardEtAddName.addTextChangedListener(
            LetterTextWatcher(
                binding.frNewCreditCardEtName, true,
                getStrings(R.string.CheckYourInformation)
            )
        )

        binding.frNewCreditCardEtAddSurname.addTextChangedListener(
            LetterTextWatcher(
                binding.frNewCreditCardEtSurname, true,
                getStrings(R.string.CheckYourInformation)
            )
        )

        // Sent on every view creation. onResponse(GetCardLogoOrderResponse) fills the logo strip.
        getCardLogoOrder()

        if (Utils.isRTL()) {
            // Aligns the number's digits to the text end in right-to-left layouts.
            binding.frNewCreditCardEtAddCardNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }

        // Attached after initViewActions, so for each number change the button-state listener runs
        // before this formatter.
        binding.frNewCreditCardEtAddCardNumber.addTextChangedListener(creditCardTextWatcher)

        // Runs after all watchers are attached, so the setText calls for name, surname and e-mail
        // fire those listeners. This updates the button state and the letter validation for
        // pre-filled values.
        setUpPersonalIdentityInfo()
        setUpEtCardNumber()
    }

    /**
     * Fills the name, surname and e-mail fields from the member's details.
     */
    private fun setUpPersonalIdentityInfo() {
        // Requires both personalInfo and identityInfo. If either is missing, all three fields are
        // left empty, even the e-mail that personalInfo alone could supply.
        val identityInfo =
            viewModel.pageData?.memberDetail?.personalInfo != null && viewModel.pageData?.memberDetail?.identityInfo != null
        if (identityInfo) {
            val personalInfo =
                viewModel.pageData?.memberDetail?.personalInfo
            val personalIdentityInfo =
                viewModel.pageData?.memberDetail?.identityInfo

            // Blank names or surnames are not written, so the field keeps whatever it held. The
            // e-mail below is written even when null.
            if (!TextUtils.isEmpty(personalIdentityInfo?.name)) {
                binding.frNewCreditCardEtAddName.setText(personalIdentityInfo?.name)
            }
            if (!TextUtils.isEmpty(personalIdentityInfo?.surname)) {
                binding.frNewCreditCardEtAddSurname.setText(personalIdentityInfo?.surname)
            }
            binding.frNewCreditCardEtAddEmail.setText(personalInfo?.email)
        }
    }

    /**
     * On the keyboard's Next action, a number that passes Luhn clears the error, moves focus to
     * the CVC, hides the keyboard, opens the expiry picker and consumes the action. A failing
     * number shows the error and returns false, so the default Next handling still runs.
     */
    private fun setUpEtCardNumber() {
        binding.frNewCreditCardEtAddCardNumber
            .setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    val is_valid = viewModel.cardFormatter.canPassLuhn()
                    if (is_valid) {
                        binding.frNewCreditCardEtCardNumber.setErrorEnabled(false)
                        binding.frNewCreditCardEtCardNumber.setError(null)
                        binding.frNewCreditCardEtAddCvc.requestFocus()

                        Utils.hideKeyboard(context, binding.frNewCreditCardEtAddCardNumber)

                        showExpireDatePicker()
                        return@setOnEditorActionListener true
                    } else {
                        binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                        binding.frNewCreditCardEtCardNumber.error =
                            getStrings(R.string.EnterValidCardNumber)
                    }
                }
                return@setOnEditorActionListener false
            }

        // Runs the same Luhn check when the number field loses focus, so leaving the field shows
        // or clears the error even without pressing Next.
        binding.frNewCreditCardEtAddCardNumber.setOnFocusChangeListener { view: View?, isFocuesed: Boolean ->
            if (!isFocuesed) {
                val is_valid = viewModel.cardFormatter.canPassLuhn()
                if (is_valid) {
                    binding.frNewCreditCardEtCardNumber.setErrorEnabled(false)
                    binding.frNewCreditCardEtCardNumber.setError(null)
                } else {
                    binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
                    binding.frNewCreditCardEtCardNumber.error =
                        getStrings(R.string.EnterValidCardNumber)
                }
            }
        }
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.CREDIT_CARD
    }

    @Subscribe
    override fun onError(error: ErrorModel) {
        // Only pre-payment and purchase errors for miles open FRPaymentFail. Tokenization errors
        // go to onTokenizationError, and errors from other service methods are ignored here.
        if (error.serviceMethod == ServiceMethod.PRE_PAYMENT_MILES.getMethodId() || error
                .serviceMethod == ServiceMethod.PURCHASE_MILES.getMethodId()
        ) {
            // Only these two status codes change isTryAgainDisabled. Any other code keeps the
            // value from an earlier error, or the view model's initial value.
            if (error.statusCode == StatusCode.FAILED_PAYMENT_ALLOW_TRY_AGAIN.code) {
                viewModel.isTryAgainDisabled = false
            }
            if (error.statusCode == StatusCode.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.code) {
                viewModel.isTryAgainDisabled = true
            }
            showFragment(
                FRPaymentFail.newInstance(
                    viewModel.isTryAgainDisabled,
                    error.statusDesc,
                    if (TextUtils.isEmpty(error.secondaryDesc)) "" else error.secondaryDesc
                )
            )
        } else if (error.serviceMethod == ServiceMethod.TOKENIZE_CREDIT_CARD.getMethodId()) {
            onTokenizationError(error)
        }
    }

    @Subscribe
    override fun onEventReceived(event: PaymentThreeDEvent) {
        // queryParams is stored before the success check, so it is set even when the 3-D step
        // failed.
        queryParams = event.queryParams

        val paymentStep2Request = createStep2PaymentRequest()
        // On success, the step-2 request gets the mile offer id and the PRESENTATION_SUCCES case.
        // A failed 3-D event just navigates back through the activity.
        if (event.isSuccess) {
            paymentStep2Request.setMileOfferId(viewModel.pageData?.mileOfferId)
            paymentStep2Request.setPaymentCase(PaymentCaseType.PRESENTATION_SUCCES.getCase())
            // For SDK-based PSP types, checkSDKStatus takes the request instead of it being
            // enqueued here.
            if (viewModel.pageData?.pspTypeInfo != null && Utils.isSDKPayment(
                    viewModel.pageData?.pspTypeInfo?.pspType
                )
            ) {
                viewModel.pageData?.let { pageData ->
                    checkSDKStatus(pageData, moduleType, paymentStep2Request)
                }
                return
            }

            // While a 3-D web page from proceedShowThreeDPage is open, the listener takes the
            // request and posts it through start2StepPaymentFlowWithListener. Otherwise the
            // request is enqueued directly.
            listener?.onFinishWebPageTransaction(paymentStep2Request) ?: enqueue(paymentStep2Request)
        } else baseActivity.onBackPressed()
    }

    /**
     * Shared by onEventReceived and paymentStep2Request. It passes the browser and session ids
     * that onResponse(GetMilePaymentStep1Response) stored in pageData, so it is meant to be called
     * after step 1 has answered.
     */
    private fun createStep2PaymentRequest(): GetMilePaymentStep2Request {
        return viewModel.createStep2PaymentRequest(
            loginUserInfo, PaymentUtil.getClientBrowserDetail(baseContext,
                viewModel.pageData?.browserSessionId, viewModel.pageData?.worldPaySessionId))
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code that onClickedScanArrow passes to CardIOStarter.start, and the
        // two values must stay equal.
        if (requestCode == 100) {
            CardIOStarter.getCardInfo(data, object : CardIOStarter.CardIOOnDataReadListener {
                override fun onDataRead(cardNumber: String, month: String, year: Int) {
                    // setText fires the number watchers, so a scanned number is parsed, checked
                    // and formatted like a typed one.
                    binding.frNewCreditCardEtAddCardNumber.setText(cardNumber)

                    // An empty month or a year of -1 leaves the expiry field unchanged. Here the
                    // year is written as the full integer, unlike the two-digit year from
                    // onExpireDateSelected.
                    if (!TextUtils.isEmpty(month) && year != -1) {
                        binding.frNewCreditCardEtExpiryDate.setText(month + "/" + year)
                    }
                }

                override fun setEditTextLengthWith(creditCardLength: Int) {
                    Utils.setEditTextLength(binding.frNewCreditCardEtAddCardNumber, creditCardLength)
                }
            })
        }
    }

    private fun getCardLogoOrder() {
        enqueue(viewModel.prepareGetCardLogoOrderRequest(moduleType))
    }

    /**
     * An expiry text that DateUtil.getCardExpireDate cannot parse opens the dialog with no preset.
     * Otherwise the dialog opens on the month and year already entered.
     */
    private fun showExpireDatePicker() {
        val expireDate = DateUtil.getCardExpireDate(
            binding.frNewCreditCardEtExpiryDate
                .getText().toString()
        )

        val expireDateDialog = if (expireDate == null) CreditCardExpireDateDialog(
            context,
            this
        )
        else CreditCardExpireDateDialog(
            context, this, expireDate.month,
            expireDate.year
        )

        expireDateDialog.showAsBottomDialog()
    }

    /**
     * Strips spaces from the formatted number before sending. The reply arrives in
     * onResponse(GetCardInfoResponse).
     */
    private fun sendValidationRequest() {
        val request =
            viewModel.prepareGetCardInfoRequest(
                binding
                    .frNewCreditCardEtAddCardNumber
                    .getText().toString().replace(" ".toRegex(), "")
            )

        enqueue(request)
    }

    fun onClickedContinue() {
        // Stops at the first invalid field. validateInputs has already shown that field's error.
        if (!validateInputs()) return
        // A card that passed validation but left the view model without a cardOption cannot be
        // used for miles. The user only gets a toast and the flow stops.
        if (viewModel.cardOption == null) {
            DialogUtils.showToast(context, getStrings(R.string.CanNotPayMilesWithThisCard))
            return
        }

        proceedByTokenizationInfo()
    }

    /**
     * Picks one of three routes. A missing or skip-marked token info goes straight to
     * proceedToPayment(true), and the missing case is also logged. A non-empty accessTokenUrl
     * fetches an access token first. Otherwise the card is tokenized directly with no access
     * token.
     */
    private fun proceedByTokenizationInfo() {
        val tokenizationInfo = viewModel.pageData?.tokenizationInfo

        if (tokenizationInfo == null) RemoteLogger
            .logToCrashlyticsAsException("Token info could not be found")

        if (tokenizationInfo == null || tokenizationInfo.isSkip) {
            proceedToPayment(true)
        } else if (!TextUtils.isEmpty(tokenizationInfo.accessTokenUrl)) {
            accessTokenCreditCard(tokenizationInfo)
        } else {
            tokenizeCreditCard(
                binding.frNewCreditCardEtAddCardNumber
                    .getText().toString().replace(" ".toRegex(), ""),
                tokenizationInfo,
                null
            )
        }
    }

    /**
     * The reply is handled by onResponse(AccessTokenCreditCardResponse), which tokenizes the card
     * with the returned token.
     */
    override fun accessTokenCreditCard(tokenizationInfo: THYTokenizationInfo) {
        val url = tokenizationInfo.accessTokenUrl
        val clientId = tokenizationInfo.clientId
        val secret = tokenizationInfo.clientSecret

        enqueue(AccessTokenCreditCardRequest(url, clientId, secret))
    }

    @Subscribe
    fun onResponse(accessTokenCreditCardResponse: AccessTokenCreditCardResponse?) {
        // A null reply ends the flow silently. The number is read from the field again at reply
        // time, so edits made while the request was running are what gets tokenized.
        accessTokenCreditCardResponse?.let { accessTokenCreditCardResponse ->
            val cardNumber =
                binding.frNewCreditCardEtAddCardNumber.getText().toString()
                    .replace(" ".toRegex(), "")

            tokenizeCreditCard(
                cardNumber,
                viewModel.pageData?.tokenizationInfo,
                accessTokenCreditCardResponse.accessToken
            )
        }
    }

    /**
     * Logs the error twice, once as an exception and once to the payment token API. It then either
     * continues without a token or stops with a message.
     */
    private fun onTokenizationError(error: ErrorModel) {
        RemoteLogger.logErrorModelToCrashlyticsAsException(error)
        RemoteLogger.logPaymentTokenErrorModelToApi(error)

        val tokenizationInfo = viewModel.pageData?.tokenizationInfo

        if (tokenizationInfo == null) {
            RemoteLogger.logToCrashlyticsAsException("Token info could not be found")
        }
        // When token info is missing or fallback is allowed, payment goes on as skipped, so no
        // token is attached. Otherwise a dialog shows the resolved statusDesc, or
        // TechnicalErrorWarning if it cannot be resolved, and the flow ends there.
        if (tokenizationInfo == null || tokenizationInfo.isFallback) {
            proceedToPayment(true)
        } else {
            RemoteLogger.logToCrashlyticsAsException("Token error failed, fallback is false payment failed")
            if (!tokenizationInfo.isFallback) {
                DialogUtils.showMessageDialog(
                    context, Strings.getString(error.statusDesc)?.toString()
                        ?: getStrings(R.string.TechnicalErrorWarning)
                )
            }
        }
    }

    /**
     * Checks fields in a fixed order: name, surname, e-mail, number, expiry, CVC. It returns at
     * the first failure, so only that field shows an error. Fields before it have their errors
     * cleared, and fields after it are left as they were.
     */
    private fun validateInputs(): Boolean {
        val name = binding.frNewCreditCardEtAddName.getText().toString()
        val surname = binding.frNewCreditCardEtAddSurname.getText().toString()
        val email = binding.frNewCreditCardEtAddEmail.getText().toString()
        val cvc = binding.frNewCreditCardEtAddCvc.getText().toString()

        if (TextUtils.isEmpty(name)) {
            binding.frNewCreditCardEtName.isErrorEnabled = true
            binding.frNewCreditCardEtName.error =
                getStrings(R.string.AddPassengerAlert0)
            return false
        } else if (!Utils.isValidName(name, true)) {
            binding.frNewCreditCardEtName.isErrorEnabled = true
            binding.frNewCreditCardEtName
                .setError(
                    getStrings(R.string.CheckYourInformation)
                )
            return false
        } else {
            binding.frNewCreditCardEtName.isErrorEnabled = false
            binding.frNewCreditCardEtName.error = null
        }

        if (TextUtils.isEmpty(surname)) {
            binding.frNewCreditCardEtSurname.isErrorEnabled = true
            binding.frNewCreditCardEtSurname
                .setError(
                    getStrings(R.string.AddPassengerAlert1)
                )
            return false
        } else if (!Utils.isValidName(surname, true)) {
            binding.frNewCreditCardEtSurname.isErrorEnabled = true
            binding.frNewCreditCardEtSurname
                .setError(
                    getStrings(R.string.CheckYourInformation)
                )
            return false
        } else {
            binding.frNewCreditCardEtSurname.isErrorEnabled = false
            binding.frNewCreditCardEtSurname.error = null
        }

        // One message, AddPassengerAlert4, covers both an empty and a malformed e-mail.
        if (TextUtils.isEmpty(email) || !Utils.isValidEmail(email)) {
            binding.frNewCreditCardEtEmail.isErrorEnabled = true
            binding.frNewCreditCardEtEmail.error =
                getStrings(R.string.AddPassengerAlert4)
            return false
        } else {
            binding.frNewCreditCardEtEmail.isErrorEnabled = false
            binding.frNewCreditCardEtEmail.error = null
        }

        // canPassLuhn reads the formatter state from the last parse, so it reflects the text at
        // the most recent change of the number field.
        if (TextUtils.isEmpty(
                binding
                    .frNewCreditCardEtAddCardNumber
                    .getText().toString().replace(" ".toRegex(), "")
            )
            || !viewModel.cardFormatter.canPassLuhn()
        ) {
            binding.frNewCreditCardEtCardNumber.isErrorEnabled = true
            binding.frNewCreditCardEtCardNumber.error =
                getStrings(R.string.EnterValidCardNumber)
            return false
        } else {
            binding.frNewCreditCardEtCardNumber.isErrorEnabled = false
            binding.frNewCreditCardEtCardNumber.error = null
        }

        // Only emptiness is checked for the expiry date. Its format and whether it lies in the
        // future are not checked here.
        if (TextUtils.isEmpty(binding.frNewCreditCardEtExpiryDate.getText().toString())) {
            binding.frNewCreditCardTiExpiryDate.setErrorEnabled(true)
            binding.frNewCreditCardTiExpiryDate.error =
                getStrings(R.string.FormCreditCardExpireDateError)
            return false
        } else {
            binding.frNewCreditCardTiExpiryDate.setErrorEnabled(false)
            binding.frNewCreditCardTiExpiryDate.error = null
        }

        // UATP and both Bancontact types skip the CVC check entirely, matching their hidden CVC
        // field. AMEX needs exactly 4 characters and every other type exactly 3, so an AMEX with
        // "123" fails with FormAmexCvcErrorText.
        if (viewModel.cardFormatter.cardType !== CreditCardFormatter.CardType.UATP && viewModel
                .cardFormatter.cardType !== CreditCardFormatter.CardType.BANCONTACT16 && viewModel
                .cardFormatter.cardType !== CreditCardFormatter.CardType.BANCONTACT17
        ) {
            if (viewModel.cardFormatter.cardType.isAmex) {
                if (cvc.length != 4) {
                    binding.frNewCreditCardEtCvc.setErrorEnabled(true)
                    binding.frNewCreditCardEtCvc
                        .setError(getStrings(R.string.FormAmexCvcErrorText))
                    return false
                } else {
                    binding.frNewCreditCardEtCvc.setErrorEnabled(false)
                    binding.frNewCreditCardEtCvc.error = null
                }
            } else {
                if (cvc.length != 3) {
                    binding.frNewCreditCardEtCvc.setErrorEnabled(true)
                    binding.frNewCreditCardEtCvc
                        .setError(getStrings(R.string.FormCvcErrorText))
                    return false
                } else {
                    binding.frNewCreditCardEtCvc.setErrorEnabled(false)
                    binding.frNewCreditCardEtCvc.error = null
                }
            }
        }

        return true
    }

    /**
     * Yes starts mile payment step 1. Tapping the content opens the terms page keyed
     * "TermsAndConditions" without closing the dialog's flow.
     */
    fun showRulesDialog() {
        val dialog = DGMilesRules(context)
        dialog.setTitle(getStrings(R.string.Warning))
        dialog.setPositiveButtonText(getStrings(R.string.Yes))
        dialog.setNegativeButtonText(getStrings(R.string.No))
        dialog
                .setContentText(Strings.getString(getString(R.string.MilesTermsConditionsAnd)))
        dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                startMilePayment()
            }
        })
        dialog.setOnContentClickListener {
            showWebFragmentWithKey(
                "TermsAndConditions",
                getStrings(R.string.TermsAndConditions)
            )
        }
        dialog.show()
    }

    /**
     * Builds step 1 with the browser detail from the session ids currently in pageData. The reply
     * is handled in onResponse(GetMilePaymentStep1Response).
     */
    private fun startMilePayment() {
        val step1Request =
            viewModel.prepareStartMilePaymentRequest(
                loginUserInfo, PaymentUtil.getClientBrowserDetail(baseContext, viewModel.pageData?.browserSessionId, viewModel.pageData?.worldPaySessionId))

        // For SDK-based PSP types, checkSDKStatus takes the step-1 request and nothing is enqueued
        // here.
        if ((viewModel.pageData?.pspTypeInfo != null && Utils.isSDKPayment(viewModel.pageData?.pspTypeInfo?.pspType))) {
            viewModel.pageData?.let { pageData ->
                checkSDKStatus(pageData, moduleType, step1Request)
            }
            return
        }

        enqueue(step1Request)

    }

    /**
     * Stores the payment token, installs a one-shot listener, then opens FRBookingWebPage. The
     * page's outcome reaches onEventReceived, which passes the step-2 request to this listener.
     */
    private fun proceedShowThreeDPage(
        queryParams: PaymentWebViewParams?,
        paymentToken: String?
    ) {
        viewModel.pageData?.setCreditCardPaymentToken(paymentToken)

        // The listener nulls itself after the posted work is scheduled, and it does so even when
        // the request is null, so a later event falls back to enqueuing directly.
        listener = ThreeDPaymentTransactionListener { paymentStep2Request ->
            activity?.runOnUiThread {
                paymentStep2Request?.let {
                    start2StepPaymentFlowWithListener(paymentStep2Request)
                }
            }
            listener = null
        }

        showFragment(
            FRBookingWebPage.newInstance(
                queryParams,
                viewModel.pageData?.paymentType,
                paymentToken
            )
        )
    }

    /**
     * Thread.sleep runs inside runOnUiThread, so the main thread pauses for 1000 ms before the
     * step-2 request is enqueued. If the sleep is interrupted, the request is still enqueued and a
     * RuntimeException is then thrown.
     */
    private fun start2StepPaymentFlowWithListener(paymentStep2Request: GetMilePaymentStep2Request) {
        activity?.runOnUiThread {
            try {
                Thread.sleep(1000)
                enqueue(paymentStep2Request)
            } catch (e: InterruptedException) {
                enqueue(paymentStep2Request)
                throw RuntimeException(e)
            }
        }
    }

    fun onClickedCvcInfo() {
        showCvcInfoDialog()
    }

    private fun showCvcInfoDialog() {
        showFragment(FRCvcInfo.newInstance())
    }

    fun onClickedScanArrow() {
        // Starts the card scanner with request code 100, which onActivityResult checks for.
        CardIOStarter.start(this, 100)
    }

    @Subscribe
    fun onResponse(model: GetMilePaymentStep1Response) {
        // The track id, start detail, browser session id and order id saved here are later read by
        // createStep2PaymentRequest and the browser-detail helpers.
        val info = model.processPaymentInfo
        val paymentTrackId = model.processPaymentInfo.paymentTrackId
        val startPayment = model.processPaymentInfo.startPaymentDetail

        viewModel.paymentTrackId = paymentTrackId
        viewModel.startPaymentDetail = startPayment

        viewModel.pageData?.setBrowserSessionId(model.processPaymentInfo.browserSessionId)
        viewModel.pageData?.setOrderId(model.processPaymentInfo.orderId)

        // The JWT route needs the nested payload to be present and a threeDSVersion that is null
        // or starts with "2". For example, "1.0.2" with a full JWT falls through to the popup and
        // ThreeDRes checks. The event callback feeds straight into onEventReceived.
        if (info.worldPayJwtToken != null
            && info.worldPayJwtToken.payload != null
            && info.worldPayJwtToken.payload.payload != null && (info.threeDSVersion == null || info.threeDSVersion.startsWith("2"))
        ) {
            viewModel.pageData?.let {
                executeWorldPay3D({ paymentThreeDEvent: PaymentThreeDEvent? ->
                    paymentThreeDEvent?.let { event -> onEventReceived(event) }
                }, info.worldPayJwtToken.payload.payload,
                    info.worldPayJwtToken.payload.transactionId, it)
            }
        } else if (model.getProcessPaymentInfo().isThreeDSecurePopup) {
            val queryParams = PaymentWebViewParams.newInstance(model)
            val timeout = model.getProcessPaymentInfo().threeDSecurePopupTimeout
            val paymentToken = model.getProcessPaymentInfo().paymentToken
            showOptionalThreeDDialog(
                queryParams, timeout, paymentToken,
                { _: GetMilePaymentStep1Response -> this@FRNewCreditCard.paymentStep2Request() },
                model
            )
        } else if (model.getProcessPaymentInfo().isThreeDRes) {
            // The 3-D page opens only when PaymentWebViewParams.newInstance returns params. If it
            // returns null, this branch does nothing and the payment waits.
            val queryParams1 = PaymentWebViewParams.newInstance(model)
            if (queryParams1 != null) {
                val paymentToken1 = model.getProcessPaymentInfo().paymentToken
                proceedShowThreeDPage(queryParams1, paymentToken1)
            }
        } else {
            // With no 3-D requirement at all, step 2 is requested right away.
            paymentStep2Request()
        }
    }

    @Subscribe
    fun onResponse(model: TokenizeCreditCardResponse) {
        // proceedToPayment(false) runs even without resultInfo. In that case the card carries
        // whatever token pageData already held.
        if (model.resultInfo != null) {
            viewModel.pageData?.setCreditCardPaymentToken(model.resultInfo.paymentToken)
        }
        proceedToPayment(false)
    }

    @Subscribe
    fun onResponse(getCardLogoOrder: GetCardLogoOrderResponse?) {
        // Returns early when the reply, its resultInfo or its logo list is missing, so the logo
        // strip stays hidden.
        if (getCardLogoOrder == null || getCardLogoOrder.resultInfo == null || getCardLogoOrder
                .resultInfo.logoList == null
        ) {
            return
        }

        for (webKey in getCardLogoOrder.resultInfo.logoList) {
            val imageView = ImageView(context)
            val data = THYAppData.getInstance().getWebUrl(webKey)
            // Keys with no web URL entry or an empty URL are skipped without adding a view.
            if (data != null && !TextUtils.isEmpty(data.url)) {
                Glide.with(requireContext()).load(data.url).into(imageView)

                binding.frNewCreditCardLlLogo.addView(imageView)

                // layoutParams are read after addView because the parent only assigns them then.
                // Before that they would be null. Each logo is 70x35 dp with 8 dp padding on the
                // left and right.
                val viewParams = imageView.layoutParams

                viewParams.width = DeviceUtil.dp2px(context, 70f)
                viewParams.height = DeviceUtil.dp2px(context, 35f)

                val lr = DeviceUtil.dp2px(context, 8f)
                imageView.setPadding(lr, 0, lr, 0)

                imageView.layoutParams = viewParams
            }
        }

        // Shown once the list exists, even if no key produced an image.
        binding.frNewCreditCardSvHorizontal.visible()
    }

    @Subscribe
    fun onResponse(model: GetMilePaymentStep2Response) {
        // Stores the transaction date and EMD id before FRSummary is shown, so the summary can
        // read them from pageData.
        viewModel.pageData?.setTransactionTime(model.transactionDate)
        viewModel.pageData?.setEmdId(model.emdId)
        showFragment(FRSummary.newInstance(true))
    }

    @Subscribe
    fun onResponse(cardInfo: GetCardInfoResponse?) {
        // Only replies whose installment options are marked isValidation go on to the price check.
        if (cardInfo == null || cardInfo.getInstallmentOptionsInfo() == null
            || !cardInfo.getInstallmentOptionsInfo().isValidation
        ) {
            return
        }

        // The view model prepares step 1 of the price check from the card info, and step 2 is
        // enqueued below.
        viewModel.prepareCheckPriceRequestStep1(cardInfo)

        // Only for this PSP type is the JWT stored and the init service run, before the
        // check-price request is sent.
        if (cardInfo.getInstallmentOptionsInfo().getPspTypeInfo().pspType == "WorldPay") {
            viewModel.pageData?.setGetCardInfoJWTValue(
                cardInfo.getInstallmentOptionsInfo().getPspTypeInfo().getJwtValue()
            )
            viewModel.pageData?.let {
                executeCardinalInitService(
                    it, cardInfo.installmentOptionsInfo.pspTypeInfo
                        .jwtValue, moduleType, null
                )
            }
        }
        enqueue(viewModel.prepareCheckPriceRequestStep2())

    }

    @Subscribe
    fun onResponse(getCheckPrice: GetCheckPriceResponse) {
        // Stores and shows the converted base fare. A reply without one leaves the previous fare,
        // or the null set in onViewCreated.
        if (getCheckPrice.resultInfo != null && getCheckPrice.resultInfo.baseFare != null) {
            viewModel.pageData?.setConvertedFare(getCheckPrice.resultInfo.baseFare)
            updateTotalPrice(getCheckPrice.resultInfo.baseFare)
        }
    }

    private fun onTextChangedCvc() {
        // Sets a fixed CVC cap of 4 for AMEX and 3 otherwise, overwriting the cap from
        // getCVVLength. It uses the card type from the last number parse.
        val isAmex = viewModel.cardFormatter.getCardType().isAmex()
        if (isAmex) {
            Utils.setEditTextLength(binding
                    .frNewCreditCardEtAddCvc, 4)
        } else {
            Utils.setEditTextLength(binding
                    .frNewCreditCardEtAddCvc, 3)
        }
    }

    fun onTouchedDatePicker(event: MotionEvent): Boolean {
        // Opens the picker on finger lift only, so a drag or a long press that never lifts does
        // not open it.
        if (event.action == MotionEvent.ACTION_UP) {
            showExpireDatePicker()
        }
        return false
    }

    /**
     * Enables Continue only when name, surname, e-mail, number and expiry are non-empty, and the
     * CVC is too unless the type is UATP or a Bancontact type. Only emptiness is checked here, and
     * real validation waits for validateInputs.
     */
    private fun handleTextChange() {
        if (binding.frNewCreditCardEtAddName.getText() != null && binding.
                frNewCreditCardEtAddName.getText()!!.isNotEmpty()) {
            if (binding.frNewCreditCardEtAddSurname.getText() != null && binding.
                    frNewCreditCardEtAddSurname.getText()!!.isNotEmpty()) {
                if (binding.frNewCreditCardEtAddEmail.getText() != null && binding.
                        frNewCreditCardEtAddEmail .getText()!!.isNotEmpty()) {
                    if (binding.frNewCreditCardEtAddCardNumber.getText() != null && binding.
                            frNewCreditCardEtAddCardNumber.getText()!!.isNotEmpty()) {
                        if (binding.frNewCreditCardEtExpiryDate.getText() != null && binding.
                                frNewCreditCardEtExpiryDate.getText()!!.isNotEmpty()) {
                            if (viewModel.cardFormatter.getCardType() !==
                                CreditCardFormatter.CardType.UATP && viewModel.cardFormatter.getCardType()
                                !== CreditCardFormatter.CardType.BANCONTACT16 && viewModel.cardFormatter
                                    .getCardType() !== CreditCardFormatter.CardType.BANCONTACT17) {
                                if (binding.frNewCreditCardEtAddCvc.getText() != null && binding
                                        .frNewCreditCardEtAddCvc.getText()!!.isNotEmpty()) {
                                    setActionButtonState(true)
                                } else {
                                    setActionButtonState(false)
                                }
                            } else {
                                setActionButtonState(true)
                            }
                        } else {
                            setActionButtonState(false)
                        }
                    } else {
                        setActionButtonState(false)
                    }
                } else {
                    setActionButtonState(false)
                }
            } else {
                setActionButtonState(false)
            }
        } else {
            setActionButtonState(false)
        }
        // Colours the CVC by its trimmed length. Empty is gray, 1 or 2 characters are soft gray,
        // exactly 4 for AMEX or 3 for others is gray, and any other length is soft gray. For
        // example, 3 characters on an AMEX is soft gray.
        val cvcLength = binding.frNewCreditCardEtAddCvc.getText().toString().trim().length
        if (cvcLength < 3) {
            if (cvcLength == 0) {
                binding
                        .frNewCreditCardEtAddCvc.setTextAppearance(
                                com.weltatix.mobile.R.style.TextSmall_Bold_Gray,
                        FontType.BOLD
                    )
            } else {
                binding
                        .frNewCreditCardEtAddCvc.setTextAppearance(
                                com.weltatix.mobile.R.style.TextSmall_Bold_SoftGray,
                        FontType.BOLD
                    )
            }
        } else if ((viewModel.cardFormatter.getCardType().isAmex() && cvcLength == 4)
            || (!viewModel.cardFormatter.getCardType().isAmex() && cvcLength == 3)
        ) {
            binding
                    .frNewCreditCardEtAddCvc.setTextAppearance(
                            com.weltatix.mobile.R.style.TextSmall_Bold_Gray,
                    FontType.BOLD
                )
        } else {
            binding
                    .frNewCreditCardEtAddCvc.setTextAppearance(
                            com.weltatix.mobile.R.style.TextSmall_Bold_SoftGray,
                    FontType.BOLD
                )
        }
    }

    /**
     * Hands the request to checkSDKStatus for SDK-based PSP types, and otherwise enqueues it. The
     * reply reaches onResponse(GetMilePaymentStep2Response).
     */
    private fun paymentStep2Request() {
        val step2Request = createStep2PaymentRequest()
        if (viewModel.pageData?.pspTypeInfo != null && Utils.isSDKPayment(viewModel.pageData?.pspTypeInfo?.pspType)) {
            viewModel.pageData?.let { it ->
                checkSDKStatus(it, moduleType, step2Request)
            }
            return
        }
        enqueue(step2Request)
    }

    /**
     * isSkipped is true when no tokenization took place. In that case no payment token is
     * attached, and the view model may fill the card info differently.
     */
    private fun proceedToPayment(isSkipped: Boolean) {
        val creditCardInfo: THYPreferencesPaymentInfoItem = THYPreferencesPaymentInfoItem()
        creditCardInfo.code = PaymentType.CREDIT_CARD.type.toString()
        val creditCard = createCreditCardInfoFromInputs(isSkipped)
        if (!isSkipped) {
            creditCard.setPaymentToken(viewModel.pageData?.creditCardPaymentToken)
        }
        if (viewModel.cardOption != null) {
            creditCard.cardOrigin = viewModel.cardOption?.cardOrigin
        }
        viewModel.pageData?.setCreditCardData(creditCard)
        viewModel.paymentInfo = THYPaymentInfo()
        // Amount and currency come from pageData's grand total, and the same card object is shared
        // between paymentInfo, pageData and the preference item.
        viewModel.paymentInfo?.amount = "${viewModel.pageData?.grandTotal?.amount}"
        viewModel.paymentInfo?.currency = viewModel.pageData?.grandTotal?.currencyCode
        viewModel.paymentInfo?.paymentType = PaymentType.CREDIT_CARD.type
        viewModel.paymentInfo?.creditCardInfo  = creditCard

        // The client browser detail is attached only for this PSP type.
        if (viewModel.pageData?.pspTypeInfo?.pspType == "WorldPay") {
            creditCard.clientBrowserDetail = PaymentUtil
                .getClientBrowserDetail(baseContext, viewModel.pageData?.browserSessionId, viewModel.pageData?.worldPaySessionId)
        }

        creditCardInfo.creditCardInfo = creditCard

        // Only cards whose cardOption origin is Domestic go to the rules dialog. A save-card
        // prompt comes first when the saved list is not full, the flow is not miles-and-smiles and
        // privacy settings allow it. Other cards are stored as entered and sent to
        // FRAddAddressDetails.
        if (viewModel.cardOption != null && TextUtils
                .equals(viewModel.cardOption?.cardOrigin,
                        CardOrigin.Domestic.name)
        ) {
            if (viewModel.pageData != null && !viewModel.pageData?.isCardListFull().getOrFalse() &&
                !isMilesAndSmilesFlow && UserPrivacySettings.isAllowedToFunctionality()) {
                val warningDialog = DGWarning(context)
                warningDialog.setTitle(getStrings(R.string.SaveCreditCard))
                warningDialog.setContentText(getStrings(R.string.SaveCreditCardMessageMS))
                warningDialog.setPositiveButtonText(getStrings(R.string.Yes))
                warningDialog.setNegativeButtonText(getStrings(R.string.No))
                warningDialog.setOnDialogListener(object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        // Yes marks the card NEW_SAVED before storing it. No skips storing, and
                        // both answers continue to the rules dialog.
                        creditCardInfo.creditCardInfo.cardSaveStatus =
                            CardSaveStatus.NEW_SAVED.saveType
                        viewModel.pageData?.setSavedCreditCard(creditCardInfo)
                        showRulesDialog()
                    }

                    override fun onNegativeClicked() {
                        showRulesDialog()
                    }
                })
                warningDialog.show()
            } else {
                showRulesDialog()
            }
        } else {
            viewModel.pageData?.setEnteredCardInfo(creditCardInfo)
            showFragment(FRAddAddressDetails.newInstance())
        }
    }

    /**
     * Reads the fields as displayed. Only the number has its spaces removed, so the expiry is
     * passed in whatever form the field shows, for example MM/YY from the picker.
     */
    private fun createCreditCardInfoFromInputs(
        isSkipped: Boolean
    ): THYCreditCardInfo {
        val name = binding.frNewCreditCardEtAddName.getText().toString()
        val surName = binding.frNewCreditCardEtAddSurname.getText().toString()
        val email = binding.frNewCreditCardEtAddEmail.getText().toString()
        val cardNumber = binding.frNewCreditCardEtAddCardNumber.getText().toString().replace(" ".toRegex(),"")
        val expiryDate = binding.frNewCreditCardEtExpiryDate.getText().toString()
        val cvc = binding.frNewCreditCardEtAddCvc.getText().toString()

        return viewModel.createCreditCardInfoFromInputs(
            name, surName, email,
            cardNumber, expiryDate, cvc,
            isSkipped
        )
    }

    @Subscribe
    override fun onPrePaymentResponse(model: PrePaymentResponse) {
        super.onPrePaymentResponse(model)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(model: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(model)
    }

    /**
     * Does nothing when queryParams is null. Otherwise it shows the skip dialog and starts a
     * countdown that opens the 3-D page when it runs out.
     */
    private fun <T : Any> showOptionalThreeDDialog(
        queryParams: PaymentWebViewParams?, timeout: Long?,
        paymentToken: String?,
        cancelFunc: Consumer<T>, cancelFuncParam: T
    ) {
        if (queryParams == null) return
        threeDSecureDialog =
            showThreeDSecureDialog(queryParams, paymentToken, cancelFunc, cancelFuncParam)

        // The timeout is treated as milliseconds and defaults to 5000, which gives take(5): five
        // one-second ticks. A timeout of 3500 gives three ticks, and 0 completes at once and opens
        // the page immediately.
        val delay = if (timeout != null) timeout else 5000L
        // Added to baseDisposable so that either dialog button's baseDisposable.clear() cancels
        // the countdown. This also disposes anything else held in that container.
        baseDisposable.add(
            Observable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .takeUntil { _: Long -> false }
                .take(delay / 1000)
                .doOnComplete {
                    threeDSecureDialog?.dismiss()
                    proceedShowThreeDPage(queryParams, paymentToken)
                }
                .doOnError {
                    threeDSecureDialog?.dismiss()
                    proceedShowThreeDPage(queryParams, paymentToken)
                }
                .subscribe()
        )
    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons ends it. No opens the 3-D page at
     * once, and Yes clears queryParams and runs cancelFunc.
     */
    private fun <T> showThreeDSecureDialog(
        queryParams: PaymentWebViewParams, paymentToken: String?,
        cancelFunc: Consumer<T>?, cancelFuncParam: T
    ): DGWarning {
        val dialog = DialogUtils
                .getMessageDialog(
                    baseActivity,
                    getStrings(R.string.PassingThreeDStepMessage)
                )
        dialog.setPositiveButtonText(getStrings(R.string.Yes))
        dialog.setNegativeButtonText(getStrings(R.string.No))
        dialog.setCancelable(false)
        dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onNegativeClicked() {
                proceedShowThreeDPage(queryParams, paymentToken)
                baseDisposable.clear()
            }

            override fun onPositiveClicked() {
                this@FRNewCreditCard.queryParams = null
                // cancelFunc is nullable here, but the only caller passes a non-null Consumer.
                cancelFunc!!.accept(cancelFuncParam)
                baseDisposable.clear()
            }
        })
        dialog.show()
        return dialog
    }

    override fun getLayoutId(): Int {
        // Must stay in step with the FrBookingNewCreditCardBinding cast in onBindFragment.
        return R.layout.fr_booking_new_credit_card
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    /**
     * Declared as a fun interface so proceedShowThreeDPage can assign it as a lambda.
     */
    fun interface ThreeDPaymentTransactionListener {
        fun onFinishWebPageTransaction(request: GetMilePaymentStep2Request?)
    }

    companion object {
        /**
         * Creates the fragment and passes transaction type, caller page and ancillary set to
         * setBaseArguments before it is shown.
         */
        fun newInstance(
            transactionType: PaymentTransactionType?, callerPage: FlowStarterModule,
            ancSet: HashSet<AncillaryType?>?
        ): FRNewCreditCard {
            val fr = FRNewCreditCard()
            setBaseArguments(fr, transactionType, callerPage, ancSet)
            return fr
        }
    }
}
