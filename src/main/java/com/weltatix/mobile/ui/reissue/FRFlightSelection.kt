/*
 * Shows a reservation's flights as a selectable list for a refund (CANCEL_FLIGHT), a reissue
 * (CHANGE_FLIGHT) or a business upgrade, and sends the confirmed selection to the next step. It
 * reads and writes the shared pageDataReissue state. setData builds currentFlights and a
 * per-option cloned updatedFlights list. setAdapter renders the options, and its callbacks flip
 * isChangedFlight and isFull. onClickedConfirm turns the selection into index lists and then
 * branches on reissueType. Server replies arrive through Otto @Subscribe handlers, which copy
 * pricing results into pageDataReissue and open the payment, refund-method, summary or thank-you
 * screen. onViewCreated must run readManageBundleData and setData before setAdapter, because the
 * adapter is built from the values they prepare.
 */
package com.weltatix.mobile.ui.reissue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.ReissueCancelFlightAdapter
import com.weltatix.mobile.adapter.list.ReissueTravelerPassengersAdapter
import com.weltatix.mobile.adapter.pager.FRFareRulesDomesticDialog
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrReissueFlightSelectionNewBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGSendOTP
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CancelIRRReservationRequest
import com.weltatix.mobile.network.requests.GetCalculateAddFlightRequest
import com.weltatix.mobile.network.requests.GetReservationMiniRulesRequest
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse
import com.weltatix.mobile.network.responses.GetCalculateCancelFlightResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetInformSalesOfficeResponse
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.network.responses.GetReservationMiniRulesResponse
import com.weltatix.mobile.network.responses.model.THYFlightDetailInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.ui.common.FRFareRulesDialog
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.model.ApprovalCodeEvent
import com.weltatix.mobile.ui.common.util.model.OnFlightSelectionListener
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reservation.FRFullRefundThankYou
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.busevent.OtpCodeEvent
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.interfaces.OnManageDetailListener
import com.weltatix.mobile.util.irr.IRREventLogUtil
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil

/**
 * pageDataReissue, thyOriginDestinationOptions, enqueue, showFragment and validateCancelRequest
 * are not declared in this class; every method here reads or mutates pageDataReissue, mostly
 * through !!, so it must be set before the view is created.
 */
class FRFlightSelection : FRReissueBaseFragment() {
    private var _binding: FrReissueFlightSelectionNewBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onBindFragment runs or after
     * onDestroyView clears it.
     */
    private val binding: FrReissueFlightSelectionNewBinding get() = _binding!!

    /**
     * Filled from the fragment arguments by readManageBundleData and only consumed by
     * ReissueUtil.isShowFareNotes when the adapter is built.
     */
    var paymentTransactionType: PaymentTransactionType? = null
    private var adapter: ReissueCancelFlightAdapter? = null
    /**
     * Row index of the last fare-notes click, kept so the asynchronous mini-rules response can
     * tell the dialog which option was chosen; -1 until a click happens.
     */
    var selectedOptionPositionForFareRules = -1
    /**
     * Row of the last flight-detail click; the GetFlightDetailResponse handler indexes
     * thyOriginDestinationOptions with it.
     */
    private var position = 0

    companion object {
        /**
         * Stores the type under the same "bundlePaymentTransactionType" key that
         * readManageBundleData looks for.
         */
        fun newInstance(paymentTransactionType: PaymentTransactionType): FRFlightSelection {
            val frFlightSelection = FRFlightSelection()
            val bundle = Bundle()
            bundle.putSerializable("bundlePaymentTransactionType", paymentTransactionType)
            frFlightSelection.arguments = bundle
            return frFlightSelection
        }

        /**
         * Without arguments, paymentTransactionType stays null, and isShowFareNotes receives null.
         */
        fun newInstance(): FRFlightSelection {
            return FRFlightSelection()
        }
    }

    override fun getGAScreenName(): String? {
        return super.getGAScreenName()
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_flight_selection_new
    }

    override fun onBindFragment(viewDataBinding: ViewDataBinding?) {
        // The cast throws ClassCastException unless the inflated layout is the one getLayoutId
        // returns.
        this._binding = viewDataBinding as FrReissueFlightSelectionNewBinding
        binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setAdapter, which passes paymentTransactionType into the fare-notes
        // decision.
        readManageBundleData(arguments)

        // Prepares thyOriginDestinationOptions and updatedFlights, which both setAdapter and the
        // click handlers index into.
        setData()

        setTravelerPassengers()

        setAdapter()

        setUI()

        startSmsUserConsent()

        // Logs the screen entry, which is CHANGE_TICKET or CANCEL_TICKET depending on reissueType,
        // or nothing for other types.
        sendIRREventLogRequest(actionType = false, isCancelTicketRefundWarning = false)
    }

    /**
     * A null bundle or a missing key leaves paymentTransactionType unchanged.
     */
    fun readManageBundleData(bundle: Bundle?) {
        bundle?.let {
            if (it.containsKey("bundlePaymentTransactionType")) {
                paymentTransactionType =
                    it.getSerializable("bundlePaymentTransactionType") as PaymentTransactionType?
            }
        }
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Cleared before super so the binding getter fails fast instead of touching a destroyed
        // view.
        _binding = null
        super.onDestroyView()
    }

    private fun setData() {
        // Picks the source flights in order of precedence: reservationDetailInfo options first,
        // then ticketOptionList overrides them whenever any purge, noitin, segment-inequality or
        // divert flag is set.
        pageDataReissue!!.let {
            if (it.reservationDetailInfo != null) {
                it.currentFlights = it.reservationDetailInfo.originDestinationOptionList
            }

            if (it.isPurge || it.isNoitin || it.isSegmentInequality || it.isDivert) {
                it.currentFlights = it.ticketOptionList
            }

            thyOriginDestinationOptions = it.currentFlights

            // checkHasShownOrLiftedFlight yields -1 when no option qualifies, so any other value
            // marks the reservation as lifted or flown.
            it.isLiftedOrFlown = ReissueUtil.checkHasShownOrLiftedFlight(it.currentFlights) != -1
            if (it.isLiftedOrFlown) {
                // Runs on a deepClone of currentFlights rather than on the list itself, so the
                // reissue-type filtering is applied only to the displayed options.
                thyOriginDestinationOptions = ReissueUtil.getUpdatedListByReissueType(
                        Utils.deepClone(
                            it.currentFlights
                        ), it.reissueType
                    )
            }

            // Each option is cloned one by one, so the isChangedFlight flags that the adapter
            // callbacks write on updatedFlights do not land on the objects in
            // thyOriginDestinationOptions.
            var tmpOptionList: ArrayList<THYOriginDestinationOption> = ArrayList()
            thyOriginDestinationOptions!!.forEach { option ->
                tmpOptionList.add(Utils.deepClone(option))
            }
            // Historical data is stripped from the copy for every type except CANCEL_FLIGHT.
            if (it.reissueType != ReissueType.CANCEL_FLIGHT) {
                tmpOptionList = ReissueUtil.removeHistoricalData(tmpOptionList)
            }

            // Fare families are computed from the cleaned copy, the same list that becomes
            // updatedFlights.
            it.optionsFlightFamilyMap = FlightUtil.getFlightFareFamilies(tmpOptionList)
            it.updatedFlights = tmpOptionList
            // Resets the full-selection flag and any wallet offer on every entry, so values from
            // an earlier calculation are not carried into this one.
            it.isFull = false
            it.walletRefundOfferInfo = null
        }
    }

    override fun setUI() {
        // Defaults to true; the calculate responses later overwrite it with isGrandTotalPayment.
        pageDataReissue!!.isGoToPayment = true
        if (pageDataReissue!!.reissueType != null) {
            if (pageDataReissue!!.reissueType === ReissueType.CANCEL_FLIGHT) {
                // For a refund, the info card and the free-refund waiver text appear only when
                // waiverInfo exists and overrideRefund is set.
                binding.frFlightSelectionMcvInfo.visibility =
                    if (pageDataReissue?.waiverInfo != null && pageDataReissue!!.waiverInfo.overrideRefund) VISIBLE else GONE
                binding.frFlightSelectionTvOldFlights.text =
                    Strings.getString(R.string.SelectFlightsForRefundTitle)
                binding.frFlightSelectionTvHeaderInfo.text =
                    Strings.getString(R.string.IRRSelectedFlightCancelText)
                if (pageDataReissue?.waiverInfo != null && pageDataReissue!!.waiverInfo.overrideRefund) {
                    binding.frFlightSelectionClWaiverInfo.visibility = VISIBLE
                    binding.frFlightSelectionTvWaiverInfo.text = Strings.getString(R.string.IrrFreeRefund)
                }
            } else if (pageDataReissue!!.reissueType === ReissueType.CHANGE_FLIGHT) {
                binding.frFlightSelectionTvHeaderInfo.text =
                    Strings.getString(R.string.SelectFlightsForReissueHeaderWarning)
                // The change warning is shown only outside IRR, that is, when irrType is null.
                binding.frFlightSelectionClWarning.visibility =
                    if (pageDataReissue!!.irrType == null) VISIBLE else GONE

                // The waiver block appears only when a description is present, and it shows that
                // text verbatim.
                pageDataReissue?.waiverInfo?.let {
                    it.waiverDescription?.let {
                        binding.frFlightSelectionClWaiverInfo.visibility = VISIBLE
                        binding.frFlightSelectionTvWaiverInfo.text = it
                    }
                }
            }
        }
        // Clicks are routed through onClick, which reacts only to this button.
        binding.frFlightSelectionBtnContinue.setOnClickListener(this)
    }

    /**
     * && binds tighter than ||, so all rows are forced selected when any of these holds: IRR
     * without CHANGE_FLIGHT, purge, noitin, an exchanged flight status, a diverted CANCEL_FLIGHT,
     * or IRR with a business-upgrade EMD label. Example: irrType set, CHANGE_FLIGHT, no upgrade
     * label and no other flag gives false.
     */
    private fun forceSelectAll(): Boolean {
        return if (pageDataReissue!!.irrType != null && pageDataReissue!!.reissueType !== ReissueType.CHANGE_FLIGHT || pageDataReissue!!.isPurge || pageDataReissue!!.isNoitin || pageDataReissue!!.isExchangedFlightStatusExist || pageDataReissue!!.reissueType === ReissueType.CANCEL_FLIGHT && pageDataReissue!!.isDivert
                || pageDataReissue!!.irrType != null && ReissueUtil.hasBusinessUpgrade(pageDataReissue!!.irrEmdWarningLabelList)
        ) {
            true
        } else false
    }

    /**
     * Copies a cancel calculation into pageDataReissue and chooses the next screen; a null
     * response or null info does nothing.
     */
    fun handleCalculateCancelResponse(response: GetCalculateCancelFlightResponse?) {
        response?.let {

            response.info?.let { info ->

                pageDataReissue?.walletRefundOfferInfo = response.info.walletRefundOfferInfo

                // totalAmount becomes the ticket refund plus the EMD refund, e.g. 100 + 25 gives
                // 125. Without both amounts, totalAmount keeps a copy of the ticket refund.
                pageDataReissue?.walletRefundOfferInfo?.apply {
                    totalAmount = ticketRefundAmount?.let { Utils.deepClone(it) }
                    emdRefundAmount?.amount?.let { emdAmount -> ticketRefundAmount?.amount?.plus(emdAmount) }
                        ?.let { sum -> totalAmount?.amount = sum }
                }

                pageDataReissue!!.messageExistPaymentType = it.info.messageExistPaymentType
                pageDataReissue!!.allocatePayback = info.allocatePayback
                // paymentItems is replaced only by a non-empty list, while unFilteredPaymentItems
                // always takes the raw value, even null.
                if (info.paymentItems.isNotNullAndEmpty()) {
                    pageDataReissue?.paymentItems = info.paymentItems
                }
                pageDataReissue!!.unFilteredPaymentItems = info.paymentItems
                // Only a response with a price summary leads to a pricing screen; otherwise an
                // unticketed, full cancellation returns home, and any other case stays on this
                // screen.
                if (info.priceSummaryComponentList != null) {
                    pageDataReissue!!.cancelPrices = info.priceSummaryComponentList
                    pageDataReissue!!.isRefund = info.isRefund
                    pageDataReissue!!.priceModels =
                        PriceUtil.parseInnerPriceModels(info.priceSummaryComponentList)
                    pageDataReissue!!.reissuePassengerStatusList = it.reissuePassengerStatusList
                    // Cleared so that fares from an earlier calculation are not shown with the
                    // cancel prices.
                    pageDataReissue!!.passengerFares = null
                    pageDataReissue!!.isFull = info.isFull
                    pageDataReissue!!.isGoToPayment = info.isGrandTotalPayment
                    if (info.cancelPriceList != null) {
                        pageDataReissue!!.cancelPricesItem = info.cancelPriceList
                    }
                    if (info.fareSummary != null) {
                        pageDataReissue!!.tax = info.fareSummary.tax
                    }
                    if (info.grandTotal != null) {
                        pageDataReissue!!.grandTotal = info.grandTotal
                    }

                    // A full cancellation goes to refund-method selection with the wallet message
                    // and approval-code flag; a partial one goes to the divide-flow summary or
                    // straight to payment details.
                    if (pageDataReissue?.isFull.getOrFalse()) {
                        pageDataReissue?.apply {
                            walletRefundOfferNotApplicableMessage = it.info.walletRefundOfferNotApplicableMessage
                            isCancelApprovalCodeAvailable = it.info.isHasApprovalCode
                        }
                        showFragment(FRRefundMethods.newInstance())
                    } else {
                        if (pageDataReissue!!.isPnrDivideFlow) {
                            showFragment(FRReissuePassengerSelectionSummary.newInstance())
                        } else {
                            showFragment(FRPaymentDetails.newInstance())
                        }
                    }
                } else if (!info.isTicketed && info.isFull) {
                    // Posts the home event, then empties the back stack so Back cannot return into
                    // the cancelled flow.
                    BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
                    clearBackStack()
                }

            }
        }
    }

    private fun setTravelerPassengers() {
        ReissueTravelerPassengersAdapter(pageDataReissue!!.travelerPassengers)
    }

    /**
     * Only refund and reissue have an operation type; null here suppresses event logging for every
     * other reissueType.
     */
    private val operationLogType: IRROperationLogType?
        get() {
            when (pageDataReissue?.reissueType) {
                ReissueType.CANCEL_FLIGHT -> return IRROperationLogType.REFUND
                ReissueType.CHANGE_FLIGHT -> return IRROperationLogType.REISSUE
                else -> return null
            }
        }

    /**
     * actionType true means Continue was pressed. For a refund it wins over the warning flag, so
     * CANCEL_FLIGHT with actionType=false and the warning flag set gives
     * CANCEL_TICKET_REFUND_WARNING, while actionType=true always gives CANCEL_TICKET_CONTINUE.
     */
    private fun getEventLogType(actionType: Boolean, isCancelTickerRufundWarning: Boolean): IRREventLogType? {

        // REISSUE OR REISSUE CONTINUE
        if (pageDataReissue?.reissueType == ReissueType.CHANGE_FLIGHT) {
            return if (!actionType) {
                IRREventLogType.CHANGE_TICKET
            } else {
                IRREventLogType.CHANGE_TICKET_CONTINUE
            }
        }// REFUND OR REFUND CONTINUE
        else if (pageDataReissue?.reissueType == ReissueType.CANCEL_FLIGHT) {
            return if (actionType) {
                IRREventLogType.CANCEL_TICKET_CONTINUE
            } else if (isCancelTickerRufundWarning) {
                IRREventLogType.CANCEL_TICKET_REFUND_WARNING
            } else {
                IRREventLogType.CANCEL_TICKET
            }
        }

        return null
    }

    private fun sendIRREventLogRequest(actionType: Boolean, isCancelTicketRefundWarning: Boolean) {
        // A null isSendIRREventLog counts as false, so logging happens only when the flag is
        // explicitly true.
        if (!pageDataReissue?.isSendIRREventLog.getOrFalse()) return

        val operationLogType = operationLogType
        val eventLogType = getEventLogType(actionType, isCancelTicketRefundWarning)

        // Both types must resolve, which limits logging to CHANGE_FLIGHT and CANCEL_FLIGHT.
        if (operationLogType != null && eventLogType != null) {
            enqueue(
                IRREventLogUtil.createIRREventLogRequestWithActionType(
                    operationType = operationLogType, action = eventLogType
                )
            )
        }
    }

    /**
     * True when each row is either selected or disabled for change. Example: {A: selected, B:
     * unselected but disabled} gives true, while an enabled unselected B gives false. A null
     * adapter, a null map or an empty map also gives true.
     */
    private fun isFullSelectedWithoutDisableFlights(): Boolean {
        return adapter?.selectedFlight?.entries?.all {
            it.value || it.key.isDisableForChangeFlight
        } ?: true
    }

    private fun cancelIRRReservation(cancelIRRReservationRequest: CancelIRRReservationRequest) {
        enqueue(cancelIRRReservationRequest)
    }

    fun onClickedConfirm() {
        val liftedOrFlownIndex =
            ReissueUtil.checkHasShownOrLiftedFlight(pageDataReissue!!.currentFlights)

        // Lifted or flown flights are saved to liftedListForRemove, then removed from both
        // currentFlights and allFlightsWithSuggested before the indexes are computed.
        if (liftedOrFlownIndex != -1) {
            pageDataReissue!!.liftedListForRemove =
                ReissueUtil.getLiftedOrFlown(pageDataReissue!!.currentFlights)

            pageDataReissue!!.currentFlights =
                ReissueUtil.clearLiftedOrFlown(pageDataReissue!!.currentFlights)

            pageDataReissue!!.allFlightsWithSuggested =
                ReissueUtil.clearLiftedOrFlown(pageDataReissue!!.allFlightsWithSuggested)

            // For IRR, updatedFlights is rebuilt from the cleaned currentFlights, so the loop
            // below sees the same options without the lifted ones.
            if (pageDataReissue!!.isIrr) {
                pageDataReissue!!.updatedFlights =
                    Utils.deepClone(pageDataReissue!!.currentFlights) as java.util.ArrayList<THYOriginDestinationOption>?
            }
        }

        val updatedFlightIndexs = ArrayList<Int>()
        val updatedFlightIndexesForRemove = ArrayList<Int>()
        pageDataReissue!!.let {
            for (i in it.updatedFlights!!.indices) {
                val option = it.updatedFlights!![i]

                // updatedFlightIndexs gets each selected row that is not lifted or flown.
                if (option.isChangedFlight &&
                    !ReissueUtil.checkHasShownOrLifted(option)
                ) {
                    updatedFlightIndexs.add(i)
                }

                // Options holding WK or SC flights are also marked for removal when they lack a
                // historical-data segment, even if unselected. Example: an unselected WK option
                // without historical data lands only in updatedFlightIndexesForRemove.
                if (ReissueUtil.isExistWKorSCFlights(option)) {
                    if (option.isChangedFlight &&
                        !ReissueUtil.checkHasShownOrLifted(option) ||
                        !ReissueUtil.hasHistoricalDataSegment(option)
                    ) {
                        updatedFlightIndexesForRemove.add(i)
                    }
                } else if (option.isChangedFlight &&
                    !ReissueUtil.checkHasShownOrLifted(option)
                ) {
                    updatedFlightIndexesForRemove.add(i)
                }
            }
        }

        pageDataReissue!!.updatedFlightIndexs = updatedFlightIndexs
        pageDataReissue!!.updatedFlightIndexesForRemove = updatedFlightIndexesForRemove

        // The continue event is logged before any navigation or request starts.
        sendIRREventLogRequest(actionType = true, isCancelTicketRefundWarning = false)

        // Types other than these three do nothing on Continue.
        when (pageDataReissue!!.reissueType) {
            ReissueType.CANCEL_FLIGHT -> goToCancelFlight()
            ReissueType.CHANGE_FLIGHT -> goToChangeFlight()
            ReissueType.BUSSINESS_UPGRADE -> setBusinessUpgradeCalculateRequest()
            else -> {}
        }
    }

    @Subscribe
    fun onEvent(approvalCodeEvent: ApprovalCodeEvent) {
        validateCancelRequest(approvalCodeEvent.approvalCode)
    }

    private fun goToCancelFlight() {
        // Without IRR, a fully selected cancellation may require OTP first
        if (pageDataReissue!!.irrType == null) {
            // The OTP dialog appears only when every selectable row is chosen and isShowOTP allows
            // it; a partial selection validates at once without a code.
            if (isFullSelectedWithoutDisableFlights() && isShowOTP) {
                DGSendOTP(getContext(), ReasonType.CANCEL).show()
            } else {
                validateCancelRequest(null)
            }
        } else if (pageDataReissue!!.irrType != null && ReissueUtil.isRHS(
                pageDataReissue!!.irrType,
                pageDataReissue!!.isTicketed
            )
        ) {
            cancelIRRReservation(
                ReissueRequestUtil.cancelIRRReservation(
                    pageDataReissue!!.lastName,
                    pageDataReissue!!.pnr
                )
            )
        } else validateCancelRequest(null)
    }

    /**
     * Prices an upgrade of all displayed options, not just the selected rows; the reply is handled
     * by onResponse(GetCalculateAddFlightResponse).
     */
    private fun setBusinessUpgradeCalculateRequest() {
        val request = GetCalculateAddFlightRequest()
        request.isWalletAndOtherPaymentExist = pageDataReissue!!.isWalletAndOtherPaymentExist
        request.offload = pageDataReissue!!.offload
        request.setPnr(pageDataReissue!!.pnr)
        request.setSurname(pageDataReissue!!.lastName)
        request.ticketed = pageDataReissue!!.isTicketed
        request.setAction(ReissueActionType.BUSINESS_UPGRADE)
        request.itinTotalFareList = pageDataReissue!!.itinTotalFareList
        request.setAirTravelerList(pageDataReissue!!.travelerPassengers)
        request.setCurrentOptionList(thyOriginDestinationOptions)
        request.setLastNameList(pageDataReissue!!.surnameListForCheckSurname)
        request.isAward = pageDataReissue!!.isAward

        if (pageDataReissue!!.offload != null) {
            request.offload = pageDataReissue!!.offload
        }
        // The IRR status is sent as the enum constant's name, and only when irrType is set.
        if (pageDataReissue!!.irrType != null) {
            request.setIrrStatus(pageDataReissue!!.irrType.name)
        }
        request.setIssueDate(pageDataReissue!!.issueDate)
        request.setDefaultEmdCurrencyCode(pageDataReissue?.defaultCurrencyCode)

        enqueue(request)
    }

    private fun goToChangeFlight() {
        // The removed-option list is derived only when suggested flights exist; adapter!! throws
        // if setAdapter has not run.
        if (pageDataReissue!!.allFlightsWithSuggested != null && pageDataReissue!!.allFlightsWithSuggested.isNotEmpty()) {
            pageDataReissue!!.removedOptionListForIrr =
                ReissueUtil.getRemovedOptionListFromListSelection(
                    pageDataReissue!!.allFlightsWithSuggested,
                    adapter!!.selectedFlight
                )
        }

        showFragment(FRChangeFlightStep1.newInstance(0))
    }

    /**
     * Starts the Play services SMS User Consent listener with a sender filter; the incoming
     * message comes back through onActivityResult.
     */
    private fun startSmsUserConsent() {
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireContext())
        val task: Task<Void?> = client.startSmsUserConsent("THY A.O.")

        task.addOnSuccessListener { }
            .addOnFailureListener { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK and data is handled; a denial or any other code
        // ends listening without restarting it.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                getOtpFromMessage(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) // get message
                // Restarts the listener after each accepted message so a later code SMS can also
                // be caught.
                startSmsUserConsent()
            }
        }
    }

    /**
     * Posts the extracted code on the bus as an OtpCodeEvent; a null message or no pattern match
     * posts nothing.
     */
    private fun getOtpFromMessage(message: String?) {
        val codeFromSms = getCodeFromSmsWithPattern(message)
        if (codeFromSms != null) {
            BusProvider.post(OtpCodeEvent(codeFromSms))
        }
    }

    private fun getCodeFromSmsWithPattern(body: String?): String? {
        return body?.let { MilesAndSmilesUtil.getCodeFromSmsWithPattern(it) }
    }

    @Subscribe
    fun onResponse(response: GetCalculateCancelFlightResponse) {
        pageDataReissue!!.validateCancelAllMethodsResponse = response
        pageDataReissue!!.messageExistPaymentType = response.info.messageExistPaymentType

        // A divert-only refund skips pricing: it marks the refund, signals home, shows the
        // thank-you screen and sends the tracking event.
        if (response.info.isOnlyDivertRefund) {
            pageDataReissue!!.isRefund = true
            pageDataReissue!!.emdRefundLabelInfo = response.info.emdRefundLabelInfo
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
            showFragment(FRFullRefundThankYou.newInstance())
            sendGTMEvent("My_Trips_Pnr_Cancel_Flight_Successful")
        } else if (response.info.isTlvrefund) {
            showTlvCancelDialog(response)
        } else {
            handleCalculateCancelResponse(response)
        }
    }

    @Subscribe
    fun onResponse(response: GetInformSalesOfficeResponse) {
        // Only this status code leads to MainActivity; other statuses are ignored here.
        if (response.statusCode == StatusCode.SUCCESS_WITH_POPUP_TO_MAINPAGE.code) {
            startActivity(MainActivity::class.java)
        }
    }

    @Subscribe
    fun onResponse(response: GetCalculateAddFlightResponse?) {
        // A null response or null info is ignored, which leaves the current screen in place.
        if (response == null || response.info == null) return
        pageDataReissue!!.changeType = response.info.changeType
        pageDataReissue!!.priceModels =
            PriceUtil.parseInnerPriceModels(response.info.priceSummaryComponentList)
        pageDataReissue!!.isRefund = response.info.isRefund
        pageDataReissue!!.isGoToPayment = response.info.isGrandTotalPayment
        pageDataReissue!!.grandTotal = response.info.grandTotal
        // reissueType switches to BUSSINESS_UPGRADE from here on, so later steps treat the flow as
        // an upgrade.
        pageDataReissue!!.reissueType = ReissueType.BUSSINESS_UPGRADE
        pageDataReissue!!.reissuePassengerStatusList = response.reissuePassengerStatusList
        pageDataReissue!!.travelerPassengers = response.info.airTravelerList
        pageDataReissue!!.tax = response.info.fareSummary.tax
        pageDataReissue!!.passengerFares = null
        pageDataReissue!!.isTicketed =
            response.info.isTicketed
        pageDataReissue!!.paymentItems = response.info.paymentItems
        // updatedFlights is rebuilt from clones whose isChangedFlight copies isBusinessUpgrade, so
        // payment treats the upgraded options as the changed ones.
        val thyOriginDestinationOptionList: MutableList<THYOriginDestinationOption> =
            ArrayList()
        for (option in thyOriginDestinationOptions!!) {
            val updatedOption = Utils.deepClone(option) as THYOriginDestinationOption
            updatedOption.isChangedFlight = option.isBusinessUpgrade
            thyOriginDestinationOptionList.add(updatedOption)
        }
        pageDataReissue!!.updatedFlights = thyOriginDestinationOptionList as java.util.ArrayList<THYOriginDestinationOption>?
        showFragment(FRPaymentDetails.newInstance())
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse?) {
        if (response == null || response.flightDetailInfo == null) return
        val flightDetailInfo: THYFlightDetailInfo = response.flightDetailInfo

        // Segments are adjusted against the option at the last clicked position, which must still
        // be a valid index into thyOriginDestinationOptions.
        flightDetailInfo.segments = ReissueUtil.getUpdatedSegmentList(
            thyOriginDestinationOptions!![position],
            response.flightDetailInfo.segments, pageDataReissue!!.reissueType
        ) as java.util.ArrayList<THYSegment>

        showFragment(FRFlightDetailDialogNew.newInstance(response.flightDetailInfo))
    }

    @Subscribe
    fun onResponse(response: GetReservationDetailResponse) {
        // Without info, the user gets a generic error toast and stays on this screen.
        if (response.info == null) {
            DialogUtils.showToast(getActivity(), getStrings(R.string.error_something_wrong))
            return
        }
        pageDataReissue!!.isWalletAndOtherPaymentExist = response.info.isWalletAndOtherPaymentExist
        pageDataReissue!!.isHideConfirmFlightButton = response.info.isHideConfirmFlightButton
        pageDataReissue!!.offload = response.info.offload
        pageDataReissue!!.lastName = response.info.surname
        // Stores the reservation under the surname returned by the server, then shows the
        // thank-you screen.
        pageDataReissue!!.setReservationDetail(response.info, response.info.surname)
        showFragment(FRFullRefundThankYou.newInstance())
    }

    @Subscribe
    fun onError(model: ErrorModel?) {
        if (model != null) {
            // Only an expired OTP cache on the cancel calculation is handled: it clears the
            // approval-code flag, so a new code must be requested.
            if (model.serviceMethod == ServiceMethod.GET_CALCULATE_CANCEL.methodId) {
                if (model.statusCode == StatusCode.OTP_CACHE_EXPIRED.code) {
                    pageDataReissue?.isCancelApprovalCodeAvailable = false
                }
            }
        }
    }

    fun setAdapter() {
        // A null mini-rules flag or domestic flag counts as true here, while a null international
        // flag or holiday flag is passed through as null.
        val showFareNotes = ReissueUtil.isShowFareNotes(
            getModuleType(),
            pageDataReissue?.isPnrHasAtLeastOneInternationalFlight,
            paymentTransactionType,
            pageDataReissue?.isHolidayPnr,
            pageDataReissue?.isCanCheckReservationMiniRules.getOrTrue(),
            pageDataReissue?.isDomesticFlight.getOrTrue()
        )

        // The adapter shows this derived list, but the selection callback writes into
        // updatedFlights by the same position, so both lists must keep their rows in the same
        // order.
        val updatedOptionList = ReissueUtil.getUpdatedOptionList(
            thyOriginDestinationOptions,
            pageDataReissue!!.irrType,
            pageDataReissue!!.isSegmentInequality
        )

        adapter = ReissueCancelFlightAdapter(
            updatedOptionList, pageDataReissue!!.reissueType,
            pageDataReissue!!.isAward,
            forceSelectAll(),
            pageDataReissue!!.irrType != null,
            pageDataReissue!!.isSegmentInequality,
            pageDataReissue!!.reservationDetailInfo?.fareSummary?.isMultiCurrency == true,
            pageDataReissue!!.isDivert,
            pageDataReissue!!.divertedRphList,
            object : OnFlightSelectionListener {
                // Toggling a row mirrors the state onto the matching updatedFlights option; an
                // out-of-range position is silently ignored.
                override fun onDataChanged(position: Int, state: Boolean) {
                    pageDataReissue?.let { pageDataReissue ->
                        pageDataReissue.updatedFlights?.getOrNull(position)?.let {
                            it.isChangedFlight = state
                        }
                    }
                }

                override fun onClickedFlightDetail(position: Int) {
                    // Remembered for the GetFlightDetailResponse handler, which runs later.
                    this@FRFlightSelection.position = position
                }

                // The adapter decides when Continue is allowed; enabled gets red styling, disabled
                // gets gray.
                override fun changeEnableContinueState(isEnable: Boolean) {
                    binding.frFlightSelectionBtnContinue.isEnabled = isEnable
                    if (isEnable) {
                        binding.frFlightSelectionBtnContinue.setTextAppearance(
                            R.style.TextNormal,
                            FontType.BOLD
                        )
                        binding.frFlightSelectionBtnContinue.setBackgroundResource(R.drawable.button_red)
                    } else {
                        binding.frFlightSelectionBtnContinue.setTextAppearance(
                            R.style.TextNormal_Gray,
                            FontType.BOLD
                        )
                        binding.frFlightSelectionBtnContinue.setBackgroundResource(R.drawable.button_gray)
                    }
                }

                override fun onCheckBoxUnChecked() {
                    // Any unchecked row means the selection is no longer full, which sends a later
                    // cancel response to payment instead of refund methods.
                    pageDataReissue!!.isFull = false
                }

                override fun onAllEnabled(isEnable: Boolean) {
                    pageDataReissue!!.isFull = isEnable
                }
            },
            if (showFareNotes)
                object : OnManageDetailListener {
                    override fun onClickedFareNotes(position: Int) {
                        // selectedMultictyIndex is reset to -1 and the clicked row is kept for the
                        // asynchronous mini-rules reply.
                        val isSingleOption = pageDataReissue?.currentFlights?.size == 1
                        pageDataReissue?.selectedMultictyIndex = -1
                        selectedOptionPositionForFareRules = position
                        // International reissues ask the server for mini rules using the clicked
                        // option's optionId, or 0 when it is null; every other case opens a local
                        // fare-rules dialog.
                        if (getModuleType() == ModuleType.REISSUE && pageDataReissue?.isPnrHasAtLeastOneInternationalFlight.getOrFalse()
                        ) {
                            enqueue(
                                createMiniRulesInternationalFareRequest(
                                    pageDataReissue?.currentFlights?.get(position)?.optionId?.toInt().getOrZero()
                                )
                            )
                        } else {
                            val fareRuleViewModel = BookingViewModelCreator.getFareRuleViewModel(
                                position,
                                false,
                                isSingleOption,
                                pageDataReissue?.reservationDetailInfo != null,
                                pageDataReissue?.reservationDetailInfo != null,
                                pageDataReissue?.isDomesticFlight.getOrFalse()
                            )
                            val flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(
                                FlowStarterModule.MANAGE_FLIGHT,
                                null
                            )
                            // Domestic flights use the domestic dialog, and all others use the
                            // general one, both in unavailable mode.
                            if (pageDataReissue?.isDomesticFlight.getOrFalse()) {
                                showFragment(
                                    FRFareRulesDomesticDialog.newInstance(
                                        fareRuleViewModel,
                                        flowInfoKey,
                                        true
                                    ) {
                                    }
                                )
                            } else {
                                showFragment(
                                    FRFareRulesDialog.newInstance(
                                        fareRulesViewModel = fareRuleViewModel,
                                        actionText = flowInfoKey,
                                        isFareRulesUnavailable = true,
                                        onDialogListener = {
                                        },
                                    )
                                )
                            }
                        }
                    }

                    override fun onClickedFlightDetails(position: Int) {}
                    override fun onClickedFlightDetail(position: Int) {}
                    override fun onClickedFlightStatus(
                        pnrNo: String?,
                        flightNo: String?
                    ) {
                    }
                } else null
        )


        binding.frFlightSelectionLvFlight.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.frFlightSelectionLvFlight.adapter = adapter
    }

    /**
     * Null PNR, surname and trip type become empty strings, and null passengers become an empty
     * list; the option index defaults to -1.
     */
    fun createMiniRulesInternationalFareRequest(selectedOptionIndex: Int = -1): GetReservationMiniRulesRequest =
        ReissueRequestUtil.getMiniFareRulesInternationalFlights(
            pnr = pageDataReissue?.pnr.orEmpty(),
            lastName = pageDataReissue?.lastName.orEmpty(),
            tripType = pageDataReissue?.tripType?.value.orEmpty(),
            optionId = selectedOptionIndex,
            airTravelerList = (pageDataReissue?.passengersByPnrType ?: emptyList()).toCollection(
                ArrayList()
            ),
            originDestinationOptionList = pageDataReissue?.currentFlights,
        )

    @Subscribe
    fun onResponse(response: GetReservationMiniRulesResponse) {
        // The reply is dropped while the activity is paused, and a null resultInfo is ignored.
        if (!isActivityPaused) {
            if (response.resultInfo != null) {
                response.resultInfo?.let {
                    showFragment(
                        DGMiniRulesReissueInternational.newInstance(
                            it,
                            null,
                            selectedOptionPositionForFareRules
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows the choice for a TLV refund: the positive button runs the normal handling on the same
     * response, and the negative one opens a second confirmation.
     */
    private fun showTlvCancelDialog(response: GetCalculateCancelFlightResponse) {
        val warning = DGWarning(getContext())
        warning.setTitle(getStrings(R.string.Warning))
        warning.setPositiveButtonText(getStrings(R.string.CancelWithStandartRules))
        warning.setNegativeButtonText(getStrings(R.string.ApplyToTheSalesOffice))
        warning.setContentText(getStrings(R.string.IsraeliConsumerProtectionLaw))
        warning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                warning.dismiss()
                handleCalculateCancelResponse(response)
            }

            override fun onNegativeClicked() {
                warning.dismiss()
                showTlvCancelConfirmationDialog()
            }
        })
        warning.show()
    }

    /**
     * In the PNR divide flow, the agency, award and TCC flags come from newPnrInfo, otherwise from
     * the reservation, with null read as false. OTP is required only when none of the three is set
     * and irrType is null. Example: divide flow with newPnrInfo.isAward true gives false.
     */
    private val isShowOTP: Boolean
        get() {
            val isDivideFlow = pageDataReissue?.isPnrDivideFlow.getOrFalse()

            val agency = if (isDivideFlow) {
                pageDataReissue?.newPnrInfo?.isAgency.getOrFalse()
            } else {
                pageDataReissue?.isAgency.getOrFalse()
            }

            val award = if (isDivideFlow) {
                pageDataReissue?.newPnrInfo?.isAward.getOrFalse()
            } else {
                pageDataReissue?.isAward.getOrFalse()
            }

            val tcc = if (isDivideFlow) {
                pageDataReissue?.newPnrInfo?.isTcc.getOrFalse()
            } else {
                pageDataReissue?.isTcc.getOrFalse()
            }

            val irrType = pageDataReissue?.irrType

            return !agency && !award && !tcc && irrType == null
        }

    /**
     * Yes sends the PNR, surname and passenger e-ticket numbers to the sales office, with the
     * reply handled by onResponse(GetInformSalesOfficeResponse); No only closes the dialog.
     */
    internal fun showTlvCancelConfirmationDialog() {
        val warning = DGWarning(getContext())
        warning.setTitle(getStrings(R.string.Warning))
        warning.setPositiveButtonText(getStrings(R.string.Yes))
        warning.setNegativeButtonText(getStrings(R.string.No))
        warning.setContentText(getStrings(R.string.AttentionTlvRefund2))
        warning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                warning.dismiss()
                enqueue(
                    ReissueRequestUtil.createInformSalesOffice(
                        pageDataReissue!!.pnr,
                        pageDataReissue!!.lastName,
                        PassengerUtil.getETicketNumberList(pageDataReissue!!.travelerPassengers)
                    )
                )
            }

            override fun onNegativeClicked() {
                warning.dismiss()
            }
        })
        warning.show()
    }

    override fun onClick(v: View?) {
        // Only the continue button reacts; other views passed here are ignored.
        when (v) {
            binding.frFlightSelectionBtnContinue -> {
                onClickedConfirm()
            }
        }
    }
}
