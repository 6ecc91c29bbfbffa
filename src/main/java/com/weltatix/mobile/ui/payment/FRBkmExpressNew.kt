/*
 * Runs a BKM Express payment screen by handing a token to the BEX SDK and turning the SDK's result
 * into a step-2 payment request. A step-1 response or a pre-payment response supplies the order
 * id, the payment track id and the pay params; the param keyed "t" becomes the SDK token. On SDK
 * success a loading dialog is shown, the PosResult fields are copied into queryParams and a step-2
 * request is sent as a success case. On failure the request is sent with empty params as an error
 * case, and on cancel only a log is sent. The dialog is dismissed when a step-2, basket or
 * reservation response comes back, and each 3D action log goes out through a ViewModel LiveData
 * that this fragment enqueues.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lantefen.bexandroidsdk.core.BEXPaymentListener
import com.lantefen.bexandroidsdk.core.BEXStarter
import com.lantefen.bexandroidsdk.n.bexdomain.PosResult
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.exclusive.BEXEnvironment
import com.weltatix.mobile.databinding.FrBookingBkmBinding
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.requests.GetPaymentStep2Request
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.viewmodel.FRBkmExpressVM
import com.weltatix.mobile.ui.payment.viewmodel.FRBkmExpressVMFactory
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.enums.ThreeDActionLogType
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.HashSet

class FRBkmExpressNew : FRPaymentBase() {

    /**
     * Assigned in onBindFragment; because it is lateinit, setListeners and the other users fail if
     * they run before binding.
     */
    private lateinit var binding: FrBookingBkmBinding
    private lateinit var viewModel: FRBkmExpressVM
    /**
     * Stays null until the SDK reports success, so each response handler checks for null before
     * dismissing it.
     */
    private var lottieLoading: DGLottieLoading? = null

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrBookingBkmBinding
        // Setting this fragment as lifecycle owner lets LiveData-backed expressions in the layout
        // refresh on their own.
        binding.lifecycleOwner = this@FRBkmExpressNew
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory receives pageData so the ViewModel starts from this page's state;
        // ViewModelProvider then returns the same instance for this fragment on later calls.
        val viewModelFactory = FRBkmExpressVMFactory(this.pageData)
        viewModel = ViewModelProvider(this, viewModelFactory)[FRBkmExpressVM::class.java]
        // The check stops a second observer from being added when the view is recreated with the
        // same ViewModel, which would enqueue every log request twice.
        if (!viewModel.threeDLogParamsRequest.hasObservers()) {
            viewModel.threeDLogParamsRequest.observe(
                this
            ) { request ->
                enqueue(
                    request
                )
            }
        }
        setListeners()
    }

    private fun setListeners() {
        // The continue button starts the flow that leads to a step-1 or pre-payment response, and
        // from there to the SDK.
        binding.frBkmLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            startPayment()
        }

        binding.frPaymentBtnFreePromo.setOnClickListener {
            // Sends the free promo code held in pageData; the reply reaches the promo response
            // handlers below.
            sendFreePromoCodeRequest(pageData.getFreePromoCode())
        }
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.BKM
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
    }

    @Subscribe
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)
    }

    @Subscribe
    override fun onEventReceived(event: PaymentThreeDEvent) {
        super.onEventReceived(event)
    }

    /**
     * Handles the step 1 response: saves the order id, and when the payment already succeeded with
     * neither a 3D nor a check response, posts the home request. It then reads the token and opens
     * the SDK. A response without payment info is ignored.
     */
    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep1Response) {
        if (response.getProcessPaymentInfo() == null) return
        pageData.setOrderId(response.getProcessPaymentInfo().getOrderId())
        // For example, if threeDRes and checkRes are false and paymentSuccessful is true, the home
        // request is posted, yet the method still goes on to open the SDK.
        if (!response.getProcessPaymentInfo().isThreeDRes()
            && !response.getProcessPaymentInfo().isCheckRes()
            && response.getProcessPaymentInfo().isPaymentSuccessful()
        ) {
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        }

        // Stored in the shared base field so later step-2 handling can use the same track id.
        paymentTrackId =
            response.getProcessPaymentInfo().getPaymentTrackId()


        val payParamList = response.getProcessPaymentInfo().getPayParamList()

        // Returns an empty string when no "t" param exists, and the SDK is still started with that
        // value.
        val bexToken = findTokenInParams(payParamList)

        // Logs that the payment page opened, just before the SDK takes over the screen.
        sendThreeDLogParams(
            "",
            ThreeDActionLogType.ALTERNATIVE_PAYMENT_PAGE_OPEN.name,
            pageData.isPaymentProcessOnCustomTabs
        )

        startBKMExpressSDK(bexToken)

    }

    private fun sendThreeDLogParams(message: String, actionType: String, onCustomTabs: Boolean) {
        // No log request is made for CREDIT_CARD or EFT payment types; every other type passes
        // through.
        if (pageData.paymentType != PaymentType.CREDIT_CARD) {
            if (pageData.paymentType != PaymentType.EFT) {
                // Updates the LiveData that the observer registered in onViewCreated turns into an
                // enqueued request.
                viewModel.setThreeDLogParamsRequest(
                    message,
                    actionType,
                    onCustomTabs,
                    moduleType,
                    flowStarterModule
                )
            }
        }
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep2Response) {
        // Dismisses the dialog shown in onSuccess before the base class handles the result.
        if (lottieLoading != null) {
            if (lottieLoading!!.isShowing)
                lottieLoading!!.dismiss()
        }
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetPromoCodeResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: PromocodeAvailabilityResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetFaresResponse) {
        super.onResponse(response)
    }

    private fun startBKMExpressSDK(bexToken: String) {
        BEXStarter.startSDKForPayment(context, BEXEnvironment.get(), bexToken,
            object : BEXPaymentListener {
                override fun onSuccess(posResult: PosResult) {
                    // The dialog covers the wait between the SDK closing and the step-2, basket or
                    // reservation response arriving.
                    lottieLoading = DGLottieLoading(context)
                    lottieLoading!!.show()
                    // A fresh list keeps params from an earlier attempt out of this request.
                    queryParams = ArrayList()
                    // The multi-line text is passed through trimIndent, which removes the shared
                    // leading spaces so each field sits on its own line in the log.
                    sendThreeDLogParams(
                        ("\n" +
                                "                            posMessage:" + posResult.posMessage + "\n" +
                                "                            md:" + posResult.md + "\n" +
                                "                            s:" + posResult.signature + "\n" +
                                "                            ts" + posResult.timestamp + "\n" +
                                "                            t" + posResult.token + "\n" +
                                "                            xid" + posResult.xid + "\n" +
                                "                            ").trimIndent(),
                        ThreeDActionLogType.CALLBACK_COMPLETED.name,
                        pageData.isPaymentProcessOnCustomTabs
                    )
                    // These six entries become the pay params sent with the step-2 request,
                    // whichever branch of sendPurchaseRequestByFlow runs.
                    queryParams.add(THYThreeDParam("posMessage", posResult.posMessage))
                    queryParams.add(THYThreeDParam("md", posResult.md))
                    queryParams.add(THYThreeDParam("s", posResult.signature))
                    queryParams.add(THYThreeDParam("ts", posResult.timestamp))
                    queryParams.add(THYThreeDParam("t", posResult.token))
                    queryParams.add(THYThreeDParam("xid", posResult.xid))
                    sendPurchaseRequestByFlow(
                        GetPaymentStep2Request(),
                        PaymentCaseType.PRESENTATION_SUCCES
                    )

                }

                // Cancelling only sends a BACK_BUTTON log; no step-2 request is made.
                override fun onCancelled() {
                    sendThreeDLogParams(
                        "",
                        ThreeDActionLogType.BACK_BUTTON.name,
                        pageData.isPaymentProcessOnCustomTabs
                    )
                }

                override fun onFailure(errorCode: Int, message: String) {
                    // With the list emptied, the ERROR step-2 request carries no POS data.
                    queryParams = ArrayList()
                    sendThreeDLogParams(
                        message, ThreeDActionLogType.CALLBACK_COMPLETED.name,
                        pageData.isPaymentProcessOnCustomTabs
                    )
                    sendPurchaseRequestByFlow(GetPaymentStep2Request(), PaymentCaseType.ERROR)

                }

            }
        )
    }

    // The BKM Express token is the pay param with key "t"
    private fun findTokenInParams(payParamList: List<THYThreeDParam>): String {
        // A null or empty list yields an empty string. For [("md","x"),("t","abc"),("t","def")]
        // the loop returns "abc", because the first match wins.
        if (CollectionUtil.isNullOrEmpty(payParamList)) {
            return ""
        }
        for (param in payParamList) {
            if (TextUtils.equals(param.key, "t")) {
                return param.value
            }
        }
        return ""
    }

    override fun sendPurchaseRequestByFlow(
        request: GetPaymentBaseRequest,
        paymentCase: PaymentCaseType
    ) {

        // The new path derives the step from the request instance and passes queryParams on their
        // own; the other path builds a full request, attaches the params and sets its call, module
        // and source types before enqueueing.
        if (isNewTypeofPayment) {
            sendPaymentRequest(
                getPaymentStepByRequestInstance(request),
                paymentCase,
                queryParams
            )

        } else {
            // getPaymentRequest turns the bare step-2 request and case into the request that is
            // enqueued below.
            val paymentRequest = getPaymentRequest(request, paymentCase)
            paymentRequest.setPayParamList(queryParams)
            request.paymentCallType = moduleType.let { PaymentUtil.getPaymentCall(it) }
            request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))
            enqueue(paymentRequest)
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        // A white toolbar with a cancel action and the BKM Express title replaces the base class's
        // defaults.
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        toolbarProperties.setTitle(getStrings(R.string.BkmExpress))

        return toolbarProperties
    }

    override fun getGAScreenName(): String {
        // The screen name comes from the module-specific GTM event for the
        // "-PaymentMethod_BKMExpress" key.
        return getGTMEventByModule(getGAMainScreenKey())
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_bkm
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        // This path mirrors the step-1 handler but posts no home request and sends no page-open
        // log.
        val info = response.resultInfo

        pageData.setOrderId(info.orderId)

        paymentTrackId = info.paymentTrackId

        val payParamList = info.clientViewParams.payParamList

        val bexToken = findTokenInParams(payParamList)

        // Hotel reservation info is copied only when the response includes reservation details.
        if (info.reservationDetailsInfo != null) {
            pageData.setHotelReservationInfo(info.reservationDetailsInfo.hotelReservationInfo)
        }

        startBKMExpressSDK(bexToken)

    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        // As with step 2, the success dialog is dismissed before the base class processes the
        // basket result.
        if (lottieLoading != null) {
            if (lottieLoading!!.isShowing)
                lottieLoading!!.dismiss()
        }
        super.onPurchaseBasketResponse(response)
    }

    @Subscribe
    fun onResponse(response: PurchaseReservationResponse) {
        if (lottieLoading != null) {
            if (lottieLoading!!.isShowing)
                lottieLoading!!.dismiss()
        }
        super.onPurchaseReservationResponse(response)
    }

    override fun getGAMainScreenKey(): String {
        return "-PaymentMethod_BKMExpress"
    }

    companion object {

        @JvmStatic
        fun newInstance(
            paymentType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            ancillaryTypes: HashSet<AncillaryType>?
        ): FRBkmExpressNew  {
            val frBkmExpress = FRBkmExpressNew()
            // The payment type, starter module and ancillary types go into the fragment's
            // arguments through the shared base helper.
            setBaseArguments(frBkmExpress, paymentType, starterModule, ancillaryTypes)
            return frBkmExpress
        }
    }
}
