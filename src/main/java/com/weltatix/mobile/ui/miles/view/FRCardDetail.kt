/*
 * Lets the user pay for miles with a saved credit card. It shows the card, collects and checks the
 * CVV and expiry date, and then either sends the user to address entry or starts card
 * tokenization. Tokenization may first fetch an access token. After it, a rules dialog appears,
 * and accepting it starts the payment. Responses and errors arrive through Otto `@Subscribe`
 * handlers, which chain the steps: token, payment step 1, optional 3-D Secure (through the
 * WorldPay SDK or a web page), step 2, then the summary screen. All steps share state through
 * `viewModel` (`pageData`, `cardInfo`, `paymentInfo`). That view model is built in `onCreate`, so
 * it exists before `onViewCreated` and any handler reads it.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrMilesCardDetailBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGMilesRules
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.AccessTokenCreditCardRequest
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response
import com.weltatix.mobile.network.responses.GetMilePaymentStep2Response
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.FRSDKBaseFragment
import com.weltatix.mobile.ui.common.util.enums.CreditCardType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.FRCardDetailViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.payment.FRBookingWebPage
import com.weltatix.mobile.ui.payment.FRPaymentFail
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.CardOrigin
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.RemoteLogger
import com.weltatix.mobile.widget.CreditCardExpireDateDialog
import com.weltatix.mobile.widget.expriedate.ExpireDateListener

/**
 * Implements `ExpireDateListener` so the expiry dialog opened in `showExpireDatePicker` can report
 * the chosen month and year back through `onExpireDateSelected`.
 */
class FRCardDetail : FRSDKBaseFragment(), ExpireDateListener {
    private lateinit var viewModel: FRCardDetailViewModel
    /**
     * Non-null only between `onBindFragment` and `onDestroyView`. Reading `binding` outside that
     * window throws `NullPointerException` through the `!!` getter.
     */
    private var _binding: FrMilesCardDetailBinding? = null
    private val binding
        get() = _binding!!

    override fun isBindingEnable() = true
    override fun getLayoutId(): Int =
        R.layout.fr_miles_card_detail

    /**
     * The cast assumes the base class passes the binding inflated from `getLayoutId`. Any other
     * binding type throws `ClassCastException`.
     */
    override fun onBindFragment(binding: ViewDataBinding?) {
        this._binding = binding as FrMilesCardDetailBinding
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.title = getStrings(R.string.CardDetail)
        return properties
    }

    /**
     * The field's maximum length follows the card's CVV digit count, and 0 is passed when the
     * count is unknown. Any non-blank input enables Continue. The real length rules are enforced
     * later in `validateInputs`.
     */
    private fun onCvvTextChanged() {
        Utils.setEditTextLength(binding.frCardDetailEtCvv, viewModel.cvvDigitCount ?: 0)

        // Trimming drops spaces and control characters (everything at or below `' '`), so input
        // made only of spaces counts as empty.
        val trimmedString = binding.frCardDetailEtCvv.text.toString().trim { it <= ' ' }

        if (trimmedString.isEmpty()) {
            binding.frCardDetailBtnContinue.setTextAppearance(
                R.style.TextNormal_Gray,
                FontType.BOLD
            )
            binding.frCardDetailBtnContinue.setBackgroundResource(R.drawable.button_gray)
            binding.frCardDetailBtnContinue.isClickable = false
        } else {
            binding.frCardDetailBtnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frCardDetailBtnContinue.setBackgroundResource(R.drawable.button_red)
            binding.frCardDetailBtnContinue.isClickable = true
        }

        when {
            // Empty and complete input get the regular gray style, while partial or over-length
            // input gets the soft gray style. For example, with `cvvDigitCount` 4, "123" matches
            // neither full-length case and falls to `else` (soft gray). With a count of 3, "123"
            // matches the second branch (gray).
            trimmedString.length < 3 -> {
                if (trimmedString.isEmpty()) {
                    binding.frCardDetailEtCvv.setTextAppearance(
                        R.style.TextNormal_Bold_Gray,
                        FontType.BOLD
                    )
                } else {
                    binding.frCardDetailEtCvv.setTextAppearance(
                        R.style.TextNormal_Bold_SoftGray,
                        FontType.BOLD
                    )
                }
            }

            (viewModel.cvvDigitCount == 4 && trimmedString.length == 4) || (viewModel.cvvDigitCount != 4 && trimmedString.length == 3) -> {
                binding.frCardDetailEtCvv.setTextAppearance(
                    R.style.TextNormal_Bold_Gray,
                    FontType.BOLD
                )
            }

            else -> {
                binding.frCardDetailEtCvv.setTextAppearance(
                    R.style.TextNormal_Bold_SoftGray,
                    FontType.BOLD
                )
            }
        }
    }

    /**
     * The field is updated only when both parts are present. The display format comes from
     * `prepareExpireDate`.
     */
    override fun onExpireDateSelected(month: String, year: String) {
        if (!TextUtils.isEmpty(month) && !TextUtils.isEmpty(year)) {
            binding.frCardDetailEtExpiryDate.setText(
                viewModel.prepareExpireDate(month, year))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `pageData` must be a `PageDataMiles`, or the cast throws. `ViewModelProvider` scopes the
        // view model to this fragment, so the same instance survives configuration changes.
        val factory = FRCardDetailViewModel.FRCardDetailViewModelFactory(pageData as PageDataMiles)
        viewModel = ViewModelProvider(this, factory)[FRCardDetailViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the reads below, because it fills `viewModel.cardInfo` from the
        // arguments.
        readBundleData()

        binding.frCardDetailTvTotal.text =
            PriceUtil.getSpannableAmount(viewModel.pageData.grandTotal)

        // The logo is used as a key into the app's web URL table. The image is loaded only when
        // that lookup yields a non-empty URL.
        if (!viewModel.cardInfo?.logo.isNullOrEmpty()) {
            val webInfo = THYAppData.getInstance().getWebUrl(viewModel.cardInfo?.logo)
            if (webInfo != null && !TextUtils.isEmpty(webInfo.url)) {
                Glide.with(requireContext()).load(webInfo.url)
                    .into(binding.frCardDetailImDefaultPayment)
            }
        }

        binding.frCardDetailEtAddName.setText(viewModel.cardInfo?.maskedFullName)
        binding.frCardDetailEtCardType.setText(viewModel.cardInfo?.cardType)
        // The bank name is copied into `pageData` as the card type for later payment steps.
        viewModel.pageData.creditCardType = viewModel.cardInfo?.bankName
        binding.frCardDetailEtAddCardNumber.setText(viewModel.cardInfo?.maskedCardNo)
        binding.frCardDetailEtExpiryDate.setText(viewModel.cardInfo?.expireDate)

        viewModel.prepareCardNumber()

        // Sets the initial state of the CVV field and the Continue button before listeners are
        // attached.
        setCardTypeVisibility()
        setViewActionListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setViewActionListener() {
        binding.frCardDetailBtnContinue.setOnClickListener {
            onClickedContinue()
        }
        // Each change re-runs `onCvvTextChanged`, so the length limit and button state follow the
        // input live.
        binding.frCardDetailEtCvv.addTextChangedListener(object : TTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                onCvvTextChanged()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Opening the picker from a touch listener lets a tap on the expiry field show the dialog.
        binding.frCardDetailEtExpiryDate.setOnTouchListener { _, event ->
            onTouchedDatePicker(event)
        }
    }

    /**
     * UATP cards need no CVV, so the field is hidden and Continue is enabled at once. Other cards
     * start with Continue disabled until a CVV is typed.
     */
    private fun setCardTypeVisibility() {
        if (TextUtils.equals(viewModel.prepareAndGetCardInfo().cardType, CreditCardType.UATP.name)) {
            binding.frCardDetailTiCvv.visibility = View.GONE
            binding.frCardDetailBtnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frCardDetailBtnContinue.setBackgroundResource(R.drawable.button_red)
            binding.frCardDetailBtnContinue.isClickable = true
        } else {
            binding.frCardDetailBtnContinue.setTextAppearance(
                R.style.TextNormal_Gray,
                FontType.BOLD
            )
            binding.frCardDetailBtnContinue.setBackgroundResource(R.drawable.button_gray)
            binding.frCardDetailBtnContinue.isClickable = false
            binding.frCardDetailTiCvv.visibility = View.VISIBLE
        }
    }

    /**
     * With no arguments, `cardInfo` keeps whatever value the view model already holds.
     */
    private fun readBundleData() {
        if (arguments == null) {
            return
        }
        // The key must match the one written in `newInstance`.
        viewModel.cardInfo = arguments?.getSerializable("bundleTagCardInfo") as THYCreditCardInfo?
    }

    /**
     * Passes the previously selected month and year so the dialog opens on them. This fragment
     * receives the result.
     */
    private fun showExpireDatePicker() {
        CreditCardExpireDateDialog(
            context,
            this,
            viewModel.selectedMonth,
            viewModel.selectedYear
        ).showAsBottomDialog()
    }

    /**
     * Validation runs first, and it also writes the CVV and expiry into `paymentInfo`.
     * Domestic-origin cards go straight to tokenization. Other cards without a full billing
     * address (address, country, city and a non-empty city name) open the address screen and log
     * an added-payment-info event.
     */
    private fun onClickedContinue() {
        if (!validateInputs()) return

        when {
            TextUtils.equals(viewModel.cardInfo?.cardOrigin, CardOrigin.Domestic.name) -> {
                proceedByTokenizationInfo()
            }
            viewModel.paymentInfo?.creditCardInfo?.address == null
                    || viewModel.paymentInfo?.creditCardInfo!!.address.country == null
                    || viewModel.paymentInfo?.creditCardInfo!!.address.city == null
                    || TextUtils.isEmpty(viewModel.paymentInfo?.creditCardInfo?.address!!.city.name) -> {
                    viewModel.prepareNewCard()
                    showFragment(FRAddAddressDetails.newInstance())
                    CApiUtil.logAddedPaymentInfoEvent(true, requireContext())
            }
        else -> {
            proceedByTokenizationInfo()
        }
        }
    }

    /**
     * The result comes back through `onResponse(AccessTokenCreditCardResponse)`, or through
     * `onError` as `ACCESS_TOKEN_CREDIT_CARD`.
     */
    private fun accessTokenCreditCard(tokenizationInfo: THYTokenizationInfo) {
        enqueue(
            AccessTokenCreditCardRequest(
                tokenizationInfo.accessTokenUrl,
                tokenizationInfo.clientId,
                tokenizationInfo.clientSecret
            )
        )
    }

    private fun tokenizeCard(
        tokenizationInfo: THYTokenizationInfo,
        accessToken: String? = null
    ) {
        val request = viewModel.prepareTokenizeCreditCardRequest(tokenizationInfo)
        // The token is attached only when it is non-null and non-empty. Otherwise the request goes
        // out without one.
        if (accessToken.isNotNullAndEmpty()) request.setAccessToken(accessToken)
        enqueue(request)
    }

    /**
     * Builds the client browser details from the browser and WorldPay session ids in `pageData`,
     * then builds the payment request from them.
     */
    private fun startPayment() {
        val clientBrowserDetail = PaymentUtil.getClientBrowserDetail(
            baseContext,
            viewModel.pageData.browserSessionId,
            viewModel.pageData.worldPaySessionId
        )

        val request = viewModel.prepareStartPayment(loginUserInfo, clientBrowserDetail)


        // When the PSP type is an SDK payment, `checkSDKStatus` takes over the request. Otherwise
        // the request is queued directly, and its response reaches the `@Subscribe` handlers
        // below.
        if (viewModel.pageData.pspTypeInfo != null &&
            Utils.isSDKPayment(viewModel.pageData.pspTypeInfo.pspType)
        ) {
            checkSDKStatus(
                viewModel.pageData,
                moduleType,
                request
            )
        } else {
            enqueue(request)
        }
    }

    /**
     * The CVV checks apply only while the field is visible, so UATP cards skip them. Lengths are
     * measured on the untrimmed text. For example, with `cvvDigitCount` 4, "123" triggers the Amex
     * error. With count 3, "12" triggers the generic CVC error.
     */
    private fun validateInputs(): Boolean {
        if (binding.frCardDetailTiCvv.visibility == View.VISIBLE) {
            if (viewModel.cvvDigitCount == 4 && binding.frCardDetailEtCvv.text!!.length < 4) {
                binding.frCardDetailTiCvv.error = getStrings(R.string.FormAmexCvcErrorText)
                return false
            }

            if (binding.frCardDetailEtCvv.text!!.length < 3) {
                binding.frCardDetailTiCvv.error = getStrings(R.string.FormCvcErrorText)
                return false
            }

            binding.frCardDetailTiCvv.error = null

            // Stores the entered CVV as `seriesCode` for the payment request.
            viewModel.paymentInfo?.creditCardInfo?.seriesCode = binding.frCardDetailEtCvv.text.toString()
        }

        val expireDate = binding.frCardDetailEtExpiryDate.text.toString()

        if (TextUtils.isEmpty(expireDate)) {
            binding.frCardDetailTiExpiryDate.isErrorEnabled = true
            binding.frCardDetailTiExpiryDate.error = getStrings(R.string.FormCreditCardExpireDateError)
            return false
        }

        binding.frCardDetailTiExpiryDate.isErrorEnabled = false
        binding.frCardDetailTiExpiryDate.error = null

        // The expiry is written to `paymentInfo` before the date check, so it is stored even when
        // the card turns out to be expired.
        viewModel.paymentInfo?.creditCardInfo?.expireDate = expireDate

        return if (DateUtil.isCardNotExpired(expireDate)) {
            binding.frCardDetailTiExpiryDate.isErrorEnabled = false
            binding.frCardDetailTiExpiryDate.error = null
            true
        } else {
            binding.frCardDetailTiExpiryDate.isErrorEnabled = true
            binding.frCardDetailTiExpiryDate.error = getStrings(R.string.FormCreditCardExpireDateError)

            false
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before the base class tears down the view, so this fragment keeps
        // no reference to views being destroyed.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Payment failures open the failure screen. Tokenization and access-token failures go to
     * `onTokenizationError`. Errors from any other service method are ignored here.
     */
    @Suppress("unused")
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        when {
            errorModel.serviceMethod == ServiceMethod.PRE_PAYMENT_MILES.methodId
                    || errorModel.serviceMethod == ServiceMethod.PURCHASE_MILES.methodId -> {
                // Only these two status codes change `isTryAgainDisabled`. Any other code keeps
                // the previous value, and a null value is treated as false below.
                if (errorModel.statusCode == StatusCode.FAILED_PAYMENT_ALLOW_TRY_AGAIN.code) {
                    viewModel.isTryAgainDisabled = false
                }
                if (errorModel.statusCode == StatusCode.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.code) {
                    viewModel.isTryAgainDisabled = true
                }


                showFragment(
                    FRPaymentFail.newInstance(
                        viewModel.isTryAgainDisabled ?: false,
                        errorModel.statusDesc,
                        if (errorModel.secondaryDesc.isNullOrEmpty()) "" else errorModel.secondaryDesc
                    )
                )
            }
            errorModel.serviceMethod == ServiceMethod.TOKENIZE_CREDIT_CARD.methodId
                    || errorModel.serviceMethod == ServiceMethod.ACCESS_TOKEN_CREDIT_CARD.methodId -> onTokenizationError(errorModel)
        }
    }

    /**
     * With no tokenization info (which is logged) or with `isSkip` set, the raw card number is
     * used as `paymentId` and payment starts at once. Otherwise `paymentId` is cleared, and
     * tokenization runs. It runs in two steps when an access-token URL is configured, and in one
     * step when it is not.
     */
    private fun proceedByTokenizationInfo() {
        val tokenizationInfo =
            viewModel.pageData.tokenizationInfo

        if (tokenizationInfo == null) {
            RemoteLogger.logToCrashlyticsAsException("Token info could not be found")
        }

        if (tokenizationInfo == null || tokenizationInfo.isSkip) {
            viewModel.paymentInfo?.creditCardInfo?.run {
                paymentId = viewModel.paymentInfo?.creditCardInfo?.cardNo
            }
            startPayment()
        } else {
            viewModel.paymentInfo?.creditCardInfo?.paymentId = null

            if (tokenizationInfo.accessTokenUrl.isNotNullAndEmpty()) {
                accessTokenCreditCard(tokenizationInfo)
            } else {
                tokenizeCard(tokenizationInfo)
            }
        }
    }

    /**
     * Every tokenization failure logs a failed added-payment-info event and reports the error
     * remotely. With no tokenization info or with `isFallback` set, payment still starts, using
     * the raw card number as `paymentId`.
     */
    private fun onTokenizationError(error: ErrorModel) {
        CApiUtil.logAddedPaymentInfoEvent(false, requireContext())
        RemoteLogger.logErrorModelToCrashlyticsAsException(error)
        RemoteLogger.logPaymentTokenErrorModelToApi(error)

        val tokenizationInfo =
            viewModel.pageData.tokenizationInfo

        if (tokenizationInfo == null) {
            RemoteLogger.logToCrashlyticsAsException("Token info could not be found")
        }

        if (tokenizationInfo == null || tokenizationInfo.isFallback) {
            viewModel.paymentInfo?.creditCardInfo?.run {
                paymentId = viewModel.paymentInfo?.creditCardInfo?.cardNo
            }
            startPayment()
            return
        }

        // With no fallback, `paymentId` stays cleared and the flow stops at the message dialog.
        // The user can then press Continue again.
        viewModel.paymentInfo?.creditCardInfo?.paymentId = null

        RemoteLogger.logToCrashlyticsAsException("Token error failed, fallback is false payment failed")

        if (!tokenizationInfo.isFallback) {
            // Shows the localized text for `statusDesc` when `Strings.getString` returns one, and
            // the generic technical error text otherwise.
            DialogUtils.showMessageDialog(
                context,
                if (Strings.getString(error.statusDesc) != null) Strings.getString(error.statusDesc).toString() else getStrings(
                    R.string.TechnicalErrorWarning
                )
            )
        }
    }

    /**
     * Handles the 3-D Secure result, whether it comes from the WorldPay callback in the step 1
     * handler or is posted as an event. A null or failed event sends the user back. A success
     * sends step 2 with the `PRESENTATION_SUCCES` payment case.
     */
    @Suppress("unused")
    @Subscribe
    fun onEventReceived(event: PaymentThreeDEvent?) {
        // The query params are stored on the view model before the step 2 request is built.
        viewModel.queryParams = event?.queryParams

        val request = viewModel.createStep2PaymentRequest(
            loginUserInfo,
            PaymentUtil.getClientBrowserDetail(
                baseContext,
                viewModel.pageData.browserSessionId,
                viewModel.pageData.worldPaySessionId
            )
        )

        if (event != null && event.isSuccess) {
            request.setPaymentCase(PaymentCaseType.PRESENTATION_SUCCES.case)
            enqueue(request)
        } else {
            onBackPressed()
        }
    }

    /**
     * Step 1 leads to one of three paths. A 3DS version starting with "2" (for example "2.1.0")
     * with a complete JWT payload runs the WorldPay SDK flow. Otherwise, `isThreeDRes` opens the
     * 3-D Secure web page. Otherwise, step 2 is sent right away.
     */
    @Suppress("unused")
    @Subscribe
    fun onResponse(response: GetMilePaymentStep1Response) {
        val processPaymentInfo = viewModel.prepareProcessPaymentInfo(response)

        if (processPaymentInfo.worldPayJwtToken != null
            && processPaymentInfo.worldPayJwtToken.payload != null
            && processPaymentInfo.worldPayJwtToken.payload.payload != null
            && processPaymentInfo.threeDSVersion != null
            && processPaymentInfo.threeDSVersion.startsWith("2")
        ) {
            // The SDK result is routed into `onEventReceived`, the same path as a posted
            // `PaymentThreeDEvent`.
            executeWorldPay3D(
                { response -> onEventReceived(response) },
                processPaymentInfo.worldPayJwtToken.payload.payload,
                processPaymentInfo.worldPayJwtToken.payload.transactionId,
                viewModel.pageData
            )
        } else {
            if (response.processPaymentInfo.isThreeDRes) {
                showFragment(
                    FRBookingWebPage.newInstance(
                        PaymentWebViewParams.newInstance(response),
                        PaymentType.CREDIT_CARD
                    )
                )

            } else {
                val request = viewModel.createStep2PaymentRequest(
                    loginUserInfo,
                    PaymentUtil.getClientBrowserDetail(
                        baseContext,
                        viewModel.pageData.browserSessionId,
                        viewModel.pageData.worldPaySessionId
                    )
                )

                enqueue(request)
            }
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onResponse(response: GetMilePaymentStep2Response) {
        // Stores the step 2 result in page data before the summary screen reads it.
        viewModel.setPageDataWithStep2Response(response)

        showFragment(FRSummary.newInstance(true))
    }

    /**
     * A null response still leads to tokenization, just without an access token. Nothing happens
     * if `pageData` has no tokenization info.
     */
    @Suppress("UNUSED_PARAMETER", "unused")
    @Subscribe
    fun onResponse(response: AccessTokenCreditCardResponse?) {
        viewModel.pageData?.tokenizationInfo?.let {
            tokenizeCard(
                it,
                response?.accessToken
            )
        }
    }

    /**
     * The payment token is applied only when `resultInfo` is present. The rules dialog is shown
     * either way, so payment can start after the user accepts.
     */
    @Suppress("UNUSED_PARAMETER", "unused")
    @Subscribe
    fun onResponse(response: TokenizeCreditCardResponse) {
        response.resultInfo?.let {
            viewModel.setDataWithPaymentToken(response)
        }

        showRulesDialog()
    }

    /**
     * Payment starts only when the user taps the positive button. Tapping the content opens the
     * terms and conditions web page under the "TermsAndConditions" key.
     */
    private fun showRulesDialog() {
        val dgMilesRules = DGMilesRules(context)
        dgMilesRules.setTitle(getStrings(R.string.Warning))
        dgMilesRules.setPositiveButtonText(getStrings(R.string.Yes))
        dgMilesRules.setNegativeButtonText(getStrings(R.string.No))
        dgMilesRules.setContentText(Strings.getString(getString(R.string.MilesTermsConditionsAnd)))
        dgMilesRules.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                startPayment()
            }
        })
        dgMilesRules.setOnContentClickListener {
            showWebFragmentWithKey(
                "TermsAndConditions",
                getStrings(R.string.TermsAndConditions)
            )
        }
        dgMilesRules.show()
    }

    /**
     * Reacting only to `ACTION_UP` opens one dialog per tap. Returning false leaves the event to
     * the view's own handling.
     */
    private fun onTouchedDatePicker(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            showExpireDatePicker()
        }
        return false
    }

    companion object {
        /**
         * Stores the card under the key that `readBundleData` reads. A null card is allowed and
         * leaves `cardInfo` null.
         */
        fun newInstance(cardInfo: THYCreditCardInfo?): FRCardDetail {
            val bundle = Bundle()
            bundle.putSerializable("bundleTagCardInfo", cardInfo)

            val fragment = FRCardDetail()
            fragment.arguments = bundle

            return fragment
        }
    }


}
