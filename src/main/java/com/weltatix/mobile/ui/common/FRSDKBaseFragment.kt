/*
 * Connects payment screens to the Cardinal SDK for WorldPay 3-D Secure. checkSDKStatus runs before
 * a payment request is sent. If the WorldPay session is missing, executeCardinalInitService sets
 * the SDK up again, stores the consumer session id on the page data, writes it into the request as
 * the DDC reference and only then enqueues the request. executeWorldPay3D runs the challenge. A
 * validated server JWT goes back to the caller as a PaymentThreeDEvent, and any failure goes to
 * handleWorldPayError. The cardinal instance and the isCardinalReturnedError flag are shared
 * across these calls, and every step is recorded as an async ThreeDActionLogRequest.
 */
package com.weltatix.mobile.ui.common

import androidx.core.util.Consumer

import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.BaggagePurchaseBasketRequest
import com.weltatix.mobile.network.requests.BasePaymentRequest
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.BookingPurchaseBasketRequest
import com.weltatix.mobile.network.requests.CheckInPurchaseBasketRequest
import com.weltatix.mobile.network.requests.CipLoungePurchaseBasketRequest
import com.weltatix.mobile.network.requests.CreditCardFraudCheckRequest
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request
import com.weltatix.mobile.network.requests.MyTripsPurchaseBasketRequest
import com.weltatix.mobile.network.requests.PaidMealPurchaseBasketRequest
import com.weltatix.mobile.network.requests.PayAndFlyPurchaseBasketRequest
import com.weltatix.mobile.network.requests.PetcAvihPurchaseBasketRequest
import com.weltatix.mobile.network.requests.PrePaymentRequest
import com.weltatix.mobile.network.requests.PurchaseBasketRequest
import com.weltatix.mobile.network.requests.PurchaseReservationRequest
import com.weltatix.mobile.network.requests.SeatPurchaseBasketRequest
import com.weltatix.mobile.network.requests.model.AncillaryPrepaymentRequest
import com.weltatix.mobile.network.requests.model.ThreeDActionLogRequest
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.FRPaymentFail
import com.weltatix.mobile.util.ModuleTypeUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.SDKType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.enums.ThreeDActionLogType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty

/**
This FRSDKBaseFragment adapts our UI classes all over the app into Cardinal SDK
 */
abstract class FRSDKBaseFragment : BaseFragment() {

    /**
     * Built lazily by getCardinalInstance. executeCardinalInitService sets it to null first so
     * that the configure step runs again before each init.
     */
    var cardinal: Cardinal? = null
    /**
     * Set to true by handleWorldPayError for any failure other than cancel. While it is true, the
     * cca_continue callback ignores results. executeWorldPay3D resets it at the start of every
     * attempt.
     */
    var isCardinalReturnedError = false

    /*
    Checks SDK status and takes the necessary action
    request: executed directly, or once the SDK has been set up again
    */
    fun checkSDKStatus(pageData: BasePage, type: ModuleType?, request: BaseRequest) {
        // Set-up runs again only for the WorldPay PSP, and only when the session id or the SDK
        // instance is missing. For example, WorldPay with a stored session id and a non-null
        // cardinal skips set-up, and so does any other PSP; both go straight to enqueue.
        if (pageData.pspTypeInfo.pspType == SDKType.WORLDPAY.sdkType && (pageData.getWorldPaySessionId() == null || cardinal == null)) {
            // The status log is sent only when a pnr exists. Its message tells apart a missing
            // instance from an instance whose session id is missing.
            if (pageData.pnr != null) {
                if (cardinal == null) {
                    sendCardinalLogParams(pageData, "Cardinal was null, reinitialized", type)
                } else {
                    sendCardinalLogParams(
                        pageData,
                        "Cardinal was not set up properly, reinitialized",
                        type
                    )
                }
            }
            // The request is not sent here. It is enqueued from the init callbacks, so it waits
            // until set-up either completes or fails.
            executeCardinalInitService(pageData, pageData.getCardInfoJWTValue, type, request)
        } else {
            enqueue(request)
        }
    }

    /**
     * Runs Cardinal init with the given jwt. On success it stores the session id, stamps it on the
     * request and enqueues the request. On a validation failure it logs the error and enqueues the
     * request without a reference. A null request means set-up only. If no instance can be
     * obtained, nothing happens at all.
     */
    fun executeCardinalInitService(
        pageData: BasePage,
        jwt: String?,
        type: ModuleType?,
        request: BaseRequest?,
    ) {
        // Clearing the field makes getCardinalInstance pass its null check, so configure runs
        // again on the instance before init.
        cardinal = null
        cardinal = getCardinalInstance()
        if (cardinal != null) {
            cardinal!!.init(jwt, object : CardinalInitService {
                override fun onSetupCompleted(consumerSessionId: String) {
                    // Must be stored before setDdcReference, because that method reads the session
                    // id back from pageData.
                    pageData.setWorldPaySessionId(consumerSessionId)
                    sendCardinalLogParams(pageData, "Cardinal setup completed", type)
                    if (request != null) {
                        setDdcReference(request, pageData)
                        // Sending is posted to the UI thread instead of running inside the SDK
                        // callback. If the fragment has no activity, the request is never sent.
                        activity?.runOnUiThread(Runnable { enqueue(request) })
                    }
                }

                override fun onValidated(validateResponse: ValidateResponse, s: String?) {
                    // Setup failed; log the error and still execute the pending request
                    sendCardinalLogParams(pageData, validateResponse.getErrorDescription(), type)
                    if (request != null) {
                        // No DDC reference is written on this path, so the request keeps whatever
                        // browser detail it already had.
                        activity?.runOnUiThread(Runnable { enqueue(request) })
                    }
                }
            })
        }
    }

    /**
     * Builds a WorldPay SDK status log. The order id falls back to the pnr and then to an empty
     * string. The source type defaults to IN_FLOW and is replaced by a value derived from
     * flowStarterModule when that is set. The log is enqueued asynchronously.
     */
    fun sendCardinalLogParams(pageData: BasePage, content: String?, type: ModuleType?) {
        val request = ThreeDActionLogRequest()
        request.setContent(content)
        request.setActionType(ThreeDActionLogType.WORLPAY_SDK_STATUS.name)
        if (pageData.orderId != null) {
            request.setOrderId(pageData.orderId)
        } else if (pageData.pnr != null) {
            request.setOrderId(pageData.pnr)
        } else {
            request.setOrderId("")
        }
        // type can be null; executeWorldPay3D passes null.
        request.setModuleType(ModuleTypeUtil.getModuleTypeByFlow(type))
        request.setSourceType(SourceType.IN_FLOW.name)
        request.setCustomTabs(false)
        if (pageData.flowStarterModule != null) {
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(pageData.flowStarterModule))
        }
        request.setPaymentType(pageData.paymentType.type)
        request.async = true
        enqueue(request)
    }

    /**
     * Continues the challenge by passing the server-supplied jwt and payload to cca_continue. A
     * successful result is handed to paymentThreeDEvent on the UI thread.
     */
    fun executeWorldPay3D(
        paymentThreeDEvent: Consumer<PaymentThreeDEvent>,
        payload: String?,
        jwt: String?,
        pageData: BasePage,
    ) {
        // Records diagnostic state first. If cardinal is null, the safe call below is skipped, so
        // no callback fires and the consumer never receives an event.
        sendCardinalLogParams(
            pageData, "During executeWorldPay3D; cardinal is null = "
                    + (cardinal == null) + " jwt : " + jwt +
                    " payload : " + payload + " activity is null : " + (activity == null), null
        )
        // Resetting the flag keeps an error handled in an earlier attempt from silencing this
        // attempt's callback.
        isCardinalReturnedError = false
        try {
            cardinal?.cca_continue(
                jwt,
                payload,
                activity
            ) { context, validateResponse, serverJWT ->
                if (isAdded && !isCardinalReturnedError) {
                    // The callback acts only while the fragment is added and no error has been
                    // handled, and requireActivity below depends on that isAdded check. Success
                    // needs both isValidated and a non-empty server JWT. A validated response with
                    // an empty JWT still goes to handleWorldPayError.
                    if (validateResponse.isValidated && serverJWT.isNotNullAndEmpty()) {
                        requireActivity().runOnUiThread(Runnable {
                            // The server JWT is wrapped as a single query parameter keyed "JWT" by
                            // createThreeDParamsFromUrl.
                            paymentThreeDEvent.accept(
                                createThreeDParamsFromUrl(serverJWT.orEmpty())
                            )
                        })
                        // The completion log stores the server JWT itself as its content, with
                        // customTabs set to false.
                        sendThreeDLogParams(
                            serverJWT.orEmpty(),
                            ThreeDActionLogType.CALLBACK_COMPLETED.name,
                            false,
                            pageData
                        )
                    } else {
                        handleWorldPayError(validateResponse, pageData)
                    }
                }
            }
        } catch (e: Exception) {
            // The exception message is serialised with the app's Gson instance. A null message
            // becomes the JSON literal null.
            val exceptionErrorJSON: String =
                THYApp.getInstance().gson.toJson(e.message)
            sendThreeDLogParams(
                exceptionErrorJSON,
                ThreeDActionLogType.WORLDPAY_SDK_EXCEPTION.name,
                false,
                pageData
            )
            // After an SDK exception the user sees the same failure screen as after an error
            // action code, keyed by the page's orderId.
            showFragment(
                FRPaymentFail.newInstance(
                    true,
                    Strings.getString(R.string.WorldPayPaymentError), pageData.orderId
                )
            )
        }
    }

    /**
     * CANCEL logs BACK_BUTTON and goes back without setting the error flag. Any other action code
     * sets the flag, logs BACK_WITH_ERROR and shows the payment failure screen. In both cases the
     * whole validate response is logged as JSON.
     */
    fun handleWorldPayError(validateResponse: ValidateResponse, pageData: BasePage) {
        // Handle Cardinal i.e. payment error. Execute the failure flow.
        if (validateResponse.getActionCode() == CardinalActionCode.CANCEL) {
            val cancelActionCodeErrorJSON: String =
                THYApp.getInstance().gson.toJson(validateResponse)
            sendThreeDLogParams(
                cancelActionCodeErrorJSON,
                ThreeDActionLogType.BACK_BUTTON.name,
                false,
                pageData
            )
            onBackPressed()
        } else {
            // The flag is set before logging and navigation so that later callbacks from the same
            // challenge are ignored.
            isCardinalReturnedError = true
            val actionCodeErrorJSON: String = THYApp.getInstance().gson.toJson(validateResponse)
            sendThreeDLogParams(
                actionCodeErrorJSON,
                ThreeDActionLogType.BACK_WITH_ERROR.name,
                false,
                pageData
            )
            showFragment(
                FRPaymentFail.newInstance(
                    true,
                    Strings.getString(R.string.WorldPayPaymentError), pageData.orderId
                )
            )
        }
    }

    /**
     * Returns an event marked successful whose only query parameter has the key "JWT" and the
     * given string as its value; clientViewParams is null. In this file it always receives the
     * server JWT.
     */
    private fun createThreeDParamsFromUrl(url: String?): PaymentThreeDEvent {
        val paymentThreeDEvent = PaymentThreeDEvent()
        paymentThreeDEvent.isSuccess = true
        val arrayList: ArrayList<THYThreeDParam> = ArrayList()
        val threeDParams = THYThreeDParam()
        threeDParams.key = "JWT"
        threeDParams.value = url
        arrayList.add(threeDParams)
        paymentThreeDEvent.queryParams = arrayList
        paymentThreeDEvent.clientViewParams = null
        return paymentThreeDEvent
    }

    /**
     * Unlike sendCardinalLogParams, this falls back only to the pnr, so the order id may be null.
     * The source type defaults to MENU, and the module type comes from the fragment itself, not
     * from pageData.
     */
    fun sendThreeDLogParams(
        content: String,
        actionType: String?,
        customTabs: Boolean,
        pageData: BasePage
    ) {
        val request = ThreeDActionLogRequest()
        request.setContent(content)
        if (actionType == null) {
            // A null actionType is chosen from the payment type. For example, CREDIT_CARD or
            // MILESANDSMILES gives THREED_PAGE_OPEN, and any other payment type gives
            // ALTERNATIVE_PAYMENT_PAGE_OPEN.
            if (pageData.paymentType != PaymentType.MILESANDSMILES
                && pageData.paymentType != PaymentType.CREDIT_CARD
            ) {
                request.actionType =
                    ThreeDActionLogType.ALTERNATIVE_PAYMENT_PAGE_OPEN.name
            } else {
                request.setActionType(ThreeDActionLogType.THREED_PAGE_OPEN.name)
            }
        } else {
            request.setActionType(actionType)
        }
        if (pageData.orderId != null) {
            request.setOrderId(pageData.orderId)
        } else {
            request.setOrderId(pageData.pnr)
        }
        // moduleType is the fragment's own property, not a parameter of this method.
        request.moduleType =
            ModuleTypeUtil.getModuleTypeByFlow(moduleType)
        request.setCustomTabs(customTabs)
        request.setSourceType(SourceType.MENU.name)
        if (pageData.flowStarterModule != null) {
            request.sourceType =
                PaymentUtil.getSourceTypeByFlow(pageData.flowStarterModule)
        }
        request.setPaymentType(pageData.paymentType.type)
        request.async = true
        enqueue(request)
    }

    // Sets the Cardinal session id as DDC reference on the request's browser details
    fun setDdcReference(request: BaseRequest?, pageData: BasePage) {
        // The type checks run in order and the first match wins. A class that extends an earlier
        // listed type is handled by that earlier branch. A null request, or one that matches no
        // type, is left unchanged.
        if (request is AncillaryPrepaymentRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is CreditCardFraudCheckRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is PurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is GetMilePaymentStep1Request) {
            // Mile payment and BasePaymentRequest carry clientBrowserDetail directly. Every other
            // listed type reaches it through creditCardInfo.
            request.clientBrowserDetail.setDdcReference(pageData.getWorldPaySessionId())
        } else if (request is GetMilePaymentStep2Request) {
            request.clientBrowserDetail.setDdcReference(pageData.getWorldPaySessionId())
        } else if (request is BasePaymentRequest) {
            request.clientBrowserDetail.setDdcReference(pageData.getWorldPaySessionId())
        } else if (request is PrePaymentRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is BookingPurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is MyTripsPurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is PayAndFlyPurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is CheckInPurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is SeatPurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is BaggagePurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is PaidMealPurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is CipLoungePurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is PurchaseReservationRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        } else if (request is PetcAvihPurchaseBasketRequest) {
            request.creditCardInfo.clientBrowserDetail.setDdcReference(
                pageData
                    .getWorldPaySessionId()
            )
        }
    }

    /**
     * Open so that subclasses can return another instance. Configuration runs only when the field
     * is null; otherwise the existing instance is returned as it is.
     */
    open fun getCardinalInstance(): Cardinal? {
        if (cardinal == null) {
            cardinal = Cardinal.getInstance()
            val cardinalConfigurationParameters: CardinalConfigurationParameters =
                CardinalConfigurationParameters()
            // The environment is fixed to PRODUCTION here, whatever the build.
            cardinalConfigurationParameters.environment = CardinalEnvironment.PRODUCTION
            cardinalConfigurationParameters.setRequestTimeout(8000)
            // Total time allowed before a challenge exits with a timed-out error
            cardinalConfigurationParameters.setChallengeTimeout(5)
            // Configured with the fragment's current context. This runs once per instance until
            // executeCardinalInitService clears the field again.
            cardinal?.configure(
                context,
                cardinalConfigurationParameters
            )
        }
        return cardinal
    }
}
