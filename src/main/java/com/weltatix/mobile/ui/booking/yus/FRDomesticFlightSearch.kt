/*
 * Runs one leg of a domestic flight search. It shows the options for the chosen date in a list,
 * with a horizontal strip of dates and their cheapest prices above it. It takes the user from
 * picking a fare either to the return-leg screen or on through the fares, validation and passenger
 * steps. Requests go out through enqueue, and the answers return to the bus-subscribed onResponse
 * overloads, which carry the flow forward. State shared by both legs lives in pageData, including
 * the stored prime-fly upgrade choices that a departure screen may replay and onDestroy clears.
 * For EF or JR brands an upgrade bottom sheet can sit between Continue and
 * continueWithUserDecision, and options with an ajetDeeplinkUrl end in an external link instead of
 * a booking.
 */
package com.weltatix.mobile.ui.booking.yus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.DomesticFlightAdapter
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingDomesticFlightSearchBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse
import com.weltatix.mobile.network.responses.GetFaresOfAvailabilityResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.ValidateFlightResponse
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate
import com.weltatix.mobile.network.responses.model.THYArrivalInformation
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYDailyPrice
import com.weltatix.mobile.network.responses.model.THYDepartureInformation
import com.weltatix.mobile.network.responses.model.THYFlightDetailInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.BSAjetFlight
import com.weltatix.mobile.ui.booking.BSEcoUpgrade
import com.weltatix.mobile.ui.booking.FRBaseAvailability
import com.weltatix.mobile.ui.booking.FRFlightMatrix
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick
import com.weltatix.mobile.ui.booking.util.model.EventOnClick
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent
import com.weltatix.mobile.ui.booking.view.HistogramDomesticDateAdapter
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel
import com.weltatix.mobile.ui.booking.viewmodel.FRDomesticFlightSearchViewModel
import com.weltatix.mobile.ui.booking.viewmodel.FRDomesticFlightSearchViewModelFactory
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.miles.ACMiles
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import com.weltatix.mobile.util.busevent.TapToCancelEvent
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.RecyclerItemState
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.interfaces.HistogramDateAdapterListener
import com.weltatix.mobile.util.logger.L
import java.util.Calendar
import java.util.Date

/**
 * Implements HistogramDateAdapterListener so that the date strip reports taps and disabled dates
 * back here. Most overrides call the base handling first and then add steps for this leg.
 */
class FRDomesticFlightSearch :
    FRDomesticBaseFlightSearch<FrBookingDomesticFlightSearchBinding>(),
    HistogramDateAdapterListener {
    /**
     * Null until setFlightAdapter first runs. onViewCreated uses this to choose between building a
     * new adapter and reattaching the kept one when the view is created again, which keeps that
     * adapter's item state.
     */
    private var domesticFlightAdapter: DomesticFlightAdapter? = null
    /**
     * lateinit: it is set in onCreate by setupViewModel, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FRDomesticFlightSearchViewModel

    /**
     * pageData is cast to PageDataMiles when the host is ACMiles and to PageDataBooking otherwise,
     * so a page-data object of the other type throws ClassCastException. The factory gets that
     * same pageData object. ViewModelProvider scoped to this fragment returns the same view model
     * instance across configuration changes.
     */
    private fun setupViewModel() {
        pageData = if (baseActivity is ACMiles) {
            getPageData() as PageDataMiles
        } else {
            getPageData() as PageDataBooking
        }
        val factory = FRDomesticFlightSearchViewModelFactory(pageData)
        viewModel = ViewModelProvider(this, factory)[FRDomesticFlightSearchViewModel::class.java]
    }

    /**
     * The view model must exist before handleArguments runs. Both must be done before
     * onViewCreated reads viewModel.flightItem and attaches the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        viewModel.handleArguments(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        handleClickListeners()

        // Only in the booking module: each time the view is created, the hosting ACBooking's
        // timeout is removed and a clear-token request is sent.
        if (moduleType == ModuleType.BOOKING) {
            (baseActivity as? ACBooking)?.let {
                it.deleteTimeOut()
                it.sendClearTokenRequest()
            }
        }

        // The value passed through nullCheckAndCrashlyticsLog is the one used. When the date is
        // null, createDateViewsForSelectedDate does nothing and no date strip is built.
        Utils.nullCheckAndCrashlyticsLog("Domestic - flightItems", pageData?.flightItems)
        // The return leg centres its date strip on returnDate; the departure leg centres it on
        // departureDate.
        val selectedDate = if (isReturnFlight) {
            Utils.nullCheckAndCrashlyticsLog(
                "Domestic - getReturnDate",
                pageData?.returnDate
            )
        } else {
            Utils.nullCheckAndCrashlyticsLog(
                "Domestic - getDepartureDate",
                pageData?.departureDate
            )
        }
        createDateViewsForSelectedDate(selectedDate)

        // Only the first flight item is tracked. An empty or null list leaves viewModel.flightItem
        // as it was, and onDateSelected then updates no date fields.
        if (!pageData?.flightItems.isNullOrEmpty()) {
            viewModel.flightItem = pageData?.flightItems?.get(0)
        }

        setToolbarTextViews()
        getPriceRateForDateRequest()

        // When there are no options at all, the error layout is shown instead of a list.
        if (!originDestinationInformation?.originDestinationOptions.isNullOrEmpty()) {
            // When the options on hand belong to a different date from the selected one, a fresh
            // availability request is sent instead of building the list from those options.
            if (selectedDateAndFlightDateDoesNotMatch(originDestinationInformation!!)) {
                sendAvailabilityRequest(viewModel.getAvailableRequest(false, null))
            } else {
                // A first creation builds the adapter and restores the saved list state. A
                // recreated view reattaches the kept adapter, and post defers the shown-flights
                // analytics until the list has its adapter and can lay out.
                if (domesticFlightAdapter == null) {
                    setFlightAdapter(originDestinationInformation!!.originDestinationOptions)
                    setListSavedState(savedInstanceState)
                } else {
                    RecyclerAdapterUtil.setAdapter(
                        binding.frFlightSearchRvFlight,
                        domesticFlightAdapter,
                        null,
                        null,
                        true
                    )
                    binding.frFlightSearchRvFlight.post {
                        sendShownFlightsToAnalytics()
                    }
                }
                // On the departure leg, when pageData marks the prime-fly upgrade as approved for
                // both legs, the stored first-flight brand change is replayed. The adapter selects
                // that brand, onPriceSelected re-prices it, and the upgrade data is cleared so the
                // replay happens once. Otherwise the last selected flight is restored.
                if (!isReturnFlight && pageData?.isPrimeFlyUpgradeApprovedForBoth == true) {
                    val brandViewModel = pageData?.brandUpdateToPrimeFlyForFirstFlight
                    if (brandViewModel != null) {
                        domesticFlightAdapter?.onEventBrandOnClick(brandViewModel)
                        val selectedOption = domesticFlightAdapter?.getItem(brandViewModel.optionPosition)
                            ?.let { (it as? FlightSearchViewModel)?.option }
                        val selectedFlightEvent =
                            BookingViewModelCreator.getSelectedFlightEvent(selectedOption, brandViewModel)
                        onPriceSelected(selectedFlightEvent)
                        pageData?.clearDataForPrimeFlyUpgrade()
                    } else {
                        setLastSelectedFlight()
                    }
                } else {
                    setLastSelectedFlight()
                }
            }
        } else {
            showErrorLayout()
        }

        // Runs after either branch, including the error layout.
        // onResponse(GetAvailabilityResponse) calls it again after each availability answer.
        checkFreeCancellation()
    }

    /**
     * getOrFalse treats a null flag as false, which hides the banner.
     */
    private fun checkFreeCancellation() {
        if (pageData.isCancellationWithin24HoursPopupActive.getOrFalse()) {
            binding.frFlightSearchRlFreeCancellation.visible()
            binding.frFlightSearchFreeCancellationInfoIcon.setOnClickListener {
                showFreeCancellationDialog()
            }
        } else {
            binding.frFlightSearchRlFreeCancellation.gone()
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view and are attached
     * again on each onViewCreated.
     */
    private fun setupObservers() = viewModel.apply {
        // LiveData hands its latest value to every new observer, so the value is cleared after
        // use. Without clearContinueState, a recreated view would apply the old continue state
        // again. Null values are skipped.
        continueState.observe(viewLifecycleOwner) { shouldContinue ->
            shouldContinue?.let {
                setContinueState(it)
                viewModel.clearContinueState()
            }
        }

        // Copies the message onto the fragment's own property, and then shows it. The this@
        // qualifier reaches past the view model's property of the same name.
        passengerTypeFareMessage.observe(viewLifecycleOwner) {
            this@FRDomesticFlightSearch.passengerTypeFareMessage = it
            setVisiblePassengerTypeFareMessage(true)
        }
    }

    private fun handleClickListeners() = binding.run {
        // Without a selected flight the tap does nothing. An option with a non-blank
        // ajetDeeplinkUrl never goes through onClickedContinue; it only opens the sheet that leads
        // to the link.
        frFlightSearchBtnContinue.setOnClickListener {
            selectedFlight?.let { flight ->
                val selectedOption = flight.originDestinationOption
                if (selectedOption != null &&
                    !selectedOption.ajetDeeplinkUrl.isNullOrBlank()
                ) {
                    showBSAjetFlight(selectedOption.ajetDeeplinkUrl)
                } else {
                    super.onClickedContinue(flight)
                    // The brand code is recorded after the base continue handling. It is skipped
                    // when bookingPageData is null.
                    bookingPageData?.brandCodeList?.add(flight.brandCode)
                }
            }
        }

        // Opens the sort and filter dialog for this route and sends a GTM event named by trip type
        // and leg.
        frFlightSearchLlSortFilter.setOnClickListener {
            showFilterDialog(
                pageData?.arrivalPort,
                pageData?.departurePort
            )
            sendGTMFilterEvent()
        }
    }

    /**
     * Reads the adapter's selected item. Its brand info and comparing map are stored in pageData,
     * and the option's prime-fly brand is computed ahead of time. checkEcoExtraCompare then
     * decides between the upgrade sheet and moving on. Nothing happens when there is no adapter or
     * when the selected item is not a FlightSearchViewModel.
     */
    override fun onProcessContinue() {
        domesticFlightAdapter?.let { adapter ->
            val selectedBrandViewModel =
                adapter.getItem(adapter.selectedOptionIndex) as? FlightSearchViewModel
            if (selectedBrandViewModel != null) {
                val selectedBrand = selectedBrandViewModel.selectedBrand
                if (selectedBrand != null) {
                    pageData?.setSelectedBrandInfo(selectedBrand.brandInfo)
                }
                pageData?.ecoToPrimeComparingMap = selectedBrandViewModel.option.ecoFlyPrimeFlyComparingMap
                getPrimeFlyForAllSegments(isReturnFlight)

                // Only the outbound leg of a round trip with an EF brand (matched
                // case-insensitively) asks the view model for the upgrade price difference. The
                // return leg's sheet adds pageData.firstFlightUpgradePriceForDifference to its own
                // difference.
                if (pageData?.tripType?.isRoundTrip == true && !isReturnFlight &&
                    selectedFlight.brandCode.equals(BookingPriceType.EF.name, true)
                ) {
                    viewModel.getForFirstFlightUpgradeDifference(
                        selectedBrand,
                        selectedBrandViewModel,
                        selectedFlight
                    )
                }

                // Also reached with a null brand. That case falls to the no-popup path, because
                // isEcoExtraCompareActive needs a brand.
                checkEcoExtraCompare(selectedBrand, selectedBrandViewModel)
            }
        }
    }

    /**
     * Called by the date strip. The chosen date goes into the leg's field of viewModel.flightItem.
     * Then both the cheapest-price strip and the availability list are requested again for that
     * date.
     */
    override fun onDateSelected(date: Date, position: Int, extra: Int) {
        viewModel.apply {
            Utils.scrollCenter(position, binding.frFlightSearchRvHistogram)
            if (isReturnFlight) {
                flightItem?.returnDate = date
            } else {
                flightItem?.departureDate = date
            }
            // If DateUtil.getCompareDates(departure, return) is negative, the return date is
            // overwritten with a copy of the departure date, so both dates become the same day. A
            // null departure or return date skips the check.
            if (flightItem?.returnDate != null && flightItem?.departureDate != null) {
                if (DateUtil.getCompareDates(
                        flightItem?.departureDate,
                        flightItem?.returnDate
                    ) < 0
                ) {
                    val calendar = Calendar.getInstance().apply {
                        time = viewModel.flightItem?.departureDate!!
                    }
                    viewModel.flightItem?.returnDate = calendar.time
                }
            }

            getPriceRateForDateRequest()
            sendAvailabilityRequest(getAvailableRequest(false, null))
        }
    }

    /**
     * A disabled date in the strip asks for the availability matrix instead. The second flag is
     * false only in the reissue module. A null request sends nothing; the answer is handled by
     * onResponse(GetAvailabilityMatrixResponse).
     */
    override fun onTabDisabled(date: Date) {
        viewModel.getAvailabilityMatrixRequest(
            selectedFareFamilyType,
            moduleType != ModuleType.REISSUE,
            date
        )?.run {
            enqueue(this)
        }
    }

    /**
     * Applies a back icon, white colours and the black booking toolbar layout without elevation on
     * top of the base properties.
     */
    override fun getToolbarProperties(): ToolbarProperties = super.getToolbarProperties().apply {
        setIconType(ToolbarProperties.IconType.BACK)
        setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        setToolbarLayoutId(R.layout.toolbar_booking_general_black)
        setUseToolbarElevation(false)
    }

    /**
     * Reads viewModel, so it must not be called before onCreate.
     */
    override fun getGAScreenName(): String? = viewModel.getGAScreenName(isReturnFlight)

    @Subscribe
    override fun onClickedFlightDetail(option: THYOriginDestinationOption?) {
        super.onClickedFlightDetail(option)
    }

    /**
     * With no option model, nothing happens. When the comparison does not apply, the compare-popup
     * flag is reset to false, a viewed-content event is logged and the flow continues without a
     * sheet.
     */
    private fun checkEcoExtraCompare(
        selectedBrand: BrandViewModel?,
        optionModel: FlightSearchViewModel?
    ) {
        if (optionModel != null) {
            when {
                isEcoExtraCompareActive(selectedBrand) -> {
                    handleEcoExtraCompare(selectedBrand, optionModel)
                }

                else -> {
                    pageData?.setComparePopupShowed(false)
                    logViewedContentEvent(optionModel)
                    continueWithUserDecision()
                }
            }
        }
    }

    /**
     * One-way trips always show the sheet. On a round trip it shows only on the return leg, and
     * only when the first leg's stored brand code equals "EF" exactly and the view model reports
     * one airline code across the option's flights. That check is case-sensitive, unlike
     * isEcoExtraCompareActive. In that case the popup flag is set to true. Other trip types do
     * nothing.
     */
    private fun handleEcoExtraCompare(
        selectedBrand: BrandViewModel?,
        optionModel: FlightSearchViewModel
    ) {
        when (pageData?.tripType) {
            TripType.ONEWAY -> {
                showUpgradeBottomSheetPage(selectedBrand, optionModel)
            }

            TripType.ROUNDTRIP -> {
                val isGoingBackAndEF = isReturnFlight &&
                        pageData?.selectedFlights?.getOrNull(0)?.brandCode == BookingPriceType.EF.name &&
                        viewModel.isSameAirlineCodeAllFlights(optionModel.option)

                if (isGoingBackAndEF) {
                    pageData?.setComparePopupShowed(true)
                    showUpgradeBottomSheetPage(selectedBrand, optionModel)
                } else {
                    logViewedContentEvent(optionModel)
                    continueWithUserDecision()
                }
            }

            else -> {}
        }
    }

    /**
     * Logs only when pageData, the option and a context are all present, so a detached fragment
     * skips it.
     */
    private fun logViewedContentEvent(optionModel: FlightSearchViewModel?) {
        if (pageData != null && optionModel != null && context != null) {
            CApiUtil.logViewedContentEvent(
                optionModel,
                pageData!!,
                requireContext()
            )
        }
    }

    /**
     * EF and JR are matched case-insensitively against the selected flight's brand code. Any other
     * brand returns false.
     */
    private fun isEcoExtraCompareActive(selectedBrand: BrandViewModel?): Boolean {
        val isSktSelected = selectedFlight.brandCode.equals(BookingPriceType.EF.toString(), true)
                || selectedFlight.brandCode.equals(BookingPriceType.JR.toString(), true)

        // The comparison popup is used only when the brand has no own baggage info for it
        return if (isSktSelected &&
            pageData?.isEcoFlyPrimeFlyComparingPopupActive.getOrFalse() &&
            selectedBrand != null &&
            selectedBrand.baggageInfoForEcoFlyExtraFlyComparingPopup == null
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Only the departure leg clears the prime-fly upgrade data; destroying a return-leg screen
     * leaves it in pageData.
     */
    override fun onDestroy() {
        viewModel.apply {
            if (!isReturnFlight) {
                pageData?.clearDataForPrimeFlyUpgrade()
            }
        }
        super.onDestroy()
    }

    /**
     * DateUtil.getCheapestPriceDates supplies the starting list for the strip around the date. A
     * null date builds nothing.
     */
    private fun createDateViewsForSelectedDate(selectedDate: Date?) {
        selectedDate?.let { setCheapestPriceAdapter(it, DateUtil.getCheapestPriceDates(it)) }
    }

    /**
     * The return leg shows the route reversed, with the arrival port first.
     */
    private fun setToolbarTextViews() {
        pageData?.let {
            if (isReturnFlight) {
                setToolbar(it.arrivalPort, it.departurePort)
            } else {
                setToolbar(it.departurePort, it.arrivalPort)
            }
        }
    }

    /**
     * Asks for cheapest prices with false and no extra values. The answer goes through
     * onResponse(GetCheapestPricesResponse).
     */
    private fun getPriceRateForDateRequest() {
        sendCheapestPriceRequest(false, null, null)
    }

    /**
     * Picks the comparison table for the brand being upgraded from. EF, CL and JR each map to
     * their own pageData table; any other type, or null, yields null.
     */
    private fun getEcoToPrimeComparingMap(brandPriceType: BookingPriceType?): EcoToPrimeComparingMap? {
        return when (brandPriceType) {
            BookingPriceType.EF -> pageData?.ecoToPrimeComparingMap
            BookingPriceType.CL -> pageData?.ecoFlyEkstraFlyComparingMap
            BookingPriceType.JR -> pageData?.ecoJetEkstraJetComparingMap
            else -> null
        }
    }

    /**
     * Works out the upgrade path from the selected brand (EF to PF, JR to JS), prices the
     * difference and shows the upgrade sheet. Either sheet button re-selects a brand through
     * setSelectedFlightChanging. Without a comparing map, a selected brand or an upgrade brand,
     * the sheet is skipped and the flow continues directly.
     */
    private fun showUpgradeBottomSheetPage(
        selectedBrand: BrandViewModel?,
        model: FlightSearchViewModel?
    ) {
        // Only EF and JR have an upgrade path. Any other brand gives no target, so upgradeToBrand
        // stays null and the sheet is skipped.
        val fromBrandCode = when {
            selectedFlight.brandCode.equals(BookingPriceType.EF.toString(), true) -> {
                BookingPriceType.EF
            }

            selectedFlight.brandCode.equals(BookingPriceType.JR.toString(), true) -> {
                BookingPriceType.JR
            }

            else -> null
        }
        val toBrandCode = when (fromBrandCode) {
            BookingPriceType.EF -> BookingPriceType.PF
            BookingPriceType.JR -> BookingPriceType.JS
            else -> null
        }

        val upgradeToBrand = if (toBrandCode != null) {
            viewModel.getBrandViewModelToBeUpgraded(
                toBrandCode,
                domesticFlightAdapter?.let { it.getItem(it.selectedOptionIndex) }
            )
        } else {
            null
        }

        var fromAmount = 0.0
        var toAmount = 0.0
        var currencyCode: String? = null

        // Both fares must be present. Otherwise both amounts stay 0.0 and the currency stays null,
        // so this leg's difference is 0.
        if (selectedBrand?.fare != null && upgradeToBrand?.fare != null) {
            fromAmount = selectedBrand.fare.amount
            toAmount = upgradeToBrand.fare.amount
            currencyCode = upgradeToBrand.fare.currencyCode
        }

        // The outbound difference is added only on the return leg of a round trip. Example: EF at
        // 500.0 and PF at 650.0, with a stored first-leg difference of 120, give 120.0 + 150.0 =
        // 270.0, formatted with two decimals in the PF fare's currency.
        var firstFlightPriceDifference = 0.0
        if (pageData?.tripType?.isRoundTrip == true && isReturnFlight) {
            pageData?.firstFlightUpgradePriceForDifference?.let {
                firstFlightPriceDifference = it.toDouble()
            }
        }
        val priceDifference = toAmount - fromAmount
        val priceText = PriceUtil.getPriceAsString2Digit(firstFlightPriceDifference + priceDifference, currencyCode)

        // The sheet needs pageData.ecoToPrimeComparingMap as well as both brands.
        if (pageData?.ecoToPrimeComparingMap != null &&
            selectedBrand != null &&
            upgradeToBrand != null
        ) {
            // The title puts the target brand's label into UpgradeOfferText. Extra miles come from
            // the option's mini rules for the from-brand and to-brand names.
            val popup = BSEcoUpgrade(
                requireContext(),
                upgradeToBrand.baggageInfoForEcoFlyExtraFlyComparingPopup,
                "",
                String.format(
                    Strings.getString(R.string.UpgradeOfferText, true),
                    toBrandCode?.let { Strings.getString(it.bookDesigStatusCodeType) }
                ),
                fromBrandCode,
                false,
                null,
                null,
                information?.comparingPopupRightsOrderMap,
                priceText,
                getEcoToPrimeComparingMap(fromBrandCode),
                false,
                BookingUtil.getBrandsExtraMilesFromMiniRules(
                    model?.option?.miniRulesInfoMap,
                    fromBrandCode?.name,
                    toBrandCode?.name
                )
            ).apply {
                // Negative keeps the original brand; positive switches to the upgrade. Both !!
                // hold because the sheet is only built when upgradeToBrand exists. That needs a
                // non-null toBrandCode, which in turn needs fromBrandCode to be EF or JR.
                setOnBottomSheetDialogListener(
                    object : BSEcoUpgrade.OnBottomSheetDialogListener() {
                        override fun onNegativeClicked() {
                            setSelectedFlightChanging(fromBrandCode!!)
                        }

                        override fun onPositiveClicked() {
                            setSelectedFlightChanging(toBrandCode!!)
                        }
                    }
                )
                // Opened fully expanded and not draggable, so it cannot be dragged closed.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
            DialogUtils.onShowBsDialog(popup)
            popup.show()

            // The analytics event carries only this leg's difference, not the first-leg amount
            // added to the displayed price.
            GA4Util.sendExtraPopUpViewEvent(
                context,
                selectedFlight.originDestinationOption,
                pageData,
                priceDifference
            )
        } else {
            continueWithUserDecision()
        }
    }

    /**
     * Despite the parameter name, it receives either brand type from the sheet. The option's brand
     * of that type is stored in viewModel.brandNewSelected and posted on the bus, where
     * onEventBrandOnClick subscribes to BrandSelectedChange. The option index falls back to -1
     * when there is no adapter. If the option has no such brand, nothing is posted and the flow
     * does not continue from here.
     */
    fun setSelectedFlightChanging(fromBrandCode: BookingPriceType) {
        val upgradeToBrand =
            viewModel.getBrandViewModelToBeUpgraded(
                fromBrandCode,
                domesticFlightAdapter?.let { it.getItem(it.selectedOptionIndex) }
            )

        if (upgradeToBrand != null) {
            viewModel.brandNewSelected = BrandSelectedChange(
                    upgradeToBrand.info,
                    upgradeToBrand.bookingPriceInfo,
                    domesticFlightAdapter?.selectedOptionIndex ?: -1,
                    upgradeToBrand.index
                )
            BusProvider.post(viewModel.brandNewSelected)
            continueWithUserDecision()
        }
    }

    /**
     * Computes the selected option's prime-fly (PF) brand before the user decides. One-way trips
     * only set viewModel.brandNewSelected. Round trips also store the change and a
     * BookingSelectedFlightEvent for the current leg in pageData, which
     * updateAllSegmentsToPrimeFly later reads. An option without PF stores nothing.
     */
    private fun getPrimeFlyForAllSegments(isReturnFlight: Boolean) {
        var brandNewSelected: BrandSelectedChange? = null
        val upgradeToBrand =
            viewModel.getBrandViewModelToBeUpgraded(
                BookingPriceType.PF,
                domesticFlightAdapter?.let { it.getItem(it.selectedOptionIndex) }
            )

        if (upgradeToBrand != null) {
            viewModel.brandNewSelected = BrandSelectedChange(
                    upgradeToBrand.info,
                    upgradeToBrand.bookingPriceInfo,
                    domesticFlightAdapter?.selectedOptionIndex ?: -1,
                    upgradeToBrand.index
                )

            if (pageData?.tripType?.isRoundTrip == true) {
                if (!isReturnFlight) {
                    pageData?.setBrandUpdateToPrimeFlyForFirstFlight(viewModel.brandNewSelected)
                    brandNewSelected = pageData?.brandUpdateToPrimeFlyForFirstFlight
                    if (brandNewSelected != null) {
                        val selectedOption = domesticFlightAdapter
                            ?.getItem(brandNewSelected.optionPosition)
                            ?.let { (it as? FlightSearchViewModel)?.option }

                        val selectedFlightEvent = BookingViewModelCreator.getSelectedFlightEvent(
                            selectedOption,
                            pageData?.brandUpdateToPrimeFlyForFirstFlight
                        )

                        // The event is tagged with its leg, and isSelectedPrice starts false;
                        // onPriceSelected sets it to true when the event is actually applied.
                        selectedFlightEvent.originDestinationOption.isReturnFlight = false
                        selectedFlightEvent.bookingPriceInfo.isSelectedPrice = false
                        pageData?.bookingSelectedFlightEventFirstFlight = selectedFlightEvent
                    }
                } else {
                    pageData?.setBrandUpdateToPrimeFlyForReturnFlight(viewModel.brandNewSelected)
                    brandNewSelected = pageData?.brandUpdateToPrimeFlyForReturnFlight
                    if (brandNewSelected != null) {
                        val selectedOption = domesticFlightAdapter
                            ?.getItem(brandNewSelected.optionPosition)
                            ?.let { (it as? FlightSearchViewModel)?.option }

                        val selectedFlightEvent = BookingViewModelCreator.getSelectedFlightEvent(
                            selectedOption,
                            pageData?.brandUpdateToPrimeFlyForReturnFlight
                        )

                        selectedFlightEvent.originDestinationOption.isReturnFlight = true
                        selectedFlightEvent.bookingPriceInfo.isSelectedPrice = false
                        pageData?.bookingSelectedFlightEventReturnFlight = selectedFlightEvent
                    }
                }
            }
        }
    }

    /**
     * Applies the stored prime-fly choices to both legs. The first-leg event is re-priced without
     * a fares-of-availability request. Both legs' information in pageData is rebuilt from the
     * stored events, with the ports swapped for the return leg. The return-leg brand change is
     * then replayed through the adapter and onPriceSelected.
     */
    internal fun updateAllSegmentsToPrimeFly() {
        pageData?.bookingSelectedFlightEventFirstFlight?.let {
            onPriceSelected(it, false, false)
        }

        // Each rebuilt information holds a single option, the one from that leg's stored event,
        // dated with that leg's date.
        val departureFlightInformation = THYOriginDestinationInformation().apply {
            departureDateTime = pageData?.departureDate
            originLocation = pageData?.departurePort?.code
            destinationLocation = pageData?.arrivalPort?.code
            addOriginDestinationOption(pageData?.bookingSelectedFlightEventFirstFlight?.originDestinationOption)
        }
        pageData?.setDepartureInformation(departureFlightInformation)

        val returnFlightInformation = THYOriginDestinationInformation().apply {
            departureDateTime = pageData?.returnDate
            originLocation = pageData?.arrivalPort?.code
            destinationLocation = pageData?.departurePort?.code
            addOriginDestinationOption(pageData?.bookingSelectedFlightEventReturnFlight?.originDestinationOption)
        }
        pageData?.setReturnInformation(returnFlightInformation)

        domesticFlightAdapter?.onEventBrandOnClick(pageData?.brandUpdateToPrimeFlyForReturnFlight)
        pageData?.brandUpdateToPrimeFlyForReturnFlight?.let { brandUpdate ->
            val selectedOption =
                domesticFlightAdapter
                    ?.getItem(brandUpdate.optionPosition)
                    ?.let { (it as? FlightSearchViewModel)?.option }
            val selectedFlightEvent = BookingViewModelCreator.getSelectedFlightEvent(
                selectedOption,
                pageData?.brandUpdateToPrimeFlyForReturnFlight
            )
            onPriceSelected(selectedFlightEvent)
        }

        // The outbound leg of a round trip opens the return screen; otherwise fares are requested.
        // selectedFlight must be set here or the !! throws. The add-to-cart flag is true here,
        // while continueWithUserDecision sends false.
        if (pageData?.tripType?.isRoundTrip == true && !isReturnFlight) {
            val payment = selectedFlight!!.bookingPriceInfo.passengerFare.totalFare.amount

            GA4Util.sendAddtoCartLegsItems(
                context,
                pageData,
                null,
                true,
                pageData.currencyCode,
                0,
                payment,
                pageData?.optionList?.firstOrNull()?.flightSegments?.firstOrNull()?.fareBasisCode?.let {
                    listOf(it)
                },
                selectedFlight
            )
            // The new screen gets isReturn true, the return information and the current fare
            // message.
            proceedToNextFlightSelection(
                FRDomesticFlightSearch
                    .newInstance(
                        true,
                        returnInformation,
                        viewModel.passengerTypeFareMessage.value
                    )
            )
        } else {
            sendFaresRequest()
        }
    }

    /**
     * The common exit after the upgrade decision. The selection is stored with isReturnFlight true
     * only on a round trip's return leg. The outbound leg of a round trip opens a return-leg
     * screen; one-way trips and the return leg request fares, whose answer leads to validation or
     * passenger selection.
     */
    internal fun continueWithUserDecision() {
        setSelectedInformation(pageData?.tripType?.isRoundTrip == true && isReturnFlight)
        if (pageData?.tripType?.isRoundTrip == true && !isReturnFlight) {
            val payment = selectedFlight!!.bookingPriceInfo.passengerFare.totalFare.amount

            GA4Util.sendAddtoCartLegsItems(
                context,
                pageData,
                null,
                false,
                pageData.currencyCode,
                0,
                payment,
                pageData?.optionList?.firstOrNull()?.flightSegments?.firstOrNull()?.fareBasisCode?.let {
                    listOf(it)
                },
                selectedFlight
            )
            proceedToNextFlightSelection(
                FRDomesticFlightSearch
                    .newInstance(
                        true,
                        returnInformation,
                        viewModel.passengerTypeFareMessage.value
                    )
            )
        } else {
            sendFaresRequest()
        }
    }

    /**
     * The base handles the selection first, then the view model reads its currency. On a round
     * trip's return leg, the segments of the first stored departure option are put ahead of this
     * leg's, so one fares-of-availability request covers the whole trip. The price is marked
     * selected after the request is queued.
     */
    override fun onPriceSelected(selectedFlight: BookingSelectedFlightEvent) {
        super.onPriceSelected(selectedFlight)
        viewModel.getSelectedCurrency(selectedFlight)
        val segments: ArrayList<THYBookingFlightSegment> = arrayListOf()
        if (pageData?.tripType?.isRoundTrip == true && isReturnFlight) {
            pageData?.departureInformation?.originDestinationOptions?.get(0)?.flightSegments?.run {
                segments.addAll(
                    this
                )
            }
        }
        segments.addAll(selectedFlight.originDestinationOption.flightSegments)
        sendFaresOfAvailabilityRequest(segments)
        selectedFlight.bookingPriceInfo?.isSelectedPrice = true
    }

    /**
     * Works like the single-argument version, but the caller decides whether to prepend the
     * departure segments and whether to send the request at all. updateAllSegmentsToPrimeFly
     * passes false for both.
     */
    fun onPriceSelected(selectedFlight: BookingSelectedFlightEvent, isReturn: Boolean, isSend: Boolean) {
        super.onPriceSelected(selectedFlight)
        viewModel.getSelectedCurrency(selectedFlight)
        val segments: ArrayList<THYBookingFlightSegment> = arrayListOf()
        if (isReturn) {
            pageData?.departureInformation?.originDestinationOptions?.get(0)?.flightSegments?.run {
                segments.addAll(
                    this
                )
            }
        }
        segments.addAll(selectedFlight.originDestinationOption.flightSegments)
        if (isSend) sendFaresOfAvailabilityRequest(segments)
        selectedFlight.bookingPriceInfo?.isSelectedPrice = true
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
    }

    /**
     * Rebuilds the list from scratch. The options become FlightSearchViewModels for this leg and
     * trip type, and a new DomesticFlightAdapter replaces the stored one, so selection state in
     * the old adapter is not carried over.
     */
    override fun setFlightAdapter(list: ArrayList<THYOriginDestinationOption>, isLoadMore: Boolean) {
        super.setFlightAdapter(list, isLoadMore)
        val flightSearchList = BookingViewModelCreator.getFlightSearchList(
            list,
            null,
            BookingUtil.getFlightListType(pageData),
            false,
            pageData?.tripType,
            null,
            false,
            isReturnFlight,
            null
        )
        RecyclerAdapterUtil.setAdapter(
            binding.frFlightSearchRvFlight,
            DomesticFlightAdapter(flightSearchList, true, false, false, false).also {
                domesticFlightAdapter = it
            },
            null,
            null,
            true
        )
        // post defers the analytics until the new adapter is attached and the rows can be laid
        // out.
        binding.frFlightSearchRvFlight.post {
            sendShownFlightsToAnalytics()
        }
    }

    /**
     * Reuses the strip's adapter when one is attached and only swaps its prices. The first call
     * creates the adapter and attaches it after a 300 ms delay, so a second call within that time
     * still finds no adapter and builds another. The listener is set each time, so taps reach
     * onDateSelected and onTabDisabled.
     */
    override fun setCheapestPriceAdapter(selectedDate: Date, list: ArrayList<THYDailyPrice>) {
        val newList = DateUtil.singularizeCheapestDate(list)
        var histogramDateAdapter = binding.frFlightSearchRvHistogram.adapter as? HistogramDomesticDateAdapter
        if (histogramDateAdapter == null) {
            RecyclerAdapterUtil.setLinearLayoutToHorizontal(binding.frFlightSearchRvHistogram)
            histogramDateAdapter = HistogramDomesticDateAdapter(newList)
            setHistogramAdapter(
                binding.frFlightSearchRvHistogram,
                histogramDateAdapter
            )
        } else {
            histogramDateAdapter.apply {
                setPrices(newList)
                notifyDataSetChanged()
            }
        }
        histogramDateAdapter.setListener(this)
        Utils.selectDataInHistogram(binding.frFlightSearchRvHistogram, histogramDateAdapter)
    }

    /**
     * A null request from the view model sends nothing.
     */
    private fun sendFaresOfAvailabilityRequest(segmentList: ArrayList<THYBookingFlightSegment>) {
        viewModel.createFaresOfAvailabilityRequest(segmentList, isReturnFlight)?.let { enqueue(it) }
    }

    /**
     * Returns early when the fragment is not added, before binding is read.
     */
    private fun sendFaresRequest() {
        if (!isAdded) return

        // Uses the view model's selected currency unless the total shows the sold-out character;
        // in that case the page currency is used.
        val currencyCode =
            if (!TextUtils.equals(
                    binding.frFlightSearchTvTotal.text,
                    Strings.getString(R.string.SoldOutChar)
                )
            ) {
                viewModel.selectedCurrency
            } else {
                pageData?.currencyCode
            }

        val payment = selectedFlight?.bookingPriceInfo?.passengerFare?.totalFare?.amount

        // The fare basis code comes from the second stored option on round trips and from the
        // first otherwise. A missing option or segment sends null.
        GA4Util.sendAddToCartItem(
            context,
            pageData,
            true,
            currencyCode,
            payment,
            pageData?.optionList?.getOrNull(if (pageData?.tripType == TripType.ROUNDTRIP) 1 else 0)
                ?.flightSegments?.firstOrNull()?.fareBasisCode?.let {
                    listOf(it)
                },
            selectedFlight
        )

        viewModel.createFaresRequest(currencyCode)?.let { enqueue(it) }
    }

    /**
     * Trip types other than one-way and round trip send no event.
     */
    private fun sendGTMFilterEvent() {
        when (pageData?.tripType) {
            TripType.ONEWAY -> {
                sendGTMEvent("OB-Availability_OW_SortAndFilter")
            }

            TripType.ROUNDTRIP -> {
                if (isReturnFlight) {
                    sendGTMEvent("OB-Availability_RT_Arrival_SortAndFilter")
                } else {
                    sendGTMEvent("OB-Availability_RT_Departure_SortAndFilter")
                }
            }

            else -> {}
        }
    }

    /**
     * Assigns the adapter 300 ms later instead of at once; the posted runnable holds the
     * RecyclerView until then.
     */
    private fun setHistogramAdapter(
        recyclerView: RecyclerView,
        adapter: HistogramDomesticDateAdapter
    ) {
        recyclerView.postDelayed(
            {
                recyclerView.adapter = adapter
            },
            300
        )
    }

    /**
     * Tags the selected option as a return flight when the argument is true, then passes it to the
     * view model.
     */
    private fun setSelectedInformation(isRoundTrip: Boolean) {
        selectedFlight.originDestinationOption.isReturnFlight = isRoundTrip
        viewModel.setSelectedInformation(isRoundTrip, selectedFlight)
    }

    /**
     * Sends the options the view model gathers for validation. The answer arrives in
     * onResponse(ValidateFlightResponse).
     */
    private fun validateFlights() {
        sendValidateRequest(viewModel.getOptionsValidateFlights())
    }

    /**
     * Bus subscriber for brand changes, including those posted by setSelectedFlightChanging. The
     * adapter updates its brand selection, the option at the event's position becomes a
     * selected-flight event, and onPriceSelected re-prices it.
     */
    @Subscribe
    fun onEventBrandOnClick(brandViewModel: BrandSelectedChange) {
        domesticFlightAdapter?.onEventBrandOnClick(brandViewModel)
        val selectedOption =
            domesticFlightAdapter?.getItem(brandViewModel.optionPosition)
                ?.let { (it as? FlightSearchViewModel)?.option }

        val selectedFlightEvent = BookingViewModelCreator.getSelectedFlightEvent(
            selectedOption,
            brandViewModel
        )
        onPriceSelected(selectedFlightEvent)
    }

    /**
     * Builds flight details locally from the option's segments instead of requesting them. Times
     * are formatted as two-digit hours and minutes, so 9:05 becomes "09:05". Every segment's
     * operator is set to the same fixed string resource.
     */
    private fun getTHYFlightDetailInfo(option: THYOriginDestinationOption): THYFlightDetailInfo {
        val flightDetailInfo = THYFlightDetailInfo().apply {
            segments = ArrayList()

            option.flightSegments?.forEach { segment ->
                val thySegment = THYSegment().apply {
                    departureInformation = THYDepartureInformation().apply {
                        airportCode = segment.departureAirportCode
                        departureDate = segment.departureDateTime

                        val calendar = DateUtil.getCalendarFromDate(segment.departureDateTime)
                        val hours = String.format("%02d", calendar?.get(Calendar.HOUR_OF_DAY))
                        val minutes = String.format("%02d", calendar?.get(Calendar.MINUTE))
                        departureTime = "$hours:$minutes"
                    }

                    arrivalInformation = THYArrivalInformation().apply {
                        airportCode = segment.arrivalAirportCode
                        arrivalDate = segment.arrivalDateTime

                        val calendar = DateUtil.getCalendarFromDate(segment.arrivalDateTime)
                        val hours = String.format("%02d", calendar?.get(Calendar.HOUR_OF_DAY))
                        val minutes = String.format("%02d", calendar?.get(Calendar.MINUTE))
                        arrivalTime = "$hours:$minutes"
                    }

                    flightCode = segment.flightCode
                    standByTime = segment.standByTime
                    operatedBy = Strings.getString(R.string.AJet)
                }

                segments.add(thySegment)
            }
        }

        return flightDetailInfo
    }

    /**
     * Options with a non-blank ajetDeeplinkUrl show locally built details. Other options trigger a
     * flight-detail request, whose answer arrives in onResponse(GetFlightDetailResponse). A null
     * option is ignored.
     */
    @Subscribe
    fun onEventInfoOnClick(eventInfoOnClick: EventInfoOnClick) {
        val selectedOption = eventInfoOnClick.option

        if (selectedOption != null) {
            if (!selectedOption.ajetDeeplinkUrl.isNullOrBlank()) {
                showFlightDetail(getTHYFlightDetailInfo(selectedOption))
            } else {
                getFlightDetail(selectedOption)
            }
        }
    }

    /**
     * Handles row taps. An option whose ajetDeeplinkUrl is non-null, even if blank, is selected
     * directly. Other booking prices are cleared and the row is redrawn as selected. The total
     * shows the first price's grand total, and selectedFlight becomes an event holding only the
     * option. Every other tap goes to the adapter and scrolls to the row; when the row ends up
     * expanded, an item-viewed event is sent.
     */
    @Subscribe
    fun onEventOnClick(
        eventOnClick: EventOnClick
    ) {
        var handled = false
        val item = domesticFlightAdapter?.getItem(eventOnClick.index) as? FlightSearchViewModel

        if (item != null && item.option?.ajetDeeplinkUrl != null) {
            domesticFlightAdapter?.onEventOnClick(eventOnClick)
            domesticFlightAdapter?.clearBookingPriceSelected()

            item.isSelected = true
            domesticFlightAdapter?.notifyItemChanged(eventOnClick.index, RecyclerItemState.SELECT)

            tvTotal?.text = PriceUtil.getSpannableAmount(
                item.option.bookingPriceInfos.getOrNull(0)?.passengerFare?.grandTotalFare
            )

            selectedFlight =
                BookingSelectedFlightEvent().apply {
                    originDestinationOption = item.option
                }
            // Passes false to setContinueState after a deeplinked option is chosen.
            setContinueState(false)
            handled = true
        }

        if (!handled) {
            domesticFlightAdapter?.onEventOnClick(eventOnClick)
            scrollFlightPosition(eventOnClick.index)

            item?.run {
                if (!isCollapsed) {
                    GA4Util.onItemViewed(context, this, pageData, isReturnFlight, eventOnClick.index)
                }
            }
        }
    }

    /**
     * Sort and filter choices from the dialog are applied by the base.
     */
    @Subscribe
    fun onResponse(event: SortAndFilterSelectionEvent) {
        super.filterFlights(event)
    }

    /**
     * After the base handles the availability answer, the view model receives it too. Then the
     * free-cancellation banner is checked again.
     */
    @Subscribe
    fun onResponse(getAvailabilityResponse: GetAvailabilityResponse) {
        super.onAvailabilityResponse(getAvailabilityResponse)
        viewModel.onGetAvailabilityResponse(getAvailabilityResponse)
        checkFreeCancellation()
    }

    /**
     * Only a non-null price inside the answer is passed on, with the second argument true.
     */
    @Subscribe
    fun onResponse(getFaresOfAvailabilityResponse: GetFaresOfAvailabilityResponse?) {
        getFaresOfAvailabilityResponse?.faresOfAvailabilityInfo?.run {
            price?.let { onPriceInfoReceived(it, true) }
        }
    }

    /**
     * Stores timeCalledFares when it is not empty. Round trips go on to validation only when
     * pageData holds options for both legs; otherwise an error dialog appears (if still added) and
     * the user is sent to the page keyed KEY_FLIGHT_SEARCH. One-way trips go straight to passenger
     * selection.
     */
    @Subscribe
    fun onResponse(getFaresResponse: GetFaresResponse) {
        super.onFaresResponse(getFaresResponse)
        viewModel.apply {
            if (StringsUtil.isNotEmpty(getFaresResponse.faresInfo.timeCalledFares)) {
                pageData?.setTimeCalledFares(getFaresResponse.faresInfo.timeCalledFares)
            }

            if (pageData?.tripType?.isRoundTrip == true) {
                if (!pageData?.departureInformation?.originDestinationOptions.isNullOrEmpty() &&
                    !pageData?.returnInformation?.originDestinationOptions.isNullOrEmpty()
                ) {
                    validateFlights()
                } else {
                    if (isAdded) {
                        DialogUtils.showMessageDialog(
                            requireContext(),
                            Strings.getString(R.string.error_something_wrong)
                        )
                    }
                    goToPage(KEY_FLIGHT_SEARCH)
                }
            } else {
                proceedToPassengerSelection()
            }
        }
    }

    /**
     * Any validation answer moves on; its content is not inspected here.
     */
    @Subscribe
    fun onResponse(validateFlightResponse: ValidateFlightResponse) {
        proceedToPassengerSelection()
    }

    @Subscribe
    fun onResponse(getCheapestPricesResponse: GetCheapestPricesResponse?) {
        getCheapestPricesResponse?.let { super.onCheapestPriceResponse(it) }
    }

    @Subscribe
    fun onResponse(getFlightDetailResponse: GetFlightDetailResponse?) {
        showFlightDetail(getFlightDetailResponse?.flightDetailInfo)
    }

    /**
     * Tap-to-cancel closes this screen through the activity's back handling.
     */
    @Subscribe
    fun onResponse(tapToCancelEvent: TapToCancelEvent) {
        baseActivity.onBackPressed()
    }

    /**
     * The matrix screen opens only when dailyOfferList is present; otherwise the answer is
     * ignored.
     */
    @Subscribe
    fun onResponse(getAvailabilityMatrixResponse: GetAvailabilityMatrixResponse?) {
        getAvailabilityMatrixResponse?.flightMatrixInfo?.also {
            if (it.dailyOfferList != null) {
                showFragment(
                    FragmentFactory
                        .Builder(
                            FRFlightMatrix
                                .newInstance(
                                    it.departureDateList,
                                    it.arrivalDateList,
                                    it.dailyOfferList,
                                    true
                                )
                        )
                        .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                        .build()
                )
            }
        }
    }

    /**
     * Shows a sheet that cannot be dragged, cancelled or closed by touching outside. Its callback
     * opens the deeplink with ACTION_VIEW. Nothing is shown when the fragment is not added.
     */
    private fun showBSAjetFlight(deeplinkUrl: String?) {
        if (isAdded) {
            val bsAjetFlight = BSAjetFlight(
                this
            ) {
                // Checked again because the callback can run after the fragment has been detached.
                if (isAdded && !deeplinkUrl.isNullOrBlank()) {
                    try {
                        baseActivity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(deeplinkUrl)
                            )
                        )
                    } catch (e: Exception) {
                        // startActivity throws ActivityNotFoundException when nothing handles the
                        // link; here any exception is only logged.
                        L.e(e)
                    }
                }
            }.apply {
                behavior.isDraggable = false
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }

            DialogUtils.onShowBsDialog(bsAjetFlight)
            bsAjetFlight.show()
        }
    }

    /**
     * Only a non-empty list is used. Null entries are dropped, and GA4Util, CApiUtil and
     * AdjustUtil each get a separate new list built from the response.
     */
    @Subscribe
    override fun onResponse(getCurrencyRateList: GetCurrencyRateListResponse?) {
        if (!getCurrencyRateList?.currencyConversion?.currencyConversionRateList.isNullOrEmpty()) {
            val currencyConversionRateList = arrayListOf<CurrencyConversionRate>()
            getCurrencyRateList
                ?.currencyConversion
                ?.currencyConversionRateList
                ?.forEach {
                    if (it != null) {
                        currencyConversionRateList.add(it)
                    }
                }

            GA4Util.currencyConversionRateList = currencyConversionRateList
            CApiUtil.currencyConversionRateList = ArrayList<CurrencyConversionRate>().apply {
                    getCurrencyRateList?.currencyConversion?.currencyConversionRateList?.forEach {
                        if (it != null) {
                            add(it)
                        }
                    }
                }
            AdjustUtil.setCurrencyConversionRateList(
                ArrayList<CurrencyConversionRate>().apply {
                    getCurrencyRateList?.currencyConversion?.currencyConversionRateList?.forEach {
                        if (it != null) {
                            add(it)
                        }
                    }
                }
            )
        }
    }

    /**
     * When the clear-back-stack flag is set, the whole back stack is popped first, then the base
     * back handling runs.
     */
    override fun onBackPressed() {
        backDashboard()
        super.onBackPressed()
    }

    /**
     * Back is enabled exactly when the view model's isClearBackStack is true.
     */
    override fun isBackEnable() = viewModel.isClearBackStack

    private fun backDashboard() {
        if (viewModel.isClearBackStack) {
            baseActivity?.supportFragmentManager?.run {
                // popBackStackImmediate throws IllegalStateException once state is saved, so the
                // pop is skipped then.
                if (!isStateSaved) {
                    popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_booking_domestic_flight_search

    /**
     * Argument keys added on top of the base availability arguments. KEY_FLIGHT_SEARCH names the
     * page that goToPage returns to after a failed fares check.
     */
    companion object {
        const val KEY_FLIGHT_SEARCH = "FRFlightSearch"
        const val KEY_IS_CLEAR_BACK_STACK = "isClearBackStack"
        const val KEY_PASSENGER_TYPE_FARE_MESSAGE = "passengerTypeFareMessage"

        /**
         * Short form that passes no return information.
         */
        @JvmStatic
        fun newInstance(
            isReturn: Boolean,
            information: THYOriginDestinationInformation?,
            passengerTypeFareMessage: String?
        ): FRDomesticFlightSearch =
            newInstance(isReturn, information, null, passengerTypeFareMessage)

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            isReturn: Boolean,
            departureInformation: THYOriginDestinationInformation?,
            returnInformation: THYOriginDestinationInformation?,
            passengerTypeFareMessage: String?,
            isClearBackStack: Boolean = false
        ): FRDomesticFlightSearch {
            return FRDomesticFlightSearch().apply {
                arguments = FRBaseAvailability.arguments(isReturn, departureInformation, returnInformation)
                arguments?.apply {
                    putString(KEY_PASSENGER_TYPE_FARE_MESSAGE, passengerTypeFareMessage)
                    putBoolean(KEY_IS_CLEAR_BACK_STACK, isClearBackStack)
                }
            }
        }

        /**
         * Same as newInstance, except the error text is also passed into the base arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun newErrorInstance(
            isReturn: Boolean,
            departureInformation: THYOriginDestinationInformation?,
            returnInformation: THYOriginDestinationInformation?,
            error: String?,
            passengerTypeFareMessage: String?,
            isClearBackStack: Boolean = false
        ): FRDomesticFlightSearch {
            return FRDomesticFlightSearch().apply {
                arguments = FRBaseAvailability.arguments(isReturn, departureInformation, returnInformation, error)
                arguments?.apply {
                    putString(KEY_PASSENGER_TYPE_FARE_MESSAGE, passengerTypeFareMessage)
                    putBoolean(KEY_IS_CLEAR_BACK_STACK, isClearBackStack)
                }
            }
        }
    }
}
