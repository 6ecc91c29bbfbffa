/*
 * A fragment that lists award (miles) flights for one leg of a trip under a horizontal date
 * histogram. onCreate builds FRFlightSearchViewModel from the PageDataMiles page data.
 * onViewCreated then picks a date, fills the histogram and requests cheapest prices, and either
 * requests availability or rebuilds the list from stored leg information. Server responses and
 * list taps arrive as Otto events in the @Subscribe methods, which keep the view model's
 * selectedFlight and availableClassesForReturnFlight current. Continuing on the outbound leg of a
 * round trip opens a new instance for the return leg; otherwise a fare quote is requested, and its
 * response opens the payment details screen.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.DomesticFlightAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMilesFlightSearchBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.model.GetFareQuoteResponse
import com.weltatix.mobile.network.responses.model.THYDailyPrice
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick
import com.weltatix.mobile.ui.booking.util.model.EventOnClick
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent
import com.weltatix.mobile.ui.booking.view.HistogramDomesticDateAdapter
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.ui.booking.yus.FRDomesticBaseFlightSearch
import com.weltatix.mobile.ui.miles.ACMiles
import com.weltatix.mobile.ui.miles.model.FRFlightSearchViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.util.BookingPriceInfoUtil
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.interfaces.HistogramDateAdapterListener
import java.util.Calendar
import java.util.Date

class FRFlightSearch :
    FRDomesticBaseFlightSearch<FrMilesFlightSearchBinding>(),
    HistogramDateAdapterListener {
    private var adapter: DomesticFlightAdapter? = null
    private var viewModel: FRFlightSearchViewModel? = null
    /**
     * Set by newInstance rather than through the arguments bundle, so it is null when the fragment
     * is built any other way; onViewCreated copies it into the view model only when non-null, so a
     * null here never overwrites the view model's value.
     */
    private var availableClassesForReturnFlight: ArrayList<String>? = null

    override fun getLayoutId() = R.layout.fr_miles_flight_search

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            iconType = ToolbarProperties.IconType.BACK
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
            toolbarLayoutId = R.layout.toolbar_booking_general_black
            isUseToolbarElevation = false
        }
    }

    /**
     * Left empty, so a tap on a disabled histogram tab changes nothing on this screen.
     */
    override fun onTabDisabled(selectedDate: Date) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both casts throw ClassCastException unless the page data is PageDataMiles; the same
        // object is stored in pageData and handed to the view model factory.
        pageData = getPageData() as PageDataMiles
        val milesViewModelFactory = FRFlightSearchViewModel.FRFlightSearchViewModelFactory(
            getPageData() as PageDataMiles,
            isReturnFlight,
            moduleType
        )
        viewModel =
            ViewModelProvider(this, milesViewModelFactory)[FRFlightSearchViewModel::class.java]
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (baseActivity as ACMiles).sendClearTokenRequest()
        viewModel?.setFlightItem()
        viewModel?.isReturnFlight = isReturnFlight

        // A null here means no classes were passed in, and the view model keeps whatever it
        // already holds.
        if (availableClassesForReturnFlight != null) {
            viewModel?.availableClassesForReturnFlight = availableClassesForReturnFlight
        }

        setMileAndCardUI()

        // Falls back to tomorrow when no date has been chosen yet
        val selectedDate: Date? = (if (isReturnFlight) {
            viewModel?.pageDataMiles?.returnDate
        } else {
            viewModel?.pageDataMiles?.departureDate
        }) ?: Calendar.getInstance().apply {
            add(Calendar.DATE, 1)
        }.time

        // The fallback above means selectedDate is never null here, so the histogram is always
        // built; with no chosen date it centres on today plus one day.
        selectedDate?.let {
            createDateViewsForSelectedDate(selectedDate)
        }

        viewModel?.setToolbarValues()
        setToolbar(
            viewModel?.departurePort,
            viewModel?.arrivalPort
        )

        // Only the histogram prices are requested here; the flight list request is made in
        // setAwardFlightAdapter.
        sendPriceRateForDateRequest()

        setContinueState(true)

        setAwardFlightAdapter(savedInstanceState)

        setClickListeners()
    }

    /**
     * Chooses between a fresh availability request and the stored leg information from
     * getReturnInformation(); a request is sent when there is none or when its date differs from
     * the selected date. Otherwise the list is built once and its saved scroll state restored, or
     * an adapter kept on the fragment from an earlier view is attached again, and in both cases
     * the last selected flight is marked.
     */
    private fun setAwardFlightAdapter(savedInstanceState: Bundle?) {
        val flight = getReturnInformation()
        when {
            flight == null -> {
                sendAvailabilityRequest(viewModel?.availableRequest(null))
            }

            selectedDateAndFlightDateDoesNotMatch(flight) -> {
                sendAvailabilityRequest(viewModel?.availableRequest(null))
            }

            else -> {
                if (adapter == null) {
                    setFlightAdapter(flight.originDestinationOptions)
                    setListSavedState(savedInstanceState)
                } else {
                    RecyclerAdapterUtil.setAdapter(
                        binding.frFlightSearchRvFlight,
                        adapter,
                        null,
                        true
                    )
                }
                setLastSelectedFlight()
            }
        }
    }

    private fun setClickListeners() {
        with(binding) {
            frFlightSearchBtnContinue.setOnClickListener {
                // Taps are ignored until a flight has been selected.
                if (viewModel?.checkIfSelectedFlightInitialized() == true) {
                    super.onClickedContinue(viewModel?.selectedFlight)
                }
            }

            frFlightSearchTvSortAndFilter.setOnClickListener {
                showFilterDialog(viewModel?.arrivalPort, viewModel?.departurePort)
            }
        }
    }

    override fun onResume() {
        // The miles and card bar is shown only while login info exists, and its texts are
        // refreshed on each resume.
        if (THYApp.getInstance().loginInfo == null) {
            binding.frFlightSearchLlMiles.gone()
        } else {
            binding.frFlightSearchLlMiles.visible()
            setMileAndCardUI()
        }

        // The flag is raised by onError while a flight is selected; the fare quote is resent once
        // here and the flag cleared so it does not repeat.
        if (viewModel?.reLoginWithFareQuote.getOrFalse()) {
            sendFareQuoteRequest()
            viewModel?.reLoginWithFareQuote = false
        }

        super.onResume()
    }

    override fun onDateSelected(
        selectedDate: Date,
        position: Int,
        count: Int
    ) {
        Utils.scrollCenter(position, rvHistogram)
        if (isReturnFlight) {
            viewModel?.flightItem?.returnDate = selectedDate
        } else {
            viewModel?.flightItem?.departureDate = selectedDate
        }

        // Keeps the return date after the departure date: when getCompareDates returns a negative
        // value, the return date becomes departure plus three days, so a departure on the 10th
        // gives a return on the 13th. This step needs departureDate to be set, since it is read
        // with !!.
        viewModel?.flightItem?.returnDate?.let {
            if (DateUtil.getCompareDates(
                    viewModel?.flightItem?.departureDate,
                    viewModel?.flightItem?.returnDate
                ) < 0
            ) {
                val calendar = Calendar.getInstance()
                calendar.time = viewModel?.flightItem?.departureDate!!
                calendar.add(Calendar.DATE, 3)
                viewModel?.flightItem?.returnDate = calendar.time
            }
        }

        // Both the histogram prices and the flight list are requested again for the new date.
        sendPriceRateForDateRequest()
        sendAvailabilityRequest(viewModel?.availableRequest(null))
    }

    override fun onProcessContinue() {
        viewModel?.setSelectedInformation(viewModel?.selectedFlight)
        // tripType must be set, since it is read with !!. On the outbound leg of a round trip, the
        // next screen is this fragment in return mode. It carries the departure information and
        // the return classes taken from the selected brand in onPriceSelected.
        if (viewModel?.pageDataMiles?.tripType?.isRoundTrip()!! && !isReturnFlight) {
            proceedToNextFlightSelection(
                newInstance(
                    true,
                    viewModel?.pageDataMiles?.departureInformation,
                    getReturnInformation(),
                    viewModel?.availableClassesForReturnFlight
                )
            )
        } else {
            sendFareQuoteRequest()
        }
    }

    override fun setFlightAdapter(
        originDestinationOptions: ArrayList<THYOriginDestinationOption?>,
        isSelectable: Boolean
    ) {
        super.setFlightAdapter(originDestinationOptions, isSelectable)

        // The list type comes from the page data, and each option becomes a FlightSearchViewModel;
        // the positional flags are passed as they stand.
        val flightListType = BookingUtil.getFlightListType(viewModel?.pageDataMiles)

        val flightSearchList: List<FlightSearchViewModel> =
            BookingViewModelCreator.getFlightSearchList(
                originDestinationOptions,
                null,
                flightListType,
                false,
                viewModel?.pageDataMiles?.tripType,
                null,
                true,
                isReturnFlight,
                viewModel?.availableClassesForReturnFlight
            )

        // Each call replaces the adapter, so brand and click events afterwards go to the newest
        // list.
        adapter = DomesticFlightAdapter(
            flightSearchList,
            true,
            false,
            true,
            false
        )

        RecyclerAdapterUtil.setAdapter(binding.frFlightSearchRvFlight, adapter, null, true)
    }

    override fun setCheapestPriceAdapter(
        selectedDate: Date,
        cheapestDates: java.util.ArrayList<THYDailyPrice?>
    ) {
        // The histogram adapter is built only once. The first call sets a horizontal layout and
        // attaches the adapter after a delay, and later calls swap the prices and refresh it in
        // place.
        val prices = DateUtil.singularizeCheapestDate(cheapestDates)
        var adapter = rvHistogram?.adapter as HistogramDomesticDateAdapter?

        if (adapter == null) {
            RecyclerAdapterUtil.setLinearLayoutToHorizontal(rvHistogram)
            adapter = HistogramDomesticDateAdapter(prices)
            setHistogramAdapter(rvHistogram, adapter)
        } else {
            adapter.setPrices(prices)
            adapter.notifyDataSetChanged()
        }

        // The listener is set on every call so date taps always reach onDateSelected of this
        // fragment.
        adapter.setListener(this)

        Utils.selectDataInHistogram(rvHistogram, adapter)
    }

    private fun setHistogramAdapter(
        rvHistogram: RecyclerView?,
        adapter: HistogramDomesticDateAdapter
    ) {
        // The adapter is attached 300 ms later, after the selection step in
        // setCheapestPriceAdapter has already run on the first call.
        rvHistogram?.postDelayed({
            rvHistogram.adapter = adapter
        }, 300)
    }

    private fun createDateViewsForSelectedDate(selectedDate: Date) {
        val cheapestPriceDates: java.util.ArrayList<THYDailyPrice?> =
            DateUtil.getCheapestPriceDates(selectedDate)

        setCheapestPriceAdapter(selectedDate, cheapestPriceDates)
    }

    private fun sendPriceRateForDateRequest() {
        sendCheapestPriceRequest(true, null, null)
    }

    private fun sendFareQuoteRequest() {
        enqueue(viewModel?.fareQuoteRequest())
    }

    private fun setMileAndCardUI() {
        binding.frFlightSearchTvCardType.text = viewModel?.getCardInfoText()
        binding.frFlightSearchTvTotalMiles.text = viewModel?.getMileInfoText()
    }

    override fun scrollFlightPosition(position: Int) {
        // The tapped item is scrolled to the top of the list with zero offset 240 ms later; the
        // list must use a LinearLayoutManager or the cast throws.
        Handler(Looper.getMainLooper()).postDelayed({
            (binding.frFlightSearchRvFlight.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position,
                0
            )
        }, 240)
    }

    @Subscribe
    override fun onPriceSelected(selectedFlightEvent: BookingSelectedFlightEvent) {
        super.onPriceSelected(selectedFlightEvent)

        // Continue is enabled only when the chosen price carries no currency info, and the award
        // base fare is shown as the price.
        setContinueState(!BookingPriceInfoUtil.hasCurrencyInfo(selectedFlightEvent.bookingPriceInfo))
        onPriceInfoReceived(
            BookingPriceInfoUtil.getAwardBaseFare(selectedFlightEvent.bookingPriceInfo),
            true
        )

        selectedFlightEvent.bookingPriceInfo?.isSelectedPrice = true

        viewModel?.selectedFlight = selectedFlightEvent
        // The return-leg classes come from the selected option's miniRulesInfoMap entry for the
        // selected brand code, and they are null when that entry is missing.
        viewModel?.availableClassesForReturnFlight =
            viewModel?.selectedFlight?.originDestinationOption?.miniRulesInfoMap?.get(viewModel?.selectedFlight?.brandCode)?.availableClassesForReturnFlight
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        // When a flight is selected, the flag is set before the base handling so the next
        // onResume resends the fare quote.
        if (viewModel?.checkIfSelectedFlightInitialized() == true) {
            viewModel?.reLoginWithFareQuote = true
        }

        super.onError(errorModel)
    }

    @Subscribe
    fun onEventBrandOnClick(brand: BrandSelectedChange) {
        // Needs the flight adapter to exist. The brand change is applied to the list, and the
        // tapped option is read back at optionPosition and routed through onPriceSelected like a
        // price tap.
        adapter!!.onEventBrandOnClick(brand)

        val flightSearchViewModel =
            adapter!!.getItem(brand.optionPosition) as FlightSearchViewModel

        onPriceSelected(
            BookingViewModelCreator.getSelectedFlightEvent(
                flightSearchViewModel.option,
                brand
            )
        )
    }

    @Subscribe
    fun onEventInfoOnClick(eventInfoOnClick: EventInfoOnClick) {
        // Info taps without an option are ignored.
        eventInfoOnClick.option?.let {
            getFlightDetail(it)
        }
    }

    @Subscribe
    fun onEventOnClick(eventOnClick: EventOnClick) {
        // Needs the flight adapter to exist; the tapped item is then scrolled to the top through
        // scrollFlightPosition.
        adapter!!.onEventOnClick(eventOnClick)
        scrollFlightPosition(eventOnClick.index)
    }

    @Subscribe
    fun onResponse(response: GetCheapestPricesResponse) {
        super.onCheapestPriceResponse(response)
    }

    @Subscribe
    fun onResponse(sortAndFilterSelectionEvent: SortAndFilterSelectionEvent) {
        super.filterFlights(sortAndFilterSelectionEvent)
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityResponse?) {
        super.onMilesAvailabilityResponse(response)

        // The domestic flag and the free-cancellation banner are updated only when the response
        // carries availabilityInfo.
        if (response?.availabilityInfo != null) {
            viewModel?.pageDataMiles?.isDomesticFlight = response.availabilityInfo.isDomestic
            checkFreeCancellation()
        }
    }

    private fun checkFreeCancellation() {
        // A null popup flag counts as false and hides the banner.
        if (pageData.isCancellationWithin24HoursPopupActive.getOrFalse()) {
            binding.frFlightSearchRlFreeCancellation.visible()
            binding.frFlightSearchFreeCancellationInfoIcon.setOnClickListener {
                showFreeCancellationDialog()
            }
        } else {
            binding.frFlightSearchRlFreeCancellation.gone()
        }
    }

    @Subscribe
    fun onResponse(response: GetFareQuoteResponse) {
        // The fare time is stored on the shared page data before the payment details screen is
        // shown.
        pageData.timeCalledFares = response.resultInfo?.timeCalledFares

        showFragment(FRPaymentDetailNew.newInstance(response))
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse?) {
        response?.flightDetailInfo?.let {
            showFlightDetail(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            isReturnFlight: Boolean,
            departureInformation: THYOriginDestinationInformation?,
            returnInformation: THYOriginDestinationInformation?,
            availableClassesForReturnFlight: ArrayList<String>?
        ): FRFlightSearch {
            val fragment = FRFlightSearch()
            // The arguments carry the leg flag and both information objects; the return classes go
            // onto the field directly, not into the bundle.
            fragment.arguments =
                arguments(isReturnFlight, departureInformation, returnInformation, fragment.errorMessage)
            fragment.availableClassesForReturnFlight = availableClassesForReturnFlight
            return fragment
        }
    }
}
