/*
 * Shows the flights of a booking for seat selection and carries the chosen seats on to seat
 * assignment, payment or the next step of the current flow. onViewCreated copies pageData into the
 * fragment's view model as pageDataSeat, recomputes the total and may enqueue a seat-sell-info or
 * seat-sell-conversion request. Each GetSeatSellResponse replaces this screen with a fresh
 * instance built from the same arguments. The continue button dispatches to the ancillary-hub,
 * extra or reissue path; an assign-seat response then leads to checkCompletedSeatSelectionFlow,
 * which finishes the activity, requests merch offer pricing, opens a payment screen or reports a
 * free seat. Nearly every method reads viewModel.pageDataSeat, so it must be assigned in
 * onViewCreated before any button or response handler runs.
 */
package com.weltatix.mobile.ui.seat

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import butterknife.OnClick

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.GetPaymentStep1Request
import com.weltatix.mobile.network.responses.GetAssignSeatResponse
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.BSAncillaryDetailNew
import com.weltatix.mobile.ui.common.BSPackageOfferDetail
import com.weltatix.mobile.ui.common.FRBaseAncillaryFlightSelection
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.payment.FRNewCreditCard
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.ui.reissue.FRUpdatePassengerInfo
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.seat.viewmodel.FRSeatFlightSelectionViewModel
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ModuleTypeUtil
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.setVisibility
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.seat.SeatUtil

import java.util.ArrayList
import java.util.HashSet

class FRSeatFlightSelection : FRBaseAncillaryFlightSelection() {

    /**
     * Scoped to this fragment by viewModels(); holds pageDataSeat, the terms-box state, the
     * hasShownMessage flag and the open package-offer sheet. pageDataSeat stays null until
     * onViewCreated assigns it.
     */
    private val viewModel: FRSeatFlightSelectionViewModel by viewModels()


    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties()
    }

    /**
     * The right-hand side is shown only when the flow was started from the BOOKING module.
     */
    override fun isRhsShow(): Boolean {
        return flowStarterModule == FlowStarterModule.BOOKING
    }

    /**
     * The position goes to the view model first, so both of its decision methods below judge the
     * tapped flight. The branches are tried in order: seat map for all passengers, then the
     * package warning, then passenger selection. The flow-info key is only used by the last
     * branch.
     */
    override fun onClickedFlight(pos: Int) {

        val key = FlowInfoManager.createFlowInfoKeyForValues(
            flowStarterModule,
            AncillaryUtil.getSeatAncillaryType()
        )
        viewModel.setOnClickedFlight(pos)
        if (viewModel.shouldGoToSeatSelectionForAllPassengers(pos)) {
            // The double-bang needs pageDataSeat and its exitFlights to be present, and pos must
            // be a valid index into that list.
            val option = viewModel.pageDataSeat?.exitFlights!![pos]
            goToSeatSelectionForAllPassengers(option)
        } else if (viewModel.shouldShowSelectPackageFlightSeatWarning(pos)) {
            showSelectPackageFlightSeatWarning()
        } else {
            showFragment(
                FRPassengerSelection.newInstance(
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries,
                    key,
                    isMyTripsAncillaryPayment()
                )
            )
        }
    }

    /**
     * The listener overrides nothing, so confirming only closes the dialog.
     */
    private fun showSelectPackageFlightSeatWarning() {
        DialogUtils.showMessageDialogWithOKButton(
            context,
            getStrings(R.string.Warning),
            getStrings(R.string.SeatFirstSelectPackageFlightWarning),
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {})
    }

    /**
     * Builds one flight view model from every traveller of the option and opens the seat map at
     * passenger index 0. The final argument tells FRSeatSelection whether a seat package offer is
     * currently selected.
     */
    private fun goToSeatSelectionForAllPassengers(option: THYOriginDestinationOption) {
        val travelerPassengerList = option.airTravellerList

        val flightViewModel =
            FlightUtil.getViewModelsForFlights(
                option,
                travelerPassengerList,
                viewModel.pageDataSeat?.exitTravelerPassengers
            )
        flightViewModel.setFlowStarterModule(flowStarterModule)
        // The flow-info key is the seat-selection class's simple name, so every flight opened this
        // way shares the same key.
        val flightInfoKey = FRSeatSelection::class.java.simpleName

        showFragment(
            FRSeatSelection.newInstance(
                paymentTransactionType,
                flowStarterModule,
                selectedAncillaries,
                flightViewModel,
                0,
                isMyTripsAncillaryPayment(),
                flightInfoKey,
                null, null,
                viewModel.pageDataSeat?.getSelectedSeatPackageOffer() != null
            )
        )
    }

    /**
     * super runs first so that binding and pageData exist. The as cast throws ClassCastException
     * if pageData is not a PageDataSeat. setOnCreateConditions must run before updateUIforSeat,
     * which reads the view model's state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener(this)
        viewModel.pageDataSeat = pageData as PageDataSeat
        viewModel.setOnCreateConditions(isBookingFlow())
        updateUIforSeat()
        setTermsAndConditionsUi()
        setListeners()
    }

    /**
     * A tap on the terms text opens a web page only when a URL is configured under
     * "SeatTermsAndConditions"; without one the tap does nothing. Toggling the checkbox stores its
     * state on the view model and re-evaluates the continue button.
     */
    fun setListeners() {
        binding?.ancillaryTvTerms?.setOnClickListener {
            val webTypeUrl = THYAppData.getInstance().getWebUrl("SeatTermsAndConditions")
            webTypeUrl?.let {
                val htmlTitle = Strings
                    .getString(R.string.TermsAndConditionsWithoutDot)
                baseActivity.showFragment(
                    FRWebPage.newInstance(
                        htmlTitle,
                        it.url, true
                    )
                )
            }
        }

        binding?.ancillaryCbTerms?.setOnCheckedChangeListener { _, isChecked ->
            binding?.ancillaryCbTerms?.isChecked = isChecked
            viewModel.termsBoxChecked = isChecked
            setActionButtonStateForSeat(viewModel.termsBoxChecked)
        }
    }

    private fun setTermsAndConditionsUi() {
        // The terms row is visible only when selectedFlightSeats is non-null and non-empty.
        binding?.llAncillaryTerms?.setVisibility(viewModel.pageDataSeat?.selectedFlightSeats.isNotNullAndEmpty())
        binding?.ancillaryTvTerms?.text =
            Strings.getStringHtml(R.string.BookingTermTextHtmlAnd)
    }

    /**
     * The view model fills the request for the current flow module; the result comes back through
     * onResponse(GetMerchOfferPricingResponse).
     */
    private fun sendGetMerchOfferPricingRequest() {
        val request = GetMerchOfferPricingRequest()
        viewModel.setGetMerchofferPricingRequest(request, flowStarterModule)
        enqueue(request)
    }

    @Subscribe
    fun onResponse(response: GetMerchOfferPricingResponse?) {
        // A null response or a missing resultInfo only shows a toast; no state changes and no
        // navigation happens.
        if (response == null || response.resultInfo == null) {
            DialogUtils.showToast(
                context,
                getStrings(R.string.error_something_wrong)
            )
        } else {
            viewModel.setGetMerchOfferPricingResponse(response, isExtraFlow())

            // In the extra flow the totals are refreshed and the payment-method picker is pushed.
            if (isExtraFlow()) {
                updateTotalPrice(totalPrice, totalMilePrice)
                updatePriceDetails()
                val fragment = FRPickPaymentMethod.newInstance(
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
                showFragment(fragment)
            }

            // This check runs after, and independently of, the navigation above. Any non-empty
            // list among the three missing-item lists triggers the generic warning.
            if (response.resultInfo?.missingAlacartePassengerServiceList.isNotNullAndEmpty() ||
                response.resultInfo?.missingBundleOfferItemList.isNotNullAndEmpty() ||
                response.resultInfo?.missingCampaignOfferItemList.isNotNullAndEmpty()
            ) {
                DialogUtils.showMessageDialogWithOKButton(
                    context,
                    Strings.getString(R.string.Warning),
                    Strings.getString(R.string.PassBookAnErrorOccurred),
                    Strings.getString(R.string.Ok),
                    object : DGBase.OnDialogListener() {}
                )
            }
        }
    }

    /**
     * The credit-card screen is chosen only when pageDataSeat exists, card submission is needed
     * and there is at least one payment item. In every other case, including null paymentItems,
     * the payment-method picker opens.
     */
    private fun goToPaymentPage() {
        if (viewModel.pageDataSeat != null &&
            viewModel.pageDataSeat!!.isCardSubmissionNeeded &&
            viewModel.pageDataSeat!!.paymentItems != null && viewModel.pageDataSeat!!.paymentItems!!.size > 0
        ) {
            showFragment(
                FRNewCreditCard.newInstance(
                    PaymentTransactionType.NONE,
                    null,
                    null
                )
            )
        } else {
            showFragment(
                FRPickPaymentMethod.newInstance(
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            )
        }
    }

    /**
     * Gathers the seat number of every traveller across all selected flights, in order. When not
     * in booking flow and that list equals selectedFlightSeatsBefore, no assign-seat request is
     * sent and the flow goes straight to completion. For example, before [12A, 12B] and now [12A,
     * 12B] skips the request, while [12B, 12A] sends it because list equality is order-sensitive.
     */
    private fun proceedAncillaryHubFlow() {
        val flightSelectedSeats =
            Utils.deepClone(viewModel.pageDataSeat?.selectedFlightSeats)
        val prevSeatNumbers = arrayListOf<Any>()

        viewModel.pageDataSeat?.selectedFlightSeats?.forEach {
            it.airTravellerList.forEach { airTraveller ->
                prevSeatNumbers.add(airTraveller!!.identifier.seatNumber)
            }
        }

        // The same flightSelectedSeats instance handed to this call is the one sent later in the
        // assign-seat request.
        PassengerUtil.setCreateProfileResponseRph(
            Utils.deepClone(viewModel.pageDataSeat?.travelerPassengers),
            flightSelectedSeats,
            isTicketingFlow()
        )
        if (!isBookingFlow() && prevSeatNumbers == viewModel.pageDataSeat?.selectedFlightSeatsBefore) {
            checkCompletedSeatSelectionFlow()
        } else {
            // flightSelectedSeats!! needs selectedFlightSeats to have been non-null.
            enqueue(
                SeatUtil.createAssignSeatRequest(
                    viewModel.pageDataSeat?.pnr,
                    flightSelectedSeats!!,
                    viewModel.pageDataSeat?.operatingAirlineCode,
                    viewModel.pageDataSeat?.otherAirlineBookingReferenceId,
                    viewModel.pageDataSeat?.reservationDateBooking
                )
            )
        }
    }

    /**
     * With a non-zero total, all selected flight seats are sent. With a zero total, totalPrice is
     * first stored as grandTotal and only the result of FlightUtil.getExitOptions on the selected
     * seats is sent. Both paths end in onResponse(GetAssignSeatResponse).
     */
    private fun proceedExtraFlow() {
        if (PriceUtil.hasAmount(totalPrice)) {
            enqueue(
                SeatUtil.createAssignSeatRequest(
                    viewModel.pageDataSeat?.pnr,
                    viewModel.pageDataSeat?.selectedFlightSeats!!,
                    viewModel.pageDataSeat?.operatingAirlineCode,
                    viewModel.pageDataSeat?.otherAirlineBookingReferenceId,
                    viewModel.pageDataSeat?.reservationDateBooking
                )
            )
        } else {
            viewModel.pageDataSeat?.grandTotal = totalPrice
            enqueue(
                SeatUtil.createAssignSeatRequest(
                    viewModel.pageDataSeat?.pnr,
                    FlightUtil.getExitOptions(viewModel.pageDataSeat?.selectedFlightSeats),
                    viewModel.pageDataSeat?.operatingAirlineCode,
                    viewModel.pageDataSeat?.otherAirlineBookingReferenceId,
                    viewModel.pageDataSeat?.reservationDateBooking
                )
            )
        }
    }

    /**
     * Rebuilds the selected seats from the passenger seats on exitFlights before the payment
     * decision reads them.
     */
    private fun proceedReissueFlow() {
        viewModel.pageDataSeat
            ?.setSelectedFlightSeats(PassengerUtil.getPassengerSeats(viewModel.pageDataSeat?.exitFlights))
        proceedSeatSelectionPayment()
    }

    /**
     * Outside My Trips, the extra flow marks the banner flow as SELECT_ONLY_SEAT and opens manage
     * booking for the reservation. Every other case simply goes back.
     */
    private fun proceedSeatFlow() {
        if (!isMyTripsAncillaryPayment() && isExtraFlow()) {
            setFromAncillaryBannerFlow(FlowType.SELECT_ONLY_SEAT)
            showFragment(
                FRManageBooking.newInstance(
                    viewModel.pageDataSeat?.getThyReservationDetailInfo(), null, flowStarterModule,
                    selectedAncillaries, null, null, 0
                )
            )
        } else {
            baseActivity.onBackPressed()
        }
    }

    /**
     * If seat price is not 0 then go to payment page
     * else call payment to get grand total with seat price
     */
    private fun proceedSeatSelectionPayment() {
        // Priority order: the contact-update screen wins, then the go-to-payment confirmation, and
        // only then the plain zero-fare or paid-fare decision.
        if (viewModel.shouldShowUpdateContactDialog()) {
            showUpdateContactDialog()
        } else if (viewModel.shouldShowGoToPaymentPageDialog()) {
            DialogUtils.showDGCancelConfirmation(context,
                ReissueUtil.getCancelMessageText(
                    viewModel.pageDataSeat?.reissueType,
                    viewModel.pageDataSeat?.isAward ?: false,
                    viewModel.pageDataSeat?.messageExistPaymentType!!,
                    viewModel.pageDataSeat?.isGoToPayment() ?: false,
                    viewModel.pageDataSeat?.grandTotal,
                    totalPrice,
                    viewModel.pageDataSeat?.priceModels,
                    false,
                    viewModel.pageDataSeat?.isWalletAndOtherPaymentExist ?: false,
                    false
                ),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        // The flag is set only on confirmation, so cancelling the dialog leaves it
                        // unchanged.
                        viewModel.hasShownMessage = true
                        // The payment step 1 request is sent only when the page is not marked for
                        // payment and the total fare has no amount; otherwise the payment screen
                        // opens.
                        if (viewModel.pageDataSeat?.isGoToPayment() != true &&
                            !PriceUtil.hasAmount(viewModel.pageDataSeat?.totalFare)
                        ) {
                            enqueue(
                                SeatUtil.createPaymentRequest(
                                    viewModel.pageDataSeat,
                                    moduleType,
                                    GetPaymentStep1Request(),
                                    flowStarterModule
                                )
                            )
                        } else {
                            goToPaymentPage()
                        }
                    }
                })
        } else {
            // A zero total fare asks for a no-payment confirmation and sends the payment step 1
            // request only when confirmed; cancelling sends nothing.
            if (!PriceUtil.hasAmount(viewModel.pageDataSeat?.totalFare)) {
                DialogUtils.showDGCancelConfirmation(context,
                    Strings.getString(R.string.NoPaymentConfirmation),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            enqueue(
                                SeatUtil.createPaymentRequest(
                                    viewModel.pageDataSeat,
                                    moduleType,
                                    GetPaymentStep1Request(),
                                    flowStarterModule
                                )
                            )
                        }
                    })
            } else {
                goToPaymentPage()
            }
        }
    }

    /**
     * Skips the flight list automatically only in booking or award flow, when there are no seat
     * package offers, exactly one exit flight and no selected seats yet. For example, one flight
     * with a null offer skips, while two flights stay on the list. An offer whose offerItemList is
     * null does not count as empty here, because its size compares as null rather than 0.
     */
    private fun hasPassTheFlightSelection() {
        if (isBookingFlow() || isAwardTicketFlow()) {
            if (viewModel.pageDataSeat?.seatMerchPackagesOffer == null || viewModel.pageDataSeat?.seatMerchPackagesOffer?.offerItemList?.size == 0) {
                if (viewModel.pageDataSeat?.exitFlights?.size == 1 &&
                    CollectionUtil.isNullOrEmpty(viewModel.pageDataSeat?.selectedFlightSeats)
                ) {
                    passFlightSelection()
                }
            }
        }
    }

    /**
     * To make different request for extra, re-issue and ancillary
     */
    private fun goProceedSeatFlow() {
        // Hub flow is tested first, so a flow that is both hub and extra takes the hub path. If
        // none of the three predicates hold, continue does nothing.
        if (isAncillaryHubFlow()) {
            proceedAncillaryHubFlow()
        } else if (isExtraFlow()) {
            proceedExtraFlow()
        } else if (isReissueSeatFlow()) {
            proceedReissueFlow()
        }
    }

    private fun showUpdateContactDialog() {
        val fragment = FRUpdatePassengerInfo.newInstance()
        showFragment(fragment)
    }

    /**
     * With no selected seats and no package offer, totalPrice is kept as it is; otherwise it is
     * recomputed from the seats and the offer. pageData is the same object assigned to
     * pageDataSeat in onViewCreated. At most one of the two seat-sell requests is enqueued.
     */
    private fun updateUIforSeat() {
        if (pageData.selectedFlightSeats.isNullOrEmpty() && pageData.selectedSeatPackageOffer == null) {
            viewModel.setUpdateUIforSeat(
                isMenuFlow(),
                flightSelectionViewModel,
                isAncillaryHubFlow(),
                totalPrice,
                isMyTripsAncillaryPayment(),
                flowStarterModule
            )
        } else {
            totalPrice = FlightUtil.getAllExitOfFlightsTotalFare(
                pageData.selectedFlightSeats,
                pageData.selectedSeatPackageOffer
            )
            viewModel.setUpdateUIforSeat(
                isMenuFlow(),
                flightSelectionViewModel,
                isAncillaryHubFlow(),
                totalPrice,
                isMyTripsAncillaryPayment(),
                flowStarterModule
            )
        }
        setActionButtonStateForSeat(viewModel.termsBoxChecked)

        // Seat sell info derives its module type from the flow, while the conversion request below
        // always passes BOOKING.
        if (viewModel.shouldCallSeatSellInfo(isExtraFlow())) {
            enqueue(
                SeatUtil.createGetSeatSellInfoRequest(
                    viewModel.pageDataSeat?.pnr,
                    viewModel.pageDataSeat?.lastName,
                    viewModel.pageDataSeat?.isIncludeUnchargable ?: false,
                    viewModel.pageDataSeat?.sourceTypeAsString,
                    ModuleTypeUtil.getModuleTypeByFlow(moduleType),
                    viewModel.pageDataSeat?.userPromoCode,
                    viewModel.eTicketInfoList
                )
            )
        } else if (viewModel.shouldCallSeatSellConversion(
                isPayAndFlyFlow(),
                isAwardTicketFlow(),
                isTicketingFlow(),
                isReissueSeatFlow()
            )
        ) {
            // originDestinationOptions is preferred and allInformation is the fallback; list!! and
            // travelerPassengers!! need both to be present.
            val list = if (viewModel.pageDataSeat?.originDestinationOptions != null) {
                viewModel.pageDataSeat?.originDestinationOptions
            } else {
                viewModel.pageDataSeat?.allInformation
            }
            enqueue(
                SeatUtil.createSeatSellConversionRequest(
                    isReissueSeatFlow(),
                    viewModel.pageDataSeat?.pnr,
                    viewModel.pageDataSeat?.tripType?.value,
                    list!!,
                    viewModel.pageDataSeat?.travelerPassengers!!,
                    viewModel.pageDataSeat?.sourceTypeAsString,
                    viewModel.pageDataSeat?.currency,
                    ModuleType.BOOKING,
                    viewModel.pageDataSeat?.userPromoCode,
                    viewModel.eTicketInfoList
                )
            )
        }
        // The displayed total is the sum of the view model's price list, not the totalPrice
        // computed above.
        updateTotalPrice(
            PriceUtil.sumPrices(viewModel.sumPricesTotal), viewModel.pageDataSeat?.grandMile
        )
    }

    /**
     * With a package offer selected, the button is enabled only when the offer selections are
     * complete for every exit flight. Without one, selected seats must be non-null and pass the
     * extra-seat check. Both branches AND in checked, so an unticked terms box always disables the
     * button.
     */
    private fun setActionButtonStateForSeat(checked: Boolean) {
        viewModel.pageDataSeat?.selectedSeatPackageOffer?.let { offerItem ->
            setActionButtonState(
                SeatUtil.isSeatOfferSelectionsCompleted(
                    viewModel.pageDataSeat?.exitFlights,
                    viewModel.pageDataSeat?.getSelectedSeatPackageOffer()
                ) && checked
            )
        } ?: run {
            setActionButtonState(
                viewModel.pageDataSeat?.getSelectedFlightSeats() != null
                        && SeatUtil.isSeatSelectedExtraSeatOption(
                    viewModel.pageDataSeat?.exitFlights,
                    viewModel.pageDataSeat?.isExtraSeatSelected ?: false
                ) && checked
            )
        }
    }

    @OnClick(R.id.ancillaryContinue)
    fun onClickedContinue() {
        // Taps are ignored while the action button is disabled; the analytics event is sent before
        // any request or navigation.
        if (!btnAction.isEnabled) return
        sendGA4AddToCartEvent()
        goProceedSeatFlow()
    }

    private fun sendGA4AddToCartEvent() {
        // Reports the add-to-cart with the SEAT catalog type and the current totalPrice.
        GA4Util.sendAdditionalServiceAddToCartEvent(
            context,
            pageData,
            CatalogType.SEAT,
            totalPrice
        )
    }

    /**
     * Called once the seat assignment is completed or not needed,
     * moves on to the next step of the current flow
     */
    private fun checkCompletedSeatSelectionFlow() {
        // The view model is updated first so that the checks below see the current flow and total.
        viewModel.setCheckCompletedSeatSelectionFlow(
            isAncillaryHubFlow(),
            isExtraFlow(),
            totalPrice
        )
        if (isAncillaryHubFlow()) {
            // Hub flows return to the caller with result code 11 and the view model's bundle as
            // extras when one exists, then close the activity.
            with(Intent()) {
                viewModel.bundleSeatSelectionFlow?.let {
                    this.putExtras(it)
                }
                baseActivity.setResult(11, this)
                baseActivity.finish()
            }
        } else if (viewModel.checkExtraFlow(isExtraFlow(), totalPrice)) {
            sendGetMerchOfferPricingRequest()
        } else if (viewModel.shouldGotoPickPaymentMethod(
                isAncillaryHubFlow(),
                isExtraFlow(),
                totalPrice
            )
        ) {
            showFragment(
                FRPickPaymentMethod.newInstance(
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            )
        } else {
            // Free seat: the standalone free-change flag is set before the dialog, and both
            // confirming and closing continue with proceedSeatFlow.
            viewModel.pageDataSeat?.setFreeSeatChangeFromStandalone(true)
            DialogUtils.showMessageDialogWithOKButton(context,
                Strings.getString(R.string.Information),
                Strings.getString(R.string.FreeSeatAddedMessage),
                Strings.getString(com.weltatix.mobile.R.string.Ok),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        proceedSeatFlow()
                    }

                    override fun onClosedDialog() {
                        proceedSeatFlow()
                    }
                })
        }
    }

    @Subscribe()
    fun onResponse(response: GetAssignSeatResponse?) {
        if (!isMyTripsAncillaryPayment() && isExtraFlow()) (baseActivity as BaseTimeoutActivity).startSeatTimeOut()
        viewModel.pageDataSeat?.setSeatSellCallCompleted(true)
        checkCompletedSeatSelectionFlow()
    }

    @Subscribe
    fun onResponse(response: GetSeatSellResponse) {
        if (isActivityPaused) return
        viewModel.setGetSeatSellResponse(
            response,
            context,
            flightSelectionViewModel,
            isMenuFlow(),
            isAncillaryHubFlow()
        )
        showFragment(
            newInstance(
                flightSelectionViewModel, paymentTransactionType,
                flowStarterModule, selectedAncillaries,
                ReservationUtil.getReservationDetailInfo(arguments)
            ), AnimationType.ENTER_WITH_ALPHA
        )
        if (isAncillaryHubChangeSeatFlow()) {
            showSeatMapBySelectedValues(response.info.optionList)
        }
        hasPassTheFlightSelection()
    }

    /**
     * Opens the offer sheet without letting the current selection be removed.
     */
    @OnClick(R.id.frSeat_btnSeeOffers)
    fun onSeePackagesClick() {
        val title = Strings.getString(R.string.SeatPackageOfferTitle)
        showPackageOfferSelectionDialog(title, false)
    }

    /**
     * Opens the same sheet but lets the current selection be removed.
     */
    @OnClick(R.id.frSeat_tv_changeOfferSelection)
    fun changeOfferSelection() {
        val title = Strings.getString(R.string.SeatPackageOfferTitle)
        showPackageOfferSelectionDialog(title, true)
    }

    /**
     * A null offer list becomes an empty sheet. The sheet is kept on the view model, and apply
     * routes to onApplySelectionClicked, ignoring refreshListPaymentItems. The selected seat offer
     * is passed both as the previous item and as the selected seat offer.
     */
    private fun showPackageOfferSelectionDialog(title: String, isSelectionRemoveAble: Boolean) {
        val list = viewModel.pageDataSeat?.seatMerchPackagesOffer?.offerItemList.orEmpty()

        viewModel.bsPackageOfferDetail = (
            BSPackageOfferDetail(
                requireContext(),
                title,
                ArrayList(list),
                object : BSPackageOfferDetail.EditSelectionListener {
                    override fun onApplyClicked(
                        itemPos: Int,
                        isSelected: Boolean,
                        refreshListPaymentItems: Boolean
                    ) {
                        onApplySelectionClicked(itemPos, isSelected)
                    }
                },
                previousOfferItem = viewModel.pageDataSeat?.getSelectedSeatPackageOffer(),
                CipUtil.getSelectedCip(pageData.selectedCipMap),
                pageData.selectedPackageOffer,
                viewModel.pageDataSeat?.getSelectedSeatPackageOffer(),
                pageData.selectedCipOffer,
                isSelectionRemoveAble,
                null
            )
        )

        viewModel.bsPackageOfferDetail!!.show()
    }

    /**
     * Selecting stores the offer at itemPos and its base fare, so itemPos must be a valid index;
     * deselecting clears both. flightSelectionViewModel must be non-null. The screen is then
     * recreated to redraw the offer state.
     */
    private fun onApplySelectionClicked(itemPos: Int, isSelected: Boolean) {
        viewModel.pageDataSeat?.setSelectedSeatPackageOffer(
            if (isSelected) viewModel.pageDataSeat?.seatMerchPackagesOffer?.offerItemList?.get(itemPos) else null
        )
        viewModel.pageDataSeat?.setSeatPackageOfferFare(
            if (isSelected) viewModel.pageDataSeat?.seatMerchPackagesOffer?.offerItemList?.get(itemPos)?.totalFare?.baseFare else null
        )
        flightSelectionViewModel!!.isShowSelectedOffer = (viewModel.pageDataSeat?.getSelectedSeatPackageOffer() != null)
        showFragment(
            newInstance(
                flightSelectionViewModel, paymentTransactionType,
                flowStarterModule, selectedAncillaries,
                ReservationUtil.getReservationDetailInfo(arguments)
            ),
            AnimationType.ENTER_WITH_ALPHA
        )
    }

    @OnClick(R.id.frSeat_tvDetail)
    fun onClickedDetail() {
        // Details come from the selected seats when the list is non-empty, or from exitFlights
        // with the flag false when it is empty. Nothing opens when the list is null, and each util
        // result must be non-null.
        if (viewModel.pageDataSeat?.selectedFlightSeats != null) {
            val arrayList =
                if (viewModel.pageDataSeat?.selectedFlightSeats!!.isNotEmpty()) {
                    AncillaryUtil.getDetailOfSelectedSeatsForAllTypes(
                        viewModel.pageDataSeat?.selectedFlightSeats,
                        true,
                        viewModel.pageDataSeat?.getSelectedSeatPackageOffer(),
                        viewModel.pageDataSeat?.getSeatPackageOfferFare(),
                        viewModel.pageDataSeat?.isAgency() ?: false,
                        viewModel.pageDataSeat?.passengersByPnrType
                    )!!
                } else {
                    AncillaryUtil.getDetailOfSelectedSeatsForAllTypes(
                        viewModel.pageDataSeat?.exitFlights,
                        false,
                        viewModel.pageDataSeat?.getSelectedSeatPackageOffer(),
                        viewModel.pageDataSeat?.getSeatPackageOfferFare(),
                        viewModel.pageDataSeat?.isAgency() ?: false,
                        viewModel.pageDataSeat?.passengersByPnrType
                    )!!
                }

            BSAncillaryDetailNew(
                requireContext(), arrayList,
                getStrings(R.string.AncillarySeatDetailsTitle),
                false,
                AdditionalServicesSelectType.DETAILS_SEAT
            )
                .show()
        }
    }

    @OnClick(R.id.frAncillarySeat_tv_termsAndConditions)
    fun onClickExitRules() {
        // The rules dialog is told whether an exit seat is among the selected seats.
        DialogUtils.showDialogForSeatRules(
            context,
            Strings.getString(R.string.TermsAndConditions),
            Strings.getString(R.string.Agree),
            null,
            SeatUtil.isExitSeatSelected(viewModel.pageDataSeat?.selectedFlightSeats),
            object : DGBase.OnDialogListener() {})
    }

    /**
     * The hub change-seat case needs hub flow plus both a selected flight code and a departure
     * date.
     */
    private fun isAncillaryHubChangeSeatFlow() =
        (isAncillaryHubFlow() && viewModel.pageDataSeat?.selectedFlightCode != null &&
                viewModel.pageDataSeat?.selectedFlightDepartureDate != null)

    /**
     * Hub flow means any one of ticketing, My Trips payment, pay-and-fly or award ticket.
     */
    private fun isAncillaryHubFlow(): Boolean {
        return isTicketingFlow() || isMyTripsAncillaryPayment() || isPayAndFlyFlow()
                || isAwardTicketFlow()
    }

    /**
     * A negative index means the flight was not found, so nothing opens. Only the passenger at
     * selectedPassengerIndex goes to the seat map, and that index must be non-null. If no
     * passenger is found the method returns without navigating.
     */
    private fun showSeatMapBySelectedValues(
        optionList: ArrayList<THYOriginDestinationOption>
    ) {
        val selectedPos = FlightUtil.findFlightIndexByNumberAndDepartureDate(
            optionList,
            viewModel.pageDataSeat?.selectedFlightCode,
            viewModel.pageDataSeat?.selectedFlightDepartureDate
        )

        if (selectedPos < 0) return

        viewModel.pageDataSeat?.setSelectedFlightPos(selectedPos)
        val flight = optionList[selectedPos]
        val listPassengers = flight.airTravellerList
        val travelerPassengerList = listOf(
            PassengerUtil.getTravelerPassengerByIndex(
                listPassengers,
                viewModel.pageDataSeat?.selectedPassengerIndex!!
            )
                ?: return
        )

        val flightViewModel =
            FlightUtil.getViewModelsForFlights(flight, travelerPassengerList, null)
        flightViewModel.setFlowStarterModule(flowStarterModule)
        val flightInfoKey = FRSeatSelection::class.java.simpleName

        showFragment(
            FRSeatSelection.newInstance(
                paymentTransactionType,
                flowStarterModule,
                selectedAncillaries,
                flightViewModel,
                0,
                isMyTripsAncillaryPayment(),
                flightInfoKey,
                null, viewModel.pageDataSeat?.getSelectedSeatPackageOffer(),
                false
            )
        )
    }

    override fun onBackPressed() {
        // With an extra seat selected, confirming returns to MainActivity and clears the campaign
        // id; cancelling stays on this screen. Otherwise the activity finishes at once instead of
        // popping a fragment.
        if (viewModel.pageDataSeat?.isExtraSeatSelected == true) {
            DialogUtils.showMessageDialogWithButtons(context,
                Strings.getString(R.string.Warning),
                Strings.getString(R.string.PopupCancelMessage),
                Strings.getString(R.string.Ok),
                Strings.getString(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        startActivity(MainActivity::class.java)
                        THYApp.getInstance().campaignId = null
                        baseActivity.finish()
                    }
                })
        } else {
            baseActivity.finish()
        }
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    companion object {
        /**
         * Stores the reservation detail under "BUNDLE_RESERVATION_DETAIL", where ReservationUtil
         * later reads it when the screen is recreated. flowStarterModule must be non-null, and the
         * base arguments are added after arguments has been set.
         */
        fun newInstance(
            flightSelectionViewModel: FlightSelectionViewModel?,
            paymentTransactionType: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule?,
            selectedAncillaries: HashSet<AncillaryType>?,
            reservationDetailInfo: THYReservationDetailInfo?
        ): FRSeatFlightSelection {
            val bundle = Bundle()
            val fragment = FRSeatFlightSelection()
            bundle.putSerializable("BUNDLE_RESERVATION_DETAIL", reservationDetailInfo)
            fragment.arguments = bundle

            setBaseArguments(
                fragment, paymentTransactionType, flightSelectionViewModel, flowStarterModule!!,
                selectedAncillaries
            )
            return fragment
        }
    }
}
