/*
 * Runs the Klarna payment screen: the user picks a billing country, the code checks that Klarna
 * accepts the flow's currency there, and then it starts the payment. onViewCreated requests the
 * Klarna currency list asynchronously. The answer arrives on the bus, fills the country spinner
 * and attaches the selection listener. Continue calls validate, which builds billing info and then
 * sends the step-1 payment request, either directly or from a fare-rules dialog callback,
 * depending on the module. Step-1 and pre-payment responses supply the pay parameters that open
 * the Klarna web page, or lead to the thank-you page when payment has already succeeded.
 */
package com.weltatix.mobile.ui.payment.klarna

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingKlarnaBinding
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.GetKlarnaCurrenciesRequest
import com.weltatix.mobile.network.GetKlarnaCurrenciesResponse
import com.weltatix.mobile.network.requests.GetPaymentStep1Request
import com.weltatix.mobile.network.requests.model.THYBillingInfo
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.model.BasePaymentResponseInfo
import com.weltatix.mobile.network.responses.model.KlarnaCurrency
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.common.FRFareRulesDialog
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.FRPaymentBase
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.ui.reissue.FRFareRulesReissueInternationalDialog
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L
import java.util.HashSet

class FRKlarna : FRPaymentBase() {
    companion object {
        @JvmStatic
        fun newInstance(type: PaymentTransactionType?, starterModule: FlowStarterModule, ancillaryTypes: HashSet<AncillaryType>?): FRKlarna {
            val fragment = FRKlarna()
            setBaseArguments(fragment, type, starterModule, ancillaryTypes)
            return fragment
        }

        /**
         * Key searched for in payParamList; the web page opens only if this entry has a non-empty
         * value.
         */
        private const val HTML_CONTENT = "webContent"
    }

    private lateinit var binding: FrBookingKlarnaBinding
    /**
     * Set only by the currencies response. isMatchedCountries reads it with !!, so country checks
     * depend on that response having arrived with a list.
     */
    private var klarnaCurrencyList: List<KlarnaCurrency>? = null
    /**
     * Set by the spinner's selection callback, then read by isMatchedCountries and validate.
     */
    private var selectedCountry: THYKeyValue? = null
    /**
     * Currency of the current flow. A country matches only when its Klarna currency list contains
     * this code.
     */
    private var currencyCode: String? = null
    /**
     * Built fresh by validate and handed to the web page so later screens receive the chosen
     * country.
     */
    private var thyBillingInfo: THYBillingInfo? = null

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrBookingKlarnaBinding
        this.binding.setLifecycleOwner(this)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        properties.setTitle(getStrings(R.string.Klarna))
        return properties
    }

    private fun setUi() {
        try {
            // Any exception from the URL lookup or the image load is logged, and the logo is left
            // unset.
            val thyWebInfo = THYAppData.getInstance().getWebUrl("cctype_klarna")
            Glide.with(requireContext()).load(thyWebInfo.getUrl()).into(binding.frPaymentImKlarna)
        } catch (e: Exception) {
            L.e(e)
        }
    }

    private fun setListeners() {
        binding.frKlarnaAddAddressDetailsLlBottom.layoutGenericBottomBtnContinue.setOnClickListener { validate() }
    }

    override fun getGAScreenName(): String {
        return getGTMEventByModule(getGAMainScreenKey())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUi()
        setListeners()
        // Captured before the currencies request goes out, so the value is already present when
        // the user selects a country.
        currencyCode = currencyByFlow
        getKlarnaCurrencies()
    }

    override fun getPaymentType(): PaymentType? {
        return PaymentType.KLARNA
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep1Response) {
        // Without payment info there is nothing to open; the error path runs instead.
        if (response.processPaymentInfo == null) {
            onError(ErrorModel())
            return
        }
        pageData.setOrderId(response.processPaymentInfo.orderId)

        // A payment already reported as successful, with neither a 3-D nor a check result, posts a
        // home-request event; the method still goes on to look for web content afterwards.
        if (response.processPaymentInfo != null && !response.processPaymentInfo.isThreeDRes && !response.processPaymentInfo.isCheckRes
                && response.processPaymentInfo.isPaymentSuccessful) {
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        }
        paymentTrackId = response.processPaymentInfo.paymentTrackId

        // The first entry keyed webContent wins. For example, [("a","x"), ("webContent","<form>")]
        // gives "<form>". If no such entry exists, the value stays "" and the error path runs.
        var htmlContent = ""
        for (item in response.processPaymentInfo.payParamList) {
            if (TextUtils.equals(item.key, HTML_CONTENT)) {
                htmlContent = item.value
                break
            }
        }

        if (TextUtils.equals(htmlContent, "")) {
            onError(ErrorModel())
        } else {
            // The whole pay parameter list is passed on, not just the HTML entry.
            showFragment(FRKlarnaWebPage.newInstance(paymentTrackId, response.processPaymentInfo.payParamList, thyBillingInfo,
                    paymentTransactionType, flowStarterModule, selectedAncillaries))
        }
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep2Response) {
        // This handler and the two below are re-declared with @Subscribe only to receive these
        // events here; the work stays in the base class.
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

    @Subscribe
    fun onResponse(response: GetKlarnaCurrenciesResponse?) {
        // The old items and listener are removed first, so the spinner is rebuilt from scratch on
        // every response.
        clearSpinner()
        if (response != null && response.resultInfo != null && response.resultInfo.klarnaCurrencyList != null) {
            klarnaCurrencyList = response.resultInfo.klarnaCurrencyList
            val countryList = ArrayList<THYKeyValue>()
            for (currency in response.resultInfo.klarnaCurrencyList) {
                // Each entry becomes a code-to-name pair, for example ("DE", "Germany"), so the
                // spinner's selected code can be compared with countryCode later.
                countryList.add(THYKeyValue(currency.countryCode, currency.country))
            }
            binding.frBookingKlarnaCvsCountry.refreshViewContent(countryList)
        }
        // The listener is attached even when the response carries no list, leaving an empty
        // spinner.
        setCountrySpinner()
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        // A server description is shown in a warning dialog; without one, only a generic toast
        // appears.
        if (!TextUtils.isEmpty(errorModel.statusDesc)) {
            val warning = DGWarning(context)
            warning.setTitle(Strings.getString(R.string.Warning))
            warning.setPositiveButtonText(Strings.getString(R.string.Ok))
            warning.setContentText(errorModel.statusDesc)
            warning.show()
        } else {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
        }
    }

    private fun clearSpinner() {
        binding.frBookingKlarnaCvsCountry.setItemSelectListener(null)
        binding.frBookingKlarnaCvsCountry.clearItems()
    }

    private fun getKlarnaCurrencies() {
        val request = GetKlarnaCurrenciesRequest()
        // Asynchronous; the result comes back through the bus to
        // onResponse(GetKlarnaCurrenciesResponse).
        request.setAsync(true)
        enqueue(request)
    }

    /**
     * Checks every entry for the selected country. For example, with [DE: EUR, SE: SEK], selecting
     * DE with currencyCode EUR returns true, while currencyCode SEK returns false.
     */
    private fun isMatchedCountries(): Boolean {
        for (currency in klarnaCurrencyList!!) {
            val countryCode = currency.countryCode
            if (TextUtils.equals(countryCode, selectedCountry!!.code)) {
                if (currency.currencyList.contains(currencyCode)) {
                    return true
                }
            }
        }
        return false
    }

    private fun setCountrySpinner() {
        binding.frBookingKlarnaCvsCountry.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            // Returns false; onItemClicked then opens the list itself.
            override fun isPerformClickEnable(): Boolean {
                return false
            }

            override fun onItemClicked() {
                binding.frBookingKlarnaCvsCountry.showList()
            }

            override fun onItemSelected(value: THYKeyValue) {
                // Acts only when the spinner holds a selection. It re-checks the currency match on
                // each pick, so the error shows before Continue is pressed.
                if (binding.frBookingKlarnaCvsCountry.getSelectedItem<THYKeyValue>() != null) {
                    Utils.hideKeyboard(context)
                    selectedCountry = value

                    if (!isMatchedCountries()) {
                        binding.frBookingKlarnaTvCountryError.visibility = View.VISIBLE
                        binding.frBookingKlarnaTvCountryError.text = Strings.getString(R.string.KlarnaCurrenyCountryError)
                    } else {
                        binding.frBookingKlarnaTvCountryError.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun startPaymentKlarna(thyBillingInfo: THYBillingInfo) {
        val request = GetPaymentStep1Request()
        request.setBillingInfo(thyBillingInfo)
        request.setCountryCode(thyBillingInfo.country)

        // Ancillary, check-in, reservation-ticketing and my-trips payments skip fare rules and
        // send at once. A reissue with an international flight shows the international fare-rules
        // dialog first. Every other case shows the regular fare-rules dialog, built from the trip
        // type and domestic flag. All three routes send the same request with
        // PaymentCaseType.START.
        if (moduleType == ModuleType.EXTRA_BAGGAGE || moduleType == ModuleType.PAID_MEAL
                || moduleType == ModuleType.CHECK_IN || moduleType == ModuleType.SPEQ || moduleType == ModuleType.PETC_AVIH ||
                isReservationTicketingPayment || isMyTripsAncillaryPayment) {
            sendPaymentRequest(request, PaymentCaseType.START, thyBillingInfo)
        } else if (moduleType == ModuleType.REISSUE && pageData.isPnrHasAtLeastOneInternationalFlight()) {
            showFragment(FRFareRulesReissueInternationalDialog.newInstance(-1, true) {
                sendPaymentRequest(request, PaymentCaseType.START, thyBillingInfo)
            })
        } else {
            val fareRuleViewModel = BookingViewModelCreator.getFareRuleViewModel(-1, true,
                    pageData.getTripType().isRoundTrip(), false, false, pageData.isDomesticFlight())
            val flowKey = FlowInfoManager.createFlowInfoKeyForValues(flowStarterModule, selectedAncillaries)
            showFragment(FRFareRulesDialog.newInstance(fareRuleViewModel, flowKey, {
                sendPaymentRequest(request, PaymentCaseType.START, thyBillingInfo)
            }))
        }
    }

    private fun validate() {
        // validateCountry receives the spinner and the error view, and this method stops when it
        // rejects them.
        if (!InputViewUtil.validateCountry(binding.frBookingKlarnaCvsCountry, binding.frBookingKlarnaTvCountryError, true)) {
            return
        }
        if (!isMatchedCountries()) {
            binding.frBookingKlarnaTvCountryError.visibility = View.VISIBLE
            binding.frBookingKlarnaTvCountryError.text = Strings.getString(R.string.KlarnaCurrenyCountryError)
            return
        } else {
            binding.frBookingKlarnaTvCountryError.visibility = View.GONE
            // Only the country is filled in; a new object replaces any earlier one on each
            // Continue.
            thyBillingInfo = THYBillingInfo()
            thyBillingInfo!!.country = selectedCountry!!.code
            startPaymentKlarna(thyBillingInfo!!)
        }
    }

    override fun getGAMainScreenKey(): String {
        return "-PaymentMethod_Klarna"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_klarna
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        // The track id, order id, browser session id and, when reservation details exist, the
        // hotel info are all stored before the status decides the next screen.
        val prePaymentInfoInfo = response.resultInfo
        this.paymentTrackId = prePaymentInfoInfo.paymentTrackId
        pageData.setOrderId(prePaymentInfoInfo.orderId)
        pageData.setBrowserSessionId(prePaymentInfoInfo.browserSessionId)

        if (prePaymentInfoInfo.reservationDetailsInfo != null) {
            pageData.setHotelReservationInfo(prePaymentInfoInfo.reservationDetailsInfo.hotelReservationInfo)
        }

        checkPaymentStatusAndProceed(prePaymentInfoInfo)
    }

    /**
     * On success, the thank-you page is shown. Otherwise, client view params open the Klarna web
     * page only if the page data's payment type is Klarna, and nothing happens for other types.
     * Missing params show a technical error dialog.
     */
    fun checkPaymentStatusAndProceed(resultInfo: BasePaymentResponseInfo) {
        if (resultInfo.isPaymentSuccessful) {
            showThankYouPage(resultInfo.reservationDetailsInfo, resultInfo.emdInfoList, resultInfo.emdPurchaseResultInfo)
        } else {
            // Not processed
            if (resultInfo.clientViewParams != null) {
                if (pageData.getPaymentType().getType() == PaymentType.KLARNA.getType()) {
                    showFragment(FRKlarnaWebPage.newInstance(paymentTrackId, resultInfo.clientViewParams.payParamList, thyBillingInfo,
                            paymentTransactionType, flowStarterModule, selectedAncillaries))
                }
            } else {
                DialogUtils.showMessageDialog(context, getStrings(R.string.TechnicalErrorWarning))
            }
        }
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        // Passes the basket response on to the base class unchanged.
        super.onPurchaseBasketResponse(response)
    }

}
