/*
 * Runs one seat-selection screen on top of FRBaseExitSeat. It gives FRSeatSelectionViewModel the
 * inherited flight view model and page data, fills the passenger, flight and price views, and asks
 * for the seat map. Otto-subscribed handlers take seat, passenger and price events and recompute
 * whether Continue is enabled, and they route network responses and errors. Continue leads through
 * checks held in the seat view model's LiveData flags: warnings about unseated passengers, a terms
 * dialog, then a return to the calling page or a seat-assign request. After assignment the flags
 * choose between finishing the activity with a result, going back, or going on to payment (paid
 * seat) or manage booking (free seat).
 */
package com.weltatix.mobile.ui.seat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import butterknife.OnClick
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrDomesticSeatSelectionBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.GetAssignSeatResponse
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.GetSeatMapResponse
import com.weltatix.mobile.network.responses.GetValidateSeatResponse
import com.weltatix.mobile.network.responses.enums.OfferProviderType
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerClearAllEvent
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerSelectionEvent
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.seat.viewmodel.ExitPassengerViewModel
import com.weltatix.mobile.ui.seat.viewmodel.FRSeatSelectionViewModel
import com.weltatix.mobile.ui.seat.viewmodel.SeatFlightViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.seat.SeatPriceConfirmEvent
import com.weltatix.mobile.util.seat.SeatSelectionCancelEvent
import com.weltatix.mobile.util.seat.SeatSelectionEvent
import com.weltatix.mobile.util.seat.SeatUtil

/**
 * Fields such as viewModel, pageData, seatSelectionEvent, totalFare and returnPageName are not
 * declared here and come from the superclass chain; this class only decides what happens next from
 * their values.
 */
class FRSeatSelection : FRBaseExitSeat() {

    /**
     * Stays null until onBindFragment casts and stores it, so view updates made before binding are
     * skipped through the safe calls.
     */
    private var binding: FrDomesticSeatSelectionBinding? = null
    /**
     * Fragment-scoped, so it outlives configuration changes; its viewModel and pageData are
     * reassigned on every onViewCreated.
     */
    private val viewModelSeat: FRSeatSelectionViewModel by viewModels()

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL)
        toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL)
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK)
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.title = getStrings(R.string.PickASeat)

        return toolbarProperties
    }

    /**
     * The right-hand price summary is shown only for flows started from booking.
     */
    override fun isRhsShow(): Boolean {
        return flowStarterModule == FlowStarterModule.BOOKING
    }

    /**
     * With no return page name the hosting activity is closed; otherwise navigation goes to that
     * page. The unseated-passenger dialog and the GET_SEAT_MAP error path repeat this rule.
     */
    override fun onBackPressed() {
        if (returnPageName.isNullOrEmpty()) {
            baseActivity.finish()
        } else {
            goToPage(returnPageName)
        }
    }

    /**
     * Clearing all seats can leave passengers unseated, so the button state is recomputed after
     * the base class has cleared them.
     */
    @Subscribe
    override fun onClickClearAllSeatSelection(clearAllEvent: SeatPassengerClearAllEvent) {
        super.onClickClearAllSeatSelection(clearAllEvent)
        setContinueButtonState()
    }

    /**
     * Only forwards to the base class; unlike clear-all and price-confirm, no button refresh
     * follows.
     */
    @Subscribe
    override fun onSeatSelectionCancelled(event: SeatSelectionCancelEvent) {
        super.onSeatSelectionCancelled(event)
    }

    @Subscribe
    override fun onSeatPriceConfirmed(confirmEvent: SeatPriceConfirmEvent) {
        super.onSeatPriceConfirmed(confirmEvent)
        setContinueButtonState()
    }

    @Subscribe
    override fun onPassengerSelected(passengerSelectionEvent: SeatPassengerSelectionEvent<ExitPassengerViewModel>) {
        super.onPassengerSelected(passengerSelectionEvent)
    }

    @OnClick(R.id.df_base_seat_selection_rl_passenger_selection)
    override fun onClickPassengerSelection() {
        super.onClickPassengerSelection()
    }

    /**
     * The button is refreshed only if the base handler left seatSelectionEvent null; onError also
     * sets it to null after an exit-seat validation failure.
     */
    @Subscribe
    override fun onSeatSelected(event: SeatSelectionEvent) {
        super.onSeatSelected(event)

        if (seatSelectionEvent == null)
            setContinueButtonState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both assignments must come before any other viewModelSeat call, because its methods and
        // this class use pageData with !!; the cast throws if the page data is not a PageDataSeat.
        viewModelSeat.viewModel = viewModel
        viewModelSeat.pageData = pageData as PageDataSeat

        setSelectedPassengerInfo()
        setFlight()
        setTotalPricesForSelections()
        setContinueButtonState()

        // The currency sent is defaultCurrencyCode when StringsUtil.isNotEmpty accepts it,
        // otherwise the PageDataSeat currency.
        sendSeatMapRequest(
            viewModel.getFlowStarterModule(),
            viewModelSeat.pageData!!.pnr,
            (viewModelSeat.pageData as PageDataSeat).isIncludeUnchargable,
            if (StringsUtil.isNotEmpty(pageData.defaultCurrencyCode)) {
                viewModelSeat.pageData!!.defaultCurrencyCode
            } else {
                (pageData as PageDataSeat).currency
            },
            viewModelSeat.pageData!!.isExtraSeatSelected,
            viewModelSeat.pageData!!.userPromoCode,
            viewModelSeat.pageData!!.selectedSeatPackageOffer,
            (viewModelSeat.pageData as PageDataSeat).isFromAccessibility
        )
    }

    /**
     * Two completion rules exist. In seat-package mode SeatUtil checks the current segment against
     * the selected package offer; otherwise every passenger must be seated on the current segment.
     * The result enables or disables Continue.
     */
    private fun setContinueButtonState() {
        if (fromSeatPackage) {
            val passengerViewModels = (viewModel as SeatFlightViewModel).passengerViewModels
            val currentSegmentIndex = getCurrentSegmentIndex()
            val basePage = viewModelSeat.pageData

            setActionButtonStateWithBackground(
                SeatUtil.allPassengersSeatedForPackageSelection(
                    passengerViewModels,
                    currentSegmentIndex,
                    basePage?.selectedSeatPackageOffer
                )
            )
        } else {
            setActionButtonStateWithBackground(
                SeatUtil.allPassengerSeated(
                    (viewModel as SeatFlightViewModel).passengerViewModels,
                    getCurrentSegmentIndex()
                )
            )
        }
    }

    /**
     * setAssignSeat runs first so the view model is ready before the asynchronous reply reaches
     * onResponse(GetAssignSeatResponse). Only the current flight goes into the request list.
     */
    private fun assignSeat() {
        viewModelSeat.setAssignSeat()

        val flightList = ArrayList<THYOriginDestinationOption>()
        flightList.add(viewModel.flight as THYOriginDestinationOption)

        enqueue(
            SeatUtil.createAssignSeatRequest(
                viewModelSeat.pageData!!.pnr,
                flightList,
                viewModelSeat.pageData!!.operatingAirlineCode,
                viewModelSeat.pageData!!.otherAirlineBookingReferenceId, viewModelSeat.pageData!!.reservationDateBooking
            )
        )
    }

    private fun checkHasPayment() {
        if (viewModelSeat.pageData!!.flowType != null) {
            // Only the SELECT_ONLY_SEAT flow copies totalFare into grandTotal.
            if (viewModelSeat.pageData!!.flowType == FlowType.SELECT_ONLY_SEAT) {
                viewModelSeat.pageData!!.grandTotal = totalFare
            }
        }

        // The local copy lets the null check smart-cast the property. A null fare or an amount of
        // 0 takes the free-seat branch; any positive amount asks for pricing before payment.
        val totalFare = this.totalFare
        if (totalFare != null && totalFare.amount > 0) {
            sendGetMerchOfferPricingRequest()
        } else {
            // Either way of leaving the info dialog, closing it or pressing OK, opens manage
            // booking.
            pageData.isFreeSeatChangeFromAccessibility = true
            DialogUtils.showMessageDialogWithOKButton(
                context,
                Strings.getString(R.string.Information),
                Strings.getString(R.string.FreeSeatAddedMessage),
                Strings.getString(R.string.Ok),
                object : DGBase.OnDialogListener() {
                    override fun onClosedDialog() {
                        super.onClosedDialog()
                        showSeatManageBooking()
                    }

                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        showSeatManageBooking()
                    }
                })
        }
    }

    /**
     * Reads the reservation info that newInstance stored only when it was non-null, so a missing
     * key passes null to FRManageBooking.
     */
    private fun showSeatManageBooking() {
        setFromAccessibilityFlow(FlowType.SELECT_ONLY_SEAT)
        val bundle = requireArguments()
        // The typed getSerializable overload is only available from API 33
        val reservationInfo = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("bundleTagReservationInfo", THYReservationDetailInfo::class.java)
        } else {
            bundle.getSerializable("bundleTagReservationInfo") as? THYReservationDetailInfo
        }
        val itemManageBooking = FRManageBooking.newInstance(
            reservationInfo,
            paymentTransactionType,
            flowStarterModule, selectedAncillaries, null, null, 0
        )
        showFragment(itemManageBooking)
    }

    /**
     * True as soon as any passenger type in the page data is INF; a null list gives false.
     */
    private val isWithInfant: Boolean
        get() {
            var withInfant: THYPassengerTypeReq? = null
            val passengerTypes = viewModelSeat.pageData?.getPassengerTypes()
            if (passengerTypes != null) {
                for (req in passengerTypes) {
                    if (req.getPassengerType() == PassengerTypeCode.INF) {
                        withInfant = req
                        break
                    }
                }
            }
            return withInfant != null
        }

    /**
     * Only two service methods are handled here; other errors are ignored by this fragment.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {

        if (errorModel.serviceMethod == ServiceMethod.GET_VALIDATE_EXIT_SEAT.methodId) {
            // After an exit-seat validation failure, the extra seat tied to the pending event is
            // removed and its adapter row redrawn, unless the booking has an infant. The pending
            // event is cleared in every case.
            if (seatSelectionEvent != null && seatSelectionEvent.getExtraSeatViewModel() != null && !isWithInfant) {
                val removedSeatPosition = SeatUtil.removeExtraSeatFromEvent(seatSelectionEvent)
                binding?.frDomesticSeatSelectionRvSeats?.adapter?.notifyItemChanged(removedSeatPosition)
            }

            seatSelectionEvent = null
        }
        else if (errorModel.serviceMethod == ServiceMethod.GET_SEAT_MAP.methodId) {
            // Without a seat map the screen cannot be used, so it is left by the same rule as back
            // navigation.
            onBackPressed()
        }
    }

    @Subscribe
    fun onResponse(response: GetValidateSeatResponse?) {
        // Any validate response, null included, is passed to the base class's onSeatValidated.
        super.onSeatValidated()
    }

    @Subscribe
    fun onResponse(response: GetAssignSeatResponse?) {
        val baseActivity = baseActivity

        // The view model works out three flags from the response. Each is read with !!, so each
        // must hold a value by now. They are checked one after another, so more than one action
        // can run.
        viewModelSeat.setGetAssignSeatResponse(baseActivity)

        if (viewModelSeat.isUpdateSeatSelection.value!!) finishFlow()
        if (viewModelSeat.isNotAccessibilitySeatSelection.value!!) goToPage(returnPageName)
        if (viewModelSeat.isProceedForPayment.value!!) checkHasPayment()
    }

    @Subscribe
    fun onSeatMapResponse(response: GetSeatMapResponse) {
        super.onSeatMapResponse(response.seatMapResponseInfo)

        binding?.let { viewBinding ->
            if (OfferProviderType.getType(response.seatMapResponseInfo?.seatMapInfo?.providerType) == OfferProviderType.ML) {
                viewBinding.frDomesticSeatSelectionLayoutSpecialOffer?.root?.visible()
                viewBinding.frDomesticSeatSelectionLayoutSpecialOffer?.layoutSpecialOfferTvTitle?.text =
                    Strings.getString(R.string.MLOfferSeatText)
            } else {
                viewBinding.frDomesticSeatSelectionLayoutSpecialOffer?.root?.gone()
            }
        }

        sendGa4ViewEvent()
    }

    private fun sendGa4ViewEvent() {
        // The GA4 event uses the first segment's rph, or null when the flight has no segments; it
        // is sent only when page data exists.
        val segmentId = (viewModel.flight as THYOriginDestinationOption).flightSegments.getOrNull(0)?.rph
        viewModelSeat.pageData?.let { basePage->
            GA4Util.sendSeatSelectionViewItemEvent(
                context,
                basePage,
                segmentId,
                totalPassengerCount
            )
        }
    }

    @OnClick(R.id.frDomesticSeatSelectionBtnContinue)
    fun onClickContinue() {
        // The view model evaluates the current segment first; the three checks that follow are
        // independent, so more than one branch can act on a single click.
        viewModelSeat.setOnClickContinueActions(getCurrentSegmentIndex())

        if (viewModelSeat.isProceedWithSeatSelection.value == true) {
            proceedWithSeatSelection()
        }

        // isExtraSeatSelected is passed as isExitSeat: true shows the exit-seat text, false the
        // extra-seat text.
        if (viewModelSeat.isShowAllPassengerNotSelectedDialogExtraSeat.value == true && viewModelSeat.isExtraSeatSelected.value != null) {
            showAllPassengerNotSelectedDialog(viewModelSeat.isExtraSeatSelected.value!!)
        }

        // Read with !!, so setOnClickContinueActions must always give this flag a value.
        if (viewModelSeat.isShowAllPassengerNotSelectedDialog.value!!) {
            showAllPassengerNotSelectedDialog(true)
        }
    }

    private fun showAllPassengerNotSelectedDialog(isExitSeat: Boolean) {
        DialogUtils.showMessageDialogWithResource(
            context,
            Strings.getString(R.string.Warning),
            if (isExitSeat) Strings.getString(R.string.ExitAllPassengersNotSelected)
            else Strings.getString(R.string.ExtraAllPassengersNotSelected),
            Strings.getString(R.string.SeatNotSelectedBack),
            Strings.getString(R.string.Continue),
            object : DGBase.OnDialogListener() {
                // If at least one passenger on the current segment has a seat, selection goes
                // ahead; otherwise the screen is left by the back-navigation rule.
                override fun onNegativeClicked() {
                    if (SeatUtil.hasSeatedPassenger(
                            (viewModel as SeatFlightViewModel).passengerViewModels,
                            getCurrentSegmentIndex()
                        )
                    ) {
                        proceedWithSeatSelection()
                    } else {
                        if (returnPageName.isNullOrEmpty()) {
                            baseActivity.finish()
                        } else {
                            goToPage(returnPageName)
                        }
                    }
                }

                // Only closes the dialog, so the user stays to pick more seats.
                override fun onPositiveClicked() {
                    super.onClosedDialog()
                }
            }
        )
    }

    private fun showSeatTermsAndConditionDialog(isExitSeat: Boolean) {
        DialogUtils.showDialogForSeatRules(
            context,
            Strings.getString(R.string.TermsAndConditions),
            Strings.getString(R.string.Agree),
            Strings.getString(R.string.Cancel),
            isExitSeat,
            object : DGBase.OnDialogListener() {
                override fun onNegativeClicked() {
                    super.onNegativeClicked()
                }

                // For BOOKING, MENU or BANNER starts that are not a PETC update, seats are stored
                // in page data and the calling page finishes the flow without an assign request;
                // every other case assigns seats now.
                override fun onPositiveClicked() {
                    if (listOf<FlowStarterModule>(FlowStarterModule.BOOKING, FlowStarterModule.MENU, FlowStarterModule.BANNER).contains(flowStarterModule)
                        && !viewModelSeat.isPetcUpdateSeatSelection()) {

                        pageData?.selectedFlightSeats =
                            PassengerUtil.getPassengerSeats((pageData as PageDataSeat).exitFlights)
                        goToPage(returnPageName)
                    } else {
                        assignSeat()
                    }
                }
            }
        )
    }

    /**
     * Packs the chosen seats, total fare, package offer and its fare into the result. The source
     * type is forced to MANAGE_FLIGHT in manage-flight flows and taken from page data otherwise.
     */
    private fun finishFlow() {
        val selectedSeats = PassengerUtil.getPassengerSeats((viewModelSeat.pageData as PageDataSeat).getExitFlights())

        val seatPassengerBundle: Bundle = SeatUtil.getPassengerSeatBundle(selectedSeats, totalFare,viewModelSeat.pageData!!.selectedSeatPackageOffer, viewModelSeat.pageData!!.seatPackageOfferFare)

        if (isManageFlightFlow)
            seatPassengerBundle.putSerializable("bundleSourceType", SourceType.MANAGE_FLIGHT)
        else
            seatPassengerBundle.putSerializable("bundleSourceType", viewModelSeat.pageData!!.sourceType)


        val resultIntent = Intent()
        resultIntent.putExtras(seatPassengerBundle)
        // The caller's result handler must expect result code 11.
        baseActivity.setResult(11, resultIntent)
        baseActivity.finish()
    }

    private fun proceedWithSeatSelection() {

        // The view model decides from the fare and the ancillary-hub flag; the terms dialog and
        // the return to the page are checked separately, so both can happen.
        viewModelSeat.setProceedWithSeatSelectionConditions(
            totalFare,
            isMyTripsAncillaryHub
        )

        if (viewModelSeat.isShowTermsAndConditions.value == true && viewModelSeat.isExitSeatSelectedPassengerViewModels.value != null) {
            showSeatTermsAndConditionDialog(viewModelSeat.isExitSeatSelectedPassengerViewModels.value!!)
        }

        if (viewModelSeat.isReturnPage.value == true) {
            goToPage(returnPageName)
        }
    }

    /**
     * The request starts empty and the view model fills it before it is queued.
     */
    private fun sendGetMerchOfferPricingRequest() {
        val getMerchOfferPricingRequest =
            GetMerchOfferPricingRequest()

        viewModelSeat.setGetMerchOfferPricingRequest(getMerchOfferPricingRequest)

        enqueue(getMerchOfferPricingRequest)
    }

    @Subscribe
    fun onResponse(response: GetMerchOfferPricingResponse?) {
        // On success the displayed prices are refreshed and payment opens.
        viewModelSeat.setGetMerchOfferPricingResponse(response)

        if (viewModelSeat.isGetMerchOfferPricingResponse) {
            updateTotalPrice(totalPrice, totalMilePrice)
            updatePriceDetails()
            navigateToPickPayment()
        }

        // The warning is checked separately, so it can appear even after navigation to payment,
        // whenever any of the three missing-item lists is non-empty.
        if (response?.getResultInfo()?.missingAlacartePassengerServiceList.isNotNullAndEmpty() ||
            response?.getResultInfo()?.missingBundleOfferItemList.isNotNullAndEmpty()           ||
            response?.getResultInfo()?.missingCampaignOfferItemList.isNotNullAndEmpty()) {

            DialogUtils.showMessageDialogWithOKButton(
                context,
                Strings.getString(R.string.Warning),
                Strings.getString(R.string.PassBookAnErrorOccurred),
                Strings.getString(R.string.Ok),
                object : DGBase.OnDialogListener() {}
            )
        }
    }

    private fun navigateToPickPayment() {
        // Payment opens as a SEAT transaction with the seat ancillary type from AncillaryUtil.
        val itemPickPayment = FRPickPaymentMethod.newInstance(
            PaymentTransactionType.SEAT,
            viewModel.getFlowStarterModule(), AncillaryUtil.getSeatAncillaryType()
        )

        showFragment(itemPickPayment)
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding?) {
        super.onBindFragment(binding)
        // A binding of another type would fail this cast; a null binding leaves the field null.
        this.binding = binding as FrDomesticSeatSelectionBinding?
    }

    companion object {
        /**
         * Delegates to the full overload with no seat offer item.
         */
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            ancillaries: HashSet<AncillaryType?>?,
            viewModel: SeatFlightViewModel?,
            i: Int,
            returnPageName: String?,
            reservationInfo: THYReservationDetailInfo?,
            isMyTripsAncillaryHub: Boolean = false
        ): FRSeatSelection {
            return newInstance(
                paymentTransactionType,
                starterModule,
                ancillaries,
                viewModel,
                i,
                false,
                returnPageName,
                reservationInfo,
                null, isMyTripsAncillaryHub
            )
        }

        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            ancillaries: HashSet<AncillaryType?>?,
            viewModel: SeatFlightViewModel?,
            i: Int,
            isMyTripsAncillaryHub: Boolean,
            returnPageName: String?,
            reservationInfo: THYReservationDetailInfo?,
            seatOfferItem: OfferItem?,
            fromSeatPackage: Boolean
        ): FRSeatSelection {
            // These keys are read later, for example bundleTagReservationInfo in
            // showSeatManageBooking; reservation info and offer item are written only when
            // non-null, so readers get null when they are absent.
            val bundle = Bundle()
            bundle.putSerializable("bundleTagViewModel", viewModel)
            bundle.putInt("bundleTagSegmentListIndex", i)
            bundle.putBoolean("bundleTagMyTripsAncillaryHub", isMyTripsAncillaryHub)
            bundle.putString("bundleTagReturnPageName", returnPageName)
            bundle.putBoolean("bundleTagFromSeatPackage", fromSeatPackage)

            if (reservationInfo != null) {
                bundle.putSerializable("bundleTagReservationInfo", reservationInfo)
            }

            if (seatOfferItem != null) {
                bundle.putSerializable("bundleTagSeatOfferItem", seatOfferItem);
            }

            val frSeatSelection = FRSeatSelection()
            frSeatSelection.setArguments(bundle)
            // Runs after setArguments, so the base arguments are applied to a fragment that
            // already holds this bundle.
            FRBaseBottomPrice.setBaseArguments(
                frSeatSelection,
                paymentTransactionType,
                starterModule,
                ancillaries
            )

            return frSeatSelection
        }
    }
}
