/*
 * Runs the PayPal step of a payment flow. It loads the PayPal country list into a spinner and
 * enables the continue button only once a country with a code is chosen. On continue, it builds
 * billing info holding that country code and sends a step-1 payment request, either directly or
 * after a fare-rules dialog is accepted, depending on the module. From the step-1 or pre-payment
 * response it opens a PayPal web sheet, and that sheet's callbacks send the step-2 request.
 * Responses arrive through Otto @Subscribe handlers, and most of them forward to FRPaymentBase.
 */
package com.weltatix.mobile.ui.payment.paypal

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingPaypalBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.requests.GetPaymentStep1Request
import com.weltatix.mobile.network.requests.GetPaymentStep2Request
import com.weltatix.mobile.network.requests.GetPaypalCountriesRequest
import com.weltatix.mobile.network.requests.model.THYBillingInfo
import com.weltatix.mobile.network.responses.GetPayPalCountryListResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.network.responses.model.BasePaymentResponseInfo
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.common.FRFareRulesDialog
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.FRPaymentBase
import com.weltatix.mobile.ui.payment.viewmodel.FRPayPalViewModel
import com.weltatix.mobile.ui.reissue.FRFareRulesReissueInternationalDialog
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPayPal : FRPaymentBase() {
    private lateinit var binding: FrBookingPaypalBinding
    private val viewModel: FRPayPalViewModel by viewModels()
    /**
     * Rebuilt on every continue tap with only the country set. The same instance then goes into
     * the step-1 request, the web sheet and the step-2 request.
     */
    private var thyBillingInfo: THYBillingInfo? = null
    /**
     * Created fresh on each continue tap, but it is attached to the page data only in the check-in
     * flow.
     */
    private var thyContactPassenger: ContactPassenger? = null
    /**
     * Held in a field so the sheet's own callbacks can dismiss or re-show it. Each step-1 or
     * PayPal pre-payment response replaces it with a new sheet.
     */
    private var bsPayPalWebPage: BSPayPalWebPage? = null

    companion object {
        /**
         * Compared with the buttonAction passed to onPayPalPaymentFail. When they match, the sheet
         * is closed without sending an ERROR step-2 request.
         */
        const val CANCEL_BUTTON_ACTION = "cancelButtonAction"

        /**
         * Builds the fragment and stores the transaction type, starter module and ancillary set as
         * base arguments, which the base-class getters read back later.
         */
        fun newInstance(
            type: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaryTypeSet: HashSet<AncillaryType>?,
        ): FRPayPal {
            val fr = FRPayPal()
            setBaseArguments(fr, type, starterModule, selectedAncillaryTypeSet)
            return fr
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_paypal
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast assumes the base inflated fr_booking_paypal. Setting lifecycleOwner lets the
        // data-bound views observe LiveData.
        this.binding = binding as FrBookingPaypalBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The view model receives the page data before the country request goes out, so it is
        // ready when the country response is handled.
        viewModel.pageData = pageData as BasePage
        setListeners()
        // The result arrives in onResponse(GetPayPalCountryListResponse), which fills the spinner
        // and attaches its listener.
        setPaypalCountriesRequest()
    }

    private fun setListeners() {
        binding.frPaypalLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            // isProcessPayment is set only by the spinner listener, so taps before a country with
            // a code is chosen do nothing.
            if (viewModel.isProcessPayment) {
                thyBillingInfo = THYBillingInfo()
                thyContactPassenger = ContactPassenger()
                thyBillingInfo?.let {
                    it.country = viewModel.thyCountryInfo?.code
                }
                // In check-in, the new contact passenger takes the primary check-in contact's
                // email and is set on the page data. It is set once through viewModel.pageData and
                // once through the cast.
                if (pageData is PageDataCheckIn) {
                    viewModel.pageData?.setContactPassenger(thyContactPassenger)
                    viewModel.pageData?.getContactPassenger()
                        ?.setContactEmail((viewModel.pageData as PageDataCheckIn).getCheckInInfo().getPrimaryContact().getContactEmail())
                    (viewModel.pageData as PageDataCheckIn).setContactPassenger(
                        thyContactPassenger
                    )
                }
                // The country must already be in thyBillingInfo here, because startPaymentPayPal
                // copies it into the step-1 request.
                startPaymentPayPal()
            }
        }
        binding.frPaymentBtnFreePromo.setOnClickListener {
            // Sends the page's free promo code. The response is handled by the promo-code
            // overrides below.
            sendFreePromoCodeRequest(pageData.getFreePromoCode())
        }
        binding.frPaypalLlCountry.setOnClickListener {
            // Shows a blue frame while the spinner opens. The item listener later swaps it for the
            // gray frame or the error frame.
            binding.frPaypalLlCountry.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_spinner_blue_frame)
        }

    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.PAYPAL
    }

    private fun setPaypalCountriesRequest() {
        val request = GetPaypalCountriesRequest()
        enqueue(request)
    }

    @Subscribe
    fun onResponse(response: GetPayPalCountryListResponse) {
        viewModel.setPaypalCountriesResponse(response)
        // The name of the view model's preselected country becomes the spinner's initial text. If
        // findCountry returns null, the generic "select country" string is shown instead.
        val selectedCountry = (viewModel.findCountry()?.getName()
            ?: Strings.getString(R.string.SelectCountryRegion))
        binding.frPaypalSpnCountry.addContents(
            viewModel.countryList,
            selectedCountry
        )
        // The listener is attached only after the contents are added, so the spinner has its items
        // before any selection callback runs.
        setCountrySpinner()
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

    private fun setCountrySpinner() {

        // Keeps isProcessPayment, thyCountryInfo, the button state and the frame in step. For
        // example, a chosen item whose code is null sets the error frame, disables the button and
        // shows the error text.
        binding.frPaypalSpnCountry.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (binding.frPaypalSpnCountry.chosenItem != null) {
                        val country = binding.frPaypalSpnCountry.chosenItem
                        country?.let { thyKeyValue ->
                            thyKeyValue.code?.let {
                                viewModel.isProcessPayment = true
                                // Stores a copy of the chosen item holding only its code and name.
                                viewModel.thyCountryInfo = (
                                    THYKeyValue(
                                        thyKeyValue.code,
                                        thyKeyValue.name
                                    )
                                )
                                binding.frAddAddressDetailsTvCountryError.gone()
                                setActionButtonStateWithBackground(true)
                                binding.frPaypalLlCountry.background =
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.bg_spinner_frame_gray
                                    )
                            } ?: run {
                                viewModel.isProcessPayment = false
                                binding.frPaypalLlCountry.background =
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.bg_spinner_error_frame
                                    )
                                setActionButtonStateWithBackground(false)
                                binding.frAddAddressDetailsTvCountryError.visible()
                            }
                        }
                    } else {
                        // With no chosen item, this falls back to the view model's preselected
                        // country. The button is enabled only if that country has a code.
                        if (viewModel.findCountry()?.code != null) {
                            viewModel.thyCountryInfo = viewModel.findCountry()
                            viewModel.isProcessPayment = true
                            setActionButtonStateWithBackground(true)
                        } else {
                            viewModel.thyCountryInfo = null
                            viewModel.isProcessPayment = false
                            setActionButtonStateWithBackground(false)
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    // Clears the error and disables the button, but leaves thyCountryInfo and
                    // isProcessPayment as they were.
                    binding.frAddAddressDetailsTvCountryError.gone()
                    setActionButtonStateWithBackground(false)
                    binding.frPaypalLlCountry.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_spinner_frame_gray)
                }

            }
    }

    private fun startPaymentPayPal() {
        // The country code is set both inside the billing info and directly on the request.
        val paymentStep1Request = GetPaymentStep1Request()
        paymentStep1Request.setBillingInfo(thyBillingInfo)
        paymentStep1Request.setCountryCode(thyBillingInfo?.getCountry())
        // Ancillary, check-in, seat, reservation-ticketing and my-trips payments start
        // immediately, with no fare-rules confirmation.
        if (getModuleType() === ModuleType.EXTRA_BAGGAGE
            || getModuleType() === ModuleType.PAID_MEAL
            || getModuleType() === ModuleType.CHECK_IN
            || getModuleType() === ModuleType.SPEQ
            || getModuleType() === ModuleType.SEAT
            || getModuleType() === ModuleType.PETC_AVIH
            || isReservationTicketingPayment()
            || isMyTripsAncillaryPayment()
        ) {
            sendPaymentRequest(paymentStep1Request, PaymentCaseType.START, thyBillingInfo)
        } else if (getModuleType() === ModuleType.REISSUE && pageData.isPnrHasAtLeastOneInternationalFlight()) {
            // A reissue with at least one international flight first shows the international
            // reissue rules dialog. Its callback sends the same step-1 request.
            showFragment(
                FRFareRulesReissueInternationalDialog.newInstance(
                    -1,
                    true
                ) { sendPaymentRequest(paymentStep1Request, PaymentCaseType.START, thyBillingInfo) })
        } else {
            // All other flows build a fare-rules model from the trip type and the domestic flag.
            // The step-1 request is sent only from the dialog's callback.
            val fareRulesViewModel: FareRulesViewModel =
                BookingViewModelCreator.getFareRuleViewModel(
                    -1,
                    true,
                    pageData.getTripType().isRoundTrip(),
                    false,
                    false,
                    pageData.isDomesticFlight()
                )
            // The key is built from the starter module and the selected ancillaries and is passed
            // to the dialog along with the model.
            val flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(
                getFlowStarterModule(), getSelectedAncillaries()
            )
            showFragment(
                FRFareRulesDialog.newInstance(
                    fareRulesViewModel, flowInfoKey
                ) {
                    sendPaymentRequest(
                        paymentStep1Request, PaymentCaseType.START, thyBillingInfo
                    )
                }
            )
        }
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep1Response) {
        val processPaymentInfo = response.getProcessPaymentInfo()
        if (processPaymentInfo == null) {
            onError(ErrorModel())
            return
        }
        pageData.setOrderId(processPaymentInfo.getOrderId())
        // Posts the home-request event only when the payment succeeded without needing 3-D Secure
        // or a check step.
        if (response.getProcessPaymentInfo() != null && !response.getProcessPaymentInfo()
                .isThreeDRes() && !response.getProcessPaymentInfo().isCheckRes() &&
            response.getProcessPaymentInfo().isPaymentSuccessful()

        ) {
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        }
        paymentTrackId = response.getProcessPaymentInfo().getPaymentTrackId()
        // The loop below scans these parameters in order and takes the value of the first entry
        // keyed "webContent".
        val payParamList = response.getProcessPaymentInfo().getPayParamList()
        var url: String? = null
        // The first "webContent" parameter holds the PayPal page content
        for (paramList in payParamList) {
            if (paramList.getKey() == "webContent") {
                url = paramList.getValue()
                break
            }
        }

        // If no webContent entry exists, or its value is empty, an error is raised instead of
        // opening the sheet.
        if (url.isNullOrEmpty()) {
            onError(ErrorModel())
        } else {
            // The sheet receives the full parameter list, not just the extracted value, along with
            // the billing and flow data. The listener turns its outcome into a step-2 request.
            bsPayPalWebPage = BSPayPalWebPage(
                this,
                paymentTrackId,
                response.getProcessPaymentInfo().getPayParamList(),
                thyBillingInfo,
                getPaymentTransactionType(),
                getFlowStarterModule(),
                getSelectedAncillaries(),
                viewModel.pageData,
                object : DialogActionListener {
                    override fun onPayPalPaymentSuccess() {
                        // Dismisses only a sheet that is still showing, then sends step 2 as
                        // PRESENTATION_SUCCES.
                        if (bsPayPalWebPage?.isShowing.getOrFalse()) bsPayPalWebPage?.dismiss()
                        sendPurchaseRequestByFlow(
                            GetPaymentStep2Request(),
                            PaymentCaseType.PRESENTATION_SUCCES
                        )

                    }

                    override fun onPayPalPaymentFail(buttonAction: String) {
                        if (bsPayPalWebPage?.isShowing.getOrFalse()) bsPayPalWebPage?.dismiss()
                        // Any failure other than cancel is reported with an ERROR step-2 request.
                        // A cancel only closes the sheet.
                        if (buttonAction != CANCEL_BUTTON_ACTION) {
                            sendPurchaseRequestByFlow(
                                GetPaymentStep2Request(),
                                PaymentCaseType.ERROR
                            )
                        }
                    }

                }
            )
            bsPayPalWebPage?.show()
        }
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep2Response) {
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

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties: ToolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        // Keeps the base toolbar setup and changes only the colour style and the PayPal title.
        toolbarProperties.setTitle(getStrings(R.string.Paypal))
        return toolbarProperties
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        // A null result info is ignored. Otherwise the track id, order id, browser session and any
        // hotel reservation details are stored before the status is checked.
        val info = response.getResultInfo()
        if (info != null) {
            paymentTrackId = info.getPaymentTrackId()
            pageData.setOrderId(info.getOrderId())
            pageData.setBrowserSessionId(info.getBrowserSessionId())
            info.getReservationDetailsInfo()?.let {
                pageData.setHotelReservationInfo(it.getHotelReservationInfo())
            }
            checkPaymentStatusAndProceed(info)
        }
    }

    /**
     * Branches in order. A successful payment goes to the thank-you page. Otherwise, if client
     * view params are present, a PayPal sheet opens. If neither holds, a technical-error dialog is
     * shown.
     */
    private fun checkPaymentStatusAndProceed(info: BasePaymentResponseInfo) {
        if (info.isPaymentSuccessful()) {
            showThankYouPage(
                info.getReservationDetailsInfo(), info.getEmdInfoList(), info.getEmdPurchaseResultInfo()
            )
        } else if (info.getClientViewParams() != null) {
            // The sheet opens only when the page's payment type matches PAYPAL. Otherwise this
            // branch does nothing.
            if ((pageData.getPaymentType().getType() === PaymentType.PAYPAL.getType())) {
                bsPayPalWebPage = BSPayPalWebPage(
                    this,
                    info.getPaymentTrackId(),
                    info.getClientViewParams().getPayParamList(),
                    thyBillingInfo,
                    getPaymentTransactionType(),
                    getFlowStarterModule(),
                    getSelectedAncillaries(),
                    viewModel.pageData,
                    object : DialogActionListener {
                        override fun onPayPalPaymentSuccess() {
                            if (bsPayPalWebPage?.isShowing.getOrFalse()) bsPayPalWebPage?.dismiss()
                            sendPurchaseRequestByFlow(
                                GetPaymentStep2Request(),
                                PaymentCaseType.PRESENTATION_SUCCES
                            )
                        }

                        override fun onPayPalPaymentFail(buttonAction: String) {
                            if (bsPayPalWebPage?.isShowing.getOrFalse()) bsPayPalWebPage?.dismiss()
                            if (buttonAction != CANCEL_BUTTON_ACTION) {
                                sendPurchaseRequestByFlow(
                                    GetPaymentStep2Request(),
                                    PaymentCaseType.ERROR
                                )
                            } else {
                                // Here a cancel re-opens the same sheet, whereas the step-1 path
                                // only dismisses it.
                                bsPayPalWebPage?.show()
                            }
                        }
                    }
                )
                bsPayPalWebPage?.show()
            }
        } else {
            DialogUtils.showMessageDialog(
                context,
                getStrings(R.string.TechnicalErrorWarning)
            )
        }
    }

    override fun sendPurchaseRequestByFlow(
            request: GetPaymentBaseRequest,
            paymentCase: PaymentCaseType
    ) {
        // New-style payments derive the step request from the given instance and pass the query
        // params and billing info. Otherwise the base builds the request for this payment case,
        // the query params are attached, and the call type, module type and source type are filled
        // in from the module and flow before the request is queued.
        if (isNewTypeofPayment()) {
            sendPaymentRequest(getPaymentStepByRequestInstance(request), paymentCase, queryParams, thyBillingInfo)
        } else {
            val paymentRequest = getPaymentRequest(request, paymentCase)
            paymentRequest.setPayParamList(queryParams)
            request.setPaymentCallType(PaymentUtil.getPaymentCall(getModuleType()))
            request.setModuleType(PaymentUtil.getModuleTypeByFlow(getFlowStarterModule()))
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(getFlowStarterModule()))
            enqueue(paymentRequest)
        }
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }

    @Subscribe
    fun onResponse(response: PurchaseReservationResponse?) {
        super.onPurchaseReservationResponse(response)
    }
}
