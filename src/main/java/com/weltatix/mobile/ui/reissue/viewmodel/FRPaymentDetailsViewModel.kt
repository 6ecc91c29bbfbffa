/*
 * Turns the reissue or refund state held in one shared PageDataReissue object into LiveData values
 * that a payment-details screen observes: prices, passenger and flight adapters, a total-amount
 * text, icon and visibility flags. initialize must run first, because it stores that state object
 * and seeds the price list that the total, free-ticket, visibility and payment/refund checks read.
 * The set* methods each compute one LiveData value from that state, and several setters write back
 * into the same PageDataReissue object, so other holders of that object see the changes. The
 * get*Request methods build network request objects from the state.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.ReissuePaymentDetailsFlightRecyclerAdapter
import com.weltatix.mobile.adapter.list.ReissuePaymentDetailsPriceAdapter
import com.weltatix.mobile.adapter.list.ReissueTravelerPassengersAdapter
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.CheckCanPurchaseRequest
import com.weltatix.mobile.network.requests.GetCancelAllMethodsRequest
import com.weltatix.mobile.network.requests.GetCancelFlightRequest
import com.weltatix.mobile.network.requests.IRREventLogRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.EmdRefundLabelInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.common.util.model.ApprovalCodeEvent
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.PaymentDetailPriceType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.model.PriceModel
import com.weltatix.mobile.util.PaymentTypeUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.irr.IRREventLogUtil

class FRPaymentDetailsViewModel : ViewModel() {

    /**
     * Price rows shown on the screen; initialize seeds it either from the state's price models or
     * with a single wallet-refund row.
     */
    private val _priceList: MutableLiveData<ArrayList<PriceModel>> =
        MutableLiveData<ArrayList<PriceModel>>()
    val priceList: LiveData<ArrayList<PriceModel>> get() = _priceList

    /**
     * Only read internally, when a non-ticketed ADD_INFANT flow merges existing travelers with
     * added infants before the count and the adapter are built.
     */
    private val _mergedPassengerList: MutableLiveData<ArrayList<THYTravelerPassenger>> =
        MutableLiveData<ArrayList<THYTravelerPassenger>>()
    private val mergedPassengerList: LiveData<ArrayList<THYTravelerPassenger>> get() = _mergedPassengerList

    /**
     * Set from a bundle ordinal in initialize; nothing else in this class writes it.
     */
    private val _paymentTransactionType: MutableLiveData<PaymentTransactionType> =
        MutableLiveData<PaymentTransactionType>()
    val paymentTransactionType: LiveData<PaymentTransactionType> get() = _paymentTransactionType

    private val _goToPayment: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val goToPayment: LiveData<Boolean> get() = _goToPayment

    private val _totalText: MutableLiveData<SpannableString> = MutableLiveData<SpannableString>()
    val totalText: LiveData<SpannableString> get() = _totalText

    private val _paymentType: MutableLiveData<PaymentType> = MutableLiveData<PaymentType>()
    val paymentType: LiveData<PaymentType> get() = _paymentType

    private val _priceSectionVisibility: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val priceSectionVisibility: LiveData<Boolean> get() = _priceSectionVisibility

    /**
     * Holds a drawable resource id, not a view id; setViewID picks it from the passenger count.
     */
    private val _viewId: MutableLiveData<Int> =
        MutableLiveData<Int>()
    val viewId: LiveData<Int> get() = _viewId

    private val _passengerCount: MutableLiveData<String> =
        MutableLiveData<String>()
    val passengerCount: LiveData<String> get() = _passengerCount

    private val _passengerAdapter: MutableLiveData<ReissueTravelerPassengersAdapter> =
        MutableLiveData<ReissueTravelerPassengersAdapter>()
    val passengerAdapter: LiveData<ReissueTravelerPassengersAdapter> get() = _passengerAdapter

    private val _flightAdapter: MutableLiveData<ReissuePaymentDetailsFlightRecyclerAdapter> =
        MutableLiveData<ReissuePaymentDetailsFlightRecyclerAdapter>()
    val flightAdapter: LiveData<ReissuePaymentDetailsFlightRecyclerAdapter> get() = _flightAdapter

    /**
     * Holds View.VISIBLE or View.GONE rather than a boolean, so the view can bind it directly.
     */
    private val _allPassengerAffectedVisibility: MutableLiveData<Int> =
        MutableLiveData<Int>()
    val allPassengerAffectedVisibility: LiveData<Int> get() = _allPassengerAffectedVisibility

    private val _acceptWalletOfferCBVisibility: MutableLiveData<Int> =
        MutableLiveData<Int>()
    val acceptWalletOfferCBVisibility: LiveData<Int> get() = _acceptWalletOfferCBVisibility

    private val _reissuePaymentDetailsPriceAdapter: MutableLiveData<ReissuePaymentDetailsPriceAdapter> =
        MutableLiveData<ReissuePaymentDetailsPriceAdapter>()
    val reissuePaymentDetailsPriceAdapter: LiveData<ReissuePaymentDetailsPriceAdapter> get() = _reissuePaymentDetailsPriceAdapter

    /**
     * Replaced by the object passed to initialize; because the reference is kept, setters here
     * change that same caller-owned object.
     */
    private var pageDataReissue = PageDataReissue()

    fun initialize(pageDataReissue: PageDataReissue, bundle: Bundle?) {
        this.pageDataReissue = pageDataReissue
        _mergedPassengerList.value = ArrayList()

        // The bundle stores the enum ordinal, so the value must be a valid index into
        // PaymentTransactionType.values(); a null bundle or a missing key gives ordinal 0, the
        // first constant.
        _paymentTransactionType.value =
            PaymentTransactionType.values()[bundle?.getInt("bundleTagPaymentTrType", 0) ?: 0]

        // Points irrPaymentItems at the payment items as they are when the screen opens, before
        // setPaymentItems can replace paymentItems.
        pageDataReissue.irrPaymentItems = pageDataReissue.paymentItems

        _priceList.value = pageDataReissue.priceModels
        // In a full refund where a wallet offer exists and was chosen, only one total row is
        // shown: the first price model is changed in place, its nested rows cleared and its fare
        // set to the wallet total.
        if (isRefund && pageDataReissue.isFull && pageDataReissue.walletRefundOfferInfo != null && pageDataReissue.isWalletRefundOfferSelected) {
            ArrayList<PriceModel>().apply {
                // apply works on the existing object, so the list still held in
                // pageDataReissue.priceModels sees this change as well.
                pageDataReissue.priceModels[0].apply {
                    priceModels = null
                    fare = pageDataReissue.walletRefundOfferInfo.totalAmount
                }.also {
                    add(it)
                }
            }.also {
                _priceList.value = it
            }
        } else if (_priceList.value == null) _priceList.value = ArrayList()

        _goToPayment.value = isGoToPayment
    }

    /**
     * True only when the first price row has both a fare and a mile fare and both amounts are
     * exactly 0.0; a row with a null fare or mile fare is never free.
     */
    private val isFree: Boolean
        get() {
            return _priceList.value!![0].fare != null && _priceList.value!![0].fare.amount == 0.0 && _priceList.value!![0].fareMile != null && _priceList.value!![0].fareMile.amount == 0.0
        }

    val isGoToPayment: Boolean
        get() = pageDataReissue.isGoToPayment


    val isRefund: Boolean
        get() = pageDataReissue.isRefund

    val isAward: Boolean
        get() = pageDataReissue.isAward

    private val isManageBookingOpened: Boolean
        get() = pageDataReissue.isManageBookingOpened

    private fun setMergedPassengers(passengers: ArrayList<THYTravelerPassenger>?) {
        _mergedPassengerList.value = passengers
    }

    /**
     * Builds the price adapter from whatever _priceList holds at call time, so this must follow
     * initialize.
     */
    fun setPriceAdapter() {
        _reissuePaymentDetailsPriceAdapter.value = ReissuePaymentDetailsPriceAdapter(_priceList.value)
    }

    /**
     * Example: 2 passengers give ic_man_blue_2, 5 give ic_man_blue_plus and 0 give ic_man_navy.
     */
    fun setViewID() {
        var totalPassengerCount: Int = getTotalPassengerCount()
        // For agency bookings with an agency passenger list, that list's size replaces the state's
        // total count.
        if (isAgency() && agencyTravelerPassengers != null) {
            totalPassengerCount = agencyTravelerPassengers?.size ?: 0
        }
        if (totalPassengerCount != 0) {
            when (totalPassengerCount) {
                1 -> _viewId.value = R.drawable.ic_man_blue

                2 -> _viewId.value = R.drawable.ic_man_blue_2

                3 -> _viewId.value = R.drawable.ic_man_blue_3

                else -> _viewId.value = R.drawable.ic_man_blue_plus
            }
        } else {
            _viewId.value = R.drawable.ic_man_navy
        }
    }

    fun setPaymentType() {
        _paymentType.value = PaymentType.parse(getMessageExistPaymentType())
    }

    /**
     * Shown only when there is at least one price row and the flow is not RHS; a null or empty
     * list hides it.
     */
    fun setPriceSectionVisibility() {
        _priceSectionVisibility.value =
            if (_priceList.value != null && _priceList.value!!.size >= 1) !isRHS else false
    }

    /**
     * In ticketed flows the list holds the flights to display; for non-ticketed flows it stays
     * empty and updatedFlights is used instead.
     */
    fun setFlightAdapter() {
        val flightList = ArrayList<THYOriginDestinationOption>()

        if(pageDataReissue.isTicketed) {

            when(pageDataReissue.reissueType) {
                // Adding an infant changes no flights, so all current flights are listed.
                ReissueType.ADD_INFANT -> {
                    flightList.addAll(pageDataReissue.currentFlights)
                }
                else -> {
                    // Keeps only changed flights and skips any whose departure date and merged
                    // flight numbers match one already kept; for example, two changed legs with
                    // the same date and numbers produce one row.
                    pageDataReissue.updatedFlights?.forEach {
                        if (it.isChangedFlight && !isDuplicate(it, flightList)) {
                            flightList.add(it)
                        }
                    }?:kotlin.run {
                        flightList.addAll(pageDataReissue.currentFlights)
                    }
                }
            }
        }

        // ADD_INFANT and PAY_FLY always pass updatedFlights, so the filtered flightList built
        // above is used only by the other reissue types.
        _flightAdapter.value = if (pageDataReissue.reissueType == ReissueType.ADD_INFANT || pageDataReissue.reissueType == ReissueType.PAY_FLY) ReissuePaymentDetailsFlightRecyclerAdapter(
            pageDataReissue.updatedFlights,
            pageDataReissue.reissueType,
            pageDataReissue.isTicketed,
            pageDataReissue.isPurge()
        ) else ReissuePaymentDetailsFlightRecyclerAdapter(
            if (!pageDataReissue.isTicketed) pageDataReissue.updatedFlights else flightList,
            pageDataReissue.reissueType,
            pageDataReissue.isTicketed,
            pageDataReissue.isPurge()
        )
    }

    /**
     * Mile handling in the message is switched on whenever an IRR type is set, whatever that type
     * is.
     */
    fun getCancelMessageText(): String =
        ReissueUtil.getCancelMessageText(
            reissueType = pageDataReissue.reissueType,
            isAwardTicket = pageDataReissue.isAward,
            paymentType = pageDataReissue.messageExistPaymentType,
            isFromReissuePayment = pageDataReissue.isGoToPayment,
            refundPrice = pageDataReissue.grandTotal,
            amountToBePaid = pageDataReissue.seatFare,
            priceList = _priceList.value as ArrayList<PriceModel?>?,
            isAwardTicketMilesEnabled = pageDataReissue.irrType != null,
            isWalletByThy = pageDataReissue.isWalletAndOtherPaymentExist,
            isTicketWithWallet = pageDataReissue.isWalletRefundOfferSelected
        )

    /**
     * Resets addedPassengers to null for every flow except ADD_INFANT, so infants from an earlier
     * flow do not reach the count, the adapter or the cancel requests.
     */
    fun setPassengerCount() {

        if (getReissueType() != ReissueType.ADD_INFANT) setAddedPassengers(null)

        if (getReissueType() == ReissueType.ADD_INFANT) {
            if (isTicketed()) {
                // Ticketed infant additions count only the newly added passengers.
                _passengerCount.value = addedPassengers.size.toString()
            } else {
                // Non-ticketed flows count existing travelers plus added infants; the travelers go
                // through Utils.deepClone first, so the addAll below works on the result of that
                // call. Example: 2 travelers and 1 added infant give "3".
                setMergedPassengers(Utils.deepClone(travelerPassengers as ArrayList<THYTravelerPassenger>))
                mergedPassengerList.value!!.addAll(addedPassengers)
                _passengerCount.value = mergedPassengerList.value!!.size.toString()
            }
        } else {
            // Agency passengers take precedence, then the new PNR of a PNR-divide flow, then the
            // regular traveler list.
            if (isAgency() && agencyTravelerPassengers != null) {
                _passengerCount.value = (agencyTravelerPassengers?.size ?: null).toString()
            } else {
                if (pageDataReissue.isPnrDivideFlow) {
                    _passengerCount.value =
                        pageDataReissue.newPnrInfo.airTravelerList.size.toString()
                } else {
                    _passengerCount.value = travelerPassengers.size.toString()
                }
            }
        }
        // Must run after the count, because the non-ticketed infant branch of the adapter reads
        // the merged list filled above.
        setPassengerAdapter()
    }

    fun setAllPassengersWillBeEffectedWarningVisible() {
        // Example: 3 passengers in a cash CHANGE_FLIGHT show the warning; the same change on an
        // award ticket, or any ADD_INFANT flow, hides it.
        _allPassengerAffectedVisibility.value = if (getTotalPassengerCount() > 1 && !isAwardReissue && pageDataReissue.reissueType != ReissueType.ADD_INFANT) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setAcceptWalletOfferCBVisible() {
        _acceptWalletOfferCBVisibility.value = if (pageDataReissue.walletRefundOfferInfo != null && pageDataReissue.isWalletRefundOfferSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setPassengerAdapter() {

        // Picks the regular list here; the same precedence as in setPassengerCount then decides
        // whether agency or PNR-divide passengers replace it.
        val list: ArrayList<THYTravelerPassenger> =
            if (getReissueType() == ReissueType.ADD_INFANT) {
                if (isTicketed()) {
                    addedPassengers as ArrayList<THYTravelerPassenger>
                } else {
                    mergedPassengerList.value!!

                }
            } else {
                travelerPassengers as ArrayList<THYTravelerPassenger>
            }

        _passengerAdapter.value = if (isAgency() && agencyTravelerPassengers != null) ReissueTravelerPassengersAdapter(agencyTravelerPassengers)
        else if (pageDataReissue.isPnrDivideFlow) ReissueTravelerPassengersAdapter(pageDataReissue.newPnrInfo.airTravelerList)
        else ReissueTravelerPassengersAdapter(list)
    }

    /**
     * Branches are checked in order and the first match wins; if none matches (a non-refund,
     * non-manage-booking, non-award RHS flow), the total text keeps its previous value.
     */
    fun setTotalText() {
        if (isRefund && pageDataReissue.isFull && pageDataReissue.walletRefundOfferInfo != null && pageDataReissue.isWalletRefundOfferSelected) {
            _totalText.value = getSpannableAmount(pageDataReissue.walletRefundOfferInfo.totalAmount)
        } else if (isRefund) {
            // Award refunds show miles only when the ticket is free, the grand total when taxes
            // were paid with miles, and otherwise the first row's fare together with its mile
            // fare.
            if (isAward && _priceList.value.isNotNullAndEmpty()) {
                if (isFree) _totalText.value = getSpannableAmount(_priceList.value!![0].fareMile)
                else if (pageDataReissue.isTaxWithMiles) _totalText.value =
                    getSpannableAmount(pageDataReissue.grandTotal)
                else _totalText.value = getSpannableAmountWithMile(
                    _priceList.value!![0].fare,
                    _priceList.value!![0].fareMile
                )
            } else {
                _totalText.value = getSpannableAmount(grandTotal)
            }
        } else if (isManageBookingOpened) {
            // Only award flight changes opened from manage booking show miles next to the total.
            if (pageDataReissue.isAward && pageDataReissue.reissueType == ReissueType.CHANGE_FLIGHT) {
                _totalText.value = getSpannableAmountWithMile(grandTotal, grandMile)
            } else {
                _totalText.value = getSpannableAmount(grandTotal)
            }
        } else if (isAward) {
            _totalText.value = getSpannableAmount(grandTotal)
        } else if (!isRHS) {
            _totalText.value = getSpannableAmountWithMile(grandTotal, grandMile)
        }
    }

    /**
     * Only builds the request with the given amount and EMD purchase switched off; the caller
     * sends it.
     */
    fun sendCheckCanPurchase(amount: Double): CheckCanPurchaseRequest {
        val request = CheckCanPurchaseRequest()
        request.setAmount(amount)
        request.setPurchaseEmd(false)
        return request
    }

    fun getSpannableAmountWithMile(fare: THYFare?, fareMile: THYFare?): SpannableString {
        return PriceUtil.getSpannableAmountWithMile(fare, fareMile)
    }

    fun getSpannableAmount(fare: THYFare?): SpannableString = PriceUtil.getSpannableAmount(fare)

    val isRHS: Boolean
        get() = ReissueUtil.isRHS(pageDataReissue.irrType, pageDataReissue.isTicketed)

    fun getCardKey(paymentItem: THYPaymentItem): String = PaymentTypeUtil.getCardKey(paymentItem)

    /**
     * In a PNR-divide flow the first price row's fare is the total, because the state's grand
     * total may cover the whole original PNR; an empty or null list falls back to the state value.
     */
    val grandTotal: THYFare?
        get() = if (pageDataReissue.isPnrDivideFlow && !_priceList.value.isNullOrEmpty()) _priceList.value!![0].fare else pageDataReissue.grandTotal

    val grandMile: THYFare?
        get() = pageDataReissue.grandMile

    fun isTicketed() = pageDataReissue.isTicketed

    fun getReissueType(): ReissueType = pageDataReissue.reissueType

    /**
     * With a selected wallet offer only WALLET payment items are returned, or null if the filtered
     * result is not an ArrayList; otherwise the state's items, or a new empty list when they are
     * null.
     */
    fun getPaymentItems(): ArrayList<THYPaymentItem>? {
        return if(pageDataReissue.walletRefundOfferInfo != null && pageDataReissue.isWalletRefundOfferSelected)
            pageDataReissue.paymentItems?.filter {
                it.paymentType == PaymentType.WALLET.getType() }
            as? ArrayList<THYPaymentItem>
        else pageDataReissue.paymentItems?: ArrayList()
    }

    fun getMessageExistPaymentType(): Int = pageDataReissue.messageExistPaymentType

    fun getTotalPassengerCount(): Int = pageDataReissue.totalPassengerCount

    fun isAgency() = pageDataReissue.isAgency

    val agencyTravelerPassengers: List<THYTravelerPassenger>?
        get() = pageDataReissue.agencyPassengers

    val addedPassengers: List<THYTravelerPassenger>
        get() = pageDataReissue.addedPassengers

    val travelerPassengers: List<THYTravelerPassenger>
        get() = pageDataReissue.travelerPassengers

    /**
     * Writes into the shared state, so getCancelRequest and getCancelRequestWithoutApproval later
     * pass this value along.
     */
    fun setAddedPassengers(addedPassengers: ArrayList<THYTravelerPassenger>?) {
        pageDataReissue.addedPassengers = addedPassengers
    }

    fun isCardSubmissionNeeded(): Boolean = pageDataReissue.isCardSubmissionNeeded

    fun isSendIRREventLog() = pageDataReissue.isSendIRREventLog

    fun isFull() = pageDataReissue.isFull

    fun isPnrDivideFlow() = pageDataReissue.isPnrDivideFlow

    fun isWalletFlow() = pageDataReissue.isWalletRefundOfferSelected

    fun isTaxWithMiles() = pageDataReissue.isTaxWithMiles

    fun setEmdRefundLabelInfo(emdRefundLabelInfo: EmdRefundLabelInfo?) {
        pageDataReissue.emdRefundLabelInfo = emdRefundLabelInfo
    }

    fun setVolEmdRelocateLabelInfo(emdRefundLabelInfo: EmdRefundLabelInfo?) {
        pageDataReissue.volEmdRelocateLabelInfo = emdRefundLabelInfo
    }

    fun setPaidForReissue(isPaidForReissue: Boolean) {
        pageDataReissue.isPaidForReissue = isPaidForReissue
    }


    fun setIRRType(irrType: IRRType?) {
        pageDataReissue.irrType = irrType
    }

    fun setEmdLabelInfo(emdRefundLabelInfo: EmdRefundLabelInfo?) {
        pageDataReissue.emdRefundLabelInfo = emdRefundLabelInfo
    }

    fun setCancelledFlightInfo(originDestinationOptionList: ArrayList<THYOriginDestinationOption>?) {
        pageDataReissue.cancelledFlightInfoList = originDestinationOptionList
    }

    fun setPaymentItems(paymentItems: ArrayList<THYPaymentItem>?) {
        pageDataReissue.paymentItems = paymentItems
    }

    /**
     * Example: an award CHANGE_FLIGHT with grandMile 5000 and an updated mile price gives true;
     * the same case as a full CANCEL_FLIGHT gives false. Paying taxes with miles is enough to
     * enter the check even with no mile total.
     */
    fun isAwardTicketPayment(): Boolean {
        return if ((grandMile != null && grandMile!!.amount > 0.0 && pageDataReissue.isAward
                    && pageDataReissue.isMilePriceUpdated) || pageDataReissue.isTaxWithMiles) {
            !(getReissueType() == ReissueType.CANCEL_FLIGHT && isFull())
        } else false
    }

    /**
     * Returns a visibility value, not a count: VISIBLE only when the rows include both something
     * to pay and something refunded. Example: AMOUNT_TO_BE_PAID plus TOTAL_REFUND_FARE gives
     * VISIBLE, a lone AMOUNT_TO_BE_PAID gives GONE, and a single PRICE_DIFFERENCE row alone gives
     * VISIBLE.
     */
    fun isExistPayAndRefund(): Int {
        var paymentFound = false
        var refundFound = false

        for (priceModel in _priceList.value!!) {
            if (priceModel?.paymentDetailPriceType == PaymentDetailPriceType.PRICE_DIFFERENCE) {
                // A price difference counts as both a payment and a refund
                paymentFound = true
                refundFound = true
            } else if (priceModel?.paymentDetailPriceType == PaymentDetailPriceType.AMOUNT_TO_BE_PAID) {
                paymentFound = true
            } else if (priceModel?.paymentDetailPriceType == PaymentDetailPriceType.TOTAL_REFUND_FARE) {
                refundFound = true
            }
        }

        return if (paymentFound && refundFound) View.VISIBLE else View.GONE
    }

    /**
     * Award flight changes hide the all-passengers warning in
     * setAllPassengersWillBeEffectedWarningVisible.
     */
    val isAwardReissue: Boolean get() = getReissueType() == ReissueType.CHANGE_FLIGHT && isAward

    /**
     * The approval code is taken from the event when one is given; with a null event, null is
     * passed in its place.
     */
    fun getCancelRequestWithoutApproval(cancelApprovalCodeEvent: ApprovalCodeEvent?): GetCancelAllMethodsRequest {

        // A PNR-divide flow takes PNR, ticket, agency, award, surname, flight, traveler and fare
        // data from newPnrInfo, passes null for agency and added passengers, and sets the last
        // argument to true; the other branch uses the original booking and false.
        return if (pageDataReissue.isPnrDivideFlow) {
            ReissueRequestUtil.getCancelAllMethodsRequest(
                pageDataReissue.newPnrInfo.pnr,
                pageDataReissue.cancelPricesItem,
                pageDataReissue.newPnrInfo.isTicketed,
                pageDataReissue.newPnrInfo.isAgency,
                null,
                null,
                pageDataReissue.newPnrInfo.dividedPnrEmdInfoList,
                pageDataReissue.irrType,
                pageDataReissue.allFlightsWithSuggested,
                pageDataReissue.newPnrInfo.originDestinationOptionList,
                pageDataReissue.newPnrInfo.isAward,
                pageDataReissue.isTaxWithMiles,
                pageDataReissue.changeType,
                pageDataReissue.newPnrInfo.surname,
                pageDataReissue.removedOptions,
                pageDataReissue.newPnrInfo.airTravelerList,
                pageDataReissue.contactPassenger,
                pageDataReissue.newPnrInfo.itinTotalFareList,
                pageDataReissue.allocatePayback,
                pageDataReissue.cancelPrices,
                pageDataReissue.messageExistPaymentType,
                cancelApprovalCodeEvent?.approvalCode,
                pageDataReissue.newPnrInfo.isTcc,
                pageDataReissue.surnameListForCheckSurname,
                pageDataReissue.isPurge(),
                pageDataReissue.isNoitin,
                pageDataReissue.isSegmentInequality,
                pageDataReissue.ticketOptionList,
                pageDataReissue.isLiftedOrFlown,
                pageDataReissue.walletRefundOfferInfo,
                pageDataReissue.isWalletRefundOfferSelected,
                pageDataReissue.liftedListForRemove,
                pageDataReissue.isTcc,
                true
            )
        } else {
            ReissueRequestUtil.getCancelAllMethodsRequest(
                pageDataReissue.pnr,
                pageDataReissue.cancelPricesItem,
                pageDataReissue.isTicketed,
                pageDataReissue.isAgency,
                pageDataReissue.agencyPassengers,
                pageDataReissue.addedPassengers,
                pageDataReissue.allEMDinfo,
                pageDataReissue.irrType,
                pageDataReissue.allFlightsWithSuggested,
                pageDataReissue.currentFlights,
                pageDataReissue.isAward,
                pageDataReissue.isTaxWithMiles,
                pageDataReissue.changeType,
                pageDataReissue.lastName,
                pageDataReissue.removedOptions,
                pageDataReissue.travelerPassengers,
                pageDataReissue.contactPassenger,
                pageDataReissue.itinTotalFareList,
                pageDataReissue.allocatePayback,
                pageDataReissue.cancelPrices,
                pageDataReissue.messageExistPaymentType,
                cancelApprovalCodeEvent?.approvalCode,
                pageDataReissue.isTcc,
                pageDataReissue.surnameListForCheckSurname,
                pageDataReissue.isPurge(),
                pageDataReissue.isNoitin,
                pageDataReissue.isSegmentInequality,
                pageDataReissue.ticketOptionList,
                pageDataReissue.isLiftedOrFlown,
                pageDataReissue.walletRefundOfferInfo,
                pageDataReissue.isWalletRefundOfferSelected,
                pageDataReissue.liftedListForRemove,
                pageDataReissue.isTcc,
                false
            )
        }
    }

    /**
     * Both branches pass the same argument order; in the PNR-divide branch an empty list takes the
     * agency-passengers position and the new PNR's traveler list takes the added-passengers
     * position.
     */
    fun getCancelRequest(moduleType: ModuleType): GetCancelFlightRequest {
        return if (pageDataReissue.isPnrDivideFlow) {
            ReissueRequestUtil.getCancelFlightRequest(
                pageDataReissue.newPnrInfo.pnr,
                pageDataReissue.cancelPricesItem,
                pageDataReissue.newPnrInfo.isTicketed,
                pageDataReissue.newPnrInfo.isAgency,
                ArrayList(),
                pageDataReissue.newPnrInfo.airTravelerList,
                pageDataReissue.newPnrInfo.dividedPnrEmdInfoList,
                pageDataReissue.irrType,
                pageDataReissue.allFlightsWithSuggested,
                pageDataReissue.newPnrInfo.originDestinationOptionList,
                pageDataReissue.newPnrInfo.isAward,
                pageDataReissue.isTaxWithMiles,
                pageDataReissue.changeType,
                pageDataReissue.newPnrInfo.surname,
                pageDataReissue.removedOptions,
                pageDataReissue.contactPassenger,
                pageDataReissue.newPnrInfo.itinTotalFareList,
                pageDataReissue.addedOptions,
                pageDataReissue.isAcceptedFlights,
                moduleType,
                pageDataReissue.reissueType,
                pageDataReissue.reissueActionType,
                pageDataReissue.countryCode,
                pageDataReissue.newPnrInfo.grandTotal,
                pageDataReissue.creditCardData,
                pageDataReissue.reissuePassengerStatusList,
                pageDataReissue.surnameListForCheckSurname,
                pageDataReissue.isPurge(),
                pageDataReissue.isNoitin,
                pageDataReissue.isSegmentInequality,
                pageDataReissue.ticketOptionList,
                pageDataReissue.isLiftedOrFlown,
                pageDataReissue.isPnrDivideFlow,
                pageDataReissue.liftedListForRemove,
                pageDataReissue.irrType,
                pageDataReissue.issueDate,
                pageDataReissue.isDivert,
                pageDataReissue.divertedRphList
            )
        } else {
            // Uses the original booking's PNR, passengers, EMD info, current flights, last name
            // and grand total.
            ReissueRequestUtil.getCancelFlightRequest(
                pageDataReissue.pnr,
                pageDataReissue.cancelPricesItem,
                pageDataReissue.isTicketed,
                pageDataReissue.isAgency,
                pageDataReissue.agencyPassengers,
                pageDataReissue.addedPassengers,
                pageDataReissue.allEMDinfo,
                pageDataReissue.irrType,
                pageDataReissue.allFlightsWithSuggested,
                pageDataReissue.currentFlights,
                pageDataReissue.isAward,
                pageDataReissue.isTaxWithMiles,
                pageDataReissue.changeType,
                pageDataReissue.lastName,
                pageDataReissue.removedOptions,
                pageDataReissue.contactPassenger,
                pageDataReissue.itinTotalFareList,
                pageDataReissue.addedOptions,
                pageDataReissue.isAcceptedFlights,
                moduleType,
                pageDataReissue.reissueType,
                pageDataReissue.reissueActionType,
                pageDataReissue.countryCode,
                pageDataReissue.grandTotal,
                pageDataReissue.creditCardData,
                pageDataReissue.reissuePassengerStatusList,
                pageDataReissue.surnameListForCheckSurname,
                pageDataReissue.isPurge(),
                pageDataReissue.isNoitin,
                pageDataReissue.isSegmentInequality,
                pageDataReissue.ticketOptionList,
                pageDataReissue.isLiftedOrFlown,
                pageDataReissue.isPnrDivideFlow,
                pageDataReissue.liftedListForRemove,
                pageDataReissue.irrType,
                pageDataReissue.issueDate,
                pageDataReissue.isDivert,
                pageDataReissue.divertedRphList
            )
        }
    }

    /**
     * CANCEL_FLIGHT is logged as a refund of cancel payment methods; every other type, null
     * included, is logged as a reissue of change payment methods.
     */
    fun getIRREventLogRequest(errorMessage: String?, reissueType: ReissueType?): IRREventLogRequest? {

        val irrEventLogRequest = if (reissueType == ReissueType.CANCEL_FLIGHT)
            IRREventLogUtil.createIRREventLogRequestWithActionType(
                IRROperationLogType.REFUND,
                IRREventLogType.CANCEL_PAYMENT_METHODS
            )
        else
            IRREventLogUtil.createIRREventLogRequestWithActionType(
                IRROperationLogType.REISSUE,
                IRREventLogType.CHANGE_PAYMENT_METHODS
            )
        // The error message is attached only when one is given; otherwise the log info keeps
        // whatever the util set.
        errorMessage?.let { irrEventLogRequest!!.irrLogInfo?.errorMessage = it }
        return irrEventLogRequest
    }

    fun setCancelApprovalCodeAvailable(isCancelApprovalCodeAvailable: Boolean) {
        pageDataReissue.isCancelApprovalCodeAvailable = isCancelApprovalCodeAvailable
    }

    fun setWalletRefundOfferSelected(isWalletRefundOfferSelected: Boolean) {
        pageDataReissue.isWalletRefundOfferSelected = isWalletRefundOfferSelected
    }

    /**
     * Two options count as the same flight when both their departure date and merged flight
     * numbers match; a null list never contains a duplicate.
     */
    private fun isDuplicate(option: THYOriginDestinationOption, list: ArrayList<THYOriginDestinationOption>?): Boolean {
        list?.forEach { compareOption ->
            if (compareOption.departureDate == option.departureDate
                && compareOption.mergedFligthNumbersWithoutTK == option.mergedFligthNumbersWithoutTK
            ) {
                return true
            }
        }
        return false
    }
}
