/*
 * Drives one leg of a multi-city domestic flight search: a horizontal histogram of daily cheapest
 * prices above a list of flight options, with a continue button that advances to the next leg or,
 * on the last leg, to fares. onCreate passes the arguments to the view model. onViewCreated then
 * links page data, observers and click listeners, resolves pageIndex, builds the histogram and
 * requests cheapest prices and, unless options are already cached, availability. Network results
 * and UI clicks arrive as Otto bus events in the @Subscribe methods. The view model signals steps
 * back through Boolean LiveData flags, which the fragment acts on and resets to false.
 */
package com.weltatix.mobile.ui.booking.multicity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.DomesticFlightAdapter
import com.weltatix.mobile.databinding.FrBookingDomesticFlightSearchBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse
import com.weltatix.mobile.network.responses.GetFaresOfAvailabilityResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.ValidateFlightResponse
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate
import com.weltatix.mobile.network.responses.model.THYDailyPrice
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick
import com.weltatix.mobile.ui.booking.util.model.EventOnClick
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent
import com.weltatix.mobile.ui.booking.view.HistogramDomesticDateAdapter
import com.weltatix.mobile.ui.booking.viewmodel.FRMultiCityDomesticFlightSearchViewModel
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.interfaces.HistogramDateAdapterListener
import java.util.Date

/**
 * Each instance handles a single leg; moving to the next leg creates a new instance through
 * newInstance instead of reusing this one.
 */
class FRMultiCityDomesticFlightSearch() :
    FRDomesticBaseMultiCityFlightSearch<FrBookingDomesticFlightSearchBinding>(),
    HistogramDateAdapterListener {
    /**
     * Null until setFlightAdapter runs. Because the field outlives the view, onViewCreated can
     * reattach an existing adapter instead of building a new one.
     */
    private var adapter: DomesticFlightAdapter? = null
    /**
     * Scoped to this fragment, so every leg's instance gets its own view model.
     */
    private val viewModel: FRMultiCityDomesticFlightSearchViewModel by viewModels()

    companion object {
        const val KEY_PASSENGER_TYPE_FARE_MESSAGE = "passengerTypeFareMessage"

        @JvmStatic
        fun newInstance(passengerTypeFareMessage: String?): FRMultiCityDomesticFlightSearch {
            val fragment = FRMultiCityDomesticFlightSearch()
            fragment.arguments = arguments()
            fragment.arguments?.putString(KEY_PASSENGER_TYPE_FARE_MESSAGE, passengerTypeFareMessage)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_domestic_flight_search
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.iconType = ToolbarProperties.IconType.BACK
        toolbarProperties.color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
        toolbarProperties.toolbarLayoutId = R.layout.toolbar_booking_general_black
        toolbarProperties.isUseToolbarElevation = false
        return toolbarProperties
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getGAScreenName(): String {
        // Adds one to the view model index, so an index of 0 yields "OB-Availability_MC_1".
        return "OB-Availability_MC_" + (viewModel.getIndex() + 1)
    }

    /**
     * The three Boolean flags work as one-shot triggers. Each acts only on true and then writes
     * false back, so LiveData redelivering its last value to a new observer after view recreation
     * cannot repeat the navigation or the request.
     */
    fun setObservers() {
        with(viewModel) {
            proceedToNextFlightSelection.observe(viewLifecycleOwner) {
                if (it) {
                    this@FRMultiCityDomesticFlightSearch.proceedToNextFlightSelection(
                        newInstance(
                            viewModel.passengerTypeFareMessage.value
                        )
                    )
                    viewModel.setNextFlightSelection(false)
                }
            }
            continueState.observe(viewLifecycleOwner) {
                if (it) {
                    this@FRMultiCityDomesticFlightSearch.setContinueState(true)
                    viewModel.setContinueState(false)
                }
            }
            sendValidateRequest.observe(viewLifecycleOwner) {
                if (it) {
                    // The view model builds the validation request for the current leg from
                    // pageIndex; its result arrives in onResponse(ValidateFlightResponse).
                    this@FRMultiCityDomesticFlightSearch.sendValidateRequest(viewModel.validateFlights(pageIndex))
                    viewModel.setValidateRequest(false)
                }
            }

            // Every emission, null included, stores the message and makes it visible.
            passengerTypeFareMessage.observe(viewLifecycleOwner) {
                this@FRMultiCityDomesticFlightSearch.passengerTypeFareMessage = it
                setVisiblePassengerTypeFareMessage(true)
            }
        }
    }

    fun setOnClickListeners() {
        binding.frFlightSearchBtnContinue.setOnClickListener {
            selectedFlight?.let {
                // Stays 0.0 unless both the page grand total and the option's total fare are
                // present, so analytics then receive a zero price.
                var price = 0.0
                if (pageData.grandTotal != null && it.bookingPriceInfo.passengerFare.totalFare != null) {
                    price = it.bookingPriceInfo.passengerFare.totalFare.amount
                }
                // The base class handles the continue first and the view model second; both
                // receive the same selected flight.
                super.onClickedContinue(it)
                viewModel.onClickedContinue(it)
                // No add-to-cart event on the last leg
                if(!(bookingPageData?.flightItems.isNotNullAndEmpty() && pageIndex == bookingPageData?.flightItems?.size?.minus(1))) {
                    GA4Util.sendAddtoCartLegsItems(
                        context,
                        pageData,
                        it.originDestinationOption,
                        true,
                        pageData.currencyCode,
                        pageIndex,
                        price,
                        it.fareBasisCodeList,
                        it
                    )
                }
            }
        }

        binding.frFlightSearchLlSortFilter.setOnClickListener {
            // Passes this leg's arrival first and its departure second, which is the order
            // showFilterDialog takes them.
            showFilterDialog(viewModel.getArrival(pageIndex), viewModel.getDeparture(pageIndex))
            sendGTMFilterEvent()
        }
    }

    /**
     * Does nothing until a flight adapter exists. Otherwise the view model receives the adapter,
     * the selection, the return-flight flag, the leg index and the comparison-popup order map.
     */
    override fun onProcessContinue() {
        adapter?.let {
            it.getItem(it.selectedOptionIndex)
            viewModel.onProcessContinue(
                it,
                requireContext(),
                selectedFlight,
                isReturnFlight(),
                pageIndex,
                information?.comparingPopupRightsOrderMap
            )
        }
    }

    /**
     * Runs for bus events and for brand clicks routed from onEventBrandOnClick. After the base
     * handling and currency lookup, it requests fares for the selected segments of this leg; the
     * answer comes back in onResponse(GetFaresOfAvailabilityResponse).
     */
    @Subscribe
    override fun onPriceSelected(selectedFlight: BookingSelectedFlightEvent) {
        super.onPriceSelected(selectedFlight)
        viewModel.getSelectedCurrency(selectedFlight)
        enqueue(viewModel.getFaresOfAvailabilityRequest(viewModel.getFlightSegments(selectedFlight, pageIndex)))
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel?) {
        super.onError(errorModel)
    }

    /**
     * Builds a new DomesticFlightAdapter on every call, replacing any earlier one together with
     * its selection state.
     */
    override fun setFlightAdapter(
        list: ArrayList<THYOriginDestinationOption>?,
        scrollPosition: Boolean,
    ) {
        super.setFlightAdapter(list, scrollPosition)

        adapter = DomesticFlightAdapter(
            viewModel.getFlightSearchViewModel(list, justFlexibleBrands),
            true,
            false,
            false,
            false
        )
        RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, null, true)

        // The post delays the analytics until the RecyclerView has processed the new adapter. The
        // !! throws if rvFlight is null at this point.
        rvFlight!!.post {
            sendShownFlightsToAnalytics()
        }
    }

    /**
     * Reuses the histogram adapter already attached to rvHistogram and only swaps in the new
     * prices. The first time, it sets a horizontal layout and attaches a new adapter with a delay.
     */
    override fun setCheapestPriceAdapter(
        departureDate: Date?,
        list: ArrayList<THYDailyPrice>?,
    ) {
        var adapter = rvHistogram!!.adapter as HistogramDomesticDateAdapter?
        if (adapter == null) {
            RecyclerAdapterUtil.setLinearLayoutToHorizontal(rvHistogram)
            adapter = HistogramDomesticDateAdapter(list)
            setHistogramAdapter(rvHistogram!!, adapter)
        } else {
            adapter.setPrices(list)
            adapter.notifyDataSetChanged()
        }
        // Set on both paths so date taps always reach onDateSelected on this fragment.
        adapter.setListener(this)
        viewModel.setDataInHistogram(rvHistogram!!, adapter)
    }

    /**
     * When the view model rejects the date, only the MCDateWarning dialog is shown and no request
     * is sent. Otherwise the selection is updated first, so that the cheapest-price and
     * availability requests that follow use the new date.
     */
    override fun onDateSelected(date: Date, position: Int, oldPosition: Int) {
        if (viewModel.selectable(date)) {
            rvHistogram?.let { viewModel.onDateSelected(position, date, it) }
            getPriceRateForDateRequest()
            getAvailableRequest()
        } else {
            DialogUtils.showMessageDialog(requireContext(), getStrings(R.string.MCDateWarning))
        }
    }

    private fun getPriceRateForDateRequest() {
        sendCheapestPriceRequest(viewModel.getSelectedItem())
    }

    fun getAvailableRequest() {
        sendAvailabilityRequest(viewModel.getAvailableRequest(moduleType))
    }

    private fun sendGTMFilterEvent() {
        sendGTMEvent(viewModel.sendGTMFilterEvent())
    }

    /**
     * The adapter is attached 300 ms later rather than immediately. Until then rvHistogram.adapter
     * is still null.
     */
    private fun setHistogramAdapter(recyclerView: RecyclerView, adapter: HistogramDomesticDateAdapter) {
        recyclerView.postDelayed({ recyclerView.adapter = adapter }, 300)
    }

    override fun onTabDisabled(date: Date?) {

    }

    @Subscribe
    fun onResponse(event: SortAndFilterSelectionEvent) {
        super.filterFlights(event)
    }

    /**
     * The base class processes the response for this pageIndex before the view model sees it. The
     * free-cancellation banner is refreshed afterwards, since the page data it reads may have
     * changed.
     */
    @Subscribe
    fun onResponse(availabilityResponse: GetAvailabilityResponse) {
        super.onMultiCityAvailabilityResponse(availabilityResponse, pageIndex)
        viewModel.getAvailabilityResponse(availabilityResponse)
        checkFreeCancellation()
    }

    @Subscribe
    fun onResponse(response: GetFaresOfAvailabilityResponse?) {
        // The !! depends on checkFareResponse returning true only for a non-null response; when it
        // returns false, the response is ignored.
        if(viewModel.checkFareResponse(response)) onPriceInfoReceived(response!!.faresOfAvailabilityInfo.price, true)
    }

    @Subscribe
    fun onResponse(response: GetFaresResponse?) {
        super.onFaresResponse(response)
        // Passenger selection follows the base fares handling directly. This is the end of the
        // chain started on the last leg by sendFaresRequest.
        proceedToPassengerSelection()
    }

    @Subscribe
    fun onResponse(response: ValidateFlightResponse?) {
        // The response body is not inspected. A non-last page opens a fresh instance for the next
        // leg carrying the same fare message. The last page requests fares in the selected
        // currency instead.
        if(!bookingPageData.isLastMultiCityPage) {
            proceedToNextFlightSelection(newInstance(viewModel.passengerTypeFareMessage.value))
        } else {
            super.sendFaresRequest(viewModel.getSelectedCurrencyValue())
        }
    }

    @Subscribe
    fun onResponse(response: GetCheapestPricesResponse) {
        super.onCheapestPriceResponse(response)
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse) {
        showFlightDetail(response.flightDetailInfo)
    }

    /**
     * Arguments go to the view model before any view exists, so values such as the fare message
     * are ready when observers attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.handleArguments(arguments)
    }

    private fun setupViewModel() {
        // Becomes null when getPageData() does not return a PageDataBooking.
        this.pageData = getPageData() as? PageDataBooking
        viewModel.pageData = this.pageData
        viewModel.pageDataBooking = bookingPageData
    }

    /**
     * setupViewModel must run before the observers and view-model calls below, because they read
     * pageData and bookingPageData from the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("mcSelect", "created")
        setupViewModel()
        setObservers()
        setOnClickListeners()
        viewModel.getModuleType(moduleType, baseActivity)
        // A pageIndex of -1 means no index was set, so the view model's index is used. Any other
        // value is pushed into the view model; for example, pageIndex 1 calls setIndex(1).
        if (pageIndex == -1) {
            pageIndex = viewModel.getIndex()
        } else {
            viewModel.setIndex(pageIndex)
        }
        createDateViewsForSelectedDate(viewModel.getDepartureDate())
        getPriceRateForDateRequest()
        // With no cached origin-destination data, availability is requested. Otherwise the cached
        // options fill the list without a network call.
        if (originDestinationInformation == null) {
            getAvailableRequest()
        } else {
            if (adapter == null) {
                setFlightAdapter(originDestinationInformation?.originDestinationOptions)
            } else {
                RecyclerAdapterUtil.setAdapter(
                    rvFlight,
                    adapter,
                    null,
                    null,
                    true
                )
                rvFlight?.post {
                    sendShownFlightsToAnalytics()
                }
            }
        }
        setLastSelectedFlight()
        setToolbarTextViews()
        checkFreeCancellation()
    }

    private fun checkFreeCancellation() {
        // getOrFalse treats a null flag as false, which hides the banner. The info icon's listener
        // is attached only while the banner is shown.
        if (pageData.isCancellationWithin24HoursPopupActive.getOrFalse()) {
            binding.frFlightSearchRlFreeCancellation.visible()
            binding.frFlightSearchFreeCancellationInfoIcon.setOnClickListener {
                showFreeCancellationDialog()
            }
        } else {
            binding.frFlightSearchRlFreeCancellation.gone()
        }
    }


    private fun createDateViewsForSelectedDate(
        departureOrReturnDate: Date,
    ) {
        setCheapestPriceAdapter(departureOrReturnDate, viewModel.getDays(departureOrReturnDate))
    }

    private fun setToolbarTextViews() {
        setToolbar(viewModel.getToolbarSelectedFrom(), viewModel.getToolbarSelectedTo())
    }

    @Subscribe
    fun onEventBrandOnClick(brandSelectedChange: BrandSelectedChange) {
        // The !! throws if no flight list has been built yet. The clicked item is cast to
        // FlightSearchViewModel, and its option becomes a selected-flight event sent through
        // onPriceSelected, which triggers a fares request.
        adapter!!.apply {
            onEventBrandOnClick(brandSelectedChange)
            (getItem(brandSelectedChange.optionPosition) as FlightSearchViewModel).option.let {
                this@FRMultiCityDomesticFlightSearch.onPriceSelected(BookingViewModelCreator.getSelectedFlightEvent(it, brandSelectedChange))
            }
        }
    }

    @Subscribe
    fun onEventInfoOnClick(eventInfoOnClick: EventInfoOnClick) {
        // Clicks without an option are ignored.
        if (eventInfoOnClick.option != null) {
            getFlightDetail(eventInfoOnClick.option!!)
        }
    }

    @Subscribe
    fun onEventOnClick(eventOnClick: EventOnClick) {
        // The adapter toggles the item first. The GA view event is sent only when the item is
        // expanded after that toggle.
        adapter?.apply {
            onEventOnClick(eventOnClick)

            if (!getItem(eventOnClick.index).isCollapsed) {
                GA4Util.onItemViewed(
                    this@FRMultiCityDomesticFlightSearch.context,
                    getItem(eventOnClick.index),
                    this@FRMultiCityDomesticFlightSearch.pageData,
                    this@FRMultiCityDomesticFlightSearch.isReturnFlight(),
                    eventOnClick.index
                )
            }
        }
        // Runs even when the adapter is null.
        scrollFlightPosition(eventOnClick.index)
    }

    @Subscribe
    override fun onResponse(getCurrencyRateListResponse: GetCurrencyRateListResponse?) {
        // A null or empty rate list leaves all three analytics lists as they were. Otherwise each
        // consumer gets its own new list holding only the non-null rates, so no two of them share
        // one list instance.
        if (!getCurrencyRateListResponse?.currencyConversion?.currencyConversionRateList.isNullOrEmpty()) {
            val lastCurrencyConversionList: ArrayList<CurrencyConversionRate> = arrayListOf<CurrencyConversionRate>()
            getCurrencyRateListResponse?.currencyConversion?.currencyConversionRateList?.forEach {
                it?.let {
                    lastCurrencyConversionList.add(it)
                }
            }
            GA4Util.currencyConversionRateList = lastCurrencyConversionList

            val lastCurrencyConversionList2: ArrayList<CurrencyConversionRate> = arrayListOf<CurrencyConversionRate>()
            getCurrencyRateListResponse?.currencyConversion?.currencyConversionRateList?.forEach {
                it?.let {
                    lastCurrencyConversionList2.add(it)
                }
            }
            CApiUtil.currencyConversionRateList = lastCurrencyConversionList2
            val lastCurrencyConversionList3: ArrayList<CurrencyConversionRate> = arrayListOf<CurrencyConversionRate>()
            getCurrencyRateListResponse?.currencyConversion?.currencyConversionRateList?.forEach {
                it?.let {
                    lastCurrencyConversionList3.add(it)
                }
            }
            AdjustUtil.setCurrencyConversionRateList(lastCurrencyConversionList3)
        }
    }
}
