/*
 * Shows the booking summary screen: route, dates, promo code box, different-airline notice and
 * award warning, then drives the promo code and payment result flows. onViewCreated copies the
 * fragment's inputs into FRSummaryViewModel, fills the static views, and only then attaches
 * LiveData observers. Bus events and network responses arrive through the @Subscribe methods; many
 * only forward to FRSummaryBase. A promo code runs from the box listener, to a PromoCodeModel
 * event, to an enqueued request, to the GetPromoCodeResponse dialog. Payment responses open
 * FRManageBooking on success, and onError picks a reaction by the failing service method.
 */
package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrBookingSummaryBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGConfirmationPromo
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetPaymentStep3Request
import com.weltatix.mobile.network.responses.AwardTicketPurchaseBasketResponse
import com.weltatix.mobile.network.responses.CreateProfileResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.EventEditContactModel
import com.weltatix.mobile.ui.booking.util.model.EventEditPassengerModel
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.model.MilesPaymentEvent
import com.weltatix.mobile.ui.common.viewmodel.FRSummaryViewModel
import com.weltatix.mobile.ui.payment.FRPaymentFail
import com.weltatix.mobile.util.AirportUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionInfoEvent
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent
import com.weltatix.mobile.util.ancillary.SeatChangeClickEvent
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.notification.FCMUtil
import com.weltatix.mobile.util.seat.SeatUtil
import java.util.Calendar
import java.util.HashSet

/**
 * A summary fragment whose shared behaviour lives in FRSummaryBase; this class adds the view
 * wiring and the bus handlers declared here.
 */
class FRSummary : FRSummaryBase() {
    /**
     * Scoped to this fragment by viewModels(), so it can outlive a view; onViewCreated writes its
     * inputs again every time a view is created.
     */
    private val viewModel: FRSummaryViewModel by viewModels()

    /**
     * Assigned in onBindFragment; it must be set before onViewCreated or any bus handler touches a
     * view, or the lateinit access throws.
     */
    private lateinit var binding: FrBookingSummaryBinding

    /**
     * Last promo code text submitted through a PromoCodeModel event; it stays null until one is
     * sent and is shown in the dialog when GetPromoCodeResponse arrives.
     */
    private var promoCodeString: String? = null

    /**
     * True only when no reservation is selected and the flow was started from BOOKING; a
     * PAY_AND_FLY flow never shows it.
     */
    override fun isRhsShow(): Boolean = !viewModel.pageData.isReservationSelected && flowStarterModule == FlowStarterModule.BOOKING

    /**
     * Clearing extra services here means calling unselectOtherAncillaries and nothing more.
     */
    override fun clearAdditionalServices() {
        unselectOtherAncillaries()
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the layout ever produces another binding type.
        this.binding = binding as FrBookingSummaryBinding
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        this.binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL
        toolbarProperties.iconType = ToolbarProperties.IconType.BACK
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.actionType = ToolbarProperties.ActionType.CANCEL
        toolbarProperties.title = getStrings(R.string.BookFlightSummary)
        return toolbarProperties
    }

    /**
     * Returns the same key as getGAMainScreenKey, "OB-PNRSummary".
     */
    override fun getGAScreenName(): String = getGAMainScreenKey()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model fields must be filled first, because every later line reads
        // viewModel.pageData; the cast fails if pageData is not a BasePage.
        viewModel.pageData = pageData as BasePage
        viewModel.flowStarterModule = flowStarterModule
        viewModel.moduleType = moduleType
        viewModel.loggedInUserEmail = loggedInUserEmail

        // Runs each time onViewCreated runs, so a recreated view logs the event again.
        CApiUtil.logInitiatedCheckoutEvent(viewModel.pageData, requireContext())

        // INVISIBLE rather than GONE keeps the space of the return block, so the layout does not
        // shift for one-way trips.
        if (viewModel.pageData.tripType.isOneWay) {
            binding.frSummaryLlReturn.visibility = View.INVISIBLE
            binding.frSummaryImReturn.visibility = View.INVISIBLE
            binding.frSummaryViDateLine.visibility = View.INVISIBLE
        }
        // With no departure date the date view keeps whatever it showed before.
        if (viewModel.pageData.departureDate != null) {
            val departureDate = Calendar.getInstance()
            departureDate.time = viewModel.pageData.departureDate
            binding.frSummaryFdvDeparture.setCalendar(departureDate)
        }

        if (viewModel.pageData.lastFlightDate != null) {
            val lastFlightDate = Calendar.getInstance()

            // For PAY_AND_FLY the first departure of the last flight is shown and lastFlightDate
            // is used only when that is null; every other flow always uses lastFlightDate.
            lastFlightDate.time = if (flowStarterModule == FlowStarterModule.PAY_AND_FLY) {
                viewModel.pageData.lastFlightFirstDapartureDate ?: viewModel.pageData.lastFlightDate
            } else {
                viewModel.pageData.lastFlightDate
            }
            binding.frSummaryFdvReturn.setCalendar(lastFlightDate)
        }
        binding.frSummaryTvFromCode.text = AirportUtil.getPortCode(viewModel.pageData.selectedDeparturePort)
        binding.frSummaryTvFromAirport.text = AirportUtil.getPortAndCityName(viewModel.pageData.selectedDeparturePort)

        binding.frSummaryTvToCode.text = AirportUtil.getPortCode(viewModel.pageData.selectedArrivalPort)
        binding.frSummaryTvToAirport.text = AirportUtil.getPortAndCityName(viewModel.pageData.selectedArrivalPort)

        // The four texts are read here and passed on, and the view model picks which one applies;
        // onResponse(GetFaresResponse) passes the same four again.
        val spaTrainInfo = Strings.getString(R.string.SPATrainInfo)
        val spaBusInfo = Strings.getString(R.string.SPABusInfo)
        val spaFlightInfo = Strings.getString(R.string.SPAFlightInfo)
        val flightDifferentAirline = Strings.getString(R.string.FlightDifferentAirline)

        viewModel.setTvDifferentAirlineText(spaTrainInfo, spaBusInfo, spaFlightInfo, flightDifferentAirline)

        setPromoCodeView()

        prepareSelectedAdditionalServices()

        // Observers attach last. LiveData hands a new observer its latest value, so text computed
        // by setTvDifferentAirlineText above still reaches the views.
        observeFields()
    }

    private fun observeFields() {
        // The map holds a format string as key and its argument as value, and only the first entry
        // is used. For a key with one %s and a non-empty value, the value is substituted; a null
        // or empty value shows the key unchanged. The !! cannot fail because the empty check above
        // already passed.
        viewModel.flightHasDifferentAirlineText.observe(viewLifecycleOwner) {
            if (!CollectionUtil.isNullOrEmpty(it)) {
                binding.frSummaryLlDifferentAirlineInfo.visibility = View.VISIBLE
                var key = it!!.keys.first()
                val value: String? = it.values.first()
                if (!StringsUtil.isEmpty(value)) key = String.format(key, value)
                binding.frSummaryTvDifferentAirline.text = key
            } else {
                binding.frSummaryLlDifferentAirlineInfo.visibility = View.GONE
            }
        }

        viewModel.isAwardWarningVisible.observe(viewLifecycleOwner) {
            if (it) binding.frSummaryRlAwardWarning.visibility = View.VISIBLE
            else binding.frSummaryRlAwardWarning.visibility = View.GONE
        }
    }

    private fun setPromoCodeView() {
        // The box is hidden and nothing else is wired when promo codes are not available for this
        // summary.
        Utils.setViewVisibility(binding.frSummaryLlPromoCode, viewModel.pageData.isSummaryPromoCodeAvailable)
        if (!viewModel.pageData.isSummaryPromoCodeAvailable) return

        binding.frSummaryLlPromoCode.refreshViewContent(R.string.PromoCodeBox)
        // Checking the box calls hasDiscountedPassengerType only if no code is active yet.
        // Unchecking sends a fresh fares request and then clears isPromoCodeActive.
        binding.frSummaryLlPromoCode.setOnPromoCheckedListener { setActive ->
            if (setActive) {
                if (!viewModel.pageData.isPromoCodeActive) hasDiscountedPassengerType()
            } else {
                sendFaresRequest()
                viewModel.pageData.isPromoCodeActive = false
            }
        }
        // Restores the checked state when the view is rebuilt with a code already applied.
        if (viewModel.pageData.isPromoCodeActive) binding.frSummaryLlPromoCode.setActive()
    }

    @Subscribe
    override fun onClickChangeSeat(seatChangeClickEvent: SeatChangeClickEvent?) {
        super.onClickChangeSeat(seatChangeClickEvent)
    }

    @Subscribe
    override fun onEvent(event: EventEditPassengerModel) {
        super.onEvent(event)
    }

    /**
     * The event's content is ignored, even when null; each one starts a purchase-basket payment
     * request with argument 1.
     */
    @Subscribe
    fun onEvent(milesPaymentEvent: MilesPaymentEvent?) {
        sendPaymentRequestForPurchaseBasket(1)
    }

    @Subscribe
    override fun onEventReceived(eventEditContactModel: EventEditContactModel?) {
        super.onEventReceived(eventEditContactModel)
    }

    @Subscribe
    fun onEventReceived(promoCodeModel: PromoCodeModel) {
        // The box turns passive on every event, including inactive ones or ones without text.
        binding.frSummaryLlPromoCode.setPassive()

        // Only an active model with text stores the code, enqueues the check and saves it as
        // userPromoCode; the answer comes back in onResponse(GetPromoCodeResponse).
        if (promoCodeModel.isPromoCodeActive && promoCodeModel.promoCodeText != null) {
            promoCodeString = promoCodeModel.promoCodeText

            enqueue(viewModel.getPromoCodeRequest(promoCodeModel.promoCodeText))

            viewModel.pageData.userPromoCode = promoCodeModel.promoCodeText
        }
    }

    @Subscribe
    override fun onClickEditBaggage(baggageEditClickEvent: BaggageEditClickEvent) {
        super.onClickEditBaggage(baggageEditClickEvent)
    }

    @Subscribe
    override fun onResponse(response: GetExtraBaggageAdditionalResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: CreateProfileResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetFlightDetailResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetFaresResponse?) {
        // After the base handles the new fares, the different-airline text is worked out again
        // from their origin-destination options.
        super.onResponse(response)

        // The safe-call chain yields null if any level is missing, and that null goes straight to
        // the view model.
        val originDestinationOptionList =
            response?.faresInfo?.getFaresResponse?.originDestinationOptionList

        val spaTrainInfo = Strings.getString(R.string.SPATrainInfo)
        val spaBusInfo = Strings.getString(R.string.SPABusInfo)
        val spaFlightInfo = Strings.getString(R.string.SPAFlightInfo)
        val flightDifferentAirline = Strings.getString(R.string.FlightDifferentAirline)

        viewModel.setTvDifferentAirlineText(originDestinationOptionList, spaTrainInfo, spaBusInfo, spaFlightInfo, flightDifferentAirline)
    }

    @Subscribe
    override fun onResponse(response: GetSeatSellResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetMerchOfferPricingResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    fun onResponse(getProcessPaymentStep3Response: GetProcessPaymentStep3Response?) {
        // The home refresh event is posted even when the response is null; only a non-null
        // response subscribes to its topic and opens booking management.
        BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        getProcessPaymentStep3Response?.let {
            FCMUtil.subscribeToTopic(it.notifTopic)
            showFragment(FRManageBooking.newInstance(
                it.info,
                paymentTransactionType,
                flowStarterModule,
                selectedAncillaries
            ))
        }
    }

    @Subscribe
    fun onResponse(response: AwardTicketPurchaseBasketResponse) {
        // Success needs all three: resultInfo present, payment successful and reservation details
        // present. Anything else goes to onError with a fresh ErrorModel.
        if (response.resultInfo != null && response.resultInfo.isPaymentSuccessful && response.resultInfo.reservationDetailsInfo != null) {
            showFragment(
                FRManageBooking.newInstance(
                    info = response.resultInfo.reservationDetailsInfo,
                    paymentTransactionType = paymentTransactionType,
                    flowStarterModule = flowStarterModule,
                    selectedAncillaries = selectedAncillaries,
                    emdPurchaseResultInfo = response.resultInfo.emdPurchaseResultInfo
                )
            )
        } else onError(
            ErrorModel()
        )
    }

    @Subscribe
    fun onResponse(response: GetPromoCodeResponse) {
        // Built with the code saved in promoCodeString, so the dialog shows the text that was sent
        // even if the box changed since.
        DGConfirmationPromo(context, promoCodeString, response, viewModel.pageData, true, R.string.PromoCodeBox).apply {
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onNegativeClicked() {
                    // Declining sends a fresh fares request instead of applying the discount.
                    sendFaresRequest()
                }

                // onPositiveClick updates pageData first, so the totals (the discounted grandTotal
                // with the extras chosen) must be read after it, not before.
                override fun onPositiveClicked() {
                    viewModel.onPositiveClick(response)
                    binding.frSummaryLlPromoCode.setActive()

                    updateTotalPrice(totalPrice, totalMilePrice)
                    updatePriceDetails()
                }
            })
        }.show()
    }

    @Subscribe
    fun onResponse(response: GetProcessPaymentStep1Response) {
        // The track id is stored before the outcome is checked, so it is kept for both paths.
        viewModel.setPaymentTrackIdSummary(response.processPaymentInfo.paymentTrackId)
        if (response.processPaymentInfo.isPaymentSuccessful) {
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
            FCMUtil.subscribeToTopic(response.notifTopic)
            showFragment(
                FRManageBooking.newInstance(
                    response.info,
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            )
        } else {
            // On failure the orderId is stored on pageData before the FINISH step 3 request is
            // built. Its response then lands in onResponse(GetProcessPaymentStep3Response).
            viewModel.pageData.orderId = response.processPaymentInfo.orderId
            enqueue(viewModel.getPaymentBaseRequest(GetPaymentStep3Request(), PaymentCaseType.FINISH))
        }
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Chooses a reaction by the service method that failed; every method not listed gets a
        // warning dialog with statusDesc.
        when (errorModel.serviceMethod) {
            ServiceMethod.GET_PAYMENT_METHOD.methodId -> {
                showFragment(
                    FRPaymentFail.newInstance(
                        true,
                        errorModel.statusDesc,
                        if (TextUtils.isEmpty(errorModel.secondaryDesc)) "" else errorModel.secondaryDesc
                    )
                )
            }
            ServiceMethod.GET_FARES.methodId -> {
                // A failed fares request clears the back stack.
                clearBackStack()
            }
            ServiceMethod.GET_EMDK.methodId -> {
                // The seats are deep cloned so SeatUtil works on a copy, not on the list pageData
                // still holds. If the clone is null, selectedFlightSeats becomes null.
                val seats = Utils.deepClone(viewModel.pageData.selectedFlightSeats)
                viewModel.pageData.selectedFlightSeats =
                    seats?.let {
                        SeatUtil.getSellAncillaryOptionsForSeat(
                            viewModel.pageData.travelerPassengers,
                            it
                        )
                    }
            }
            // Errors from INIT are ignored without any message.
            ServiceMethod.INIT.methodId -> {

            }
            else -> {
                DialogUtils.showMessageDialog(
                    context,
                    R.string.Warning,
                    errorModel.statusDesc,
                    R.string.Ok
                )
            }
        }
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent?) {
        // The event itself is not used; only the base login handling runs.
        super.onLoginEvent()
    }

    @Subscribe
    fun onEventReceived(event: AdditionalServicesSelectionInfoEvent){
        // Events without a catalog type are dropped.
        if(event.itemCatalogType != null){
            super.onAdditionalServiceItemInfoClick(event.itemCatalogType)
        }
    }

    /**
     * Returned by getGAScreenName as well.
     */
    override fun getGAMainScreenKey(): String = "OB-PNRSummary"

    companion object {
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?
        ) = FRSummary().apply {
            FRBaseBottomPrice.setBaseArguments(
                this,
                paymentTransactionType,
                starterModule,
                selectedAncillaries
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_booking_summary

    /**
     * Returning true pairs with onBindFragment, which receives the binding for this layout.
     */
    override fun isBindingEnable(): Boolean = true
}
