/*
 * Shows a bottom sheet with a WebView that renders the HTML held in the "webContent" payment
 * parameter, and passes the PayPal result to a DialogActionListener. On creation the sheet is
 * sized to a fraction of screen height and the content is loaded. The page's script then calls the
 * "payPalResponse" bridge with JSON: a button action grows the sheet, and any other message
 * reports success or failure. A JavaScript alert counts as a failure; it is logged through a 3D
 * action log request and reported. The bridge stores orderId, queryParams and
 * isPayPalPaymentSuccess on the sheet.
 */
package com.weltatix.mobile.ui.payment.paypal

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrPaypalWebPageBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.THYBillingInfo
import com.weltatix.mobile.network.requests.model.ThreeDActionLogRequest
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.enums.ThreeDActionLogType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class BSPayPalWebPage(
    val fragmentRef: BaseFragment,
    val paymentTrackId: String,
    val payParamList: List<THYThreeDParam>,
    val thyBillingInfo: THYBillingInfo?,
    val paymentTransactionType: PaymentTransactionType,
    val flowStarterModule: FlowStarterModule,
    val selectedAncillaries: HashSet<AncillaryType>,
    val pageData: BasePage?,
    val listener: DialogActionListener,
) : BSCommonBase(fragmentRef) {

    var orderId: String? = null
    var country: String? = null
    /**
     * Rebuilt as a new list on every bridge message, and filled with all default parameters plus a
     * "country" entry only when the message carries an order id.
     */
    var queryParams: ArrayList<THYThreeDParam>? = null
    var defaultPayParamList: ArrayList<THYThreeDParam>? = null
    var isPayPalPaymentSuccess = false

    var binding: FrPaypalWebPageBinding

    companion object {
        /**
         * Screen-height fraction passed to DeviceUtil for the sheet's height; as a companion var,
         * changing it affects every instance.
         */
        var deviceHeightPercentage = 0.4f
    }

    init {
        binding = FrPaypalWebPageBinding.inflate(LayoutInflater.from(fragmentRef.context))
        setContentView(binding.root)
        // Makes this sheet the lifecycle owner of the binding.
        binding.lifecycleOwner = this
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setOnShowListener {
            setDialogExpanded(it, false)
        }
        setHeightForBottomSheet()
        handleArguments()
    }

    override fun onStart() {
        super.onStart()
        // Applies the height again on every start, not only on creation.
        setHeightForBottomSheet()
    }
    private fun setHeightForBottomSheet() {
        binding.clPaypal.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(
            context,
            deviceHeightPercentage
        )
    }

    private fun handleArguments() {
        // The cast requires payParamList to be an ArrayList at runtime, or it throws
        // ClassCastException.
        defaultPayParamList = payParamList as ArrayList<THYThreeDParam>?

        country = thyBillingInfo?.country

        // The web content is taken from the "webContent" parameter wherever it sits in the list
        var value: String = ""
        // With duplicate keys, the last match wins; with no match, value stays empty.
        for (param in payParamList) {
            if (param.key.contentEquals("webContent")) value = param.value
        }
        // With no web content, the failure is reported with an empty message and the sheet closes
        // without loading anything.
        if (!TextUtils.equals(value, "")) {
            // The asset folder is the base URL, so relative references in the HTML resolve against
            // bundled assets.
            binding.frPayPalWvPayPal.loadDataWithBaseURL("file:///android_asset/font/",
                value, "text/html", "UTF-8", null)
            binding.frPayPalWvPayPal.settings.javaScriptEnabled = true
            // The page reaches postMessage below as payPalResponse.postMessage.
            binding.frPayPalWvPayPal.addJavascriptInterface(WebAppInterface(), "payPalResponse")
            binding.frPayPalWvPayPal.webChromeClient = WebChromeClient()
            binding.frPayPalWvPayPal.webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult,
                ): Boolean {
                    // pageData must be non-null here, or the !! throws inside the alert callback.
                    sendThreeDLogParams(pageData!!, message)
                    listener.onPayPalPaymentFail("")
                    // Confirming releases the page's alert call, and returning true suppresses the
                    // default alert dialog; the sheet stays open.
                    result.confirm()
                    return true
                }
            }
        } else {
            listener.onPayPalPaymentFail("")
            dismiss()
        }
    }

    /**
     * Chooses the log's order id in this order: pageData.orderId, then pnr, then an empty string.
     */
    fun sendThreeDLogParams(pageData: BasePage, message: String?) {

        val threeDActionLogRequest = ThreeDActionLogRequest()
        threeDActionLogRequest.setContent(message)
        threeDActionLogRequest.setActionType(ThreeDActionLogType.BACK_WITH_ERROR.name)
        if (null != pageData.orderId) {
            threeDActionLogRequest.setOrderId(pageData.orderId)
        } else if (null != pageData.pnr) {
            threeDActionLogRequest.setOrderId(pageData.pnr)
        } else {
            threeDActionLogRequest.setOrderId("")
        }
        threeDActionLogRequest.setModuleType(fragmentRef.moduleType.name)

        // IN_FLOW is only the default and is replaced whenever the page data names a starter
        // module.
        threeDActionLogRequest.setSourceType(SourceType.IN_FLOW.name)
        threeDActionLogRequest.isCustomTabs = false
        if (pageData.flowStarterModule != null) {
            threeDActionLogRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(pageData.flowStarterModule))
        }

        threeDActionLogRequest.setPaymentType(pageData.paymentType.type)
        threeDActionLogRequest.setAsync(true)
        // Sent asynchronously, so the alert path does not wait for the log call.
        enqueue(threeDActionLogRequest)

    }

    /**
     * Parsed by Gson from the bridge JSON keys "action" and "orderID".
     */
    inner class PayPalWebResponse {
        @SerializedName("action")
        var action: String? = null
            private set

        @SerializedName("orderID")
        private var orderID: String? = null

        fun getOrderId(): String? {
            return orderID
        }

    }

    inner class WebAppInterface{

        /**
         * The WebView invokes JavaScript interface methods off the main thread, so view and
         * listener work is moved to the main scheduler below.
         */
        @JavascriptInterface
        fun postMessage(value: String?) {
            val payPalWebResponse = Gson().fromJson(value,PayPalWebResponse::class.java)
            queryParams = ArrayList()
            // The button action only resizes the sheet and never notifies the listener.
            val clickButton = payPalWebResponse.action.isNotNullAndEmpty() && payPalWebResponse.action == "paymentButtonAction"
            if (payPalWebResponse.getOrderId().isNotNullAndEmpty()) {
                isPayPalPaymentSuccess = true
                orderId = payPalWebResponse.getOrderId()
                queryParams!!.addAll(defaultPayParamList!!)
                queryParams!!.add(THYThreeDParam("country", country))
            } else {
                isPayPalPaymentSuccess = false
            }
            // Copies the flag so the deferred callable uses this message's outcome.
            val paymentSuccess = isPayPalPaymentSuccess

            Observable.fromCallable {
                if (clickButton) {

                    val params: ViewGroup.LayoutParams? = binding.clPaypal.layoutParams
                    // Grows the sheet to 95% of screen height from its starting fraction.
                    params?.height = DeviceUtil.getDeviceScreenHeightByPercentage(context,0.95F)
                    binding.clPaypal.requestLayout()

                } else {
                    if (paymentSuccess) {
                        listener.onPayPalPaymentSuccess()
                    } else {
                        // A null action gives the message "null", because toString on a nullable
                        // value returns that text.
                        listener.onPayPalPaymentFail(payPalWebResponse.action.toString())
                    }
                }

            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe()
        }
    }

}
