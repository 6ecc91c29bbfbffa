package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.viewModels
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.ui.booking.viewmodel.FRDashboardViewModel
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.calendarview.SelectionMode
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener
import java.util.Calendar
import java.util.Date

/**
 * Booking dashboard page
 */
class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(),
    DefaultCalendarViewBinder.OnDateSelectedListener,
    CalendarSelectionListener {

    val viewModel: FRDashboardViewModel by viewModels()

    companion object {
        // Kept in the companion object, so these flags are shared by every instance of this page
        // and outlive any single view.
        private var openAvailability = false
        private var fromDeepLink = false
        private var returnDeeplinkDate: Date? = null

        private val SELECTED_FROM = "SELECTED_FROM"
        private val SELECTED_TO = "SELECTED_TO"
    }

    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    private var lastClickTime: Long = 0


    override fun getToolbarProperties(): ToolbarProperties {
        val tkToolbarProperties = super.getToolbarProperties()

        with(tkToolbarProperties) {
            useToolbarElevation = false
            iconType = ToolbarProperties.IconType.MENU
            title = getStrings(R.string.BookFlight)
            color = ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL
        }

        return tkToolbarProperties
    }


    private fun setupPassengerRowsVisible() {
        // Rows stay visible unless some flight item already has both ends chosen. Missing page
        // data or flight items count as "none chosen", which keeps the rows visible.
        viewModel.visiblePassengerRows =
            !((pageData as? PageDataBooking)?.flightItems
                ?.any { it.selectedTo != null && it.selectedFrom != null })
                .getOrFalse()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBaseActivity()
        setupViewModel(savedInstanceState)
        setupPassengerRowsVisible()
        setLastSelectionTab()
        // Must be created before any trip-type setup runs, because setUIForOneWay and
        // setUIForRoundTrip use this lateinit binder.
        calendarViewBinder = DefaultCalendarViewBinder(binding.frDashBoardTkCalendarView, this, this)
        // Done stays disabled until the trip-type handlers enable it for a usable date selection.
        btnDone!!.isEnabled = false
        btnDone!!.isClickable = false

        setupSelectedTexts()

        setupPassengerRows()

        setCabinText()
        setIsExtraSeatSelected()
        // With no destination chosen yet, the "to" selection is opened right away.
        if (viewModel.selectedTo == null) {
            super.onClickedToForAnimation()
        }
        setupDrawableColorFilters()
        setupStopOverVisibility()
        setupViewScaleAnimations()
        subscribeObservers()
        handleClickListeners()
        tkCalendarView?.gone()

        binding.frDashboardCbExtraSeat.setOnCheckedChangeListener { _, isChecked ->
            viewModel.extraSeatSelected = isChecked
        }

        binding.frDashboardTvConditions.text =
            "+" + Strings.getString(R.string.ConditionsButton)

        checkIfRedirectToAvailability()
    }

    private fun checkIfRedirectToAvailability() {
        if (openAvailability) {
            // One-shot flag: it is cleared in the companion and the view model before the request,
            // so a recreated view does not send the availability request again.
            openAvailability = false
            viewModel.openAvailability = false
            viewModel.getAvailabilityRequest()
        }
    }

    private fun setupViewScaleAnimations() {
        // Underline indicators start collapsed to zero width.
        viDeparture!!.scaleX = 0f
        viReturn!!.scaleX = 0f
        viDateDeparture!!.scaleX = 0f
        viDateReturn!!.scaleX = 0f
        binding.frDashboardViOneWay.scaleX = 0f
        binding.frDashboardViRoundTrip.scaleX = 0f
        binding.frDashboardViMultiCity.scaleX = 0f
        binding.frDashboardViStopover.scaleX = 0f
        binding.frDashboardViCabinType.scaleX = 0f
    }

    private fun setupStopOverVisibility() {
        if (!THYApp.getInstance().isStopOverActive) {
            binding.frDashboardFlStopOver.visibility = View.GONE
            val display = baseActivity.windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            // With stop-over hidden, the three remaining tabs each take a third of the screen
            // width. For example, a 1080 px wide screen gives 360 px per tab. Integer division
            // drops any remainder.
            val width = (displayMetrics.widthPixels / 3)
            binding.frDashboardFlOneWay.layoutParams.width = width
            binding.frDashboardFlRoundTrip.layoutParams.width = width
            binding.frDashboardFlMulticity.layoutParams.width = width
        }
    }

    private fun onPassengerContainerClick(binding: FrBookingDashboardBinding, dashboard: FRDashboard, it: View) {
        // Only expands the container. A click never collapses it.
        if (binding.frDashboardLlPassengerContainer.visibility != View.VISIBLE) {
            dashboard.viewModel.visiblePassengerRows = true
            binding.frDashboardLlPassengerContainer.visibility = View.VISIBLE
        }
    }

    private fun setUIForOneWay() {
        binding.frDashboardTvOneWay.setTextAppearance(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        binding.frDashboardTvRoundTrip.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)
        binding.frDashboardTvMultiCity.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)
        binding.frDashboardTvStopover.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)

        binding.frDashboardRlReturn.isClickable = false
        binding.frDashboardRlReturn.animate().alpha(0f).start()
        imArrival!!.animate().alpha(0f).start()
        binding.frDashboardViDateLine.animate().alpha(0f).start()

        // The tab indicator animates only on a real change. A null tripType, as on first setup,
        // switches without animation.
        if (viewModel.tripType != null && viewModel.tripType != TripType.ONEWAY) {
            scaleAnimation(binding.frDashboardViOneWay)
        }

        viewModel.tripType = TripType.ONEWAY
        // One way has no return leg, so any earlier return date is dropped.
        viewModel.returnDate = null
        tkCalendarView?.selectionMode = SelectionMode.SINGLE
        viewModel.citySelectionChanged(true)

        if (viewModel.departureDate != null) {
            enableButtonsForOW()
        }

        binding.frDashboardLlTripFare.gone()
        // Clears the marked return day and the end of the selected range, so the calendar shows a
        // single date.
        calendarViewBinder.setMarkedDate(null, 0)
        viewModel.setupCalendar()
        calendarViewBinder.calendarView.selectionRangeDate.endDate = null

        if (!viewModel.isDomesticFlight()) {
            setTripFareUIForOneWay(
                viewModel.getPriceForSelectedDate(
                    DateUtil.toLocalDate(
                        viewModel.departureDate
                    )
                )
            )
        }
        // Done and Clear are only clickable while the calendar is on screen.
        btnDone!!.isClickable = binding.frDashBoardTkCalendarView.visibility == View.VISIBLE
        binding.frDashboardBtnClearDates.isClickable = binding.frDashBoardTkCalendarView.visibility == View.VISIBLE
        // With no departure date, the departure field is hidden and any leftover calendar
        // selection is cleared.
        if (viewModel.departureDate == null) {
            fdvDeparture?.gone()
            clearDates()
        }

        checkButtonSeach(viewModel.validateInputs())

    }

    private fun setUIForRoundTrip() {
        binding.frDashboardTvOneWay.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)
        binding.frDashboardTvRoundTrip.setTextAppearance(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        binding.frDashboardTvMultiCity.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)
        binding.frDashboardTvStopover.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)

        binding.frDashboardRlReturn.isClickable = true
        binding.frDashboardRlReturn.animate().alpha(1f).start()
        imArrival!!.animate().alpha(1f).start()
        binding.frDashboardViDateLine.animate().alpha(1f).start()

        if (viewModel.tripType != null && viewModel.tripType != TripType.ROUNDTRIP) {
            scaleAnimation(binding.frDashboardViRoundTrip)
        }

        viewModel.tripType = TripType.ROUNDTRIP
        Calendar.getInstance().add(Calendar.DAY_OF_YEAR, 354)
        // Reset on every switch to round trip, so the next request counts as a first request.
        viewModel.firstTimeRequestSend = true
        fdvReturn?.invisible()

        viewModel.citySelectionChanged(true)
        tkCalendarView?.selectionMode = SelectionMode.RANGE
        if (!viewModel.isDomesticFlight()) {
            setTripFareUIForRoundTrip(viewModel.selectedStayDuration)
        }

        enableButtons()
        viewModel.setupCalendar()

        btnDone!!.isClickable = binding.frDashBoardTkCalendarView.visibility == View.VISIBLE
        binding.frDashboardBtnClearDates.isClickable = binding.frDashBoardTkCalendarView.visibility == View.VISIBLE

        checkButtonSeach(viewModel.validateInputs())
        // Brings the calendar to the already chosen departure date.
        viewModel.departureDate?.let {
            calendarViewBinder.calendarView.scrollToDate(
                DateUtil.getLocalDateFromCalendar(it)!!
            )
        }
        if (viewModel.departureDate == null) {
            calendarViewBinder.clearDates()
        }
    }

}
