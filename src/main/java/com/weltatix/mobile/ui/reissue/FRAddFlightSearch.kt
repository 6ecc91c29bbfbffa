/*
 * Shows a screen for searching and choosing a flight to add to an existing booking during reissue.
 * Picking a date tab sends cheapest-price and availability requests. Their responses come back
 * through the @Subscribe bus handlers and fill a flight list; its adapter is rebuilt whenever the
 * view model publishes items. Tapping a brand price sends a calculate-add-flight request with the
 * view model's selected flag set to true, so the response only updates the total.
 * onProcessContinue sends the same request without setting the flag, so the response opens the
 * next screen. The handlers share three values: the adapter field, selectedOptionIndex and
 * pageData.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.InternationalFlightAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.databinding.FrReissueFlightSearchBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.model.THYDailyPrice
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick
import com.weltatix.mobile.ui.booking.util.model.EventOnClick
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent
import com.weltatix.mobile.ui.booking.view.CustomTabLayout
import com.weltatix.mobile.ui.booking.yus.FRDomesticBaseFlightSearch
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.ui.reissue.viewmodel.FRAddFlightSearchViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.FRAddFlightSearchViewModelFactory
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.ArrayList
import java.util.Date

class FRAddFlightSearch : FRDomesticBaseFlightSearch<FrReissueFlightSearchBinding>(), CustomTabLayout.OnDateSelectedListener {
    private lateinit var viewModel: FRAddFlightSearchViewModel
    private var adapter: RecyclerViewBaseAdapter<*, *>? = null
    /**
     * Stays -1 until a row is clicked in onEventOnClick. The miles response handler uses it to
     * find which row to update.
     */
    private var selectedOptionIndex: Int = -1

    override fun getLayoutId(): Int = R.layout.fr_reissue_flight_search

    //region ToolbarProperties
    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.iconType = ToolbarProperties.IconType.BACK
        properties.color = ToolbarProperties.ToolbarColor.WHITE
        properties.toolbarLayoutId = R.layout.toolbar_booking_general
        properties.isToolbarSizeExtended = true
        properties.isUseToolbarElevation = false
        return properties
    }
    //endregion

    //region Override Methods
    override fun onDateSelected(selectedDate: Date) {
        // The date is saved on page data before the requests that follow, because those requests
        // are built without a date argument.
        reissuePageData.departureDate = selectedDate
        getPriceRateForDateRequest()
        // The availability request is skipped while the tab layout is disabled.
        // getAvailableRequest checks the same condition again.
        if (!binding.frReissueFlightSearchTabLayout.isDisable()) {
            getAvailableRequest()
        }
    }

    override fun onTabDisabled() {
        // nothing to do
    }

    override fun onProcessContinue() {
        sendCalculateAddFlightRequest()
    }

    @Subscribe
    override fun onPriceSelected(selectedFlight: BookingSelectedFlightEvent) {
        super.onPriceSelected(selectedFlight)

        // The flag and the spinner are set only when the event carries a price. The flag makes the
        // calculate response count as a preview total rather than a step forward.
        if (selectedFlight.bookingPriceInfo != null) {
            viewModel.setSelected(true)
            val request =
                viewModel.prepareCalculateAddFlightRequest(
                    selectedFlight.originDestinationOption
                )
            enqueue(request)
            Utils.setViewVisibility(pbTotal, true)
        }

        // The continue state is set to false whether or not a price was attached.
        setContinueState(false)

        // If an adapter exists, its rows are redrawn. Otherwise the list is built from the current
        // originDestinationInformation.
        adapter?.notifyDataSetChanged() ?: setFlightAdapter(originDestinationInformation.originDestinationOptions)
    }

    @Subscribe
    override fun onError(response: ErrorModel) {
        super.onError(response)
        // The spinner is hidden only for errors from the calculate-add-flight request, because
        // that request is what showed it in onPriceSelected.
        if (response.serviceMethod == ServiceMethod.GET_CALCULATE_ADD_FLIGHT.methodId) {
            Utils.setViewVisibility(pbTotal, false)
        }
    }

    override fun setFlightAdapter(list: ArrayList<THYOriginDestinationOption>, isFlexible: Boolean) {
        super.setFlightAdapter(list, isFlexible)

        // The view model gets justFlexibleBrands, not the isFlexible parameter.
        viewModel.setFlightAdapterItems(list, justFlexibleBrands)

        // The adapter field is replaced with a new instance each time the view model publishes
        // items, and that new instance is attached to the list.
        viewModel.flightSearchViewModels.observe(viewLifecycleOwner) { items ->
            adapter =
                InternationalFlightAdapter(
                    true,
                    BookingUtil.getFlightListType(pageData),
                    items
                )

            RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, null, true)
        }

        // The analytics call is posted so it runs after the list has been laid out.
        rvFlight.post { sendShownFlightsToAnalytics() }
    }

    override fun setCheapestPriceAdapter(selectedDate: Date, days: ArrayList<THYDailyPrice>) {
        binding.frReissueFlightSearchTabLayout.addItems(days)

        // The date is selected after a 500 ms delay. The isAdded check stops the tab from being
        // touched once the fragment has been detached.
        binding.frReissueFlightSearchTabLayout.postDelayed({
            if (isAdded) {
                setSelectedDateTab(selectedDate)
            }
        }, 500L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the page data is not a PageDataReissue.
        pageData = getPageData() as PageDataReissue

        viewModel = ViewModelProvider(
            this,
            FRAddFlightSearchViewModelFactory(
                pageData as PageDataReissue,
                arrayListOf()
            )
        )[FRAddFlightSearchViewModel::class.java]

        viewModel.getOptions()
        val date = pageData.departureDate

        createDateViewsForSelectedDate(date)
        getPriceRateForDateRequest()

        // A null originDestinationInformation means no availability result is held yet, so one is
        // requested. Otherwise the results already held are shown again.
        if (originDestinationInformation == null) {
            getAvailableRequest()
        } else {
            // With no adapter, the list is rebuilt and its saved scroll state is restored.
            // Otherwise the existing adapter is reattached to the new view.
            if (adapter == null) {
                setFlightAdapter(originDestinationInformation.originDestinationOptions)
                setListSavedState(savedInstanceState)
            } else {
                RecyclerAdapterUtil.setAdapter(
                    this.rvFlight,
                    adapter,
                    null,
                    null,
                    true
                )

                this.rvFlight?.post { sendShownFlightsToAnalytics() }
            }

            setLastSelectedFlight()
        }

        setToolbarTextViews()

        binding.frFlightSearchBtnContinue.setOnClickListener(
            {
                // Continue is handed to the base class together with the current selectedFlight.
                super.onClickedContinue(selectedFlight)
            }
        )

        tvSortAndFilter?.setOnClickListener(
            {
                showFilterDialog(
                    pageData.arrivalPort,
                    pageData.departurePort
                )
            }
        )
    }
    //endregion

    private fun createDateViewsForSelectedDate(date: Date) {
        val dates = DateUtil.getCheapestPriceDates(date)
        setCheapestPriceAdapter(date, dates)
    }

    private fun getAvailableRequest() {
        if (!binding.frReissueFlightSearchTabLayout.isDisable()) {
            // The request is sent with ReissueActionType.ADD and the page's brand code.
            sendAvailabilityRequest(
                null,
                ReissueActionType.ADD,
                pageData.brandCode,
                -1
            )
        }
    }

    private fun getPriceRateForDateRequest() {
        sendCheapestPriceRequest(false, null, null)
    }

    private fun sendCalculateAddFlightRequest() {
        // The selected flag is not set here, so the response handler treats the reply as a
        // continue and moves to the next screen.
        val request = viewModel.prepareCalculateAddFlightRequest(selectedFlight.originDestinationOption)
        enqueue(request)
    }

    private fun setSelectedDateTab(date: Date?) {
        // The listener is removed while the date is chosen in code, so selectDate does not call
        // onDateSelected and resend both requests.
        binding.frReissueFlightSearchTabLayout.setListener(null)

        if (date != null) {
            binding.frReissueFlightSearchTabLayout.selectDate(date)
        }

        binding.frReissueFlightSearchTabLayout.setListener(this)
    }

    private fun setToolbarTextViews() {
        super.setToolbar(pageData.departurePort, pageData.arrivalPort)
    }

    //region Events
    //region Adapter Events
    @Subscribe
    fun onEventBrandOnClick(brandSelectedChange: BrandSelectedChange) {
        // The !! throws if a brand event arrives before any adapter exists.
        val flightAdapter: InternationalFlightAdapter = (adapter as InternationalFlightAdapter?)!!

        flightAdapter.onEventBookingPriceSelected(brandSelectedChange)

        // The clicked option is turned into a selected-flight event and sent through
        // onPriceSelected. That way a brand tap takes the same calculate-total path as any other
        // price selection.
        val option = flightAdapter.getItem(brandSelectedChange.optionPosition).option

        val event = BookingViewModelCreator.getSelectedFlightEvent(option, brandSelectedChange, true)

        onPriceSelected(event)
    }

    @Subscribe
    fun onEventInfoOnClick(eventInfoOnClick: EventInfoOnClick) {
        eventInfoOnClick.option?.let { getFlightDetail(it) }
    }

    private fun sendCalculateBrandMilesRequest(item: THYOriginDestinationOption) {
        enqueue(
            Utils.calculateFlightMilesForBrandsRequest(
                item,
                BookingUtil.getBrandPercentageMap(availabilityResponse.availabilityInfo.brandInfoList)
            )
        )
    }

    @Subscribe
    fun onResponse(response: CalculateFlightMilesForBrandsResponse) {
        // Responses without an optionId are ignored. The row updated is the one last clicked, not
        // one matched by the response.
        if (response.resultInfo?.optionId != null) {
            val flightAdapter = adapter as InternationalFlightAdapter

            val selectedSearchItem = flightAdapter.getItem(selectedOptionIndex)

            handleCalculateFlightMilesForBrandsResponse(
                selectedSearchItem,
                selectedOptionIndex,
                response.resultInfo
            )
        }
    }

    @Subscribe
    fun onEventOnClick(eventOnClick: EventOnClick) {
        val flightAdapter = (adapter as InternationalFlightAdapter?)!!

        flightAdapter.onEventOnClick(eventOnClick)

        // The index is stored before the miles request, because the response handler reads it back
        // to find the row.
        selectedOptionIndex = eventOnClick.index

        val selectedSearchItem = (adapter as InternationalFlightAdapter).getItem(selectedOptionIndex)

        val selectedOption = selectedSearchItem.option

        sendCalculateBrandMilesRequest(selectedOption)

        scrollFlightPosition(eventOnClick.index)
    }
    //endregion

    //region Webservice Response
    @Subscribe
    fun onResponse(response: GetCheapestPricesResponse) {
        super.onCheapestPriceResponse(response)
    }

    @Subscribe
    fun onResponse(event: SortAndFilterSelectionEvent?) {
        super.filterFlights(event)
    }

    @Subscribe
    fun onResponse(response: GetCalculateAddFlightResponse) {
        // The view model receives the response together with the currently selected option before
        // the branch below decides what happens.
        viewModel.setCalculateAddFlightResponse(response, selectedFlight.originDestinationOption)

        tvTotal.text = PriceUtil.getSpannableAmount(response.info.grandTotal)

        // Example: a brand tap sets the flag to true, the response arrives, and the flag is reset,
        // the total is shown and the screen stays. Continue leaves the flag false, so the same
        // response leads to the else branch and navigation.
        if (viewModel.isSelected()) {
            viewModel.setSelected(false)
            setContinueState(false)
            Utils.setViewVisibility(pbTotal, false)
        } else {
            if (pageData is PageDataReissue) {
                val pageData = pageData as PageDataReissue

                // In the PNR divide flow, passenger selection comes before payment. Otherwise the
                // screen goes straight to payment details.
                if (pageData.isPnrDivideFlow) {
                    val fr = FRReissuePassengerSelectionSummary.newInstance()

                    showFragment(fr)
                } else {
                    val fr = FRPaymentDetails.newInstance()

                    showFragment(fr)
                }
            } else {
                val fr = FRPaymentDetails.newInstance()

                showFragment(fr)
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityResponse?) {
        super.onAvailabilityResponse(response)

        // Any availability result with info marks the page as a non-domestic flight.
        if (response?.availabilityInfo != null) {
            pageData.isDomesticFlight = false
        }
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse?) {
        // The flight detail is shown only when the response carries detail info. A null response
        // or null info is ignored.
        if (response?.flightDetailInfo != null) {
            showFlightDetail(response.flightDetailInfo)
        }
    }
    //endregion
    //endregion

    companion object {
        fun newInstance(): FRAddFlightSearch {

            return FRAddFlightSearch().apply {
                // The arguments are built by the arguments() helper the class inherits.
                arguments = arguments()
            }
        }
    }
}
