/*
 * Runs the credit-card part of a payment for the fragments that extend this class. It tokenizes
 * the card when the tokenization info asks for it and starts payment. It then handles the
 * pre-payment, fraud-check and three process-payment step responses, and sends the user through 3D
 * Secure (WorldPay, an optional popup with a countdown, or a mandatory web page) and an optional
 * card presentation dialog. Most branches read flags that FRPaymentCreditCardBaseViewModel sets in
 * setProcessPaymentStep1Response or setFraudCheckRequest, so those calls must come before the
 * flags are read. The view model also holds the page data, the loading and 3D dialogs, and the
 * tokenization and card-submission flags, and the last two are kept across recreation through the
 * saved-instance bundle.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.view.View
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGCardPresentation
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.TimeOutModel
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.requests.GetPaymentStep2Request
import com.weltatix.mobile.network.requests.GetPaymentStep3Request
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.network.responses.model.BasePaymentResponseInfo
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo
import com.weltatix.mobile.network.responses.model.ThreeDStatus
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.viewmodel.FRPaymentCreditCardBaseViewModel
import com.weltatix.mobile.ui.payment.viewmodel.FRPaymentCreditCardBaseViewModelFactory
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reservation.FRFullRefundThankYou
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.enums.SDKType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.logger.RemoteLogger
import com.weltatix.mobile.util.notification.FCMUtil
import com.weltatix.mobile.util.payment.PaymentRequestInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

/**
 * Subclasses inherit every handler, and the open ones (processPayment, the Step3, access-token,
 * tokenize, timeout and fraud-check handlers) can be overridden.
 */
abstract class FRPaymentCreditCardBase: FRPaymentBase() {

    /**
     * Set in onCreate, so every member that uses it must run after onCreate, because lateinit
     * throws if it is read earlier. It holds the state shared across callbacks: page data, the
     * dialogs, the tokenization and card-submission flags, and the per-response decision flags.
     */
    private lateinit var viewModel: FRPaymentCreditCardBaseViewModel

    companion object {
        /**
         * Bundle keys for the two view model flags that onSaveInstanceState writes and onCreate
         * reads back.
         */
        private const val BUNDLE_TAG_SKIP_TOKEN = "bundleTagSkipToken"
        private const val BUNDLE_TAG_CARD_SUBMISSION = "bundleTagCardSubmission"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory receives the award-ticket and flow-type values, so these base-class
        // properties must already be readable when onCreate runs.
        viewModel = ViewModelProvider(
            this,
            FRPaymentCreditCardBaseViewModelFactory(
            isAwardTicketFlow =  this.isAwardTicketFlow,
            flowType = this.transactionTypeByFlow
        )).get(FRPaymentCreditCardBaseViewModel::class.java)

        // Runs only on recreation. A missing key reads as false, which means tokenization is not
        // skipped and no card submission is needed.
        savedInstanceState?.let { bundle ->
            viewModel.skipTokenization = bundle.getBoolean(BUNDLE_TAG_SKIP_TOKEN, false)
            viewModel.cardSubmissionNeeded = bundle.getBoolean(BUNDLE_TAG_CARD_SUBMISSION, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handlers below read page data and totals through the view model, so they rely on
        // these assignments having run.
        viewModel.pageData = pageData
        viewModel.totalPrice = totalPrice
        viewModel.totalMilePrice = totalMilePrice

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only these two flags go into the bundle; no other view model state is saved here.
        outState.putBoolean(BUNDLE_TAG_SKIP_TOKEN, viewModel.skipTokenization)
        outState.putBoolean(BUNDLE_TAG_CARD_SUBMISSION, viewModel.cardSubmissionNeeded)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a 3D popup that may still be showing. Disposing baseDisposable stops the 3D
        // countdown, so its completion cannot open the web page after the view is gone.
        viewModel.threeDSecureDialog?.dismiss()
        baseDisposable.dispose()
    }

    /**
     * setProcessPaymentStep1Response must run first, because every flag checked below is set from
     * the response and from isFullCancelRefundPayment. The checks are separate ifs, not else-ifs,
     * so one response can trigger more than one action if the view model sets more than one flag.
     */
    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep1Response?) {
        viewModel.setProcessPaymentStep1Response(response, isFullCancelRefundPayment(response))

        // A null flag takes neither branch, so no thank-you page is shown and no tracking data is
        // stored.
        if (viewModel.isFullCancelRefundPayment == true){
            showFragment(FRFullRefundThankYou.newInstance())
        }else if (viewModel.isFullCancelRefundPayment == false){
            // The tracking id and pay parameters are kept for later step requests, which
            // setPaymentRequest receives. The !! throws if the response is null.
            paymentTrackId = response!!.processPaymentInfo.paymentTrackId
            queryParams = response.processPaymentInfo.payParamList
        }

        // WorldPay 3D uses the JWT payload and transaction id from the response, and its result
        // comes back through onEventReceived. This is skipped when page data is null.
        if (viewModel.isExecuteWorldPay3D == true) {
            viewModel.pageData?.let {
                executeWorldPay3D(Consumer { onEventReceived(it) },
                    response!!.processPaymentInfo.worldPayJwtToken.payload.payload,
                    response.processPaymentInfo.worldPayJwtToken.payload.transactionId, it)
            }
        }

        // On the optional popup, Yes calls proceedToPayment with this response and skips 3D. No,
        // or the countdown running out, opens the 3D page.
        if (viewModel.isOptional3D == true) {
            val paymentWebViewParams = PaymentWebViewParams.newInstance(response)
            showOptionalThreeDDialog(paymentWebViewParams,
                response!!.processPaymentInfo.threeDSecurePopupTimeout,
                response.processPaymentInfo.paymentToken,
                Consumer { proceedToPayment(it) },
                response
            )
        }

        // Mandatory 3D goes straight to the web page with the response's payment token.
        if (viewModel.isMandatory3D == true) {

            val paymentWebViewParams = PaymentWebViewParams.newInstance(response)
            proceedShowThreeDPage(paymentWebViewParams, response!!.processPaymentInfo.paymentToken)
        }

        // Only nullness is tested for this flag and for isContinuePayment, so a non-null false
        // still triggers the action.
        if (viewModel.isShowCardPresentationDialog != null) {
            // The dialog answer becomes a Step3 request through
            // onPaymentStepCardPresentationResult.
            showCardPresentationDialog(Consumer { onPaymentStepCardPresentationResult(it) })
        }

        if (viewModel.isContinuePayment != null) {
            proceedToPayment(response!!)
        }

    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep2Response?) {
        // A full cancel refund ends on the thank-you page, and nothing else in the response is
        // processed.
        if (isFullCancelRefundPayment(response)){
            showFragment(FRFullRefundThankYou.newInstance())
            return
        }
        // isCheckRes means the card presentation question must be asked. The browser session id is
        // saved for the Step3 request that the dialog answer triggers.
        if (response!!.processPaymentInfo.isCheckRes) {
            viewModel.pageData?.browserSessionId = response.processPaymentInfo.browserSessionId
            showCardPresentationDialog(Consumer { onPaymentStepCardPresentationResult(it) })
        } else {
            // A successful payment subscribes to the booking's push topic before manage booking is
            // shown.
            if (response.processPaymentInfo.isPaymentSuccessful) {
                FCMUtil.subscribeToTopic(response.notifTopic)
                showManageBooking(response.info)
            } else {
                // A payment that is not yet successful still sends Step3 with FINISH, after the
                // session id is saved.
                viewModel.pageData?.browserSessionId = response.processPaymentInfo.browserSessionId
                sendPurchaseRequestByFlow(GetPaymentStep3Request(), PaymentCaseType.FINISH)
            }
        }
    }

    @Subscribe
    open fun onResponse(response: GetProcessPaymentStep3Response?) {
        if (isFullCancelRefundPayment(response)){
            showFragment(FRFullRefundThankYou.newInstance())
            return
        }
        // The home request event is posted before the booking page is shown. If the response is
        // null and is not a full refund, only the event is posted.
        BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        response?.let {
            FCMUtil.subscribeToTopic(it.notifTopic)
            showManageBooking(it.info)
        }
    }

    /**
     * This is the second step of the access-token route chosen in proceedByTokenizationInfo. It
     * tokenizes with the returned token, or with a null token when the response is null, and does
     * nothing when page data or its tokenization info is null.
     */
    open fun onResponse(response: AccessTokenCreditCardResponse?) {
        viewModel.pageData?.tokenizationInfo?.let {
            tokenizeCard(info = it, accessToken = response?.accessToken)
        }
    }

    open fun onResponse(response: TokenizeCreditCardResponse?) {
        // Stores the token that createPaymentInfoForRequest later puts into the request, then
        // starts payment. The !! throws on a null response.
        viewModel.pageData?.creditCardPaymentToken = response!!.resultInfo.paymentToken
        startPayment()
    }

    @Subscribe
    open fun onTimeOutReceived(model: TimeOutModel?) {
        // Shows the timed-out service method in a toast; the empty-string prefix turns the method
        // value into a String. It throws on a null model.
        DialogUtils.showToast(context, "" + model!!.serviceMethod)
    }

    /**
     * Maps the three dialog outcomes to one Boolean: positive gives true, while negative and
     * closing both give false.
     */
    private fun showCardPresentationDialog(positionListener: Consumer<Boolean>) {
        val dgCardPresentation = DGCardPresentation(context)
        dgCardPresentation.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                positionListener.accept(true)
            }

            override fun onNegativeClicked() {
                positionListener.accept(false)
            }

            override fun onClosedDialog() {
                positionListener.accept(false)
            }
        })
        dgCardPresentation.show()
    }

    override fun sendPaymentRequest(request: GetPaymentBaseRequest, paymentCase: PaymentCaseType,
                                    isPresentationSuccess: Boolean?, isPresentationAccept: Boolean?) {
        request.let { baseRequest ->
            pageData.let {
                // Reissue flows attach EMD data: the divided-PNR list when the PNR is being
                // divided, otherwise all EMDs.
                if (it is PageDataReissue && isReissueFlow){
                    if (it.isPnrDivideFlow){
                        baseRequest.setEmdInfos(it.newPnrInfo.dividedPnrEmdInfoList)
                    }else{
                        baseRequest.setEmdInfos(it.allEMDinfo)
                    }
                }
            }

            // Wallet top-ups record the selected wallet balance fare in the view model before
            // paymentInfo is built.
            if (isWalletPayment){
                viewModel.walletTopUpFare = viewModel.pageData?.selectedWalletBalanceFare
            }

            // Builds the card payment info for the current total, and setCardSaveStatus then works
            // on this same object.
            val paymentInfo = viewModel.getPaymentInfoForCreditCard(getTotalPriceForPayment())
            setCardSaveStatus(paymentInfo)

            // New-type and wallet payments use the base overload that takes paymentInfo. Other
            // flows let the view model build the request from the tracking id and pay parameters
            // stored by the Step1 handler, then pass it to checkSDKStatus.
            if (isNewTypeofPayment || isWalletPayment) {
                sendPaymentRequest(
                    getPaymentStepByRequestInstance(baseRequest),
                    paymentCase, isPresentationSuccess, isPresentationAccept,
                    paymentInfo)
            } else {
                viewModel.setPaymentRequest(
                    baseRequest,
                    checkGoToPayment = isReissueSeatFlow,
                    baseContext = baseContext,
                    paymentCase = paymentCase,
                    paymentTrackId = paymentTrackId,
                    payParamList = queryParams,
                    currentOptionList = getCurrentOptionListByFlow(),
                    payFly = isReservationTicketingPayment,
                    moduleType = moduleType,
                    multiplePaymentFlag = hasSelectedInsurance(),
                    flowStarterModule = flowStarterModule,
                    totalPriceForPayment = getTotalPriceForPayment())

                // Skipped when page data is null, so checkSDKStatus is not called in that case.
                viewModel.pageData?.let {
                    checkSDKStatus(
                        it,
                        moduleType,
                        request = baseRequest
                    )
                }
            }
        }
    }

    override fun onError(error: ErrorModel?) {
        // Clearing the fraud-check flag lets the next 3D event in a basket payment send a new
        // fraud check. The loading dialog shown for that check is closed if it is visible. The !!
        // throws if page data is null.
        viewModel.pageData!!.isFraudCheckRequestSent = false

        viewModel.lottieLoading?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Errors from the access-token or tokenize calls go to onTokenizationError, which may fall
        // back to paying without a token. Every other error goes to the base handler. The !!
        // throws on a null error.
        if (error!!.serviceMethod == ServiceMethod.TOKENIZE_CREDIT_CARD.methodId || error.serviceMethod == ServiceMethod.ACCESS_TOKEN_CREDIT_CARD.methodId) {
            onTokenizationError(error)
        }else {
            super.onError(error)
        }
    }

    /**
     * Returns false when page data is null or has no payment type.
     */
    fun isMilesAndSmiles(): Boolean {
        return viewModel.pageData?.let {
            it.paymentType != null && it.paymentType == PaymentType.MILESANDSMILES
        } ?: false
    }

    /**
     * Entry point for paying by card, and subclasses may override it.
     */
    open fun processPayment() {
        proceedByTokenizationInfo()
    }

    /**
     * Chooses the tokenization route. Missing info is logged, and payment then starts without
     * tokenization, the same as when isSkip is set. Otherwise a non-empty access token URL first
     * fetches an access token, which the AccessTokenCreditCardResponse handler uses to tokenize;
     * without a URL the card is tokenized directly. skipTokenization records which route was
     * taken.
     */
    private fun proceedByTokenizationInfo() {
        val tokenizationInfo = viewModel.pageData?.tokenizationInfo
        if (tokenizationInfo == null) {
            RemoteLogger.logToCrashlyticsAsException("Token info could not be found")
        }

        tokenizationInfo?.let {
            if (it.isSkip) {
                viewModel.skipTokenization = true
                startPayment()
            } else {
                viewModel.skipTokenization = false
                if (it.accessTokenUrl.isNotNullAndEmpty()) {
                    accessTokenCreditCard(it)
                } else {
                    tokenizeCard(info = it)
                }
            }
        } ?: kotlin.run {
            viewModel.skipTokenization = true
            startPayment()
        }
    }

    /**
     * Logs the error, then decides the same way as proceedByTokenizationInfo: missing info or
     * isFallback starts payment without a token, and otherwise the flow stops with a message
     * dialog.
     */
    private fun onTokenizationError(error: ErrorModel) {
        RemoteLogger.logErrorModelToCrashlyticsAsException(error)
        RemoteLogger.logPaymentTokenErrorModelToApi(error)

        val tokenizationInfo = viewModel.pageData?.tokenizationInfo
        if (tokenizationInfo == null) {
            RemoteLogger.logToCrashlyticsAsException("Token info could not be found")
        }

        error.statusDesc?.let {
            RemoteLogger.logToCrashlyticsAsException(error.secondaryDesc)
        }

        tokenizationInfo?.let {
            if (it.isFallback) {
                viewModel.skipTokenization = true
                startPayment()
            } else {
                viewModel.skipTokenization = false
                RemoteLogger.logToCrashlyticsAsException("Token error failed, fallback is false payment failed")
                if (!tokenizationInfo.isFallback) {
                    // The dialog text is the status description looked up through Strings, or the
                    // generic technical error text when that lookup returns null.
                    val desc: String = if (Strings.getString(error.statusDesc) != null) {
                        Strings.getString(error.statusDesc).toString()
                    } else getStrings(R.string.TechnicalErrorWarning)
                    DialogUtils.showMessageDialog(context, desc)
                    RemoteLogger.logPaymentTokenErrorModelToApi(error)
                }
            }
        } ?: kotlin.run {
            viewModel.skipTokenization = true
            startPayment()
        }
    }

    /**
     * Reads the card number from the view model's payment info. If that info has no card, no
     * tokenization request is sent and payment does not start.
     */
    private fun tokenizeCard(info: THYTokenizationInfo, accessToken: String? = null) {
        val creditCardInfo: THYCreditCardInfo? =
            viewModel.getPaymentInfoForCreditCard(totalPriceForPayment).creditCardInfo
        creditCardInfo?.let {
            tokenizeCreditCard(
                creditCardInfo.cardNo,
                info,
                accessToken
            )
        }
    }

    private fun proceedShowThreeDPage(data: PaymentWebViewParams?, paymentToken: String?) {
        // The token is stored first so that requests built later by createPaymentInfoForRequest
        // carry it; then the 3D web page opens.
        viewModel.pageData?.creditCardPaymentToken = paymentToken
        showFragment(
            FRBookingWebPage.newInstance(
                data,
                viewModel.pageData?.paymentType,
                paymentToken
            )
        )
    }

    /**
     * Used after Step1 and as the skip-3D path of that step's optional popup. A payment that has
     * already succeeded ends at manage booking; otherwise Step2 is sent with PRESENTATION_SUCCES.
     */
    private fun proceedToPayment(response: GetProcessPaymentStep1Response) {
        if (response.processPaymentInfo.isPaymentSuccessful) {
            FCMUtil.subscribeToTopic(response.notifTopic)
            showManageBooking(response.info)
        } else {
            sendPurchaseRequestByFlow(GetPaymentStep2Request(), PaymentCaseType.PRESENTATION_SUCCES)
        }
    }

    private fun <T> showOptionalThreeDDialog(
        paymentWebViewParams: PaymentWebViewParams?,
        popupTimeout: Long?,
        paymentToken: String?,
        cancelFunc: Consumer<T>,
        cancelFuncParam: T
    ) {
        // Without web view params there is no dialog and no timer, so neither the skip path nor
        // the 3D page is reached.
        if (paymentWebViewParams == null) {
            return
        }
        viewModel.threeDSecureDialog =
            showThreeDSecureDialog(
                paymentWebViewParams,
                paymentToken,
                cancelFunc,
                cancelFuncParam
            )

        // The interval ticks once a second on the main thread, first after one second, and take
        // limits it to popupTimeout/1000 ticks. For example, 5000 ms (also the default for null)
        // gives 5 ticks and completes after about 5 s, and 2500 ms gives 2 ticks, about 2 s. Under
        // 1000 ms gives take(0), which completes at once. takeUntil stops only after a tick above
        // 5000, so take decides for ordinary timeouts.
        val popupTimeoutDuration = popupTimeout ?: 5000L
        val disposableThreeDSecure = Observable.interval(1000, TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread())
            .takeUntil(Predicate { aLong -> aLong > 5000 })
            .take(popupTimeoutDuration / 1000)
            .doOnComplete {
                // When the countdown ends without an answer, the popup closes and the 3D page
                // opens, the same as pressing No.
                viewModel.threeDSecureDialog!!.dismiss()
                proceedShowThreeDPage(paymentWebViewParams, paymentToken)
            }
            .doOnError {
                viewModel.threeDSecureDialog!!.dismiss()
                proceedShowThreeDPage(paymentWebViewParams, paymentToken)
            }
            .subscribe()
        // Held in baseDisposable so that a dialog answer (clear) or onDestroyView (dispose) stops
        // the countdown before it completes.
        baseDisposable.add(disposableThreeDSecure)
    }

    private fun <T> showThreeDSecureDialog(
        paymentWebViewParams: PaymentWebViewParams, paymentToken: String?,
        cancelFunc: Consumer<T>, cancelFuncParam: T
    ): DGWarning {
        val dgConfirm = DialogUtils.getMessageDialog(
            baseActivity,
            getStrings(R.string.PassingThreeDStepMessage)
        )
        dgConfirm.setPositiveButtonText(getStrings(R.string.Yes))
        dgConfirm.setNegativeButtonText(getStrings(R.string.No))
        // The popup cannot be cancelled by back or an outside touch, so only Yes, No or the
        // countdown closes it.
        dgConfirm.setCancelable(false)
        dgConfirm.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                // Yes skips 3D: the stored pay parameters are dropped, the caller's skip action
                // runs with its parameter, and clear cancels the countdown along with anything
                // else in baseDisposable.
                queryParams = null
                cancelFunc.accept(cancelFuncParam)
                baseDisposable.clear()
            }

            override fun onNegativeClicked() {
                // No opens the 3D page at once and cancels the countdown, so the page is not
                // opened a second time.
                proceedShowThreeDPage(paymentWebViewParams, paymentToken)
                baseDisposable.clear()
            }
        })
        dgConfirm.show()
        return dgConfirm
    }

    /**
     * Stores the tracking id, the card submission flag, the order and session ids, the PSP flag,
     * the Nuvei pay parameters and hotel data. It then takes one route: WorldPay 3D, the optional
     * popup, the mandatory 3D page, or the card submission and status check. The !! throws on a
     * null response.
     */
    override fun onPrePaymentResponse(prePaymentResponse: PrePaymentResponse?) {
        val clientViewParams = prePaymentResponse!!.resultInfo.clientViewParams
        val threeDPopupTimeout = prePaymentResponse.resultInfo.threeDPopupTimeout
        val paymentToken = prePaymentResponse.resultInfo.paymentToken
        paymentTrackId = prePaymentResponse.resultInfo.paymentTrackId

        viewModel.cardSubmissionNeeded = prePaymentResponse.resultInfo.isCardSubmission

        viewModel.pageData?.orderId = prePaymentResponse.resultInfo.orderId
        viewModel.pageData?.browserSessionId = prePaymentResponse.resultInfo.browserSessionId

        clientViewParams?.let {
            viewModel.pageData!!.setHasPspTypeAsseco(it.isHasPspTypeAsseco)
        }

        // Nuvei pay parameters are copied only when the provider string equals the Nuvei SDK type.
        if (clientViewParams != null && clientViewParams.paymentServiceProvider != null
            && clientViewParams.paymentServiceProvider == SDKType.NUVEI.sdkType
        ) {
            viewModel.pageData?.payParamList = clientViewParams.payParamList
        }

        if (prePaymentResponse.resultInfo.reservationDetailsInfo != null) {
            viewModel.pageData?.hotelReservationInfo =
                prePaymentResponse.resultInfo.reservationDetailsInfo.hotelReservationInfo
        }

        // WorldPay is used when the JWT payload exists and the 3DS version is unset or starts with
        // "2". For example, "2.1.0" takes this path, while "1.0.2" falls through to the threeD
        // status. The return stops the status switch from also running.
        if (prePaymentResponse.resultInfo.worldPayJwtToken != null
            && prePaymentResponse.resultInfo.worldPayJwtToken.payload != null
            && prePaymentResponse.resultInfo.worldPayJwtToken.payload.payload != null
            && (clientViewParams?.threeDSVersion == null
                    || clientViewParams.threeDSVersion?.startsWith("2") == true)
        ) {

            viewModel.pageData?.let {
                executeWorldPay3D(
                    {
                        onEventReceived(it)
                    },
                    prePaymentResponse.resultInfo.worldPayJwtToken.payload.payload,
                    prePaymentResponse.resultInfo.worldPayJwtToken.payload.transactionId,
                    it
                )
            }
            return
        }

        // A null status is treated as NONE. For OPTIONAL, the popup's skip path sends a fraud
        // check with card submission not accepted.
        when (prePaymentResponse.resultInfo.threeD ?: ThreeDStatus.NONE) {
            ThreeDStatus.OPTIONAL -> {
                showOptionalThreeDDialog(
                    clientViewParams, threeDPopupTimeout, paymentToken,
                    Consumer { sendFraudCheckRequest(it) },
                    false
                )
            }
            ThreeDStatus.MANDATORY -> {
                proceedShowThreeDPage(clientViewParams, paymentToken)
            }
            else -> {
                // With no 3D, card submission is asked when required and then Step3 is sent;
                // otherwise the base status check continues.
                checkForCardSubmissionAndProceed(
                    Consumer { sendPurchaseRequest(it) },
                    prePaymentResponse.resultInfo
                )
            }
        }
    }

    /**
     * For card, miles and wallet payments, a failed 3D event is dropped here, while other types
     * reach the base handler even on failure. For those three types the !! throws on a null event.
     */
    override fun onEventReceived(event: PaymentThreeDEvent?) {
        val paymentType = viewModel.pageData?.paymentType
        when (paymentType) {
            PaymentType.CREDIT_CARD, PaymentType.MILESANDSMILES, PaymentType.WALLET -> {
                if (!event!!.isSuccess) {
                    return
                }
            }
            else -> {}
        }

        // Basket payments send a fraud check before the base handling. The first event shows a
        // loading dialog, keeps the event's query and view params, sends the check, marks it sent
        // and returns without calling super. The flag is reset in onFraudCheckResponse and
        // onError, and while it is still set, further events go to super.
        if (isBasketPayment) {
            if (!viewModel.pageData!!.isFraudCheckRequestSent){
                viewModel.lottieLoading = DGLottieLoading(context)
                viewModel.lottieLoading!!.show()
                queryParams = event!!.queryParams
                paymentWebViewParams = event.clientViewParams
                sendFraudCheckRequest(false)
                viewModel.pageData!!.isFraudCheckRequestSent = true
                return
            }

        }

        super.onEventReceived(event)
    }

    private fun <T : BasePaymentResponseInfo> checkForCardSubmissionAndProceed(
        positionListener: Consumer<Boolean>,
        basePaymentResInfo: T?
    ) {
        // Card submission shows the presentation dialog and passes its answer on; otherwise the
        // base status check continues. The !! throws on null info.
        if (basePaymentResInfo!!.isCardSubmission) {
            showCardPresentationDialog(Consumer { positionListener.accept(it) })
        } else {
            checkPaymentStatusAndProceed(basePaymentResInfo)
        }
    }

    private fun sendFraudCheckRequest(isCardSubmissionAccept: Boolean) {
        val paymentInfo =
            createPaymentInfoForRequest(viewModel.getPaymentInfoForCreditCard(totalPriceForPayment))

        paymentInfo?.apply {
            setCardSubmissionAccepted(isCardSubmissionAccept)
        }

        val pnrInfo = createPnrInfoForRequest()

        // setFraudCheckRequest must come first, because it sets the flags and the request read
        // below. Each flag is tested on its own, so the view model decides how many requests are
        // enqueued or passed to checkSDKStatus.
        viewModel.setFraudCheckRequest(
            paymentInfo, isTicketingFlow(),
            pnrInfo, flowStarterModule, isWalletPayment, moduleType, isOutboundFlow
        )

        if (viewModel.isSendRequest == true) {
            enqueue(viewModel.request)
        }

        // The outbound variants build the request with FlowStarterModule.OUTBOUND, and the others
        // use this fragment's flowStarterModule; their other arguments are the same.
        if (viewModel.isSendRequestForOutbound == true) {
            enqueue(
                PaymentUtil.createFraudCheckRequest(
                    paymentInfo,
                    pnrInfo,
                    FlowStarterModule.OUTBOUND,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    viewModel.pageData?.requestTYSCurrencyForMile,
                    viewModel.pageData?.walletId,
                    viewModel.pageData?.walletSelectedActionType,
                    viewModel.pageData?.tkWalletInfo,
                    isWalletPayment,
                    PaymentUtil.getStopOverInfo(viewModel.pageData?.stopOverAdapterViewModels,viewModel.pageData?.stopOverNumberOfDays)
                )
            )
        }

        if (viewModel.isSendRequestWithFraudCheck == true) {
            enqueue(
                PaymentUtil.createFraudCheckRequest(
                    paymentInfo,
                    pnrInfo,
                    flowStarterModule,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    viewModel.pageData?.requestTYSCurrencyForMile,
                    viewModel.pageData?.walletId,
                    viewModel.pageData?.walletSelectedActionType,
                    viewModel.pageData?.tkWalletInfo,
                    isWalletPayment,
                    PaymentUtil.getStopOverInfo(viewModel.pageData?.stopOverAdapterViewModels,viewModel.pageData?.stopOverNumberOfDays)
                )
            )
        }

        // These two use the request the view model built, and the !! throws if that request is
        // null.
        if (viewModel.isCheckSdkStatusBooking == true) {
            viewModel.pageData?.let {
                checkSDKStatus(
                    it,
                    moduleType,
                    request = viewModel.request!!
                )
            }
        }

        if (viewModel.isCheckSdkStatusForGC == true) {
            viewModel.pageData?.let {
                checkSDKStatus(
                    it,
                    moduleType,
                    request = viewModel.request!!
                )
            }
        }

        if (viewModel.isCheckSdkStatusForOutbound == true) {
            viewModel.pageData?.let {
                checkSDKStatus(
                    it,
                    moduleType,
                    request = PaymentUtil.createFraudCheckRequest(
                        paymentInfo,
                        pnrInfo,
                        FlowStarterModule.OUTBOUND,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        viewModel.pageData?.requestTYSCurrencyForMile,
                        viewModel.pageData?.walletId,
                        viewModel.pageData?.walletSelectedActionType,
                        viewModel.pageData?.tkWalletInfo,
                        isWalletPayment,
                        PaymentUtil.getStopOverInfo(viewModel.pageData?.stopOverAdapterViewModels,viewModel.pageData?.stopOverNumberOfDays)
                    )
                )
            }
        }

        // This flag is tested only for nullness, unlike the flags above.
        if (viewModel.isCheckSdkStatusNotForOutbound!= null) {
            viewModel.pageData?.let {
                checkSDKStatus(
                    it,
                    moduleType,
                    request = PaymentUtil.createFraudCheckRequest(
                        paymentInfo,
                        pnrInfo,
                        flowStarterModule,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        viewModel.pageData?.requestTYSCurrencyForMile,
                        viewModel.pageData?.walletId,
                        viewModel.pageData?.walletSelectedActionType,
                        viewModel.pageData?.tkWalletInfo,
                        isWalletPayment,
                        PaymentUtil.getStopOverInfo(viewModel.pageData?.stopOverAdapterViewModels,viewModel.pageData?.stopOverNumberOfDays)
                    )
                )
            }
        }
    }

    private fun sendPurchaseRequest(isCardSubmissionAccepted: Boolean) {
        // Card submission answers from pre-payment and from fraud check both come through here and
        // go down the same Step3 path.
        onPaymentStepCardPresentationResult(isCardSubmissionAccepted)
    }

    private fun onPaymentStepCardPresentationResult(isAccepted: Boolean) {
        // Accepted leads to FINISH, while refused or closed leads to PRESENTATION_FAIL. Both send
        // Step3 with presentation marked done and the answer as the accept flag.
        val presentationCase =
            if (isAccepted) PaymentCaseType.FINISH else PaymentCaseType.PRESENTATION_FAIL
        sendPurchaseRequestByFlow(
            GetPaymentStep3Request(),
            presentationCase,
            true,
            isAccepted
        )
    }

    open fun onFraudCheckResponse(response: CreditCardFraudCheckResponse?) {
        // Clears the fraud-check flag and the loading dialog set in onEventReceived, then
        // continues with the card submission or status check. Hotel data, and the country
        // attention title and message when a title is present, are stored only after that call.
        viewModel.pageData!!.isFraudCheckRequestSent = false

        viewModel.lottieLoading?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        checkForCardSubmissionAndProceed(Consumer { sendPurchaseRequest(it) }, response!!.resultInfo)

        response.resultInfo.reservationDetailsInfo?.let {
            viewModel.pageData?.hotelReservationInfo = it.hotelReservationInfo
        }

        if(response.resultInfo.reservationDetailsInfo != null &&
            response.resultInfo.reservationDetailsInfo.countryBasedAttentionTitle != null){
            viewModel.pageData?.countryBasedAttentionMessageTitle =
                response.resultInfo.reservationDetailsInfo.countryBasedAttentionTitle
            viewModel.pageData?.countryBasedAttentionMessage =
                response.resultInfo.reservationDetailsInfo.countryBasedAttentionMessage
        }
    }

    override fun createPaymentInfoForRequest(paymentInfo: THYPaymentInfo): PaymentRequestInfo {
        val paymentRequestInfo = super.createPaymentInfoForRequest(paymentInfo)
        // Adds the card payment info, the last stored payment token (from tokenization or the 3D
        // page, or null), the card submission flag and the PSP type on top of the base request
        // info.
        paymentRequestInfo
            .setPaymentInfo(viewModel.getPaymentInfoForCreditCard(totalPriceForPayment))
            .setPaymentToken(viewModel.pageData?.creditCardPaymentToken)
            .setCardSubmissionNeeded(viewModel.cardSubmissionNeeded)
            .setPspTypeInfo(viewModel.pageData?.pspTypeInfo)
        return paymentRequestInfo!!
    }
}
