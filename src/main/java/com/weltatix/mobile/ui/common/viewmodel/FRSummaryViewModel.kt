/*
 * Holds the state behind a summary screen: a BasePage of fare and passenger data, plus LiveData
 * for a different-airline notice and an award warning. Callers assign moduleType,
 * flowStarterModule and loggedInUserEmail, then call the matching set function to copy each into a
 * private LiveData mirror; the request builders read those mirrors, so the set function must run
 * before a request is built. getPromoCodeRequest sends a promo code with either the mile or the
 * money total, onPositiveClick writes the validated fares back into that same field, and
 * getPaymentBaseRequest fills a caller-supplied payment request from pageData and the mirrors.
 */
package com.weltatix.mobile.ui.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.requests.GetPromoCodeRequest
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.model.THYContactInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil

class FRSummaryViewModel : ViewModel() {
    /**
     * Shared store read by every builder and writer below; replacing it does not refresh
     * isAwardWarningVisible until setAwardWarningVisible runs again.
     */
    var pageData = BasePage()

    private val _flightHasDifferentAirlineText = MutableLiveData<HashMap<String, String>>()
    val flightHasDifferentAirlineText: LiveData<HashMap<String, String>>
        get() = _flightHasDifferentAirlineText
    private val _isAwardWarningVisible = MutableLiveData<Boolean>()
    val isAwardWarningVisible: LiveData<Boolean>
        get() = _isAwardWarningVisible

    /**
     * Read only by getPaymentBaseRequest, and null until setPaymentTrackIdSummary is called.
     */
    private val _paymentTrackIdSummary = MutableLiveData<String>()
    private val paymentTrackIdSummary: LiveData<String>
        get() = _paymentTrackIdSummary

    private val _moduleTypeSummary = MutableLiveData<ModuleType>()
    private val moduleTypeSummary: LiveData<ModuleType>
        get() = _moduleTypeSummary

    private val _loggedInUserEmailSummary = MutableLiveData<String>()
    private val loggedInUserEmailSummary: LiveData<String>
        get() = _loggedInUserEmailSummary

    private val _flowStarterModuleSummary = MutableLiveData<FlowStarterModule>()
    private val flowStarterModuleSummary: LiveData<FlowStarterModule>
        get() = _flowStarterModuleSummary

    /**
     * Assigning these has no effect on the mirrors until the matching set function runs;
     * getPaymentBaseRequest also reads moduleType directly for the reissue tax id.
     */
    var moduleType: ModuleType? = null
    var flowStarterModule: FlowStarterModule? = null
    var loggedInUserEmail: String? = null

    /**
     * Runs after the fields above are initialised, so it publishes null for the three mirrors and
     * the isAward flag of the fresh BasePage; callers republish once real values are assigned.
     */
    init {
        setModuleType()
        setFlowStarterModule()
        setLoggedInUserEmail()
        setAwardWarningVisible()
    }

    fun setModuleType(){
        _moduleTypeSummary.value = moduleType
    }

    fun setFlowStarterModule(){
        _flowStarterModuleSummary.value = flowStarterModule
    }

    fun setLoggedInUserEmail(){
        _loggedInUserEmailSummary.value = loggedInUserEmail
    }

    fun setPaymentTrackIdSummary(paymentTrackIdSummary: String) {
        _paymentTrackIdSummary.value = paymentTrackIdSummary
    }

    fun setTvDifferentAirlineText(strSpaTrain: String, strSpaBus: String, strSpaFlight: String, strFlightDifferentAirline: String) {
        // Does nothing when the page has no other-airline flag, which leaves any earlier notice
        // published.
        if (pageData.isFlightHasDifferentAirline) {
            setTvDifferentAirlineText(pageData.optionList, strSpaTrain, strSpaBus, strSpaFlight, strFlightDifferentAirline)
        }
    }

    fun setAwardWarningVisible() {
        _isAwardWarningVisible.value = pageData.isAward
    }

    /**
     * The result comes from the last segment examined across all options, since map is reassigned
     * rather than merged. For example, options [plain, SPA train] then [plain] end with the
     * generic key, while a single option [plain, SPA bus] ends with the bus key mapped to that
     * airline's name.
     */
    fun setTvDifferentAirlineText(list: ArrayList<THYOriginDestinationOption>?, strSpaTrain: String, strSpaBus: String, strSpaFlight: String, strFlightDifferentAirline: String) {
        var map = HashMap<String, String?>()
        // A null list publishes nothing, while an empty list publishes an empty map.
        if (list == null) return
        list.forEach { originDestinationOption ->
            // The first SPA segment of an option with another airline ends the scan of that option
            for (flightSegment in originDestinationOption.flightSegments) {
                if (flightSegment.flightCode?.otherAirline?.airlineName != null && flightSegment.isSpaFlight) {
                    when (flightSegment.equipment) {
                        // An SPA segment without equipment keeps whatever map an earlier segment
                        // produced and still stops the scan.
                        null -> {
                        }
                        "TRN" -> {
                            map = hashMapOf(strSpaTrain to flightSegment.flightCode.otherAirline.airlineName)
                        }
                        "BUS" -> {
                            map = hashMapOf(strSpaBus to flightSegment.flightCode.otherAirline.airlineName)
                        }
                        else -> {
                            map = hashMapOf(strSpaFlight to flightSegment.flightCode.otherAirline.airlineName)
                        }
                    }
                    break
                } else {
                    // Any segment that is not an SPA segment of another airline resets the notice
                    // to the generic text, whose value is null.
                    map = hashMapOf(strFlightDifferentAirline to null)
                }
            }
        }
        // Observers may receive a null value under the strFlightDifferentAirline key.
        _flightHasDifferentAirlineText.value = map as HashMap<String, String>
    }

    /**
     * Applies a validated promo response to pageData. The branch reads the published module
     * mirror, so setModuleType must have run first, and isPromoCodeActive then flags that promo
     * fares are in pageData.
     */
    fun onPositiveClick(response: GetPromoCodeResponse) {
        // In the miles module with any payment type other than AWARD_WITH_MIL, the returned grand
        // total is stored as miles, and grandTotal is left unchanged: getPromoCodeRequest sent the
        // mile total there.
        if (moduleTypeSummary.value === ModuleType.MILES && pageData.paymentType !== PaymentType.AWARD_WITH_MIL) {
            pageData.grandMile = response.validatePromoInfo.getFaresResponse.grandTotal
        } else {
            pageData.grandTotal = response.validatePromoInfo.getFaresResponse.grandTotal
        }
        pageData.priceInfo = response.validatePromoInfo.getFaresResponse.priceInfo
        pageData.passengerFares = response.validatePromoInfo.getFaresResponse.priceInfo.passengerFares
        pageData.discount = response.validatePromoInfo.getFaresResponse.discount
        pageData.isPromoCodeActive = true
    }

    /**
     * Builds the promo validation request from pageData and the published email; s is sent as the
     * promo code even when it is null.
     */
    fun getPromoCodeRequest(s: String?): GetPromoCodeRequest {
        val getPromoCodeRequest = GetPromoCodeRequest()
        getPromoCodeRequest.currency = pageData.currencyCode
        getPromoCodeRequest.referenceNo = pageData.pnr
        getPromoCodeRequest.promoCode = s
        getPromoCodeRequest.setTripType(pageData.tripType.value)
        getPromoCodeRequest.originDestinationInformations = pageData.allInformation
        getPromoCodeRequest.passengerTypeQuantity = pageData.passengerTypes
        getPromoCodeRequest.isAwardTicketPromotion = pageData.isAward
        getPromoCodeRequest.setEmail(loggedInUserEmailSummary.value)
        getPromoCodeRequest.setTaxWithMiles(pageData.isTaxWithMiles)
        getPromoCodeRequest.setLastName(pageData.lastName)
        // Uses the same condition as onPositiveClick, so the total sent here and the total later
        // overwritten with the reply are the same field.
        if (moduleTypeSummary.value === ModuleType.MILES && pageData.paymentType !== PaymentType.AWARD_WITH_MIL) {
            getPromoCodeRequest.grandTotalFare = pageData.grandMile.amount
        } else {
            getPromoCodeRequest.grandTotalFare = pageData.grandTotal.amount
        }
        getPromoCodeRequest.setGoogleAirTravelerList(PassengerUtil.getGoogleTravelerPassengers(pageData.travelerPassengers))
        return getPromoCodeRequest
    }

    /**
     * Fills and returns the same request instance it is given, so any field not set here keeps the
     * caller's value.
     */
    fun getPaymentBaseRequest(request: GetPaymentBaseRequest, paymentCase: PaymentCaseType): GetPaymentBaseRequest {
        // A null changeType leaves any value already on the request.
        if (pageData.changeType != null) {
            request.changeType = pageData.changeType
        }
        request.setCountryCode(pageData.countryCode)
        request.setPaymentCase(paymentCase.case)
        request.setPnrNo(pageData.pnr)
        request.setPaymentTrackId(paymentTrackIdSummary.value)
        request.setPaymentInfo(getTHYPaymentInfo())
        request.setLastName(pageData.getLastName())
        request.setAirTravelerList(pageData.travelerPassengers)
        // Each getTHYPaymentInfo call builds a new object from grandTotal and paymentType; when
        // its card type is null and an installment option exists, the option's card type is sent
        // instead.
        request.setCardType(if (getTHYPaymentInfo().cardType == null && pageData.installmentOption != null) pageData.installmentOption.cardType else getTHYPaymentInfo().cardType)
        request.setAward(pageData.isAward)
        request.setOrderId(pageData.orderId)
        request.paymentCallType = PaymentUtil.getPaymentCall(moduleTypeSummary.value)
        // Only booking and miles set a transaction type; other modules leave the request's own
        // value.
        if (moduleTypeSummary.value === ModuleType.BOOKING) {
            request.setTransactionType(TransactionType.TICKETING)
        } else if (moduleTypeSummary.value === ModuleType.MILES) {
            request.setTransactionType(TransactionType.AWARD_TICKET)
        }
        // Reads the moduleType property rather than the mirror, so the tax id follows the latest
        // assignment even before setModuleType runs.
        if (moduleType === ModuleType.REISSUE) {
            request.setTaxId(pageData.taxId)
        }
        // The email is copied whenever a contact passenger exists; the phone and its country code
        // are copied only when that passenger has a phone entry.
        if (pageData.contactPassenger != null) {
            val info = THYContactInfo()
            info.email = pageData.contactPassenger.contactEmail
            if (pageData.contactPassenger.contactPhonePassenger != null) {
                info.phone = pageData.contactPassenger.contactPhonePassenger.phone
                info.phoneCountryCode = pageData.contactPassenger.contactPhonePassenger.getPhoneCountryCode()
            }
            request.setContactInfo(info)
        }
        // Both values derive from the published flow starter, which stays null until
        // setFlowStarterModule runs after assignment.
        request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModuleSummary.value))
        request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModuleSummary.value))
        return request
    }

    /**
     * Always uses the money grand total, never grandMile, and sends the amount in its string form.
     */
    private fun getTHYPaymentInfo(): THYPaymentInfo {
        val paymentInfo = THYPaymentInfo()
        paymentInfo.amount = "${pageData.grandTotal.amount}"
        paymentInfo.currency = pageData.grandTotal.currencyCode
        paymentInfo.paymentType = pageData.paymentType.type
        return paymentInfo
    }

}
