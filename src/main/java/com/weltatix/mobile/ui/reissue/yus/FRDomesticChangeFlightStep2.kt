/*
 * Shows domestic flight results for replacing one flight in a multi-flight reissue, with one page
 * per flight being changed, and sends the choice back to the shared reissue page data. On view
 * creation it shows the old flight and a summary of flights changed so far, then builds a date
 * histogram and requests cheapest prices and availability. It either reattaches adapters it
 * already holds or builds them from the availability result. A pick goes through an optional
 * different-flight check and a validation call (skipped on page 0), then is written into the
 * updated-flights list at this page's flight index. On the last page a calculate request prices
 * the change, and Continue opens the next page or the payment screen; Otto `@Subscribe` handlers
 * link each request to its response.
 */
package com.weltatix.mobile.ui.reissue.yus

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.DomesticFlightAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrReissueDomesticChangeFlightStep2Binding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.CheckDifferentFlightResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetCalculateAddFlightResponse
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.ValidateFlightResponse
import com.weltatix.mobile.network.responses.model.THYDailyPrice
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPriceSummary
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick
import com.weltatix.mobile.ui.booking.util.model.EventOnClick
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent
import com.weltatix.mobile.ui.booking.view.HistogramDomesticDateAdapter
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.ui.booking.yus.FRDomesticBaseFlightSearch
import com.weltatix.mobile.ui.reissue.FRChangeFlightStep1
import com.weltatix.mobile.ui.reissue.FRPaymentDetails
import com.weltatix.mobile.ui.reissue.FRReissuePassengerSelectionSummary
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.PaymentDetailPriceType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.ui.reissue.view.CVChangedFlightItem
import com.weltatix.mobile.ui.reissue.viewmodel.FRDomesticChangeFlightStep2ViewModel
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BrandSelectedChange
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.interfaces.HistogramDateAdapterListener
import java.util.ArrayList
import java.util.Date

class FRDomesticChangeFlightStep2 : FRDomesticBaseFlightSearch<FrReissueDomesticChangeFlightStep2Binding>(),
    HistogramDateAdapterListener {

    private val viewModel by viewModels<FRDomesticChangeFlightStep2ViewModel>()

    private var domesticReissueFlightAdapter: DomesticReissueFlightAdapter? = null
    private var domesticFlightAdapter: DomesticFlightAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(pageIndex: Int): FRDomesticChangeFlightStep2 {
            // Starts from the bundle built by `arguments()` and adds the page index under
            // "tagPageIndex", where the view model can read it through `initialize(...,
            // arguments)`.
            val b: Bundle = arguments()
            b.putInt("tagPageIndex", pageIndex)
            val fragment = FRDomesticChangeFlightStep2()
            fragment.arguments = b
            return fragment
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.isUseToolbarElevation = false
        // The title shows this page's position among all flights being changed. For example, page
        // index 0 with two updated flight indexes passes 1 and 2 to the format string.
        if (viewModel.getUpdatedFlightIndexes() != null) {
            toolbarProperties.title = getStrings(
                R.string.ChangeFlightAnd,
                viewModel.getPageIndex() + 1, viewModel.getUpdatedFlightIndexes().size
            )

        }
        return toolbarProperties
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_domestic_change_flight_step_2
    }

    override fun getGAScreenName(): String {
        return getGAMainScreenKey()
    }

    override fun getGAMainScreenKey(): String {
        return "My_Trips_Pnr_Change_Flight_Results"
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The view model must be initialized before the superclass sets up the view, because every
        // later step reads page index, flight index and flight lists from it.
        viewModel.initialize(getPageData() as PageDataReissue, arguments)
        super.onViewCreated(view, bundle)
        pageData = getPageData() as PageDataReissue
        setOnClickListeners()
        viewModel.setFlightIndex()
        // The flight being replaced is cleaned by `ReissueUtil.clearWkKkSegments` before display.
        // It is shown read-only: no checkbox, and disabled.
        val optionToBeReplece: THYOriginDestinationOption = ReissueUtil
            .clearWkKkSegments(viewModel.getCurrentFlights()[viewModel.getFlightIndex()] as THYOriginDestinationOption)
        binding.frChangeFlightTwoCvcFlightsOld.apply {
            init(requireContext())
            setCheckBoxVisibility(false)
            setEnableState(false)
            refreshViewContent(optionToBeReplece, 0)
        }


        // `&&` binds tighter than `||`, so the total is hidden when reshop is active on a
        // non-award flow, when there are no updated indexes, or when this is not the last page.
        // With three flights it shows only at page index 2.
        if (THYApp.getInstance().reshopActive && !viewModel.isAward() || viewModel.getUpdatedFlightIndexes() == null
            || viewModel.getPageIndex() != viewModel.getUpdatedFlightIndexes().size - 1
        ) {
            clTotal!!.visibility = View.GONE
        } else {
            clTotal!!.visibility = View.VISIBLE
        }
        createDateViewsForSelectedDate(viewModel.getDepartureDate())
        getPriceRateForDateRequest()
        // Only the first pageIndex+1 changed flights are listed. The first pageIndex get their new
        // choice from earlier pages, and the one for this page gets null. With pageIndex 1, the
        // first changed flight shows old and new, the second shows only old, and later ones are
        // not added.
        var changedFlightIndex: Int = 0
        var changedFlightsCount: Int = 0
        for (i in 0 until viewModel.getUpdatedFlights().size) {
            if (viewModel.getUpdatedFlight(i).isChangedFlight) {
                val option = viewModel.getCurrentFlights()[i] as THYOriginDestinationOption
                val updatedOption = if (changedFlightIndex < viewModel.getPageIndex()) {
                    changedFlightIndex++
                    viewModel.getUpdatedFlight(i)
                } else null

                if (changedFlightsCount < viewModel.getPageIndex() + 1) {
                    val cvChangedFlight = CVChangedFlightItem(context, option, updatedOption)
                    // Views are added in a posted task, and only if the fragment is still
                    // attached. As a result, `binding.frChangeFlightTwoLlChangedFlights` has its
                    // items only after the posts run, and the validation handler later reads the
                    // item at pageIndex from it.
                    binding.frChangeFlightTwoLlChangedFlights.post {
                        if (isAdded) {
                            binding.frChangeFlightTwoLlChangedFlights.addView(cvChangedFlight)
                        }
                    }
                    changedFlightsCount++
                }
            }
        }
        val information = getOriginDestinationInformation()
        // No stored origin-destination information means this is a first load, so availability is
        // requested. Otherwise the results are rebuilt or reattached without a new request.
        if (information == null) {
            getAvailableRequest()
        } else {
            // Adapters survive in fields when the view is recreated. When they already exist, they
            // are reattached to the new RecyclerView instead of being rebuilt.
            if (domesticReissueFlightAdapter == null && domesticFlightAdapter == null) {
                setFlightAdapter(information.originDestinationOptions)
                setListSavedState(bundle)
            } else {
                if (viewModel.isIRR()) {
                    RecyclerAdapterUtil.setAdapter(rvFlight, domesticReissueFlightAdapter, null, null, true)
                } else {
                    RecyclerAdapterUtil.setAdapter(rvFlight, domesticFlightAdapter, null, null, true)
                }
            }

            // The 15 ms delay lets the freshly set adapter lay out before the last selection is
            // restored.
            rvFlight!!.postDelayed({ setLastSelectedFlight() }, 15)
        }
        // On award flows for a logged-in member, the miles panel is made visible. Card type and
        // total miles are filled only when the member has miles data.
        if (pageData.isAward() && THYApp.getInstance().loginInfo != null) {
            val loginInfo: THYMemberDetailInfo? = THYApp.getInstance().loginInfo
            val llMiles: RelativeLayout = binding.frChangeFlightTwoLlincluded.frFlightSearchLlMiles
            llMiles.visible()
            if (loginInfo != null && loginInfo.myMiles != null) {
                binding.frChangeFlightTwoLlincluded.frFlightSearchTvCardType.text =
                    loginInfo.myMiles.cardType.getName()
                binding.frChangeFlightTwoLlincluded.frFlightSearchTvTotalMiles.setText(
                    Strings.getString(
                        R.string.MilesAndVersion, Utils.getDotedString(loginInfo.myMiles.getTotalMiles()
                            .toString())
                    )
                )
            }
        }
    }

    /**
     * Chooses the adapter by flow. IRR uses the reissue adapter. Other flows use
     * `DomesticFlightAdapter`: award with fixed flags, and non-award with the first two flags set
     * to `reshopActive && hasPassengerFee`. A passenger fee in the results also hides the total
     * panel.
     */
    fun setAdapters(flightSearchViewModels: List<FlightSearchViewModel>) {
        if (viewModel.isIRR()) {
            domesticReissueFlightAdapter = DomesticReissueFlightAdapter(flightSearchViewModels)
        } else {
            if (THYApp.getInstance().reshopWarningActive) {
                clReshopWarning?.visibility = View.VISIBLE
            }
            val hasPassengerFee = viewModel.hasPassengerFee(flightSearchViewModels)
            if (hasPassengerFee) clTotal!!.visibility = View.GONE
            if (viewModel.isAward()) {
                domesticFlightAdapter = DomesticFlightAdapter(
                    flightSearchViewModels, true, false, true, true
                )
            } else {
                domesticFlightAdapter = DomesticFlightAdapter(
                    flightSearchViewModels, THYApp.getInstance().reshopActive && hasPassengerFee,
                    THYApp.getInstance().reshopActive && hasPassengerFee, false, false
                )
            }
        }
    }

    fun setOnClickListeners() {
        binding.frChangeFlightTwoIvExpand.setOnClickListener {
            // The expand state is read before `toggle()`, so the arrow rotates 180→360 when
            // collapsing and 0→180 when expanding.
            if (binding.frChangeFlightTwoElOldFlightList.isExpanded) {
                Utils.rotateView(binding.frChangeFlightTwoIvExpand, 180, 360)
            } else {
                Utils.rotateView(binding.frChangeFlightTwoIvExpand, 0, 180)
            }

            binding.frChangeFlightTwoElOldFlightList.toggle()
        }

        binding.frChangeFlightTwoLlincluded.frFlightSearchBtnContinue
            .setOnClickListener {
                // Hands the current selection to the base class, whose continue handling ends up
                // in `onProcessContinue`.
                super.onClickedContinue(selectedFlight)
            }


        binding.frChangeFlightTwoLlincluded.frFlightSearchTvSortAndFilter.setOnClickListener {
            showFilterDialog(
                viewModel.getArrivalPort(),
                viewModel.getDeparturePort()
            )
        }
    }

    private fun createDateViewsForSelectedDate(date: Date) {
        var dates: ArrayList<THYDailyPrice>
        // IRR flows get a date list bounded by the IRR departure date and the view model's up/down
        // range. Other flows use the default cheapest-price date list around the selected date.
        if (viewModel.shouldLimitDatesForIRR()) {
            dates = DateUtil.getIRRCheapestPriceDates(
                date, viewModel.getIRRDepartureDate(),
                viewModel.getRangeUp(), viewModel.getRangeDown()
            )
        } else {
            dates = DateUtil.getCheapestPriceDates(date)
        }
        setCheapestPriceAdapter(date, dates)
    }

    override fun setCheapestPriceAdapter(date: Date?, dayList: ArrayList<THYDailyPrice>) {
        // The first call creates a horizontal histogram adapter and attaches it after a delay.
        // Later calls only swap the price list and refresh it. The listener and the selected date
        // are reapplied in both cases.
        val dailyPriceList: ArrayList<THYDailyPrice> = DateUtil.singularizeCheapestDate(dayList)
        var adapter: HistogramDomesticDateAdapter? = null
        if (rvHistogram?.adapter == null) {
            RecyclerAdapterUtil.setLinearLayoutToHorizontal(rvHistogram)
            adapter = HistogramDomesticDateAdapter(
                dailyPriceList,
                reissuePageData.getIrrType() == null
            )
            this.setHistogramAdapter(rvHistogram!!, adapter)
        } else {
            adapter = rvHistogram?.getAdapter() as HistogramDomesticDateAdapter
            adapter.setPrices(dailyPriceList)
            adapter.notifyDataSetChanged()
        }
        adapter.setListener(this)
        Utils.selectDataInHistogram(rvHistogram, adapter)
    }


    override fun onProcessContinue() {
        // The chosen option is marked as changed and replaces the entry at this page's flight
        // index. Removing and then inserting at the same index keeps the list size and order of
        // the other flights.
        selectedFlight.originDestinationOption.isChangedFlight = true
        viewModel.getUpdatedFlights().removeAt(viewModel.getFlightIndex())
        viewModel.getUpdatedFlights()
            .add(viewModel.getFlightIndex(), selectedFlight.originDestinationOption)
        // Pages before the last open step 1 for the next flight. On the last page the calculate
        // request is sent, and its response then opens the payment or passenger-summary screen
        // because the selected-flight flag is off at this point.
        if (viewModel.getPageIndex() < viewModel.getUpdatedFlightIndexes().size - 1) {
            showFragment(
                FragmentFactory.Builder(
                    FRChangeFlightStep1.newInstance(viewModel.getPageIndex() + 1)
                )
                    .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                    .build()
            )
        } else {
            enqueue(viewModel.getCalculateRequest())
        }
    }

    private fun setHistogramAdapter(view: RecyclerView, adapter: HistogramDomesticDateAdapter) {
        // The adapter is attached 300 ms later in a posted task.
        view.postDelayed({ view.setAdapter(adapter) }, 300)
    }

    @Subscribe
    override fun onPriceSelected(event: BookingSelectedFlightEvent) {
        val option = event.originDestinationOption
        // Unavailable booking price info is cleared from the option before the base class records
        // the selection.
        viewModel.clearUnavailableBookingPriceInfos(option)
        super.onPriceSelected(event)
        val pageData = pageData as PageDataReissue
        pageData.let {
            // When the different-flight check is active, continuing waits for
            // `CheckDifferentFlightResponse`. Otherwise validation starts at once.
            if (it.isCheckFlightDifferentActive()) {
                enqueue(
                    FlightUtil.createCheckDifferentFlightRequest(
                        pageData.currentFlights, option, pageData.getIrrType() != null, pageData.isAward()
                    )
                )
            } else {
                onPriceSelectedContinue()
            }
        }


    }

    @Subscribe
    fun onResponse(response: CheckDifferentFlightResponse) {
        if (response.result) {
            onPriceSelectedContinue()
        } else {
            setContinueState(true)
        }
    }

    private fun onPriceSelectedContinue() {
        // Page 0 sends no validation request and calls the validation handler directly with an
        // empty response, so both paths update the flight list the same way.
        if (viewModel.getPageIndex() != 0) {
            enqueue(viewModel.getValidateRequest(selectedFlight))
        } else {
            onResponse(ValidateFlightResponse())
        }
    }

    @Subscribe
    override fun onError(response: ErrorModel) {
        if (response.serviceMethod == ServiceMethod.GET_AVAILABILITY.methodId) {
            // When no business flight is found, the dialog's positive button retries availability
            // with the economy fare family. Closing or cancelling shows the error layout with the
            // service's status description.
            if (response.statusCode == StatusCode.BUSINESS_FLIGHT_NOT_FOUND.getCode()) {

                DialogUtils.showMessageDialogWithButtons(
                    context, getStrings(R.string.Warning),
                    getStrings(R.string.ReissueBusinessFlightNotFound),
                    getStrings(R.string.Ok), getStrings(R.string.Cancel),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            getAvailableRequest(FareFamilyType.ECONOMY.fareType)
                        }

                        override fun onClosedDialog() {
                            super.onPositiveClicked()
                            errorMessage = response.statusDesc
                            showErrorLayout()
                        }

                        override fun onNegativeClicked() {
                            errorMessage = response.statusDesc
                            showErrorLayout()
                        }
                    })
            } else {
                errorMessage = response.statusDesc
                showErrorLayout()
            }
        } else if (response.serviceMethod == ServiceMethod.GET_CALCULATE_ADD_FLIGHT.methodId) {
            Utils.setViewVisibility(pbTotal, false)
        } else if (response.serviceMethod == ServiceMethod.VALIDATE_FLIGHT.methodId) {
            if (rvFlight?.adapter != null) {
                rvFlight?.adapter?.notifyDataSetChanged()
            }
        } else if (response.serviceMethod == ServiceMethod.CHECK_DIFFERENT_FLIGHT.methodId) {
            btnContinue?.apply {
                isClickable = false
                setTextAppearance(R.style.TextNormal_White)
                setBackgroundResource(R.drawable.button_gray)
            }
        }
    }


    override fun setFlightAdapter(options: ArrayList<THYOriginDestinationOption>, isRecycler: Boolean) {
        super.setFlightAdapter(options, isRecycler)
        // Results are turned into row view models using the view model's flight type, trip type,
        // old cabin type and award flag. The reshop warning is hidden first, and `setAdapters` may
        // show it again.
        val flightSearchViewModels: List<FlightSearchViewModel> =
            BookingViewModelCreator.getFlightSearchList(
                options, null, viewModel.getFlightType(),
                !viewModel.isAward(), viewModel.getTripType(), viewModel.getOldCabinType(), viewModel.isAward(),
                isReturnFlight, null
            )
        clReshopWarning?.visibility = View.GONE
        setAdapters(flightSearchViewModels)
        if (viewModel.isIRR()) {
            RecyclerAdapterUtil.setAdapter(rvFlight, domesticReissueFlightAdapter, null, null, true)
        } else {
            RecyclerAdapterUtil.setAdapter(rvFlight, domesticFlightAdapter, null, null, true)
        }
    }

    private fun getAvailableRequest() {
        // Uses the view model's current fare family; the error dialog's retry passes economy
        // instead.
        getAvailableRequest(viewModel.getFareFamily())
    }

    private fun getAvailableRequest(fareFamily: String) {
        enqueue(
            viewModel.getAvailabilityRequest(
                fareFamily,
                ReissueActionType.CHANGE, viewModel.getBrandCode(), moduleType
            )
        )
    }

    //Flight Results Events
    @Subscribe
    fun onEventBrandOnClick(brandSelectedChange: BrandSelectedChange) {
        (rvFlight!!.adapter as DomesticFlightAdapter).onEventBrandOnClick(brandSelectedChange)
        // After the adapter handles the brand click, the row's option and the chosen brand become
        // a selection event that goes through the same `onPriceSelected` path as a price tap.
        val option =
            (rvFlight!!.adapter as DomesticFlightAdapter).getItem(brandSelectedChange.optionPosition).option
        val event = BookingViewModelCreator.getSelectedFlightEvent(option, brandSelectedChange)
        onPriceSelected(event)
    }

    @Subscribe
    fun onEventInfoOnClick(eventInfoOnClick: EventInfoOnClick) {
        if (eventInfoOnClick.option != null) {
            getFlightDetail(eventInfoOnClick.option)
        }
    }

    @Subscribe
    fun onEventOnClick(eventOnClick: EventOnClick) {
        // In `DomesticFlightAdapter` a tap is handled by the adapter and the list scrolls to that
        // row. In the IRR adapter a tap selects the flight at once: it builds the event, stores it
        // as `selectedFlight` and runs `onPriceSelected`.
        if (rvFlight!!.adapter is DomesticFlightAdapter) {
            (rvFlight!!.adapter as DomesticFlightAdapter).onEventOnClick(eventOnClick)
            scrollFlightPosition(eventOnClick.index)
        } else {
            (rvFlight!!.adapter as DomesticReissueFlightAdapter).onEventOnClick(eventOnClick)
            val option: THYOriginDestinationOption? =
                (rvFlight!!.adapter as DomesticReissueFlightAdapter).getItem(eventOnClick.index)
                    ?.option
            val event: BookingSelectedFlightEvent? =
                BookingViewModelCreator.getSelectedFlightEvent(option, eventOnClick.index)
            selectedFlight = event
            onPriceSelected(event!!)
        }
    }

    @Subscribe
    fun onResponse(response: GetCheapestPricesResponse) {
        super.onCheapestPriceResponse(response)
    }

    @Subscribe
    fun onResponse(response: ValidateFlightResponse?) {
        // Writes the validated choice into the updated-flights list at this page's flight index,
        // as `onProcessContinue` does. On the last page the selected-flight flag is set, so the
        // calculate response only updates the shown price and does not navigate.
        selectedFlight.originDestinationOption.isChangedFlight = true
        viewModel.getUpdatedFlights().removeAt(viewModel.getFlightIndex())
        viewModel.getUpdatedFlights()
            .add(viewModel.getFlightIndex(), selectedFlight.originDestinationOption)
        if (viewModel.getPageIndex() == viewModel.getUpdatedFlightIndexes().size - 1) {
            viewModel.setSelectedFlight(true)
            enqueue(viewModel.getCalculateRequest())
        }
        setContinueState(false)

        if (isAdded) {
            (binding.frChangeFlightTwoLlChangedFlights
                .getChildAt(viewModel.getPageIndex()) as CVChangedFlightItem).setSelected(selectedFlight.originDestinationOption)
        }
    }

    @Subscribe
    fun onResponse(event: SortAndFilterSelectionEvent?) {
        super.filterFlights(event)
    }

    @Subscribe
    fun onResponse(response: GetCalculateAddFlightResponse?) {

        // A response without info is ignored, and the selected-flight flag stays as it was.
        if (response?.info == null) {
            return;
        }

        viewModel.onGetCalculateResponse(response)
        val info = response.info

        // For tax-with-miles the grand total is stored as is. Other award flows take base fare and
        // base mile fare from the first summary entry of type AMOUNT_TO_BE_PAID, if one exists,
        // and mark the mile price as updated.
        if (reissuePageData.isTaxWithMiles()) {
            reissuePageData.grandTotal = response.info.grandTotal
            reissuePageData.isMilePriceUpdated = true
        } else if (viewModel.isAward() && info.priceSummaryComponentList.isNotNullAndEmpty()) {
            val priceSummaryComponentList: List<THYPriceSummary> = info.priceSummaryComponentList
            val amountToBePaidPriceSummaryList: MutableList<THYPriceSummary> = ArrayList()
            for (priceSummary in priceSummaryComponentList) {
                if (priceSummary.type == PaymentDetailPriceType.AMOUNT_TO_BE_PAID.key) {
                    amountToBePaidPriceSummaryList.add(priceSummary)
                }
            }
            if (amountToBePaidPriceSummaryList.isNotEmpty()) {
                pageData.grandTotal = amountToBePaidPriceSummaryList[0].passengerFare.baseFare
                pageData.grandMile = amountToBePaidPriceSummaryList[0].passengerFare.baseFareMile
            }
            pageData.let {
                if (it is PageDataReissue) {
                    it.isMilePriceUpdated = true
                }
            }
        }
        if (viewModel.isAward()) {
            // A zero grand total on an award flow sets the grand mile to a zero "MILE" fare.
            if (info.grandTotal?.amount == 0.0) {
                pageData.grandMile = THYFare("MILE", null, 0.0)
            }
        }
        // The flag is true only after last-page validation. In that case the price is shown, the
        // flag is cleared and the list is refreshed or rebuilt. Otherwise the response came from
        // Continue, so options are saved and the next screen opens: passenger summary for
        // PNR-divide flows, payment details for all others.
        if (viewModel.isSelectedFlight()) {
            onPriceInfoReceived(response.info.grandTotal, response.info.isGrandTotalPayment)
            viewModel.setSelectedFlight(false)
            if (rvFlight!!.adapter != null) {
                rvFlight!!.adapter!!.notifyDataSetChanged()
            } else {
                setFlightAdapter(getOriginDestinationInformation().originDestinationOptions)
            }
        } else {
            viewModel.setOptions(selectedFlight)
            if (pageData is PageDataReissue) {
                if ((pageData as PageDataReissue).isPnrDivideFlow()) {
                    showFragment(FRReissuePassengerSelectionSummary.newInstance())
                } else {
                    showFragment(FRPaymentDetails.newInstance())
                }
            } else {
                showFragment(FRPaymentDetails.newInstance())
            }
        }
        // Award flows show the total as tax plus miles
        if (response.info != null && viewModel.isAward() && response.info.grandTaxTotal != null && response.info.grandTotal != null && !pageData.isTaxWithMiles()) {
            // Award totals that are not tax-with-miles show the tax amount together with the grand
            // total in miles.
            tvTotal?.text = PriceUtil.getSpannableAmountWithMile(
                response.info.grandTaxTotal,
                response.info.grandTotal, true
            )
        }

    }

    @Subscribe
    fun onResponse(availabilityResponse: GetAvailabilityResponse) {
        super.onAvailabilityResponse(availabilityResponse)
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse) {
        if (response.getFlightDetailInfo() != null) {
            showFlightDetail(response.getFlightDetailInfo())
        }
    }

    /**
     * Set GetCheapestPrices Request values on here
     */
    private fun getPriceRateForDateRequest() {
        // The ticket designator code from the reissue page data is sent along with the award flag
        // and fare family.
        sendCheapestPriceRequest(
            viewModel.isAward(), viewModel.getFareFamily(),
            reissuePageData.ticketDesignatorCode
        )
    }

    override fun onDateSelected(date: Date, position: Int, price: Int) {
        // The picked day is centred, becomes the departure date, and both cheapest prices and
        // availability are requested again for it.
        Utils.scrollCenter(position, rvHistogram)
        viewModel.setDepartureDate(date)
        getPriceRateForDateRequest()
        getAvailableRequest()
    }

    override fun onTabDisabled(date: Date) {
        // Not used.
    }
}
