/*
 * Shows the flight list for one leg of a multi-city international booking and moves the user to
 * the next leg or, after the last leg, on to fares and passenger selection. Service responses, row
 * clicks and brand choices arrive as Otto bus events through the @Subscribe methods, and most
 * decisions are handed to the view model created in onCreate. onViewCreated wires the layout,
 * LiveData observers and click listeners, then either requests availability or shows options
 * already passed in the arguments. Extra miles per brand are fetched only when a row is expanded
 * and are cached in viewModel.extraMileHash by option id, so each option is calculated once per
 * availability result.
 */
package com.weltatix.mobile.ui.booking.multicity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.InternationalFlightAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.InternationalVH
import com.weltatix.mobile.databinding.FrBookingMulticityInternationalFlightSearchBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.FRBaseAvailability
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.ComparingMapListItem
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick
import com.weltatix.mobile.ui.booking.util.model.EventOnClick
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent
import com.weltatix.mobile.ui.booking.viewmodel.FRMultiCityInternationalFlightSearchViewModel
import com.weltatix.mobile.ui.booking.viewmodel.FRMultiCityInternationalFlightSearchViewModelFactory
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.FaresUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

import java.util.Locale

class FRMultiCityInternationalFlightSearch :
    FRDomesticBaseMultiCityFlightSearch<FrBookingMulticityInternationalFlightSearchBinding>() {

    /**
     * Both factories build the base availability arguments first and then add this screen's keys
     * to the same Bundle, so the view model's handleArguments receives everything in one place.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            information: THYOriginDestinationInformation,
            passengerTypeFareMessage: String?,
            isBoundBasedFareResponse: Boolean?,
            comparingItems:ArrayList<ComparingMapListItem?>?
        ): FRMultiCityInternationalFlightSearch {
            // Used for each following leg: the bound-based flag is passed through getOrFalse
            // before being stored as a plain Boolean, and the comparing items are put in the
            // arguments as they are.
            val fragment = FRMultiCityInternationalFlightSearch()
            fragment.arguments = FRBaseAvailability.arguments(information)
            fragment.arguments?.apply {
                putString("passengerTypeFareMessage", passengerTypeFareMessage)
                putBoolean("boundBasedFareResponse", isBoundBasedFareResponse.getOrFalse())
                putSerializable("bundleKeyComparingInfo", comparingItems)
            }
            return fragment
        }

        @JvmStatic
        fun newInstanceWithoutOnd(
            response: GetAvailabilityResponse,
            passengerTypeFareMessage: String?
        ): FRMultiCityInternationalFlightSearch {
            val fragment = FRMultiCityInternationalFlightSearch()
            // Uses the first origin-destination information of the response, so a response with an
            // empty list throws here; the whole response is also put in the arguments under
            // ondAvailabilityResponse.
            fragment.arguments = FRBaseAvailability.arguments(response.availabilityInfo.originDestinationInformations[0])
            fragment.arguments?.apply {
                putSerializable("ondAvailabilityResponse", response)
                putString("passengerTypeFareMessage", passengerTypeFareMessage)
                putBoolean("boundBasedFareResponse", response.availabilityInfo?.isBoundBasedFareResponse.getOrFalse())
            }
            return fragment
        }
    }

    /**
     * Stays null until the first setFlightAdapter call; it lives on the fragment rather than the
     * view, so a recreated view reattaches this same adapter instead of building a new one.
     */
    private var adapter: InternationalFlightAdapter? = null

    /**
     * Assigned in onCreate, so getGAScreenName or any other use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FRMultiCityInternationalFlightSearchViewModel

    /**
     * Runs after a row is toggled and does nothing for collapsed rows or blank option ids; a
     * cached miles result is applied at once, otherwise a calculation request is sent for that
     * option.
     */
    private fun handleFlightMilesForSelectedItem(index : Int) {
        val optionViewModel = adapter?.getItem(index) as? FlightSearchViewModel?
        optionViewModel?.apply {
            if (!isCollapsed)
            {
                option?.apply {
                    optionId?.apply {
                        val optionId = this.takeIf { isNotNullAndBlank() }

                        optionId?.let {
                            if(viewModel.extraMileHash.containsKey(optionId))
                            {
                                val flightMilesForBrand = viewModel.extraMileHash[optionId]

                                viewModel.handleCalculateFlightMilesForBrandsResponse(optionViewModel,index,flightMilesForBrand)
                            }
                            else
                            {
                                val brandPercentageMap = BookingUtil.getBrandPercentageMap(pageData.brandInfoList)

                                // dropLastWhile removes the empty pieces that trailing spaces
                                // produce, e.g. "ABC12 XYZ " splits to ABC12, XYZ and "", and only
                                // ABC12 and XYZ remain.
                                val fareBasisCode = optionViewModel.getBrandViewModels().firstOrNull()?.fareBasisCode?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

                                // With no brand, or no fare basis code on the first brand, the
                                // lambda returns and no request is sent.
                                val firstFareBasisCode = fareBasisCode?.firstOrNull() ?: return@let

                                // The first code is written onto the first segment before the
                                // request is built, because the request is built from this option.
                                optionViewModel.option.flightSegments[0].fareBasisCode = firstFareBasisCode

                                if(!brandPercentageMap.isNullOrEmpty())
                                {
                                    // The option id is registered before enqueue so the later
                                    // response or error can be matched to pending options; with an
                                    // empty brand percentage map nothing is registered or sent.
                                    viewModel.addOptionIdForCalculateService(optionId)

                                    enqueue(viewModel.getCalculateFlightMilesForBrandsRequest(optionViewModel.option, brandPercentageMap))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbar = super.getToolbarProperties()
        toolbar.iconType = ToolbarProperties.IconType.BACK
        toolbar.color = ToolbarProperties.ToolbarColor.WHITE
        toolbar.toolbarLayoutId = R.layout.toolbar_booking_general
        toolbar.isUseToolbarElevation = false

        return toolbar
    }

    override fun getGAScreenName(): String {
        return viewModel.getGAScreenName()
    }

    /**
     * The view model decides whether another leg follows; its answer comes back through
     * isProceedToNextFlight, which is handled in setObservers.
     */
    override fun onProcessContinue() {
        viewModel.onProcessContinue(adapter, selectedFlight, requireContext(), information)
    }

    @Subscribe
    override fun onPriceSelected(selectedFlight: BookingSelectedFlightEvent) {
        // The base class handles the selection first, then the view model updates the total shown
        // in tvTotal.
        super.onPriceSelected(selectedFlight)
        viewModel.onPriceSelected(selectedFlight, tvTotal)

    }

    /**
     * Must run after the view exists, since every observer is bound to viewLifecycleOwner.
     */
    fun setObservers() {

        // True opens the next leg with returnInformation; false is the last leg, so booking
        // designator codes are applied to all legs and a fares request is sent with a null
        // argument.
        viewModel.isProceedToNextFlight.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    GA4Util.sendAddtoCartLegsItems(
                        context,
                        pageData,
                        selectedFlight.originDestinationOption,
                        true,
                        pageData.currencyCode,
                        pageIndex,
                        selectedFlight.originDestinationOption.amount,
                        selectedFlight.fareBasisCodeList,
                        selectedFlight
                    )
                    proceedToNextFlightSelection(
                        newInstance(
                            returnInformation,
                            viewModel.passengerTypeFareMessage.value,
                            viewModel.boundBasedFareResponse,
                            viewModel.comparingInfo
                        )
                    )
                } else {
                    FaresUtil.setResDesigCodeForSelectedFlights(
                        viewModel.getAllInformation(),
                        viewModel.getResBookDesigCodeMap()
                    )

                    sendFaresRequest(null)
                }
                // LiveData hands its last value to a new observer, so clearing it stops a
                // recreated view from navigating or sending fares a second time.
                viewModel.clearIsProceedToNextFlight()
            }
        }

        // Keeps returnInformation ready for the next-leg fragment built above; it is set to null
        // when the view model reports no further information.
        viewModel.isReturnInformationEmpty.observe(viewLifecycleOwner) {
            if (it) {
                returnInformation = null
            } else {
                returnInformation =
                    selectedFlight.bookingPriceInfo.originDestinationInformation
            }
        }

        viewModel.isContinueState.observe(viewLifecycleOwner) {
            if (it) {
                setContinueState(false)
            }
        }

        // Cleared after use for the same reason as isProceedToNextFlight, so the page index is not
        // pushed again on re-observation.
        viewModel.isPageIndexChanged.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    setPageIndexFromBase(viewModel.getCurrentCityItemIndex())
                }
                viewModel.clearIsPageIndexChanged()
            }
        }

        viewModel.passengerTypeFareMessage.observe(viewLifecycleOwner) {
            passengerTypeFareMessage = it
            setVisiblePassengerTypeFareMessage(true)
        }

        // The pair carries the adapter position first and the brands second;
        // findViewHolderForAdapterPosition returns null for rows not laid out, so off-screen rows
        // are not updated here.
        viewModel.updateBrandPosition.observe(viewLifecycleOwner) { item ->
            item?.let {
                val viewHolder = rvFlight?.findViewHolderForAdapterPosition(it.first)
                (viewHolder as? InternationalVH)?.updateBrands(it.second)
                viewModel.clearUpdateBrandPosition()
            }
        }

        // A response held by the view model goes through the same onResponse path as one received
        // from the bus.
        viewModel.ondAvailabilityResponse.observe(viewLifecycleOwner) {
            onResponse(it)
        }
    }

    fun setOnClickListeners() {
        binding.frFlightSearchBtnContinue.setOnClickListener {
            onClickedContinue(selectedFlight)
        }

        binding.frFlightSearchTvSortAndFilter.setOnClickListener {
            showFilterDialog(pageData.arrivalPort, pageData.departurePort)

            sendGTMFilterEvent()
        }

        binding.frFlightSearchTvFareRules.setOnClickListener {
            showFareRulesDialog(pageData.isDomesticFlight)
        }
    }

    /**
     * The dollar sign in the template is literal and is replaced by the 1-based leg number, e.g.
     * currentCityItemIndex 0 gives "OB-Availability_MC_1_SortAndFilter".
     */
    private fun sendGTMFilterEvent() {
        val filterClick =
            "OB-Availability_MC_\$_SortAndFilter".replace("\$", bookingPageData.currentCityItemIndex.plus(1).toString())
        sendGTMEvent(filterClick)
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel?) {
        // The base class handles every error; only a failed miles calculation gets extra handling
        // with the current adapter items.
        super.onError(errorModel)

        errorModel?.apply {
            if (serviceMethod == ServiceMethod.CALCULATE_FLIGHT_MILES_FOR_BRANDS.methodId) {
                viewModel.handleCalculateFlightMilesForBrandsError(adapter?.items)
            }
        }
    }

    /**
     * Three cases: no adapter yet builds and attaches one; an adapter with a detached RecyclerView
     * (after view recreation) is reattached unchanged; otherwise its items are replaced, the
     * selection is cleared and the list scrolls back to the top.
     */
    override fun setFlightAdapter(
        options: ArrayList<THYOriginDestinationOption>,
        isClearRecyclerView: Boolean
    ) {
        super.setFlightAdapter(options, isClearRecyclerView)

        val flightVModels =
            viewModel.getflightSearchViewModels(options, justFlexibleBrands)

        if (adapter == null) {
            adapter = InternationalFlightAdapter(false, viewModel.getFlightListType(), flightVModels)
            RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, true)
        } else {
            if (rvFlight?.getAdapter() == null) {
                RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, true)
            } else {
                adapter?.items = flightVModels
                adapter?.clearSelectedOption()
                adapter?.notifyDataSetChanged()

                scrollFlightPosition(0)
            }
        }

        // Posting delays the analytics call until after the RecyclerView has laid out the new
        // rows.
        rvFlight?.post {
            sendShownFlightsToAnalytics()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException if the page data is not a PageDataBooking.
        pageData = getPageData() as PageDataBooking
        val bookingPageData = getBookingPageData()

        val factory =
            FRMultiCityInternationalFlightSearchViewModelFactory(pageData, bookingPageData)

        // ViewModelProvider returns the same instance for this fragment across configuration
        // changes, so the factory is only used the first time.
        viewModel =
            ViewModelProvider(
                this,
                factory
            )[FRMultiCityInternationalFlightSearchViewModel::class.java]

        viewModel.handleArguments(arguments)
    }

    /**
     * The UI, observers and listeners are set up before any request is made, and the request
     * depends on whether arguments supplied origin-destination information.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setObservers()
        setOnClickListeners()

        viewModel.checkModuleType(baseActivity, moduleType = moduleType)

        viewModel.checkPageIndex(getPageIndexFromBase())

        when (originDestinationInformation) {
            // No information in the arguments: availability is requested, and the result arrives
            // at onResponse(GetAvailabilityResponse).
            null -> {
                sendAvailabilityRequest(
                    viewModel.getAvailabilityRequest(
                        moduleType,
                        selectedFareFamilyType
                    )
                )
            }

            else -> {
                // When the view model already holds a response, its observer rebuilds the list, so
                // only options from the arguments are shown here.
                if (viewModel.ondAvailabilityResponse.value == null) {
                    if (adapter == null) {
                        setFlightAdapter(originDestinationInformation.originDestinationOptions)
                    } else {
                        RecyclerAdapterUtil.setAdapter(
                            rvFlight,
                            adapter,
                            null,
                            null,
                            true
                        )

                        // Posted for the same layout reason as in setFlightAdapter; rvFlight is
                        // dereferenced with !! here.
                        rvFlight!!.post {
                            sendShownFlightsToAnalytics()
                        }
                    }
                }
                setBestTotalPriceView()
            }
        }

        setLastSelectedFlight()
        setToolbarTextViews()
        checkFreeCancellation()
    }

    /**
     * Also called after each availability response, so the banner follows the latest page data.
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

    private fun setupUI() {
        // The total bar and sort and filter row are shown only for bound-based fare responses.
        if (viewModel.boundBasedFareResponse) {
            binding.frFlightSearchClTotal.visible()
            binding.frFlightSearchRlSortAndFilter.visible()
        } else {
            binding.frFlightSearchClTotal.gone()
            binding.frFlightSearchRlSortAndFilter.gone()
        }
    }

    private fun setToolbarTextViews() {
        setToolbar(
            viewModel.getCurrentCityItem()?.selectedFrom,
            viewModel.getCurrentCityItem()?.selectedTo
        )

        // The day number, the upper-case month and the upper-case day name all come from the
        // current city item's departure date, using the default locale.
        binding.frMulticityFlightSearchTvDay.text =
            DateUtil.getDay(DateUtil.getDateToCalender(viewModel.getCurrentCityItem()?.departureDate))
        binding.frMulticityFlightSearchTvMonth.text =
            DateUtil.getMonth(viewModel.getCurrentCityItem()?.departureDate).uppercase(Locale.getDefault())
        binding.frMulticityFlightSearchTvDayText.text =
            DateUtil.getDay(viewModel.getCurrentCityItem()?.departureDate).uppercase(Locale.getDefault())
    }

    private fun setBestTotalPriceView() {
        // This only ever shows the best-price row; nothing here hides it again when checkBestFare
        // is false.
        if (viewModel.checkBestFare()) {
            binding.frFlightSearchRlBestTotalPrice.visibility = View.VISIBLE
            setBestPriceText(viewModel.getBaseFare(), viewModel.getCurrencyCode())
        }
    }

    private fun setBestPriceText(price: THYFare, currencySymbol: String) {
        var text = Strings.getString(R.string.MulticityBestPriceText, true)!!
        // The placeholder becomes the amount followed by the currency, e.g. amount 1250 with "EUR"
        // gives "1250 EUR"; the string lookup result is forced non-null with !!.
        text = text.replace(
            "<option.bestprice>",
            "${price.amount} $currencySymbol"
        )

        binding.frFlightSearchTvBestTotalPrice.text = text
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse) {
        response.let { showFlightDetail(it.flightDetailInfo) }
    }

    @Subscribe
    fun onResponse(response: GetFaresResponse?) {
        // Fares are processed before moving on, so passenger selection sees the fares result.
        onFaresResponse(response)

        proceedToPassengerSelection()
    }

    @Subscribe
    fun onResponse(response: SortAndFilterSelectionEvent?) {
        filterFlights(response)
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityResponse) {
        // An attached adapter means this is a repeat search, so cached miles and pending option
        // ids from the old options are dropped before the new list is built.
        if (rvFlight?.getAdapter() != null) {
            viewModel.extraMileHash.clear()
            viewModel.optionIdForCalculateService.clear()
        }
        onMultiCityAvailabilityResponse(response, getPageIndexFromBase())
        viewModel.comparingInfo = response.availabilityInfo.comparingInfo
        viewModel.setAvailabilityResponse(response)
        
        // A flight still selected from before is priced again against the new response so the
        // total stays current.
        selectedFlight?.let {
            viewModel.onPriceSelected(it,tvTotal)
        }
        setBestTotalPriceView()

        checkFreeCancellation()
    }

    @Subscribe
    fun onEventOnClick(eventOnClick: EventOnClick) {
        // The adapter toggles the row first, so the isCollapsed check reads the new state and
        // analytics are sent only when a row opens.
        adapter?.let {
            it.onEventOnClick(eventOnClick)
            if (!it.getItem(eventOnClick.index).isCollapsed) {
                GA4Util.onItemViewed(context, it.getItem(eventOnClick.index), pageData,
                    isReturnFlight,
                    eventOnClick.index
                )
            }
        }
        scrollFlightPosition(eventOnClick.index)

        // The miles lookup is done after the toggle, so it only runs for a row that is now
        // expanded.
        handleFlightMilesForSelectedItem(eventOnClick.index)
    }

    @Subscribe
    fun onEventInfoOnClick(eventInfoOnClick: EventInfoOnClick) {
        eventInfoOnClick.option?.let { getFlightDetail(it) }
    }

    @Subscribe
    fun onEventBookingPriceSelected(eventBookingPriceSelected: BrandSelectedChange) {
        // Throws if a brand event arrives before the adapter is built; the local names shadow the
        // fragment's adapter and viewModel fields in this method.
        val adapter = adapter!!
        adapter.onEventBookingPriceSelected(eventBookingPriceSelected)
        val viewModel = adapter.getItem(eventBookingPriceSelected.optionPosition)
        // The chosen brand is turned into a selected-flight event and passed to onPriceSelected,
        // just like a price chosen directly.
        val event = BookingViewModelCreator.getSelectedFlightEvent(
            viewModel.option,
            eventBookingPriceSelected,
            true
        )
        onPriceSelected(event)
    }

    @Subscribe
    override fun onResponse(response: GetCurrencyRateListResponse?) {
        // Null entries are dropped and the same rate list is copied to three analytics holders; a
        // null or empty list leaves their previous values in place.
        response?.apply {
            if(!currencyConversion?.currencyConversionRateList.isNullOrEmpty())
            {
                GA4Util.currencyConversionRateList =
                   currencyConversion?.currencyConversionRateList?.filterNotNullTo(ArrayList()) ?: ArrayList()

                CApiUtil.Factory.currencyConversionRateList = currencyConversion?.currencyConversionRateList?.filterNotNullTo(ArrayList()) ?: ArrayList()
                AdjustUtil.setCurrencyConversionRateList(currencyConversion?.currencyConversionRateList?.filterNotNullTo(ArrayList()) ?: ArrayList())
            }
        }
    }

    @Subscribe
    fun onResponse(response: CalculateFlightMilesForBrandsResponse) {
        // The view model matches the response against the current adapter items to update their
        // brands.
        viewModel.handleCalculateResponse(response, adapter?.items)
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_multicity_international_flight_search
    }
}
