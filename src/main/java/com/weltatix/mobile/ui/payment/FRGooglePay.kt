/*
 * Runs a Google Pay checkout inside the shared payment flow of FRPaymentBase. On view creation it
 * builds the view model from the page data and a Google Pay client, then asks the server for card
 * info and for gateway parameters, which bus subscribers store on the page data. When
 * sendPurchaseRequestByFlow runs while queryParams is empty, it opens the Google Pay sheet instead
 * of purchasing. A returned token is split into signature, protocolVersion and signedMessage
 * params. With those set, the same method sends step 1, whose response either starts WorldPay 3D
 * or goes on to step 2.
 */
package com.weltatix.mobile.ui.payment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrBookingGooglePayBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetGooglePayPaymentParamsRequest
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.requests.GetPaymentStep1Request
import com.weltatix.mobile.network.requests.GetPaymentStep2Request
import com.weltatix.mobile.network.requests.model.ThreeDActionLogRequest
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetGooglePayParamsResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.network.responses.model.ThreeDStatus
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.payment.viewmodel.GooglePayViewModel
import com.weltatix.mobile.ui.payment.viewmodel.GooglePayViewModelFactory
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.enums.ThreeDActionLogType
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.logger.RemoteLogger
import java.util.HashSet
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Google Pay page of the payment flow. Handling of the Google Pay token, the gateway params and
 * the step 1 and pre-payment responses is specific to this page; most other bus events are passed
 * on to FRPaymentBase.
 */
class FRGooglePay : FRPaymentBase() {

    /**
     * Set in onBindFragment and used by setUI, which runs later from onViewCreated.
     */
    private lateinit var binding: FrBookingGooglePayBinding
    /**
     * Created in onViewCreated; the activity result callback and the bus handlers read it, so they
     * rely on the view having been created first.
     */
    private lateinit var viewModel: GooglePayViewModel

    /* A client for interacting with the Google Pay API. */
    private lateinit var paymentsClient: PaymentsClient
    /**
     * Assigned in onViewCreated before the card info request that sends it.
     */
    private lateinit var transactionType: TransactionType


    /**
     * Activity result launcher that returns from the [PaymentsClient.loadPaymentData] call.
     */
    private var resolvePaymentForResult: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                // Any result code other than OK and CANCELED is handled as an error. OK with no
                // data or no PaymentData does nothing.
                Activity.RESULT_OK -> {
                    // PaymentData.getFromIntent reads the selected payment data back from the
                    // returned intent. The data then goes to the same handler that the direct task
                    // success path uses.
                    result.data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let(::handlePaymentSuccess)
                    }
                }

                Activity.RESULT_CANCELED -> {
                    // Logs the cancel against the order id (or PNR) before leaving the page, so
                    // the back action is recorded even though no payment was made.
                    sendThreeDLogParams(
                        "",
                        ThreeDActionLogType.BACK_BUTTON.name,
                        viewModel.pageData?.isPaymentProcessOnCustomTabs ?: false
                    )
                    // The user cancelled without selecting a payment method.
                    activity?.onBackPressed()
                }

                else -> {
                    handleError()
                }
            }
        }

    /**
     * Keeps the binding typed for this layout; making the fragment the lifecycle owner lets
     * LiveData bound in the layout follow the view.
     */
    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrBookingGooglePayBinding
        this.binding.lifecycleOwner = this
    }

    /**
     * Page data and the Google Pay client are set here because onViewCreated passes both into the
     * view model factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageData = (getPageData() as BasePage)
        paymentsClient = PaymentUtil.createPaymentsClientOfGooglePay(context)
        // The returned transaction type is discarded here; onViewCreated calls setTransActionType
        // again and keeps the result.
        setTransActionType()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, GooglePayViewModelFactory(pageData, paymentsClient)).get(
            GooglePayViewModel::class.java
        )
        // The currency must be set before it is read for the card info request below.
        viewModel.setCurrencyForRequest()
        transactionType = setTransActionType()
        // The reply is handled by onResponse(GetCardInfoResponse), which starts the Cardinal init
        // service when installment options come back.
        enqueue(
            PaymentUtil.getCardInfoRequest(
                PaymentType.GOOGLE_PAY.type,
                super.getTotalPrice()?.amount,
                pageData.getPnr(),
                pageData.getLastName(),
                false,
                pageData.isDomesticFlight(),
                transactionType,
                viewModel.currency
            )
        )
        setUI()
        // Gateway parameters come back in onResponse(GetGooglePayParamsResponse) and fill the
        // Google Pay fields of the page data.
        sendGooglePayParamsRequest()

    }


    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        toolbarProperties.setTitle(getStrings(R.string.GooglePay))
        return toolbarProperties
    }

    override fun getPaymentType(): PaymentType = PaymentType.GOOGLE_PAY

    private fun setUI() {
        try {
            // Logo loading is best-effort. Any exception while looking up the URL or starting
            // Glide is only logged, and the click listeners below are still set.
            val logo = THYAppData.getInstance().getWebUrl("cctype_googlePay")
            context?.let {
                Glide.with(it)
                    .load(logo.url)
                    .into(binding.frGooglePayImLogo)
            }
        } catch (e: java.lang.Exception) {
            L.d(e)
        }
        binding.frGooglePayPaymentButton.setOnClickListener {
            startPayment()
        }
        binding.frPaymentLlFreePromo.setOnClickListener {
            // Passes the free promo code held in the page data, which may be null.
            sendFreePromoCodeRequest(viewModel.pageData?.freePromoCode)
        }

    }

    private fun sendGooglePayParamsRequest() {
        // Refreshes the view model currency so the params request uses the current value.
        viewModel.setCurrencyForRequest()
        enqueue(GetGooglePayPaymentParamsRequest(viewModel.currency))
    }

    internal fun setGooglePayAvailable(available: Boolean) {
        // Intentionally left empty.
    }

    /**
     * Sends an async 3D action log for the current Google Pay step. It is marked as an external
     * payment and tagged with the module, the custom tabs flag and, when a flow starter module is
     * set, its source type.
     */
    private fun sendThreeDLogParams(content: String, actionType: String, customTabs: Boolean) {
        val request = ThreeDActionLogRequest()
        request.setContent(content)
        request.setActionType(actionType)
        // Falls back to the PNR as the order id until a step 1 or pre-payment response has stored
        // a non-empty orderId.
        if (viewModel.pageData?.orderId.isNullOrEmpty()) request.orderId = viewModel.pageData?.pnr else request.orderId =
            viewModel.pageData?.orderId
        request.setModuleType(moduleType.name)
        request.setCustomTabs(customTabs)
        request.setExternalPayment(true)
        flowStarterModule?.let { request.sourceType = PaymentUtil.getSourceTypeByFlow(it) }
        // The !! requires the page data's paymentType to be set before any log is sent.
        request.setPaymentType(viewModel.pageData?.paymentType?.type!!)
        request.async = true
        enqueue(request)
    }

    private fun requestPayment() {
        // If the view model returns no task, nothing happens: no sheet opens and no error is
        // shown.
        val paymentDataRequest = viewModel.getLoadPaymentDataTask()
        paymentDataRequest?.addOnCompleteListener { completedTask ->
            if (completedTask.isSuccessful) {
                handlePaymentSuccess(completedTask.result!!)
            } else {
                when (val exception = completedTask.exception) {
                    is ResolvableApiException -> {
                        // A resolvable exception carries the intent for the Google Pay sheet. It
                        // is launched through resolvePaymentForResult, whose callback leads to
                        // handlePaymentSuccess, to the cancel path or to handleError.
                        val resolution = exception.resolution
                        val payRequest = IntentSenderRequest.Builder(resolution).build()
                        resolvePaymentForResult?.launch(payRequest)
                    }

                    is ApiException -> {
                        // ApiException and any other failure end the same way, with the failure
                        // dialog and a BACK_WITH_ERROR log.
                        handleError()
                    }

                    else -> {
                        handleError()
                    }
                }
            }
        }
    }

    /**
     * Turns the Google Pay response into the three payment params and starts step 1. Any JSON
     * error shows the failure dialog instead.
     */
    private fun handlePaymentSuccess(paymentData: PaymentData) {

        val paymentInformation = paymentData.toJson()

        try {
            // Expected shape: paymentMethodData.tokenizationData.token. The token is itself a JSON
            // string, so it is parsed a second time below.
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val paymentToken = paymentMethodData.getJSONObject("tokenizationData").getString("token")

            // queryParams is replaced before the token is parsed. If the inner parse fails, it
            // stays empty, so the next sendPurchaseRequestByFlow call opens the Google Pay sheet
            // again instead of purchasing.
            queryParams = ArrayList<THYThreeDParam>()

            try {
                val parsedPaymentToken = JSONObject(paymentToken)
                val signature = parsedPaymentToken.getString("signature")
                val protocolVersion = parsedPaymentToken.getString("protocolVersion")
                val signedMessage = parsedPaymentToken.getString("signedMessage")

                queryParams.add(THYThreeDParam("signature", signature))
                queryParams.add(THYThreeDParam("protocolVersion", protocolVersion))
                queryParams.add(THYThreeDParam("signedMessage", signedMessage))
                sendThreeDLogParams(
                    "",
                    ThreeDActionLogType.CALLBACK_COMPLETED.name, viewModel.pageData?.isPaymentProcessOnCustomTabs ?: false
                )
                // queryParams is now non-empty, so sendPurchaseRequestByFlow takes the purchase
                // branch with step 1 instead of reopening the sheet.
                sendPurchaseRequestByFlow(GetPaymentStep1Request(), PaymentCaseType.START)
            } catch (error: JSONException) {
                handleError()
            }
        } catch (error: JSONException) {
            handleError()
        }
    }

    /**
     * Shows the generic Google Pay failure dialog and logs BACK_WITH_ERROR. Unlike the cancel
     * case, it stays on the page.
     */
    private fun handleError() {
        DialogUtils.showMessageDialog(
            activity,
            Strings.getString(R.string.GooglePayFailedDescription)
        )

        sendThreeDLogParams(
            "",
            ThreeDActionLogType.BACK_WITH_ERROR.name, viewModel.pageData?.isPaymentProcessOnCustomTabs ?: false
        )

    }

    @Subscribe
    override fun onError(model: ErrorModel?) {
        super.onError(model)
        // Besides the base handling, each error model is also sent to the remote logger.
        RemoteLogger.logPaymentTokenErrorModelToApi(model)
    }

    /**
     * Branches on queryParams. Null or empty means no Google Pay token yet, so the sheet is
     * requested; otherwise the token params are sent with the given step request.
     */
    override fun sendPurchaseRequestByFlow(request: GetPaymentBaseRequest, type: PaymentCaseType?) {

        if (queryParams.isNullOrEmpty()) {
            requestPayment()
        } else {
            // The view model decides the request style from isNewTypeofPayment and the modules;
            // its isNewTypeofPayment LiveData is read right after.
            viewModel.setPurchaseRequestByFlow(isNewTypeofPayment, request, moduleType, flowStarterModule)
            if (viewModel.isNewTypeofPayment.value == true) {
                // New style: the step to send is picked from the type of the request instance, and
                // the token params are passed along.
                sendPaymentRequest(getPaymentStepByRequestInstance(request), type, queryParams)
            } else {
                getPaymentRequest(request, type).let {
                    it.setPayParamList(queryParams)
                    // Old style: the request carries the token params plus browser details built
                    // from the browser and WorldPay session ids on the page data.
                    it.clientBrowserDetail =
                        PaymentUtil.getClientBrowserDetail(baseContext, pageData.getBrowserSessionId(), pageData.getWorldPaySessionId())
                    enqueue(it)
                }
            }
        }
    }


    @Subscribe
    override   fun onResponse(response: GetProcessPaymentStep1Response) {
        // Storing the order id first means later 3D logs use it instead of the PNR.
        response.processPaymentInfo?.let { viewModel.pageData?.orderId = it.orderId }
        // A payment reported as successful that needs neither 3D nor a check posts the home
        // request event on the bus. The 3D or step 2 branch below still runs afterwards.
        if (response.processPaymentInfo != null && !response.processPaymentInfo.isThreeDRes && !response.processPaymentInfo.isCheckRes && response.processPaymentInfo.isPaymentSuccessful) {
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        }
        response.processPaymentInfo?.let { paymentTrackId = it.paymentTrackId }

        // Each step 1 response adds another observer on canUseGooglePay, which only forwards to
        // setGooglePayAvailable.
        viewModel.canUseGooglePay.observe(this) { isAvailable ->
            setGooglePayAvailable(isAvailable)
        }

        // Also stores the browser session id returned with this step.
        if (response.processPaymentInfo != null) {
            paymentTrackId = response.processPaymentInfo.paymentTrackId
            viewModel.pageData?.orderId = response.processPaymentInfo.orderId
            viewModel.pageData?.browserSessionId = response.processPaymentInfo.browserSessionId
        }

        // When 3D is required, WorldPay 3D runs with the JWT payload and transaction id, and its
        // result event is routed to onEventReceived. Otherwise step 2 is sent directly, while the
        // token params are still in queryParams.
        if (response.processPaymentInfo != null && response.processPaymentInfo.isThreeDRes) {
            pageData.isGooglePay3DMandatory = true
            executeWorldPay3D(
                { paymentThreeDEvent ->
                    onEventReceived(
                        paymentThreeDEvent
                    )
                },
                response.processPaymentInfo.worldPayJwtToken?.payload?.payload,
                response.processPaymentInfo.worldPayJwtToken?.payload?.transactionId,
                pageData
            )

        } else {
            pageData.isGooglePay3DMandatory = false
            sendPurchaseRequestByFlow(GetPaymentStep2Request(), PaymentCaseType.PRESENTATION_SUCCES)

        }
    }

    @Subscribe
    fun onResponse(response: GetGooglePayParamsResponse) {
        if (response.resultInfo != null) {
            // The country code comes from the mobile network via TelephonyManager and is
            // uppercased with Locale.ROOT, so "tr" becomes "TR". The !! needs networkCountryIso to
            // be non-null.
            val tm: TelephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryCodeValue: String? = tm.networkCountryIso
            viewModel.pageData?.googlePayGatewayName=response.resultInfo?.gateway.toString()
            viewModel.pageData?.googlePayMerchantId=response.resultInfo?.gatewayMerchantId.toString()
            viewModel.pageData?.googlePayMerchantName=response.resultInfo?.merchantName.toString()
            viewModel.pageData?.googlePayCountryCode=countryCodeValue!!.uppercase(
                Locale.ROOT
            )
        }
        // The allowed auth methods and card networks are stored next to the gateway fields for
        // later Google Pay requests.
        if(response.resultInfo != null) {
            viewModel.pageData?.googlePayAllowedCardAuthNetworkList = response.resultInfo?.allowedCardAuthNetworkList
            viewModel.pageData?.googlePaySupportedCardNetworkList = response.resultInfo?.supportedCardNetworkList
        }
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse?) {
        // Stores the track id, order id, browser session and hotel reservation info that later
        // steps and logs read.
        val resultInfo = response?.resultInfo
        resultInfo?.let {
            paymentTrackId = it.paymentTrackId
            viewModel.pageData?.orderId = it.orderId
            viewModel.pageData?.browserSessionId = it.browserSessionId
            viewModel.pageData?.hotelReservationInfo = it.reservationDetailsInfo?.hotelReservationInfo
        }

        viewModel.canUseGooglePay.observe(this) { isAvailable->
            setGooglePayAvailable(isAvailable)}

        // Same branching as for step 1, but 3D depends on ThreeDStatus.MANDATORY. A null response
        // or resultInfo takes the step 2 path.
        if (resultInfo?.threeD == ThreeDStatus.MANDATORY) {
            pageData.isGooglePay3DMandatory = true
            executeWorldPay3D(
                { event -> onEventReceived(event) },
                resultInfo.worldPayJwtToken?.payload?.payload,
                resultInfo.worldPayJwtToken?.payload?.transactionId,
                pageData
            )

        } else {
            pageData.isGooglePay3DMandatory = false
            sendPurchaseRequestByFlow(GetPaymentStep2Request(), PaymentCaseType.PRESENTATION_SUCCES)
        }
    }

    /**
     * No bottom price button action; payment starts from this page's own pay button.
     */
    override fun getButtonActionType(): FRBaseBottomPrice.ButtonActionType {
        return FRBaseBottomPrice.ButtonActionType.NONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_google_pay
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    @Subscribe
    override   fun onEventReceived(paymentThreeDEvent: PaymentThreeDEvent?) {
        super.onEventReceived(paymentThreeDEvent)
    }

    @Subscribe
    override   fun onPurchaseBasketResponse(response: PurchaseBasketResponse?) {
        super.onPurchaseBasketResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep2Response?) {
        super.onResponse(response)
    }

    @Subscribe
    override   fun onResponse(response: GetPromoCodeResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override   fun onResponse(response: PromocodeAvailabilityResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override   fun onResponse(response: GetFaresResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override   fun onEventReceived(model: PromoCodeModel?) {
        super.onEventReceived(model)
    }

    /**
     * Routes purchase reservation responses to the base onPurchaseReservationResponse.
     */
    @Subscribe
    fun onResponse(response: PurchaseReservationResponse?) {
        super.onPurchaseReservationResponse(response)
    }

    @Subscribe
    fun onResponse(getCardInfoResponse: GetCardInfoResponse) {
        // Only a response with installment options carries the PSP info. Its JWT is stored on the
        // page data and passed to the Cardinal init service.
        if (getCardInfoResponse.installmentOptionsInfo != null) {
            pageData.getCardInfoJWTValue = getCardInfoResponse.installmentOptionsInfo.pspTypeInfo.jwtValue
            pageData.pspTypeInfo = getCardInfoResponse.installmentOptionsInfo.pspTypeInfo
            executeCardinalInitService(
                pageData, getCardInfoResponse.installmentOptionsInfo.pspTypeInfo.jwtValue, moduleType, null)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType,
            starterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>
        ) =
            FRGooglePay().apply {
                arguments = Bundle()
                // Fills a fresh arguments bundle with the transaction type, starter module and
                // selected ancillaries that the base payment page reads.
                setBaseArguments(
                    this,
                    paymentTransactionType,
                    starterModule,
                    selectedAncillaries
                )
            }
    }


}
