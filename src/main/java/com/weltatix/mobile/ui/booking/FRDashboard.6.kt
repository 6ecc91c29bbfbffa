package com.weltatix.mobile.ui.booking

import android.os.SystemClock
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.model.PreviousSearchItem
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.main.util.model.PrevSearchChanged
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener
import java.time.LocalDate
import java.util.Date

class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(),
    DefaultCalendarViewBinder.OnDateSelectedListener, CalendarSelectionListener {

    private var lastClickTime: Long = 0
    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    private fun handleOneWayDateSelected(date: Date) {
        setDateViews()
        val calendar = DateUtil.getCalendarFromDate(date)
        // The departure is updated in place only when one already exists. After clearDates() it
        // stays null and the price lookup gets no date.
        if (getViewModel().departureDate != null) {
            getViewModel().departureDate?.time = date
        }
        fdvDeparture?.let {
            it.visible()
            it.setCalendar(calendar)
        }

        btnDone?.apply {
            isEnabled = true
            setBackgroundResource(R.color.red)
        }

        val price =
            getViewModel().getPriceForSelectedDate(DateUtil.toLocalDate(getViewModel().departureDate))
        setTripFareUIForOneWay(price)

        // Resets the flag that clearDates() sets, because the calendar holds a date again.
        getViewModel().clearedDates = false
        handleDepartureSelectText(false, R.color.black)
    }

    private fun handleSecondDateSelected() {
        val startDate = DateUtil.getDateFromLocalDate(
            calendarViewBinder.calendarView.selectionRangeDate.startDate
        )
        val endDate = DateUtil.getDateFromLocalDate(
            calendarViewBinder.calendarView.selectionRangeDate.endDate
        )

        // The compare result is passed on as the stay-duration argument. A zero result, meaning
        // start and end on the same day, leaves the round-trip fare view as it was.
        if (DateUtil.getCompareDates(startDate, endDate) != 0) setTripFareUIForRoundTrip(
            DateUtil.getCompareDates(
                startDate,
                endDate
            )
        )

        // A start date before the current departure restarts the range selection
        if (DateUtil.getCompareDates(startDate, getViewModel().departureDate!!.time) < 0) {
            if (calendarViewBinder.calendarView.selectionRangeDate.startDate != null) {
                getViewModel().departureDate!!.time = startDate
            }
            fdvDeparture?.setCalendar(getViewModel().departureDate)
            disableButtons()
        } else {
            // The return date is written in place only when a range end exists. If returnDate is
            // null, nothing is stored even though fdvReturn is shown.
            if (calendarViewBinder.calendarView.selectionRangeDate.endDate != null) {
                getViewModel().returnDate?.time = endDate!!
            }
            fdvReturn?.setCalendar(getViewModel().returnDate)
            enableButtons()
            // This pairs with handleFirstDateSelected, which sets the flag to true. A completed
            // range resets it so the next tap begins a new range.
            getViewModel().firstDateSelected = false
        }
    }

    private fun handleFirstDateSelected(date: LocalDate?) {
        if (date != null && getViewModel().departureDate != null) {
            val departureDate = DateUtil.getDateFromLocalDate(date)
            // Picking a first date drops any earlier return date, so a stale return never survives
            // a new departure.
            getViewModel().returnDate = null
            getViewModel().departureDate!!.time = departureDate
            fdvDeparture?.let {
                it.visible()
                it.setCalendar(getViewModel().departureDate)
            }

            if (getViewModel().tripType == TripType.ROUNDTRIP) {
                setTripFareUIForRoundTrip(getViewModel().selectedStayDuration)
                handleReturnSelectText(true, R.color.blue)
            }
            enableButtonsForOW()
            getViewModel().firstDateSelected = true
            handleDepartureSelectText(false, R.color.black)
            fdvDeparture!!.setTextColor(resources.getColor(R.color.text_black))
            setDateViews()
        } else {
            fdvDeparture?.gone()
            handleDepartureSelectText(true, R.color.blue)
        }
    }

    private fun disableButtons() {
        fdvReturn!!.visibility = View.INVISIBLE
        btnDone!!.isEnabled = false
        btnDone!!.isClickable = false
        btnDone!!.setBackgroundResource(R.color.gray)
        binding.frDashboardLlFlexSearch.isClickable = false
    }

    private fun enableButtons() {
        fdvReturn!!.visibility = View.VISIBLE
        btnDone!!.isEnabled = true
        btnDone!!.setBackgroundResource(R.color.red)
    }

    private fun clearDates() {
        binding.apply {
            getViewModel().clearedDates = true

            fdvDeparture?.invisible()
            fdvReturn?.invisible()
            frDashboardTvReturnSelectText.visible()
            frDashboardTvDepartureSelectText.visible()
            btnDone?.apply {
                isEnabled = false
                isClickable = false
                setBackgroundResource(R.color.gray)
            }
            handleDepartureSelectText(true, R.color.blue)
            handleReturnSelectText(true, R.color.black)
            // The price calendar check runs before the dates are nulled, while the view model
            // still holds them.
            getViewModel().checkPriceCalendarRequestAvailable(true, false)
            getViewModel().departureDate = null
            getViewModel().returnDate = null
            frDashboardLlTripFare.visible()
            if (getViewModel().tripType == TripType.ONEWAY) {
                setTripFareUIForOneWay(null)
            } else if (getViewModel().tripType == TripType.ROUNDTRIP) {
                setTripFareUIForRoundTrip(getViewModel().selectedStayDuration)
            }

            // The calendar widget is cleared last, after the view model dates and the fare row
            // have been reset.
            calendarViewBinder.clearDates()
        }

        setDateViews()
    }

    private fun shouldCalendarOpen(): Boolean {
        return if (getViewModel().isPortsSelected) {
            true
        } else {
            // Without both ports the calendar stays closed and a toast explains why.
            DialogUtils.showToast(context, Strings.getString(R.string.FormToAirportNoErrorText))
            false
        }
    }

    /**
     * This enables Done like enableButtons, but it hides the return field for one-way selection.
     */
    private fun enableButtonsForOW() {
        fdvReturn!!.visibility = View.INVISIBLE
        btnDone!!.isEnabled = true
        btnDone!!.setBackgroundResource(R.color.red)
    }

    private fun showSamePortWarning() {
        DialogUtils.showMessageDialog(
            context,
            R.string.Error,
            R.string.BookingAlert1,
            R.string.Ok
        )
    }

    private fun showSameCityWarning() {
        DialogUtils.showMessageDialog(context, R.string.Error, R.string.SameCityAlert, R.string.Ok)
    }

    fun onClick(view: View) {
        // Stopover keeps the stop-over data, while the other trip types clear it.
        when (view.id) {
            R.id.frDashboard_tvMultiCity -> {
                getViewModel().crashlytics!!.setCustomKey("selectedTripType", "multiCity")
                setUIForMultiCity(false)
                getViewModel().pageData!!.clearStopOverData()
            }
            R.id.frDashboard_tvOneWay -> {
                getViewModel().crashlytics!!.setCustomKey("selectedTripType", "oneWay")
                setUIForOneWay()
                getViewModel().pageData!!.clearStopOverData()
            }
            R.id.frDashboard_tvRoundTrip -> {
                getViewModel().crashlytics!!.setCustomKey("selectedTripType", "roundTrip")
                setUIForRoundTrip()
                getViewModel().pageData!!.clearStopOverData()
            }
            R.id.frDashboard_tvStopover -> {
                getViewModel().crashlytics!!.setCustomKey("selectedTripType", "stopOver")
                setUIForMultiCity(true)
            }
            else -> {}
        }
        // Clearing every tab first leaves exactly one selected, even for an unmatched view.
        clearALlSelected()
        view.isSelected = true
    }

    private fun clearALlSelected() {
        binding.frDashboardTvStopover.isSelected = false
        binding.frDashboardTvMultiCity.isSelected = false
        binding.frDashboardTvRoundTrip.isSelected = false
        binding.frDashboardTvOneWay.isSelected = false
    }

    fun onClickedFrom() {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // The opposite port is passed along, which lets the picker see the port already chosen on
        // the other side.
        super.onClickFrom(getViewModel().selectedTo)
    }

    fun onClickedTo() {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        super.onClickedTo(getViewModel().selectedFrom)
    }

    fun onClickedPortChange() {
        // The ports are swapped only when both are set. Otherwise they stay unchanged, but the
        // fare row is still hidden and validation still runs.
        if (getViewModel().selectedFrom != null && getViewModel().selectedTo != null) {
            val currentFrom: THYPort? = Utils.deepClone(getViewModel().selectedFrom)
            getViewModel().selectedFrom = Utils.deepClone(getViewModel().selectedTo)
            getViewModel().selectedTo = Utils.deepClone(currentFrom)
        }
        binding.frDashboardLlTripFare.gone()
        getViewModel().validatePorts()
        getViewModel().checkPriceCalendarRequestAvailable(
            clearDates = false,
            fromCalendarDialog = false
        )

        onClickedPortChange(getViewModel().selectedFrom, getViewModel().selectedTo)
    }

    private fun onClickedSearch(view: View) {
        // A flex-search tap on a one-way trip opens the price chart instead of searching.
        if (getViewModel().tripType == TripType.ONEWAY && view.id == R.id.frDashboard_llFlexSearch) {
            showHistogramPriceChart()
        } else {
            if (getViewModel().validateInputs()) {
                if (getViewModel().areFromToPortsDifferent()) {
                    val totalSelectedPassenger =
                        getViewModel().controller?.selectedTotalCount.getOrZero()
                    // A null controller counts as zero passengers and shows the passenger toast.
                    if (totalSelectedPassenger > 0) {
                        savePreviousSearchItem()

                        // Any trigger other than the main search button counts as a flexible
                        // search.
                        getViewModel().clickedFlexSearch =
                            view.id != R.id.frDashboard_btnSearch
                        getViewModel().getValidatePassengerRequest()
                        GA4Util.cleanAnalyticsData()
                        CApiUtil.cleanCurrencyConversionRateList()
                        AdjustUtil.cleanAdjustData()
                    } else {
                        DialogUtils.showToast(context, getStrings(R.string.PassengerAlert))
                    }
                } else {
                    showWarning()
                }
            }
        }
    }

    private fun showHistogramPriceChart() {
        // When the price calendar is off or the flight is domestic, the tap does nothing.
        if (THYApp.getInstance().isPriceCalendarActive) {
            if (!getViewModel().isDomesticFlight) {
                val chart = FRPriceBarChart.newInstance()
                showFragment(
                    FragmentFactory.Builder(chart).setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
                )
            }
        }
    }

    private fun showWarning() {
        // Ports in the same city with different airport codes get the same-city message. Every
        // other failed difference check gets the same-port message.
        if (getViewModel().selectedFrom?.cityCode == getViewModel().selectedTo?.cityCode &&
            getViewModel().selectedFrom?.code != getViewModel().selectedTo?.code
        ) {
            showSameCityWarning()
        } else {
            showSamePortWarning()
        }
    }

    private fun savePreviousSearchItem() {
        val searchItem = PreviousSearchItem().apply {
            setDeparturePort(getViewModel().selectedFrom)
            setArrivalPort(getViewModel().selectedTo)
            setTripType(getViewModel().tripType)
            setPassengerTypes(getViewModel().selectedPassengerTypes)
            setCabinType(getViewModel().cabinType)
            setExtraSeatSelected(binding.frDashboardCbExtraSeat.isChecked)
            setDepartureDate(getViewModel().departureDate?.time)
        }

        // When no return date is stored, the search button is turned off and grey at this point.
        if (getViewModel().tripType!!.isRoundTrip() && getViewModel().returnDate != null) {
            searchItem.setReturnDate(getViewModel().returnDate!!.time)
        } else {
            binding.frDashboardBtnSearch.apply {
                isClickable = false
                isEnabled = false
                setBackgroundResource(R.drawable.button_gray)
            }
        }

        searchItem.setTripType(getViewModel().tripType)
        // Only the latest search is kept; it overwrites the JSON under the single PREVIOUS_SEARCH
        // key. The bus event follows so listeners reload it.
        Preferences.setString(
            Preferences.Keys.PREVIOUS_SEARCH,
            THYApp.getInstance().gson.toJson(searchItem)
        )
        BusProvider.post(PrevSearchChanged())
    }

}
