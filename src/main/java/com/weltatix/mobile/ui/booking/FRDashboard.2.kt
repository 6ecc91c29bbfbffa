package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.model.THYPassengerType
import com.weltatix.mobile.ui.booking.util.BookingPassengerController
import com.weltatix.mobile.ui.booking.view.CVPassengerRowView
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.calendarview.calendar.view.internal.monthcalendar.MonthCalendarAdapter
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener
import java.util.Date

class FRDashboard :
    FRDashboardBase<FrBookingDashboardBinding>(),
    DefaultCalendarViewBinder.OnDateSelectedListener,
    CalendarSelectionListener {

    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    private fun initPassengerTypeController(passengerList: List<THYPassengerType>) {
        // Rows are rebuilt from scratch, so a repeated call never leaves duplicate rows in the
        // container.
        binding.frDashboardLlPassengerContainer.removeAllViews()
        val lastSelectedPassengerTypes = viewModel.savedPassengerTypes
        viewModel.controller = BookingPassengerController(
            {
                // The count callback is ignored once the fragment is no longer added, so a late
                // update from the controller never reaches the views of a detached fragment.
                if (isAdded) {
                    setPassengerCount(it)
                }
            }
        )

        // Saved passenger types take precedence over the currently selected ones. The two sources
        // are never merged. If an entry repeats a passenger type, the later entry wins.
        val selectedPassengerTypeReqMap = HashMap<PassengerTypeCode, THYPassengerTypeReq>()
        if (lastSelectedPassengerTypes.isNotNullAndEmpty()) {
            for (req in lastSelectedPassengerTypes!!) {
                val passengerTypeReq = req
                selectedPassengerTypeReqMap[passengerTypeReq.passengerType] = passengerTypeReq
            }
        } else if (viewModel.selectedPassengerTypes != null) {
            for (req in viewModel.selectedPassengerTypes!!) {
                val passengerTypeReq = req
                selectedPassengerTypeReqMap[passengerTypeReq.passengerType] = passengerTypeReq
            }
        }
        if (passengerList.isNotEmpty()) {
            for (tempPass in passengerList) {
                // Only passenger types found in the map get their quantity overwritten. Other
                // types keep the quantity they arrived with.
                val selectedPassengerTypeReq = selectedPassengerTypeReqMap[tempPass.type]
                if (selectedPassengerTypeReq != null) {
                    tempPass.quantity = selectedPassengerTypeReq.quantity
                }
                binding.frDashboardLlPassengerContainer.addView(
                    CVPassengerRowView(
                        context,
                        tempPass,
                        viewModel.controller,
                        CollectionUtil.isNullOrEmpty(viewModel.selectedPassengerTypes)
                    )
                )
            }
        }
        setPassengerCount(viewModel.controller!!.selectedTotalCount)
        // The adult passenger defaults to the controller's first item only when none is set yet.
        // The cast requires that item to be a THYPassengerTypeReq.
        if (viewModel.adultPassenger == null && viewModel.controller!!.passengerItems.isNotNullAndEmpty()) {
            val passengerTypeReq = viewModel.controller!!.passengerItems[0] as THYPassengerTypeReq
            viewModel.adultPassenger = passengerTypeReq
        }
        binding.frDashboardLlPassengerContainer.visibility =
            if (viewModel.isVisiblePassengerRows) View.VISIBLE else View.GONE
    }

    private fun setupPassengerRows() {
        // Search stays unclickable unless the rows are rebuilt from an existing response and
        // controller. The other branches never re-enable it here.
        binding.frDashboardBtnSearch.isClickable = false
        if (viewModel.response != null && viewModel.controller != null) {
            val passengerItems = viewModel.controller!!.items
            viewModel.controller!!.clearItems()
            for (passengerItem in passengerItems) {
                binding.frDashboardLlPassengerContainer.addView(
                    CVPassengerRowView(
                        context,
                        passengerItem,
                        viewModel.controller
                    )
                )
            }
            binding.frDashboardBtnSearch.isClickable = true
        } else if (viewModel.selectedFrom != null && viewModel.selectedTo != null) {
            // This is posted to the calendar view, so the date action runs on a later pass of the
            // UI loop rather than during setup.
            calendarViewBinder.calendarView.post {
                dateSelectedAction(
                    isDeparture = true,
                    isReturn = true
                )
            }
        }
        // The controller may still be null here when there was no response, so the count is only
        // refreshed if one exists.
        if (viewModel.controller != null) {
            setPassengerCount(viewModel.controller!!.selectedTotalCount)
        }
        binding.frDashboardLlPassengerContainer.visibility =
            if (viewModel.isVisiblePassengerRows) View.VISIBLE else View.GONE
    }

    fun handleDepartureSelectText(visible: Boolean, color: Int?): Unit? {
        // This returns the result of the color block. It is null when color is null, and Unit when
        // a color was applied.
        return binding.frDashboardTvDepartureSelectText.run {
            visibility = if (visible) View.VISIBLE else View.GONE
            color?.let {
                setTextColor(it.asColor(requireContext()))
            }
        }
    }

    fun handleReturnSelectText(visible: Boolean, color: Int?): Unit? {
        return binding.frDashboardTvReturnSelectText.run {
            visibility = if (visible) View.VISIBLE else View.GONE
            color?.let {
                setTextColor(it.asColor(requireContext()))
            }
        }
    }

    private fun setupDrawableColorFilters() {
        val color = ContextCompat.getColor(requireContext(), R.color.gray)
        Utils.setColorFilterForDrawable(color, imDeparture)
        Utils.setColorFilterForDrawable(color, imArrival)
    }

    private fun setupSelectedTexts() {
        viewModel.selectedFrom?.let {
            setFromText(it)
        }
        viewModel.selectedTo?.let {
            setToText(it)
        }
        // The trip fare area is hidden and the ports are validated only once both ends of the
        // route are chosen.
        if (viewModel.selectedTo != null && viewModel.selectedFrom != null) {
            binding.frDashboardLlTripFare.gone()
            viewModel.validatePorts()
        }
        if (!viewModel.isDomesticFlight) {
            setTripFareUIForRoundTrip(viewModel.selectedStayDuration)
        }
    }

    /**
     * resetData runs before the arguments, saved state and deep-link values are applied, so those
     * values are set on top of the reset state.
     */
    private fun setupViewModel(savedInstanceState: Bundle?) {
        viewModel.setPageData(pageData as PageDataBooking)
        viewModel.moduleType = moduleType
        viewModel.resetData()
        viewModel.setCrashlytics()
        viewModel.setPageArguments(arguments)
        viewModel.roomDb = THYRoomDatabase.getTHYDatabase(requireContext())
        viewModel.setSavedInstanceState(savedInstanceState)
        viewModel.setPageInitialData()
        viewModel.setFromDeepLink(fromDeepLink = fromDeepLink)
        viewModel.openAvailability = openAvailability
        viewModel.returnDeeplinkDate = returnDeeplinkDate
    }

    /**
     * Both calls assume the host activity is ACBooking. Any other host throws ClassCastException.
     */
    private fun setupBaseActivity() {
        (baseActivity as ACBooking).deleteTimeOut()
        (baseActivity as ACBooking).sendClearTokenRequest()
    }

    private fun handleClickListeners() {
        // The new visibility is stored in the view model so that later row setups restore the same
        // open or closed state.
        binding.frDashboardRlPassengerImage.setOnClickListener {
            binding.frDashboardLlPassengerContainer.visibility =
                if (binding.frDashboardLlPassengerContainer.visibility == View.GONE) View.VISIBLE else View.GONE
            viewModel.isVisiblePassengerRows =
                binding.frDashboardLlPassengerContainer.visibility == View.VISIBLE
        }

        binding.frDashboardTvConditions.setOnClickListener {
            PageNavigationHelper.navigateTo(
                this@FRDashboard,
                ACPage.Conditions,
                bundleOf()
            )
        }

        binding.frDashboardRlCabinSelection.setOnClickListener {
            SelectCabinTypeView(
                context,
                viewModel.selectedCabinType,
            ) { cabinTypeCode ->
                viewModel.selectedCabinType = cabinTypeCode
                binding.frDashboardTvCabinSelectionValue.text =
                    THYDataCache.instance.getCabinTypeName(cabinTypeCode)
            }.apply {
                setBottomSheetCloseOperation(
                    onClose = {}
                )
            }.showOnMainActivity()
        }

        // btnDone may be absent, in which case no listener is set.
        btnDone?.setOnClickListener {
            (context as BaseActivity).onBackPressed()
        }

        binding.frDashboardRlDeparture.setOnClickListener {
            dateSelectedAction(
                isDeparture = true,
                isReturn = false
            )
        }

        binding.frDashboardRlReturn.setOnClickListener {
            dateSelectedAction(
                isDeparture = false,
                isReturn = true
            )
        }

        binding.frDashboardLlFrom.setOnClickListener {
            AirportSelectionView(
                tagViewMode = TagType.BOOKING_DASHBOARD_FROM,
                title = getString(R.string.FROM)
            ) { thyPort ->

                PriceCalendarUtil.checkPortChangeValid(
                    selectedPort = thyPort,
                    currentSelectedPort = viewModel.selectedFrom,
                    isSelectedFrom = true
                ) {
                    setFromText(it)
                    viewModel.setSelectedFrom(it)
                }
            }.showOnMainActivity()
        }

        binding.frDashboardLlTo.setOnClickListener {
            AirportSelectionView(
                tagViewMode = TagType.BOOKING_DASHBOARD_TO,
                title = getString(R.string.TO)
            ) { thyPort ->
                PriceCalendarUtil.checkPortChangeValid(
                    selectedPort = thyPort,
                    currentSelectedPort = viewModel.selectedTo,
                    isSelectedFrom = false
                ) {
                    setToText(it)
                    viewModel.setSelectedTo(it)
                }
            }.showOnMainActivity()
        }

        binding.frDashboardBtnSearch.setOnClickListener {
            viewModel.search(
                cabinTypeCode = viewModel.selectedCabinType,
                isExclusivePriceActive = false
            )
        }
        binding.frDashboardLlFlexSearch.setOnClickListener {
            viewModel.search(
                cabinTypeCode = viewModel.selectedCabinType,
                isExclusivePriceActive = false,
                isSearchForFlexDate = true
            )
        }

        binding.frDashboardTvStopover.setOnClickListener {
            viewModel.setTripType(TripType.STOPOVER)
        }

        binding.frDashboardTvMultiCity.setOnClickListener {
            viewModel.setTripType(TripType.MULTI_CITY)
        }

        binding.frDashboardTvRoundTrip.setOnClickListener {
            viewModel.setTripType(TripType.ROUND_TRIP)
        }

        binding.frDashboardTvOneWay.setOnClickListener {
            viewModel.setTripType(TripType.ONE_WAY)
            // Switching to one way drops the return date and clears the calendar selection, so no
            // stale range carries over.
            viewModel.selectedReturn = null
            viewModel.setCalendarSelectedDate(null)
        }

        binding.frDashboardLlPortChange.contentDescription = getString(R.string.ChangeDirectionCD)

        binding.frDashboardLlPortChange.setOnClickListener {
            viewModel.changePortsAndSearch(
                cabinTypeCode = viewModel.selectedCabinType,
                isExclusivePriceActive = viewModel.isExclusivePriceActive
            )
        }

        binding.frDashboardBtnClearDates.setOnClickListener {
            viewModel.initTrip()
        }

        // Once scrolling stops, request prices for the first visible month,
        // unless a round trip still lacks its return date.
        binding.frDashBoardTkCalendarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A round trip with a start date but no end date shows the calendar error and
                    // skips the price request. Prices load only when no selection is pending or
                    // the range is complete.
                    if (viewModel.tripType?.isRoundTrip().getOrFalse() &&
                        calendarViewBinder.calendarView.selectionRangeDate.startDate != null &&
                        calendarViewBinder.calendarView.selectionRangeDate.endDate == null
                    ) {
                        calendarViewBinder.handleError(true)
                        return
                    }

                    val visibleMonth =
                        (recyclerView.adapter as MonthCalendarAdapter).findFirstVisibleMonth()
                    // This is the first day of the first visible month, for example the 1st of
                    // March when March heads the list. If no month is visible it is null.
                    val localDate = visibleMonth?.yearMonth?.atDay(1)
                    viewModel.scrolledDate = DateUtil.getCalendarFromLocalDate(localDate)
                    viewModel.checkPriceCalendarRequestAvailable(
                        isMonthSelected = true,
                        isScrolling = true
                    )
                }
            }
        })
    }

    /**
     * These values are shared by every instance of the fragment. They must be set before the
     * fragment is set up, because setupViewModel copies them into the view model.
     */
    companion object {
        var openAvailability: Boolean = false
        var returnDeeplinkDate: Date? = null
        var fromDeepLink: Boolean = false
    }
}
