/*
 * Runs the booking search screen, where the user picks a trip type, origin and destination ports,
 * dates on an embedded calendar, passengers and cabin, and then starts a search. The view model
 * prepares each network request and posts it through LiveData; the observers here hand it to
 * enqueue. Responses come back on the Otto @Subscribe methods, which feed data back into the view
 * model or open the next screen. Factory methods pass deep-link and timeout intents through
 * companion-object flags, which setupViewModel and checkIfRedirectToAvailability read and clear.
 * The calendar and the passenger panel share one area: showPassenger and hidePassenger swap them,
 * and dateSelectedAction decides which one is shown.
 */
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
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.model.THYPassengerType
import com.weltatix.mobile.ui.booking.util.BookingPassengerController
import com.weltatix.mobile.ui.booking.view.CVPassengerRowView
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.widget.calendarview.calendar.view.internal.monthcalendar.MonthCalendarAdapter
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.calendarview.CalendarViewHelper.initialize
import java.time.LocalDate
import java.time.YearMonth
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.extensions.visible
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.squareup.otto.Subscribe
import com.weltatix.mobile.network.responses.GetPriceCalendarResponse
import com.weltatix.mobile.network.responses.ValidatePortsResponse
import com.weltatix.mobile.ui.booking.multicity.FRMultiCity
import com.weltatix.mobile.util.CustomTextViewSpan
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.getOrUndefined
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.updateTextAppearance
import com.weltatix.mobile.util.fragment.FragmentFactory
import android.os.SystemClock
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.model.PreviousSearchItem
import com.weltatix.mobile.ui.main.util.model.PrevSearchChanged
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fbcapi.CApiUtil
import android.animation.Animator
import android.os.Handler
import android.util.TypedValue
import android.view.animation.TranslateAnimation
import com.weltatix.mobile.util.TAnimatiorListener
import androidx.core.view.children
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGMilesRules
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetValidatePassengerResponse
import com.weltatix.mobile.network.responses.model.GetAvailabilityInfoByOndResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.ui.booking.yus.FRDomesticFlightSearch
import com.weltatix.mobile.widget.MonthSelectionDialog
import com.weltatix.mobile.widget.expriedate.ExpireDateListener
import java.time.ZoneId

/**
 * Booking dashboard page
 */
class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(),
    DefaultCalendarViewBinder.OnDateSelectedListener,
    CalendarSelectionListener {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes.
     * setupViewModel must fill it with page data, arguments and saved state before any other setup
     * step reads it.
     */
    val viewModel: FRDashboardViewModel by viewModels()

    /**
     * Process-wide state shared by every instance. The factory methods write these flags, and the
     * next dashboard created reads them in setupViewModel and checkIfRedirectToAvailability.
     * Because they are static, a flag set by one factory call stays set until one of those readers
     * clears it.
     */
    companion object {
        // Set only by newTimeoutInstance. setupViewModel copies it into the view model, and
        // checkIfRedirectToAvailability clears it before sending the availability request.
        private var openAvailability = false
        // Set by the deep-link factories and cleared by setupViewModel once it has been copied to
        // the view model.
        private var fromDeepLink = false
        private var returnDeeplinkDate: Date? = null

        // Bundle keys for the preselected origin and destination that the three-argument
        // newInstance stores.
        const val SELECTED_FROM = "SELECTED_FROM"
        const val SELECTED_TO = "SELECTED_TO"

        // Accessors that return the key constants; newInstance uses them when it fills the bundle.
        fun getSELECTED_FROM(): String {
            return SELECTED_FROM
        }

        fun getSELECTED_TO(): String {
            return SELECTED_TO
        }

        // Plain factory that leaves the companion flags untouched. A flag set by an earlier
        // factory call and not yet consumed therefore still applies to this instance.
        fun newInstance(): FRDashboard {
            return FRDashboard().apply {
                arguments = Bundle()
            }
        }

        // Stores the deep-link flag and return date in the companion object, not in the bundle.
        // They reach the new fragment only when its setupViewModel runs.
        fun newInstance(fromDeepLink: Boolean, date: Date?): FRDashboard {
            this.fromDeepLink = fromDeepLink
            this.returnDeeplinkDate = date
            return FRDashboard().apply {
                arguments = Bundle()
            }
        }

        // Makes the next dashboard created send the availability request as soon as its view is
        // created (see checkIfRedirectToAvailability).
        fun newTimeoutInstance(): FRDashboard {
            this.openAvailability = true
            return FRDashboard().apply {
                arguments = Bundle()
            }
        }

        // Deep-link factory with ports. The origin and destination go into the bundle under
        // SELECTED_FROM and SELECTED_TO, and setPageArguments hands that bundle to the view model.
        // The flag goes to the companion object, and returnDeeplinkDate is left unchanged.
        fun newInstance(
            fromDeepLink: Boolean, from: String?, to: String?,
        ): FRDashboard {
            this.fromDeepLink = fromDeepLink
            return FRDashboard().apply {
                arguments = Bundle().apply {
                    putString(getSELECTED_FROM(), from); putString(getSELECTED_TO(), to)
                }
            }
        }
    }

    /**
     * Wraps the calendar widget and sends date taps back through OnDateSelectedListener. It is
     * assigned in onViewCreated, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    /**
     * Time of the last accepted From or To tap, in elapsedRealtime milliseconds. Both buttons
     * share it for the one-second debounce.
     */
    private var lastClickTime: Long = 0


    /**
     * Starts from the base toolbar settings and changes them to no elevation, a menu icon and the
     * BookFlight title.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val tkToolbarProperties = super.getToolbarProperties()

        with(tkToolbarProperties) {
            isUseToolbarElevation = false
            iconType = ToolbarProperties.IconType.MENU
            title = getStrings(R.string.BookFlight)
            color = ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL
        }

        return tkToolbarProperties
    }


    /**
     * Passenger rows start hidden when the page data already holds a flight item with both ports
     * chosen, and visible otherwise. If the page data isn't PageDataBooking or has no flight
     * items, any() yields null, getOrFalse turns that into false, and the rows show.
     */
    private fun setupPassengerRowsVisible() {
        viewModel.isVisiblePassengerRows =
            !((pageData as? PageDataBooking)?.flightItems
                ?.any { it.selectedTo != null && it.selectedFrom != null })
                .getOrFalse()
    }

    /**
     * Order matters here. The view model is set up before anything reads it. setLastSelectionTab
     * only posts its tab click, so calendarViewBinder is assigned, and the click listeners are
     * attached, by the time that click reaches setUIForOneWay or setUIForRoundTrip.
     * setupPassengerRows needs the binder for its posted call, so it runs after the binder is
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBaseActivity()
        setupViewModel(savedInstanceState)
        setupPassengerRowsVisible()
        setLastSelectionTab()
        calendarViewBinder = DefaultCalendarViewBinder(binding.frDashBoardTkCalendarView, this, this)
        // Done starts unusable so it can't be pressed before a date exists; the date handlers
        // enable it again.
        btnDone!!.isEnabled = false
        btnDone!!.isClickable = false

        setupSelectedTexts()

        setupPassengerRows()

        setCabinText()
        setIsExtraSeatSelected()
        if (viewModel.selectedTo == null) {
            // With no destination chosen yet, the base class plays the To-picker animation on
            // entry.
            super.onClickedToForAnimation()
        }
        setupDrawableColorFilters()
        setupStopOverVisibility()
        setupViewScaleAnimations()
        subscribeObservers()
        handleClickListeners()
        // The calendar starts hidden; hidePassenger makes it visible again.
        tkCalendarView?.gone()

        // Keeps the view model's extra-seat flag in step with the checkbox. setIsExtraSeatSelected
        // sets the initial checked state before this listener is attached, so that first
        // assignment is not sent back to the view model.
        binding.frDashboardCbExtraSeat.setOnCheckedChangeListener { _, isChecked ->
            viewModel.extraSeatSelected = isChecked
        }

        // The '+' prefix marks the conditions section as collapsed; toggleView swaps it to '-'
        // while expanded.
        binding.frDashboardTvConditions.text =
            "+" + Strings.getString(R.string.ConditionsButton)

        // Must run after setupViewModel has copied openAvailability into the view model. Both
        // copies of the flag are cleared before the request, so a recreated view does not send it
        // again.
        checkIfRedirectToAvailability()
    }

    private fun checkIfRedirectToAvailability() {
        if (openAvailability) {
            openAvailability = false
            viewModel.openAvailability = false
            viewModel.getAvailabilityRequest()
        }
    }

    /**
     * Shrinks every underline indicator to zero width. scaleAnimation and the passenger and date
     * handlers grow the active one back to full width.
     */
    private fun setupViewScaleAnimations() {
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

    /**
     * When stopover is off, its tab is removed and each of the other three tabs gets a third of
     * the screen width; on a 1080-pixel-wide display each tab is 360 pixels. When stopover is on,
     * the layout keeps its own widths.
     */
    private fun setupStopOverVisibility() {
        if (!THYApp.getInstance().isStopOverActive) {
            binding.frDashboardFlStopOver.visibility = View.GONE
            val display = baseActivity.windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val width = (displayMetrics.widthPixels / 3)
            binding.frDashboardFlOneWay.layoutParams.width = width
            binding.frDashboardFlRoundTrip.layoutParams.width = width
            binding.frDashboardFlMulticity.layoutParams.width = width
        }
    }

    /**
     * Shows the passenger rows and records this in the view model, so setupPassengerRows and
     * initPassengerTypeController keep them visible after a rebuild. Does nothing if the rows are
     * already visible.
     */
    private fun onPassengerContainerClick(binding: FrBookingDashboardBinding, dashboard: FRDashboard, it: View) {
        if (binding.frDashboardLlPassengerContainer.visibility != View.VISIBLE) {
            dashboard.viewModel.isVisiblePassengerRows = true
            binding.frDashboardLlPassengerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the form to one-way. It highlights the tab, fades out and disables the return
     * field, drops the return date and puts the calendar in single selection. The tab underline
     * animates only when switching from another non-null trip type; on first restore,
     * setLastSelectionTab animates it instead.
     */
    private fun setUIForOneWay() {
        binding.frDashboardTvOneWay.setTextAppearance(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        binding.frDashboardTvRoundTrip.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)
        binding.frDashboardTvMultiCity.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)
        binding.frDashboardTvStopover.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)

        binding.frDashboardRlReturn.isClickable = false
        binding.frDashboardRlReturn.animate().alpha(0f).start()
        imArrival!!.animate().alpha(0f).start()
        binding.frDashboardViDateLine.animate().alpha(0f).start()

        if (viewModel.tripType != null && viewModel.tripType != TripType.ONEWAY) {
            scaleAnimation(binding.frDashboardViOneWay)
        }

        viewModel.tripType = TripType.ONEWAY
        // Clearing the return date keeps a range left over from round trip out of the one-way
        // search and the fare text.
        viewModel.returnDate = null
        tkCalendarView?.selectionMode = SelectionMode.SINGLE
        viewModel.citySelectionChanged(true)

        // If a departure already exists, Done is enabled again right away.
        if (viewModel.departureDate != null) {
            enableButtonsForOW()
        }

        binding.frDashboardLlTripFare.gone()
        // Removes the stay-duration marker and the range end left by round trip, so the calendar
        // shows a single date.
        calendarViewBinder.setMarkedDate(null, 0)
        viewModel.setupCalendar()
        calendarViewBinder.calendarView.selectionRangeDate.endDate = null

        // Domestic routes never get the fare line. International routes show the price looked up
        // for the current departure date.
        if (!viewModel.isDomesticFlight()) {
            setTripFareUIForOneWay(
                viewModel.getPriceForSelectedDate(
                    DateUtil.toLocalDate(
                        viewModel.departureDate
                    )
                )
            )
        }
        // Done and Clear Dates respond only while the calendar is on screen.
        btnDone!!.isClickable = binding.frDashBoardTkCalendarView.visibility == View.VISIBLE
        binding.frDashboardBtnClearDates.isClickable = binding.frDashBoardTkCalendarView.visibility == View.VISIBLE
        // Without a departure date, the departure field is hidden and clearDates resets the panel
        // to its no-selection state.
        if (viewModel.departureDate == null) {
            fdvDeparture?.gone()
            clearDates()
        }

        // validateInputs decides whether Search is red and active or gray and inert.
        checkButtonSeach(viewModel.validateInputs())

    }

    /**
     * Switches the form to round trip. It shows the return field, sets range selection and redraws
     * the fare line for the current stay duration. The return field stays hidden until a return
     * date is picked. firstTimeRequestSend is raised before citySelectionChanged and setupCalendar
     * run.
     */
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
        // Scrolls the calendar to the chosen departure month; when no departure is set, the
        // calendar selection is cleared instead.
        viewModel.departureDate?.let {
            calendarViewBinder.calendarView.scrollToDate(
                DateUtil.getLocalDateFromCalendar(it)!!
            )
        }
        if (viewModel.departureDate == null) {
            calendarViewBinder.clearDates()
        }
    }


    /**
     * Rebuilds the passenger rows from a passenger-type response and carries over earlier
     * quantities. Saved passenger types win over the current selection. Entries are keyed by type,
     * so a later entry of the same type replaces an earlier one. Example: with saved ADT×2 and a
     * response listing ADT and CHD, the ADT row starts at 2 and the CHD row keeps the quantity
     * from the response.
     */
    private fun initPassengerTypeController(passengerList: List<THYPassengerType>) {
        binding.frDashboardLlPassengerContainer.removeAllViews()
        // Quantities saved from an earlier search, read before the controller is replaced.
        val lastSelectedPassengerTypes = viewModel.getSavedPassengerTypes()
        // A new controller replaces any previous one. Its count callback does nothing once the
        // fragment is detached, so it can't reach a dead binding.
        viewModel.controller = BookingPassengerController(
            {
                if (isAdded) {
                    setPassengerCount(it)
                }
            }
        )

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
                val selectedPassengerTypeReq = selectedPassengerTypeReqMap[tempPass.type]
                if (selectedPassengerTypeReq != null) {
                    tempPass.quantity = selectedPassengerTypeReq.quantity
                }
                // The last argument tells each row whether there was no previous passenger
                // selection at all.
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
        // Shows the merged total. setPassengerCount also copies the controller's items into
        // selectedPassengerTypes.
        setPassengerCount(viewModel.controller!!.selectedTotalCount)
        // The first controller item becomes the default adult passenger. The student and veteran
        // fallbacks later move quantities onto this object.
        if (viewModel.adultPassenger == null && viewModel.controller!!.passengerItems.isNotNullAndEmpty()) {
            val passengerTypeReq = viewModel.controller!!.passengerItems[0] as THYPassengerTypeReq
            viewModel.adultPassenger = passengerTypeReq
        }
        binding.frDashboardLlPassengerContainer.visibility =
            if (viewModel.isVisiblePassengerRows) View.VISIBLE else View.GONE
    }

    /**
     * Restores the passenger area after the view is recreated. With a cached response and
     * controller, new rows are built for the controller's items and Search becomes clickable. With
     * only both ports known, the passenger-type request is posted until the calendar is laid out,
     * because dateSelectedAction(true, true) goes straight to sendPassengerTypeRequest.
     */
    private fun setupPassengerRows() {
        binding.frDashboardBtnSearch.isClickable = false
        if (viewModel.response != null && viewModel.controller != null) {
            val passengerItems = viewModel.controller!!.items
            // The item list is read before clearItems, and each new row is given the same
            // controller.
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
            calendarViewBinder.calendarView.post {
                dateSelectedAction(true, true)
            }
        }
        if (viewModel.controller != null) {
            setPassengerCount(viewModel.controller!!.selectedTotalCount)
        }
        binding.frDashboardLlPassengerContainer.visibility =
            if (viewModel.isVisiblePassengerRows) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the 'select departure' hint. color is a color resource id; null keeps the
     * current color. Returns the Unit? from run, which callers ignore.
     */
    fun handleDepartureSelectText(visible: Boolean, color: Int?): Unit? {
        return binding.frDashboardTvDepartureSelectText.run {
            visibility = if (visible) View.VISIBLE else View.GONE
            color?.let {
                setTextColor(it.asColor(requireContext()))
            }
        }
    }

    /**
     * Same as handleDepartureSelectText, but for the return hint.
     */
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

    /**
     * Fills the port labels from the view model. When both ports are known, the fare line is
     * hidden until validatePorts is answered, because that response handler rechecks whether the
     * price calendar may be requested.
     */
    private fun setupSelectedTexts() {
        viewModel.selectedFrom?.let {
            setFromText(it)
        }
        viewModel.selectedTo?.let {
            setToText(it)
        }
        if (viewModel.selectedTo != null && viewModel.selectedFrom != null) {
            binding.frDashboardLlTripFare.gone()
            viewModel.validatePorts()
        }
        // Redraws the fare line. setTripFareUIForRoundTrip hides it unless the route is an
        // international round trip and a price-calendar request is allowed.
        if (!viewModel.isDomesticFlight()) {
            setTripFareUIForRoundTrip(viewModel.selectedStayDuration)
        }
    }

    /**
     * Moves page data, module type, arguments, database and saved state into the view model, then
     * copies the companion flags. The deep-link flags are cleared so a later plain newInstance
     * starts without them. openAvailability stays set because checkIfRedirectToAvailability reads
     * and clears it afterwards. The page-data cast requires PageDataBooking.
     */
    private fun setupViewModel(savedInstanceState: Bundle?) {
        viewModel.pageData = pageData as PageDataBooking
        viewModel.moduleType = moduleType
        viewModel.resetData()
        viewModel.setCrashlytics()
        viewModel.setPageArguments(arguments)
        viewModel.setRoomDb(THYRoomDatabase.getTHYDatabase(requireContext()))
        viewModel.setSavedInstanceState(savedInstanceState)
        viewModel.setPageInitialData()
        viewModel.fromDeepLink = fromDeepLink
        viewModel.openAvailability = openAvailability
        viewModel.returnDeeplinkDate = returnDeeplinkDate
        fromDeepLink = false
        returnDeeplinkDate = null
    }

    /**
     * Requires the host activity to be ACBooking; both casts throw otherwise.
     */
    private fun setupBaseActivity() {
        (baseActivity as ACBooking).deleteTimeOut()
        (baseActivity as ACBooking).sendClearTokenRequest()
    }



    /**
     * Wires every tap target. Departure and return open the calendar only when both ports are
     * chosen. Search and flex search share onClickedSearch, which tells them apart by view id. The
     * four trip-type tabs all go through onClick.
     */
    private fun handleClickListeners() {
        onClickBinding(FrBookingDashboardBinding::frDashboardTvConditions) {
            toggleView(binding.frDashboardLlConditionsContent, binding.frDashboardTvConditions)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardRlCabinSelection) {
            onClickCabinType()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardBtnDone) {
            onClickedDateDone()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardRlDeparture) {
            if (shouldCalendarOpen()) {
                onClickedDatesDepart()
            }
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardRlReturn) {
            if (shouldCalendarOpen()) {
                onClickedDatesReturn()
            }
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvFrom) {
            onClickedFrom()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvTo) {
            onClickedTo()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardBtnSearch) {
            val btnSearch = binding.frDashboardBtnSearch
            onClickedSearch(btnSearch)

        }

        onClickBinding(FrBookingDashboardBinding::frDashboardLlFlexSearch) {
            val llFlexSearch = binding.frDashboardLlFlexSearch
            onClickedSearch(llFlexSearch)

        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvStopover) {
            onClick(binding.frDashboardTvStopover)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvMultiCity) {
            onClick(binding.frDashboardTvMultiCity)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvRoundTrip) {
            onClick(binding.frDashboardTvRoundTrip)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardTvOneWay) {
            onClick(binding.frDashboardTvOneWay)
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardLlPortChange) {
            onClickedPortChange()
        }

        onClickBinding(FrBookingDashboardBinding::frDashboardBtnClearDates) {
            clearDates()
        }
    }

    /**
     * Takes a property reference such as FrBookingDashboardBinding::frDashboardTvFrom and resolves
     * it against the current binding.
     */
    private fun onClickBinding(view: (FrBookingDashboardBinding) -> View, onClick: (View) -> Unit) {
        view(binding).setOnClickListener { onClick(it) }
    }

    // Fades the content in or out and sets the label's "-"/"+" prefix accordingly.
    private fun toggleView(view: View, textView: TTextView) {
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.animate()
                .alpha(1f)
                .setDuration(300)
                .start()

            textView.text = "-" + Strings.getString(R.string.ConditionsButton)
        } else {
            // When collapsing, the view stays visible for the 300 ms fade, and the label returns
            // to '+' only in the end action.
            view.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    view.visibility = View.GONE
                    textView.text = "+" + Strings.getString(R.string.ConditionsButton)
                }
                .start()

        }
    }

    /**
     * Passes the calendar bounds and initial selection to the calendar widget. Does nothing while
     * tkCalendarView is null.
     */
    private fun setupTkCalendar(
        startDate: YearMonth,
        rangeEnd: YearMonth,
        selectedDate: YearMonth,
        selectionMode: SelectionMode,
        date: LocalDate?,
        dates: ArrayList<Date>?
    ) {

        tkCalendarView?.let {
            it.initialize(
                startDate,
                rangeEnd,
                selectedDate,
                calendarViewBinder,
                selectionMode,
                date
            )
        }
    }

    private fun subscribeObservers() {
        // Marks the restricted dates on the calendar and warns at once if the current selection
        // falls inside the restriction.
        viewModel.thyRouteRestrictionLive.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.setRestrictedDates(it)
                setCalendarInvalidDateSelected(it)
            }
        }

        /**
        The OneWay Calendar Data taken from FRDashboardViewModel.
         */
        viewModel.tkCalendarOneWay.observe(viewLifecycleOwner) {
            // One-way calendar data forces the trip type to one-way in both the view model and the
            // page data before the widget is set up.
            it?.let {
                viewModel.tripType = TripType.ONEWAY
                viewModel.pageData?.setTripType(TripType.ONEWAY)
                binding.frDashboardFdvDeparture.visible()
                calendarViewBinder.setDepartureDefaultDate(it.selectedDate)
                setupTkCalendar(
                    it.startDate!!, it.minDate!!, it.maxData!!, it.selectionMode,
                    it.selectedDate, it.highlightDates
                )
            }
        }

        /**
        The RoundTrip Calendar Data taken from FRDashboardViewModel.
         */
        viewModel.tkCalendarRoundTrip.observe(viewLifecycleOwner) {
            // Round-trip calendar data hides flex search and sets up the calendar around the
            // departure date.
            it?.let {
                binding.frDashboardLlFlexSearch.gone()
                viewModel.tripType = TripType.ROUNDTRIP
                viewModel.pageData?.setTripType(TripType.ROUNDTRIP)
                calendarViewBinder.setDepartureDefaultDate(it.departureDate)
                setupTkCalendar(
                    it.startDate!!, it.minDate!!, it.maxData!!, it.selectionMode,
                    it.departureDate, it.highlightDates
                )
            }
        }

        /**
        The Departure calendar value taken from FRDashboardViewModel.
         */
        viewModel.fdvDeparture.observe(viewLifecycleOwner) {
            // Runs even when the posted value is null; the date is applied only while the
            // departure field exists.
            setDomesticFlight()
            if (fdvDeparture != null) {
                val date = DateUtil.getLocalDateFromCalendar(it)
                onDepartureSelected(date)
            }
        }

        /**
        The Return calendar value taken from FRDashboardViewModel.
         */
        viewModel.fdvReturn.observe(viewLifecycleOwner) {
            // A null return value hides the return field and sends the departure date through
            // onDepartureSelected again.
            if (it != null) {
                val date = DateUtil.getLocalDateFromCalendar(it)
                onReturnSelected(date)
            } else {
                fdvReturn?.gone()
                val date = DateUtil.getLocalDateFromCalendar(viewModel.departureDate)
                onDepartureSelected(date)
            }
        }


        /**
        Send request and listeners handles the viewModel request.
         */
        viewModel.sendAvailabilityInfoByOndRequest.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        // Airport list request; its answer arrives in onResponse(GetAllAirportResponse).
        viewModel.callGetAirportRequest.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        viewModel.cabinSelectionVisibility.observe(viewLifecycleOwner) {
            // The value is a View visibility constant; a null post would throw here.
            binding.frDashboardRlCabinSelection.visibility = it!!
        }

        /**
        This observer sets the visibility of flex search.
         */
        viewModel.flexSearchVisibility.observe(viewLifecycleOwner) {
            // One-way searches never show flex search while the price calendar is off, whatever
            // visibility the view model posts.
            if (viewModel.tripType?.isOneWay()
                    .getOrFalse() && !THYApp.getInstance().isPriceCalendarActive()
            ) {
                binding.frDashboardLlFlexSearch.gone()
            } else {
                binding.frDashboardLlFlexSearch.visibility = it!!
            }
        }

        viewModel.showPassenger.observe(viewLifecycleOwner) {
            // Opens the passenger panel only if it is currently hidden, so repeated posts don't
            // replay the slide animation.
            if (rlPassenger!!.visibility == View.GONE) showPassenger()
        }

        /**
        These observers enqueue the passenger, availability and web url requests.
         */
        viewModel.getPassengerTypeRequestData.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        // Availability request. It is answered by onResponse(GetAvailabilityResponse), or by
        // onError when the service fails.
        viewModel.getAvailabilityBaseRequest.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        // Passenger validation request; a child-rule failure arrives in
        // handleValidatePassengerError.
        viewModel.getValidatePassengerRequestData.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        viewModel.getWebUrlsData.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        viewModel.showMessageDialog.observe(viewLifecycleOwner) {
            it?.let {
                DialogUtils.showMessageDialog(context, it)
            }
        }

        viewModel.showRouteRestrictionLive.observe(viewLifecycleOwner) {
            it?.let { list ->
                showRestrictions(list)
            }
        }

        // This observer and the four after it pass calendar decorations to the binder: blocked,
        // cheapest, sold-out and passive dates, and prices. Null posts are ignored.
        viewModel.blockedDates.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updateBlockedDates(it)
            }
        }

        viewModel.cheapestDates.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updateCheapestDates(it)
            }
        }

        viewModel.soldOutDates.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updateSoldOutDates(it)
            }
        }

        viewModel.passiveDates.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updatePassiveDates(it)
            }
        }

        viewModel.calendarPrices.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updateCalendarPrices(it)
            }
        }

        viewModel.sendPriceCalendarRequest.observe(viewLifecycleOwner) {
            // Skipped entirely unless the view model allows a price-calendar request. The binder's
            // error and response flags are reset to false first.
            // onResponse(GetPriceCalendarResponse) or handlePriceCalendarError later sets one of
            // them to true.
            if (viewModel.shouldSendPriceCalendarRequest) {
                it?.let {
                    calendarViewBinder.handleError(false)
                    calendarViewBinder.handleResponse(false)
                    enqueue(it)
                }
            }
        }

        viewModel.validatePortsRequest.observe(viewLifecycleOwner) {
            // Port validation is sent only while the price calendar feature is on. Its handler
            // feeds checkPriceCalendarRequestAvailable and the binder's port-valid flag.
            if (THYApp.getInstance().isPriceCalendarActive()) {
                it?.let {
                    enqueue(it)
                }
            }
        }
    }

    /**
     * Multi-city and stopover share this path. The extra-seat box is hidden because the
     * availability handlers send extra seat as false for multi-city.
     */
    private fun setUIForMultiCity(isStopoverSelected: Boolean) {
        updateTextAppearances(isStopoverSelected)
        viewModel.tripType = TripType.MULTICITY
        binding.frDashboardClExtraSeatContainer.visibility = View.GONE

        if (isStopoverSelected) scaleAnimation(binding.frDashboardViStopover) else scaleAnimation(binding.frDashboardViMultiCity)

        showFragmentForMultiCity(isStopoverSelected)
    }

    /**
     * Opens FRMultiCity over the dashboard. When it sends back a bundle containing tripType, that
     * trip type is adopted. If the page data holds flight items, the departure date is copied from
     * page data, and for round trip the return date too.
     */
    private fun showFragmentForMultiCity(isStopoverSelected: Boolean) {
        /**
         *   setOnSendData method handles data coming back from FRMulticity
         */
        showFragment(
            FragmentFactory.Builder(FRMultiCity.newInstance(isStopoverSelected))
                .setAnimation(AnimationType.NO_ANIM)
                .setOnSendDataListener {
                    if (it.containsKey("tripType")) {
                        viewModel.tripType = TripType.parse(it.getString("tripType"))
                        if (viewModel.pageData!!.flightItems != null) {
                            // Flights were restored from the multi-city view, so take the departure date from the page data.
                            viewModel.departureDate?.time = viewModel.pageData!!.departureDate

                            // Round trip also needs a return date, taken from page data or derived
                            // by getReturnDate.
                            if (viewModel.tripType == TripType.ROUNDTRIP) {
                                viewModel.returnDate = getReturnDate()
                            }
                        }
                    }
                }.build()
        )
    }

    /**
     * If there is a return date, give it, otherwise give a date 3 days after departure.
     */
    private fun getReturnDate(): Calendar {
        // Requires departureDate to be set when page data has no return date. Calendar.add rolls
        // over the month, so a departure on 30 January gives 2 February.
        return Calendar.getInstance().apply {
            if (viewModel.pageData!!.returnDate != null) {
                time = viewModel.pageData!!.returnDate
            } else {
                time = viewModel.departureDate!!.time
                add(Calendar.DAY_OF_MONTH, 3)
            }
        }
    }

    /**
     * Grays all four tabs, then highlights stopover or multi-city.
     */
    private fun updateTextAppearances(isStopoverSelected: Boolean) {
        binding.frDashboardTvOneWay.updateTextAppearance(Pair(R.style.TextXSmall_Bold_Gray, FontType.BOLD))
        binding.frDashboardTvRoundTrip.updateTextAppearance(Pair(R.style.TextXSmall_Bold_Gray, FontType.BOLD))
        binding.frDashboardTvStopover.updateTextAppearance(Pair(R.style.TextXSmall_Bold_Gray, FontType.BOLD))
        binding.frDashboardTvMultiCity.updateTextAppearance(Pair(R.style.TextXSmall_Bold_Gray, FontType.BOLD))

        if (isStopoverSelected) binding.frDashboardTvStopover.updateTextAppearance(
            Pair(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        )
        else binding.frDashboardTvMultiCity.updateTextAppearance(
            Pair(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        )
    }

    private fun setDomesticFlight() {
        calendarViewBinder.setDomesticFlight(viewModel.isDomesticFlight())
    }

    /**
     * Keeps enabled, clickable and colour in step: red when the inputs are valid, gray otherwise.
     */
    private fun checkButtonSeach(clickable: Boolean) {
        binding.frDashboardBtnSearch.apply {
            isEnabled = clickable
            isClickable = clickable
            setBackgroundResource(if (clickable) R.color.red else R.color.gray)
        }
    }

    /**
     * Price-calendar result from the event bus. Without a daily price map or a currency, the fare
     * line is simply hidden and the binder's response flag stays unset. Otherwise the view model
     * stores the prices, Clear Dates appears and the fare line is redrawn for the current trip
     * type.
     */
    @Subscribe
    fun onResponse(e: GetPriceCalendarResponse?) {
        if (e?.resultInfo?.dailyPriceMap == null || e.resultInfo?.currency == null) {
            binding.frDashboardLlTripFare.gone()
        } else {
            calendarViewBinder.handleResponse(true)
            binding.frDashboardBtnClearDates.visible()
            viewModel.onResponse(e)
            setTripFareUi()
        }
    }

    /**
     * Stores the validation result, checks again whether a price-calendar request may go out, and
     * tells the binder whether the route is valid. A null response or a missing validRoute counts
     * as invalid.
     */
    @Subscribe
    fun onResponse(e: ValidatePortsResponse?) {
        viewModel.validatePortsResponse(e)
        viewModel.checkPriceCalendarRequestAvailable(false, false)
        calendarViewBinder.setPortsValid(e?.resultInfo?.validRoute.getOrFalse())
    }

    /**
     * Draws the one-way fare line. The price is the first space-separated token of the fare
     * string, so "150 X" shows 150. A null fare or cleared dates give the no-selection text, which
     * includes the currency when it is known.
     */
    private fun setTripFareUIForOneWay(fare: String?) {
        if (viewModel.isDomesticFlight() || !viewModel.shouldSendPriceCalendarRequest) {
            binding.frDashboardLlTripFare.gone()
        } else {
            binding.frDashboardLlTripFare.visible()
            val frDashboardTvTripFare = binding.frDashboardTvTripFare
            val departureDateString = viewModel.getFormattedDateForDeparture()

            val price = fare?.split(" ")?.first()

            val tripFarePerAdult = when {
                viewModel.isClearedDates || price == null -> { // Show when user first time opens calendar view, or cancel selection
                    if (viewModel.currency != null) {
                        Strings.getString(
                            R.string.TotalFarePerAdultForOwNoSelectionAnd, viewModel.currency
                        )
                    } else {
                        Strings.getString(
                            R.string.TotalFarePerAdultForOwAndNoCurrency
                        )
                    }
                }
                else -> { // Show when user selects departure date
                    Strings.getString(
                        R.string.TotalFarePerAdultForOwAnd,
                        departureDateString, viewModel.currency, price
                    )
                }
            }

            // Makes the currency-and-price pair bold and black when that exact text appears in the
            // formatted string. When it doesn't, as in the no-selection text, no span is added.
            val tripFarePerAdultSpannable =
                SpannableStringBuilder(tripFarePerAdult).apply {
                    val spanString = "${viewModel.currency.orEmpty()} $price"
                    val start = tripFarePerAdult.indexOf(spanString)
                    if (start != -1) {
                        setSpan(
                            ForegroundColorSpan(
                                R.color.black.asColor(
                                    frDashboardTvTripFare.context
                                )
                            ), start, start + spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            start + spanString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

            frDashboardTvTripFare.text = tripFarePerAdultSpannable
            // LinkMovementMethod lets clickable spans in this text receive taps.
            frDashboardTvTripFare.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Draws the round-trip fare line in one of four forms: no departure yet, departure without
     * return, both dates with a price, and both dates without one. The stay duration comes from
     * the argument. If getOrUndefined yields -1, the view model's selectedStayDuration is used
     * instead.
     */
    internal fun setTripFareUIForRoundTrip(stayDuration: Int?) {
        if (!viewModel.isInternationalRoundTrip() || !viewModel.shouldSendPriceCalendarRequest) { // Hide unless an international round trip needs the price calendar
            binding.frDashboardLlTripFare.gone()
        } else {

            var dayRoundTripRange = stayDuration.getOrUndefined()

            binding.frDashboardLlTripFare.visible()
            val frDashboardTvTripFare = binding.frDashboardTvTripFare
            val departureDateString = viewModel.getFormattedDateForDeparture()
            val returnDateString = viewModel.getFormattedDateForArrival()

            // The price comes from the return date when one is set, otherwise from the departure
            // date. With neither date, the empty string gives an empty price token, not null.
            val tripFarePerAdult = if (viewModel.returnDate != null) {
                viewModel.getPriceForSelectedDate(DateUtil.getLocalDateFromCalendar(viewModel.returnDate))
            } else if (viewModel.departureDate != null) {
                viewModel.getPriceForSelectedDate(DateUtil.getLocalDateFromCalendar(viewModel.departureDate))
            } else {
                ""
            }

            if (dayRoundTripRange == -1) dayRoundTripRange = viewModel.selectedStayDuration

            // Only the first space-separated token of the looked-up fare is shown.
            val price = tripFarePerAdult?.split(" ")?.first()

            var underlineTextPadding: Int? = null
            var dayRoundTripUnderlineTextStartPosition: Int? = null

            // In the no-departure form, the duration is not part of the string resource. The base
            // text gets two trailing spaces, and the position after them is remembered so the
            // duration can be inserted there later as a styled, tappable number.
            val tripFarePerAdultAndReturn = when {
                departureDateString == "-" -> {
                    underlineTextPadding = dayRoundTripRange
                    val s = "${Strings.getString(
                        R.string.TotalFarePerAdultFor
                    )}" + " ".repeat(2)
                    dayRoundTripUnderlineTextStartPosition = s.length // We will insert dayRoundTripRange after that point
                    "$s${Strings.getString(R.string.DayRoundTripAnd)}"
                }
                // Departure set but no return yet: the text asks for the return day and uses the
                // stay duration.
                returnDateString == "-" -> { // Parameters: Currency, Stay duration, Departure Date => Ask for return Day
                    Strings.getString(
                        R.string.TotalFarePerAdultRtNoReturnDateAnd,
                        viewModel.currency, dayRoundTripRange, departureDateString
                    )
                }
                else -> {
                    // Without a price, the currency and duration are dropped and only the two
                    // dates are shown.
                    when (price != null) {
                        true -> { // Parameters: Currency, Price, Stay duration, Departure Date, Arrival Date
                            Strings.getString(
                                R.string.TotalFarePerAdultRtAnd,
                                viewModel.currency,
                                price,
                                dayRoundTripRange,
                                departureDateString,
                                returnDateString
                            )
                        }
                        false -> { // Parameters: Departure Date, Arrival Date
                            Strings.getString(
                                R.string.RTDepartureReturnDateWithoutPriceAnd,
                                departureDateString, returnDateString
                            )
                        }
                    }
                }
            }

            val tripFarePerAdultSpannable =
                SpannableStringBuilder(tripFarePerAdultAndReturn).apply {
                    // Computed before any insertion. In the no-departure form the pair is not in
                    // the text, so only the duration styling below applies.
                    val spanString = "${viewModel.currency.orEmpty()} $price"
                    val start = tripFarePerAdultAndReturn.indexOf(spanString)
                    if (start != -1) {
                        setSpan(
                            ForegroundColorSpan(
                                R.color.black.asColor(
                                    frDashboardTvTripFare.context
                                )
                            ), start, start + spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            start + spanString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Worked example: with a base text of length 8, s has length 10 and ' 7  ' is
                    // inserted at index 10. The digit sits at index 11, so _start is 11 and _end
                    // is 12. The custom span covers 10 to 13 (space, digit, space), the blue
                    // colour covers 11 to 13, and the clickable span covers 10 to 14.
                    if (dayRoundTripUnderlineTextStartPosition != null) {
                        // Add space to underlined text
                        insert(
                            dayRoundTripUnderlineTextStartPosition,
                            " $underlineTextPadding${" ".repeat(2)}"
                        )

                        val _start =
                            dayRoundTripUnderlineTextStartPosition + 1 // One space will be added to every lang
                        val _end = underlineTextPadding.toString().length + _start

                        // Mark the day round trip value to differ it from other text
                        setSpan(
                            CustomTextViewSpan(
                                frDashboardTvTripFare.context, dayRoundTripRange.toString()
                            ), _start - 1, _end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        if (underlineTextPadding == dayRoundTripRange) {
                            setSpan(
                                ForegroundColorSpan(
                                    R.color.blue.asColor(
                                        frDashboardTvTripFare.context
                                    )
                                ),
                                _start,
                                _end + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        setTripFareUIForRoundTrip(dayRoundTripRange)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                        ds.color = R.color.blue.asColor(frDashboardTvTripFare.context)
                                    }
                                },
                                _start - 1,
                                _end + 2,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            setSpan(
                                ForegroundColorSpan(
                                    R.color.black.asColor(
                                        frDashboardTvTripFare.context
                                    )
                                ),
                                _start - 1,
                                _end - 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }

            // The stay-duration marker is drawn only while a departure is set and no return has
            // been picked, on international routes with a known duration. In every other case the
            // marker is cleared.
            if (viewModel.selectedStayDuration != -1 && viewModel.departureDate != null && viewModel.returnDate == null && !viewModel.isDomesticFlight()) { // Do not mark date while returnDate is selected
                calendarViewBinder.setMarkedDate(
                    viewModel.departureDate, viewModel.selectedStayDuration
                )
            } else {
                calendarViewBinder.clearMarkedDate()
            }

            frDashboardTvTripFare.text = tripFarePerAdultSpannable
            frDashboardTvTripFare.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Applies a single-mode date tap. It shows the date in the departure field, enables Done and
     * redraws the one-way fare. The stored departure Calendar is updated only if it already
     * exists; onDateSelected replaces it afterwards in any case.
     */
    private fun handleOneWayDateSelected(date: Date) {
        setDateViews()
        val calendar = DateUtil.getCalendarFromDate(date)
        if (viewModel.departureDate != null) {
            viewModel.departureDate?.time = date
        }
        fdvDeparture?.let {
            it.visible()
            it.setCalendar(calendar)
        }

        btnDone?.apply {
            isEnabled = true
            setBackgroundResource(R.color.red)
        }

        // The fare lookup uses the view model's departure date, not the date argument.
        val price =
            viewModel.getPriceForSelectedDate(DateUtil.toLocalDate(viewModel.departureDate))
        setTripFareUIForOneWay(price)

        viewModel.isClearedDates = false
        handleDepartureSelectText(false, R.color.black)
    }

    /**
     * Handles the second tap of a range. When the comparison of the range start and end is
     * nonzero, it is passed on as the stay duration for the fare line. If the range start is
     * earlier than the stored departure, the start becomes the new departure and Done is disabled
     * until another end is chosen. Otherwise the end becomes the return date, Done is enabled and
     * the first-tap flag is cleared.
     */
    private fun handleSecondDateSelected() {
        val startDate = DateUtil.getDateFromLocalDate(
            calendarViewBinder.calendarView.selectionRangeDate.startDate
        )
        val endDate = DateUtil.getDateFromLocalDate(
            calendarViewBinder.calendarView.selectionRangeDate.endDate
        )

        if (DateUtil.getCompareDates(startDate, endDate) != 0) setTripFareUIForRoundTrip(
            DateUtil.getCompareDates(
                startDate,
                endDate
            )
        )

        // A start date before the current departure restarts the range selection
        if (DateUtil.getCompareDates(startDate, viewModel.departureDate!!.time) < 0) {
            // The stored departure changes only while the range still has a start.
            if (calendarViewBinder.calendarView.selectionRangeDate.startDate != null) {
                viewModel.departureDate!!.time = startDate
            }
            fdvDeparture?.setCalendar(viewModel.departureDate)
            disableButtons()
        } else {
            if (calendarViewBinder.calendarView.selectionRangeDate.endDate != null) {
                viewModel.returnDate?.time = endDate!!
            }
            fdvReturn?.setCalendar(viewModel.returnDate)
            enableButtons()
            viewModel.firstDateSelected = false
        }
    }

    /**
     * Handles the first tap of a range. The tapped day becomes the departure and any return is
     * dropped, so the next tap is read as the return. For round trip, the fare line and the blue
     * return hint ask for that second date. A null date or an unset departure counts as no
     * selection: the departure field is hidden and its hint is shown in blue.
     */
    private fun handleFirstDateSelected(date: LocalDate?) {
        if (date != null && viewModel.departureDate != null) {
            val departureDate = DateUtil.getDateFromLocalDate(date)
            viewModel.returnDate = null
            viewModel.departureDate!!.time = departureDate
            fdvDeparture?.let {
                it.visible()
                it.setCalendar(viewModel.departureDate)
            }

            if (viewModel.tripType == TripType.ROUNDTRIP) {
                setTripFareUIForRoundTrip(viewModel.selectedStayDuration)
                handleReturnSelectText(true, R.color.blue)
            }
            enableButtonsForOW()
            viewModel.firstDateSelected = true
            handleDepartureSelectText(false, R.color.black)
            fdvDeparture!!.setTextColor(resources.getColor(R.color.text_black))
            setDateViews()
        } else {
            fdvDeparture?.gone()
            handleDepartureSelectText(true, R.color.blue)
        }
    }

    /**
     * State used while waiting for a valid return date: return field hidden, Done gray and inert,
     * and flex search not clickable.
     */
    private fun disableButtons() {
        fdvReturn!!.visibility = View.INVISIBLE
        btnDone!!.isEnabled = false
        btnDone!!.isClickable = false
        btnDone!!.setBackgroundResource(R.color.gray)
        binding.frDashboardLlFlexSearch.isClickable = false
    }

    /**
     * Shows the return field and enables Done once a full range exists; isClickable is not changed
     * here.
     */
    private fun enableButtons() {
        fdvReturn!!.visibility = View.VISIBLE
        btnDone!!.isEnabled = true
        btnDone!!.setBackgroundResource(R.color.red)
    }

    /**
     * Resets the date panel to its initial state. The price-calendar check runs before the dates
     * are set to null. The fare line is redrawn afterwards, so it shows the no-selection text. The
     * calendar selection is cleared last, and setDateViews refreshes the fields.
     */
    private fun clearDates() {
        binding.apply {
            viewModel.isClearedDates = true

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
            viewModel.checkPriceCalendarRequestAvailable(true, false)
            viewModel.departureDate = null
            viewModel.returnDate = null
            frDashboardLlTripFare.visible()
            if (viewModel.tripType == TripType.ONEWAY) {
                setTripFareUIForOneWay(null)
            } else if (viewModel.tripType == TripType.ROUNDTRIP) {
                setTripFareUIForRoundTrip(viewModel.selectedStayDuration)
            }

            calendarViewBinder.clearDates()
        }

        setDateViews()
    }

    /**
     * Shows a toast and returns false when either port is missing.
     */
    private fun shouldCalendarOpen(): Boolean {
        return if (viewModel.isPortsSelected()) {
            true
        } else {
            DialogUtils.showToast(context, Strings.getString(R.string.FormToAirportNoErrorText))
            false
        }
    }

    /**
     * One-way version of enableButtons: the return field stays hidden.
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

    /**
     * Routes the four trip-type tabs. One-way, round trip and multi-city clear stopover data from
     * the page data; the stopover tab keeps it. The chosen trip type is also recorded as a
     * Crashlytics key.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.frDashboard_tvMultiCity -> {
                viewModel.crashlytics!!.setCustomKey("selectedTripType", "multiCity")
                setUIForMultiCity(false)
                viewModel.pageData!!.clearStopOverData()
            }
            R.id.frDashboard_tvOneWay -> {
                viewModel.crashlytics!!.setCustomKey("selectedTripType", "oneWay")
                setUIForOneWay()
                viewModel.pageData!!.clearStopOverData()
            }
            R.id.frDashboard_tvRoundTrip -> {
                viewModel.crashlytics!!.setCustomKey("selectedTripType", "roundTrip")
                setUIForRoundTrip()
                viewModel.pageData!!.clearStopOverData()
            }
            R.id.frDashboard_tvStopover -> {
                viewModel.crashlytics!!.setCustomKey("selectedTripType", "stopOver")
                setUIForMultiCity(true)
            }
            else -> {}
        }
        // Runs after the branch, so the tapped tab ends up as the only selected one, including
        // clicks made by setLastSelectionTab through performClick.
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
        // Shared with onClickedTo: after a tap at 5,000 ms, every From or To tap before 6,000 ms
        // is ignored.
        lastClickTime = SystemClock.elapsedRealtime()
        super.onClickFrom(viewModel.selectedTo)
    }

    fun onClickedTo() {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        super.onClickedTo(viewModel.selectedFrom)
    }

    /**
     * Swaps origin and destination using deep clones, so the two fields never share one port
     * object. If either side is missing nothing is swapped, but the ports are still revalidated
     * and the base-class overload still runs.
     */
    fun onClickedPortChange() {
        if (viewModel.selectedFrom != null && viewModel.selectedTo != null) {
            val currentFrom: THYPort? = Utils.deepClone(viewModel.selectedFrom)
            viewModel.selectedFrom = Utils.deepClone(viewModel.selectedTo)
            viewModel.selectedTo = Utils.deepClone(currentFrom)
        }
        binding.frDashboardLlTripFare.gone()
        viewModel.validatePorts()
        viewModel.checkPriceCalendarRequestAvailable(false, false)

        onClickedPortChange(viewModel.selectedFrom, viewModel.selectedTo)
    }

    /**
     * A one-way tap on flex search opens the price bar chart. Otherwise the search goes ahead only
     * with valid inputs, different ports and at least one passenger. It then saves the search,
     * sends passenger validation and clears analytics data left from earlier searches. Identical
     * ports show a warning, and zero passengers a toast.
     */
    private fun onClickedSearch(view: View) {
        if (viewModel.tripType == TripType.ONEWAY && view.id == R.id.frDashboard_llFlexSearch) {
            showHistogramPriceChart()
        } else {
            if (viewModel.validateInputs()) {
                if (viewModel.areFromToPortsDifferent()) {
                    val totalSelectedPassenger =
                        viewModel.controller?.selectedTotalCount.getOrZero()
                    if (totalSelectedPassenger > 0) {
                        savePreviousSearchItem()

                        // True when the tap came from flex search rather than the main Search
                        // button.
                        viewModel.isClickedFlexSearch =
                            view.id != R.id.frDashboard_btnSearch
                        viewModel.getValidatePassengerRequest()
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

    /**
     * Opens the chart only when the price calendar is on and the route is international; otherwise
     * the tap does nothing.
     */
    private fun showHistogramPriceChart() {
        if (THYApp.getInstance().isPriceCalendarActive) {
            if (!viewModel.isDomesticFlight()) {
                val chart = FRPriceBarChart.newInstance()
                showFragment(
                    FragmentFactory.Builder(chart).setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
                )
            }
        }
    }

    /**
     * Same city with different airport codes gets the same-city message. Anything else that
     * reaches here, including identical ports, gets the same-port message.
     */
    private fun showWarning() {
        if (viewModel.selectedFrom?.cityCode == viewModel.selectedTo?.cityCode &&
            viewModel.selectedFrom?.code != viewModel.selectedTo?.code
        ) {
            showSameCityWarning()
        } else {
            showSamePortWarning()
        }
    }

    /**
     * Stores the current search as JSON under PREVIOUS_SEARCH and announces the change on the bus.
     * A return date is added only for a round trip that has one. In every other case, one-way
     * included, the Search button is disabled and turned gray.
     */
    private fun savePreviousSearchItem() {
        val searchItem = PreviousSearchItem().apply {
            setDeparturePort(viewModel.selectedFrom)
            setArrivalPort(viewModel.selectedTo)
            setTripType(viewModel.tripType)
            setPassengerTypes(viewModel.selectedPassengerTypes)
            setCabinType(viewModel.getCabinType())
            setExtraSeatSelected(binding.frDashboardCbExtraSeat.isChecked)
            setDepartureDate(viewModel.departureDate?.time)
        }

        if (viewModel.tripType!!.isRoundTrip() && viewModel.returnDate != null) {
            searchItem.setReturnDate(viewModel.returnDate!!.time)
        } else {
            binding.frDashboardBtnSearch.apply {
                isClickable = false
                isEnabled = false
                setBackgroundResource(R.drawable.button_gray)
            }
        }

        searchItem.setTripType(viewModel.tripType)
        Preferences.setString(
            Preferences.Keys.PREVIOUS_SEARCH,
            THYApp.getInstance().gson.toJson(searchItem)
        )
        BusProvider.post(PrevSearchChanged())
    }


    /**
     * Bus event from the port picker, dropped while the activity is paused. isFromClicked decides
     * which side receives the port. With the other side set, dateSelectedAction(false, true)
     * always ends in hidePassenger, which brings the calendar back.
     */
    @Subscribe
    fun onCitySelected(selectedCity: THYPort) {
        if (isActivityPaused) {
            return
        }
        // Domestic routes can't use flex search unless the price calendar is on.
        if (viewModel.isDomesticFlight() && !THYApp.getInstance().isPriceCalendarActive) {
            binding.frDashboardLlFlexSearch.gone()
        }
        // Restrictions belong to the previous route, so they are dropped and the calendar redrawn
        // before the new port is applied.
        viewModel.clearRestriction()
        calendarViewBinder.clearRestrictionsAndRefresh()
        if (isFromClicked) {
            viewModel.selectedFrom = selectedCity
            setFromText(viewModel.selectedFrom)
            if (viewModel.selectedTo != null) {
                dateSelectedAction(sendRequest = false, hide = true)
            }
        } else {
            viewModel.selectedTo = selectedCity
            setToText(viewModel.selectedTo)
            if (viewModel.selectedFrom != null) {
                dateSelectedAction(sendRequest = false, hide = true)
            }
        }
        viewModel.citySelectionChanged(true)
        viewModel.checkPriceCalendarRequestAvailable(false, false)
        calendarViewBinder.setDomesticFlight(viewModel.isDomesticFlight())
        // Domestic routes get no prices, no fare line and no Clear Dates button.
        if (viewModel.isDomesticFlight()) {
            calendarViewBinder.updateCalendarPrices(ArrayList())
            binding.frDashboardLlTripFare.gone()
            binding.frDashboardBtnClearDates.gone()
        }
        // With both ports chosen, the fare line waits for the port-validation answer.
        if (viewModel.isPortsSelected()) {
            binding.frDashboardLlTripFare.gone()
            viewModel.validatePorts()
        }
    }

    // Toggles the business cabin selection and animates the cabin label
    private fun onClickCabinType(){
        viewModel.pageData?.let {
            it.isBusinessSelected = !(viewModel.pageData!!.isBusinessSelected)
        }

        binding.apply {
            if(context != null) {
                frDashboardTvCabinType.setTextColor(
                    R.color.blue.asColor(requireContext())
                )
            }

            // The label flashes blue for 200 ms. runIfAttached skips the reset if the fragment has
            // been detached in the meantime.
            frDashboardTvCabinType.postDelayed({runIfAttached { frDashboardTvCabinType.setTextColor(R.color.text_black.asColor(requireContext())) } }, 200)

            // The underline grows over 200 ms, then shrinks while the new cabin text is set.
            frDashboardViCabinType.animate().scaleX(1f).setDuration(200)
                .setListener(object : TAnimatiorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        runIfAttached {
                            frDashboardViCabinType.animate().scaleX(0f).setDuration(200)
                            setCabinText()
                        }
                    }
                })
        }
    }





    /**
     * If firstDateSelected is still true, only one date was tapped, so the search falls back to
     * one-way and the passenger-type request is sent 350 ms later. After a full selection the
     * request is sent at once.
     */
    private fun onClickedDateDone(){
        super.onClickedDateDone(viewModel.selectedFrom, viewModel.selectedTo)
        viewModel.isVisiblePassengerRows = true
        viewModel.setFlexSearchVisibility()
        viewModel.setFlightItem()
        if(viewModel.firstDateSelected) {
            setUIForOneWay()
            if((!viewModel.isDomesticFlight() && viewModel.tripType == TripType.ROUNDTRIP && THYApp.getInstance().isPriceCalendarActive)){
                binding.frDashboardLlFlexSearch.visible()
            }
            Handler().postDelayed({ clickedDateFLow() }, 350)
        }
        else {
            clickedDateFLow()
        }
    }


    /**
     * Redraws the fare line for the current trip type; multi-city leaves it unchanged.
     */
    private fun setTripFareUi(){
        if(viewModel.tripType == TripType.ROUNDTRIP){
            setTripFareUIForRoundTrip(viewModel.selectedStayDuration)
        }
        else if(viewModel.tripType == TripType.ONEWAY) {

            setTripFareUIForOneWay(viewModel.getPriceForSelectedDate(DateUtil.toLocalDate(viewModel.departureDate)))
        }
    }

    /**
     * Date-field taps go through dateSelectedAction(false, false), which shows the passenger panel
     * if it is hidden and hides it otherwise.
     */
    private fun onClickedDatesDepart(){
        setTripFareUi()

        dateSelectedAction(sendRequest = false, hide = false)
        setDateViews()
    }


    private fun onClickedDatesReturn(){
        dateSelectedAction(sendRequest = false, hide = false)
    }

    /**
     * Requests the passenger types; the GetPassengerTypeResponse handler then builds the rows.
     */
    private fun clickedDateFLow() {
        viewModel.sendPassengerTypeRequest()
        binding.frDashboardLlFlexSearch.isClickable = true
    }

    private fun setCabinText(){
        binding.frDashboardTvCabinType.text = viewModel.getCabinType()
    }

    private fun setIsExtraSeatSelected(){
        binding.frDashboardCbExtraSeat.isChecked = viewModel.isExtraSeatSelected()
    }

    /**
     * With both ports set and sendRequest true, the passenger-type request is sent and the panels
     * stay as they are. Otherwise hide forces hidePassenger; without hide, the passenger panel
     * toggles, shown if hidden and hidden if shown.
     */
    private fun dateSelectedAction(sendRequest: Boolean, hide: Boolean){
        if(viewModel.selectedFrom != null && viewModel.selectedTo != null && sendRequest) {
            viewModel.sendPassengerTypeRequest()
        }
        else {
            if (rlPassenger!!.visibility != View.VISIBLE && !hide) {
               showPassenger()
            }
            else {
                hidePassenger()
            }
        }
    }

    /**
     * Copies the controller's items into selectedPassengerTypes and redraws the counter. A count
     * of 0 gets the navy icon and no line, counts 1 to 3 each get their own icon, and 4 or more
     * get the plus icon. It is called only after a controller exists, which
     * controlSearchVisibility relies on.
     */
    private fun setPassengerCount(count: Int) {
        with(viewModel) {
            selectedPassengerTypes = controller?.passengerItems
        }

        binding.frDashboardTvPassengerCount.text = count.toString()
        if (count == 0) {
            binding.frDashboardTvPassengerCount.setTextAppearance(R.style.TextXXXLarge_Black, FontType.EXTRA_BOLD)
        } else {
            binding.frDashboardTvPassengerCount.setTextAppearance(R.style.TextXXXLarge_Blue, FontType.EXTRA_BOLD)
        }
        // Set after setTextAppearance, so the counter stays at 42sp whatever size the style
        // carries.
        binding.frDashboardTvPassengerCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42f)
        when (count) {
            0 -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_navy)
                binding.frDashboardViPassengerLine.visibility = View.GONE
            }

            1 -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_blue)
                binding.frDashboardViPassengerLine.visibility = View.VISIBLE
            }

            2 -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_2)
                binding.frDashboardViPassengerLine.visibility = View.VISIBLE
            }

            3 -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_3)
                binding.frDashboardViPassengerLine.visibility = View.VISIBLE
            }

            else -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_plus)
                binding.frDashboardViPassengerLine.visibility = View.VISIBLE
            }
        }
        controlSearchVisibility()

    }

    /**
     * Posted so it runs after layout, after calendarViewBinder is assigned and after
     * handleClickListeners has attached the listeners. performClick goes through onClick, which
     * also sets the trip type. Any other stored value, including null, selects round trip. A
     * multi-city restore reopens the stopover tab only when returning from availability with
     * stopover active.
     */
    private fun setLastSelectionTab() {
        binding.frDashboardTvRoundTrip.post {
            when (viewModel.tripType) {
                TripType.ONEWAY -> {
                    binding.frDashboardTvOneWay.performClick()
                    scaleAnimation(binding.frDashboardViOneWay)
                }

                TripType.ROUNDTRIP -> {
                    binding.frDashboardTvRoundTrip.performClick()
                    scaleAnimation(binding.frDashboardViRoundTrip)
                }

                TripType.MULTICITY -> {
                    if (FRBaseAvailability.isReturnToDashboard && FRMultiCity.isStopOver) {
                        binding.frDashboardTvStopover.performClick()
                        scaleAnimation(binding.frDashboardViStopover)
                    } else {
                        binding.frDashboardTvMultiCity.performClick()
                        scaleAnimation(binding.frDashboardViMultiCity)
                    }
                }

                else -> {
                    binding.frDashboardTvRoundTrip.performClick()
                    scaleAnimation(binding.frDashboardViRoundTrip)
                }
            }
        }
    }

    /**
     * Leaves one of the four tab underlines visible: all the others shrink over 300 ms while the
     * given one grows.
     */
    private fun scaleAnimation(view: View) {
        binding.run {
            listOf(
                frDashboardViOneWay,
                frDashboardViRoundTrip,
                frDashboardViMultiCity,
                frDashboardViStopover
            ).forEach {
                if (it.id != view.id)
                    it.animate().scaleX(0f).setDuration(300)
            }
        }

        view.animate().scaleX(1f).setDuration(300)
    }

    /**
     * Slides the passenger panel up from its own height over 300 ms; fillAfter keeps it in its
     * final place. Done is hidden and disabled while Search appears. The date underlines shrink,
     * and checkButtonSeach decides Search's final state.
     */
    private fun showPassenger(){
        if(tkCalendarView != null){
            tkCalendarView?.gone()
        }
        val animate =
            TranslateAnimation(
                0f,                 // fromXDelta
                0f,                 // toXDelta
                rlPassenger!!.height.toFloat(),  // fromYDelta
                0f                  // toYDelta
            )
        animate.duration = 300
        animate.fillAfter = true
        rlPassenger!!.startAnimation(animate)
        binding.frDashboardSvPassengerContainer.isClickable = true
        binding.frDashboardSvPassengerContainer.visibility = View.VISIBLE
        rlPassenger!!.isClickable = true
        rlPassenger!!.visibility = View.VISIBLE
        btnDone!!.isClickable = false
        btnDone!!.visibility = View.GONE
        btnDone!!.isEnabled = false
        binding.frDashboardLlFlexSearch.isClickable = true
        binding.frDashboardClExtraSeatContainer.visibility = View.VISIBLE
        binding.frDashboardBtnSearch.visibility = View.VISIBLE
        binding.frDashboardBtnSearch.setTextAppearance(R.style.TextNormal, FontType.BOLD)

        // Search stays gray and inert until at least one passenger is selected.
        if(viewModel.controller == null || (viewModel.controller?.selectedTotalCount == 0)) {
            binding.frDashboardBtnSearch.isClickable = false
            binding.frDashboardBtnSearch.setBackgroundResource(R.drawable.button_gray)
        }
        else{
            binding.frDashboardBtnSearch.isClickable = true
            binding.frDashboardBtnSearch.isEnabled = true
            binding.frDashboardBtnSearch.setBackgroundResource(R.drawable.button_red)
        }
        llDates!!.elevation = 0f
        fdvDeparture!!.setTextColor(resources.getColor(R.color.text_black))
        fdvReturn!!.setTextColor(resources.getColor(R.color.text_black))
        viDateDeparture!!.animate().scaleX(0f).setDuration(200)
        viDateReturn!!.animate().scaleX(0f).setDuration(200)
        binding.frDashboardLlPassengerCabin.visible()

        checkButtonSeach(viewModel.validateInputs())
    }


    /**
     * Reverse of showPassenger. It slides the panel down, brings back the calendar and Done, and
     * hides Search and the extra-seat box. If the calendar holds any selection, the departure
     * field is highlighted; otherwise the return field is.
     */
    private fun hidePassenger() {
        tkCalendarView?.visible()

        val animation = TranslateAnimation(0f, 0f, 0f, rlPassenger!!.height.toFloat())
        animation.duration = 300
        animation.fillAfter = true

        rlPassenger!!.startAnimation(animation)
        binding.frDashboardSvPassengerContainer.isClickable = false
        binding.frDashboardSvPassengerContainer.visibility = View.GONE
        rlPassenger!!.isClickable = false
        rlPassenger!!.visibility = View.GONE

        binding.frDashboardLlFlexSearch.isClickable = false
        binding.frDashboardBtnSearch.isClickable = false
        binding.frDashboardBtnSearch.visibility = View.GONE

        btnDone!!.isClickable = true
        btnDone!!.visibility = View.VISIBLE
        binding.frDashboardClExtraSeatContainer.visibility = View.GONE
        viewModel.crashlytics!!.setCustomKey("departureDate", "departureDateInHidePassenger")
        // Scrolls the returning calendar to the selected departure month.
        viewModel.departureDate?.let {
            val ld = DateUtil.getLocalDateFromCalendar(it)
            calendarViewBinder.calendarView.scrollToDate(ld!!)
        }

        viewModel.checkPriceCalendarRequestAvailable(false, false)
        onHideLoading()

        llDates!!.elevation = resources.getDimensionPixelSize(R.dimen.unit12).toFloat()

        if (calendarViewBinder.calendarView.selectionRangeDate.startDate != null || calendarViewBinder.calendarView.selectionRangeDate.endDate != null) {
            // Refresh date panel
            fdvDeparture!!.setTextColor(resources.getColor(R.color.text_blue))
            fdvReturn!!.setTextColor(resources.getColor(R.color.text_black))
            viDateDeparture!!.animate().scaleX(1f).setDuration(200)
            viDateReturn!!.animate().scaleX(0f).setDuration(200)
        } else {
            fdvDeparture!!.setTextColor(resources.getColor(R.color.text_black))
            fdvReturn!!.setTextColor(resources.getColor(R.color.text_blue))
            viDateDeparture!!.animate().scaleX(0f).setDuration(200)
            viDateReturn!!.animate().scaleX(1f).setDuration(200)
        }

        binding.frDashboardLlPassengerCabin.gone()

        binding.frDashboardBtnClearDates.isClickable = true

    }

    /**
     * Only ever enables Search; disabling is left to checkButtonSeach and the passenger-panel
     * methods. Requires a controller.
     */
    override fun controlSearchVisibility() {
        with(binding.frDashboardBtnSearch) {
            // Search turns red and active only when the inputs are valid and at least one
            // passenger is selected; otherwise its state is left unchanged.
            if (viewModel.validateInputs() && viewModel.controller!!.getSelectedTotalCount() > 0) {
                isEnabled = true
                isClickable = true
                setTextAppearance(R.style.TextNormal, FontType.BOLD)
                setBackgroundResource(R.drawable.button_red)
            }
        }
    }

    override fun checkRestrictions() {
        viewModel.checkRestrictions()
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityInfoByOndResponse?) {
        viewModel.onResponse(response)
    }

    /**
     * Routes service errors by method id. Price calendar and port validation share one handler,
     * and errors from other methods are ignored here.
     */
    @Subscribe
    fun onError(response: ErrorModel) {
        when (response.serviceMethod) {
            ServiceMethod.GET_VALIDATE_PASSENGER.methodId -> handleValidatePassengerError(response)
            ServiceMethod.GET_AVAILABILITY.methodId -> handleAvailabilityError(response)
            ServiceMethod.GET_PRICE_CALENDAR.methodId,
            ServiceMethod.VALIDATE_PORTS.methodId -> handlePriceCalendarError()
        }
    }

    private fun handlePriceCalendarError() {
        calendarViewBinder.handleError(true)
    }

    /**
     * International round trips fall back to flex search for any availability error. Otherwise
     * only a flight-not-found status is handled. Veteran and student passengers are offered a
     * search as adults; everyone else goes to the international search screen with the service's
     * message.
     */
    private fun handleAvailabilityError(response: ErrorModel) {
        if (viewModel.isInternationalRoundTrip()) {
            viewModel.callFlexSearch()
        } else if (response.statusCode == StatusCode.QUERY_SUCCESS_NOT_FOUND_FLIGHT.code) {
            if (FlightUtil.hasVeteranPassenger(viewModel.selectedPassengerTypes)) {
                handleVeteranTypeFlightNotFound()
            } else if (viewModel.hasStudentPassenger()) {
                handleStudentTypeFlightNotFound()
            } else {
                showFragment(FRInternationalFlightSearch.newInstance(false, 0, true, null, response.statusDesc, null))
            }
        }
    }

    /**
     * On Yes, each student (ZS) entry is replaced by the default adultPassenger, which takes over
     * the student quantity, and availability is requested again. For example, ZS×2 and CHD×1
     * become adultPassenger×2 and CHD×1.
     */
    private fun handleStudentTypeFlightNotFound() {
        val dialog = DGWarning(context)
        dialog.setTitle(getStrings(R.string.bxsdk_warning_title))
        dialog.setPositiveButtonText(getStrings(R.string.Yes))
        dialog.setNegativeButtonText(getStrings(R.string.SeatNotSelectedBack))
        dialog.setContentText(Strings.getString(R.string.StudentTypeFlightNotFound))
        dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                val selectedPassengers: ArrayList<THYPassengerTypeReq> = arrayListOf()
                viewModel.pageData!!.getPassengerTypes().forEach {
                    if (it.getPassengerType() == PassengerTypeCode.ZS) {
                        viewModel.adultPassenger!!.setQuantity(it.getQuantity())
                        selectedPassengers.add(viewModel.adultPassenger!!)
                    } else {
                        selectedPassengers.add(it)
                    }
                }
                viewModel.selectedPassengerTypes = selectedPassengers
                viewModel.pageData!!.setPassengerTypes(selectedPassengers)
                viewModel.getAvailabilityRequest()
            }

            override fun onNegativeClicked() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Same conversion for veteran (MRE) passengers, also applied to the visible passenger rows.
     */
    private fun handleVeteranTypeFlightNotFound() {
        DialogUtils.showMessageDialogWithButtons(
            context,
            getStrings(R.string.bxsdk_warning_title),
            Strings.getString(R.string.VeteranTypeFlightNotFound),
            getStrings(R.string.Yes),
            getStrings(R.string.No),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    val selectedPassengers: ArrayList<THYPassengerTypeReq> = arrayListOf()
                    viewModel.pageData!!.getPassengerTypes().forEach {
                        if (it.getPassengerType() == PassengerTypeCode.MRE) {
                            viewModel.adultPassenger!!.setQuantity(it.getQuantity())
                            selectedPassengers.add(viewModel.adultPassenger!!)
                        } else {
                            selectedPassengers.add(it)
                        }
                    }

                    viewModel.selectedPassengerTypes = selectedPassengers

                    var veteranTypeNum = 0

                    // Move the veteran count over to the adult row
                    binding.frDashboardLlPassengerContainer.children.forEach {
                        val child = it as CVPassengerRowView
                        if (child.getPassengerType().getType() == PassengerTypeCode.MRE) {
                            veteranTypeNum = child.getCount()
                            child.setCount(0)
                        }
                        // The ADT row receives the count read so far. It gets the veteran count
                        // only if the MRE row comes earlier in the container; an ADT row reached
                        // first is set to 0.
                        if (child.getPassengerType().getType() == PassengerTypeCode.ADT) {
                            child.setCount(veteranTypeNum)
                        }
                    }

                    viewModel.pageData!!.setPassengerTypes(selectedPassengers)
                    viewModel.getAvailabilityRequest()
                }
            }
        )
    }

    /**
     * Only the unaccompanied-child status is handled. Confirming continues as if validation had
     * succeeded, by calling the success handler with null. Tapping the content opens the related
     * web page when its URL is known.
     */
    private fun handleValidatePassengerError(response: ErrorModel) {
        if (response.statusCode == StatusCode.VALIDATE_PASSENGER_CHILD.code) {
            DialogUtils.showDGMilesRulesDialog(context, Strings.getString(R.string.Warning),
                Strings.getString(getString(R.string.ValidatePassengerWarningAnd)), object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        onResponse(null as GetValidatePassengerResponse?)
                    }
                }, object : DGMilesRules.OnContentClickListener {
                    override fun onClickedContent() {
                        var webUrl = THYAppData.getInstance().getWebUrl("UnaccompaniedChildren")

                        // Without a URL, the tap does nothing.
                        if (webUrl == null) return

                        var factory = FragmentFactory
                            .Builder(
                                FRWebPage.newInstance(
                                    getStrings(R.string.TermsAndConditions),
                                    webUrl.getUrl(),
                                    true
                                )
                            ).setAnimation(AnimationType.ENTER_FROM_RIGHT).build();
                        showFragment(factory)
                    }
                })
        }
    }

    /**
     * Ignored while the activity is paused.
     */
    @Subscribe
    fun onResponse(response: GetValidatePassengerResponse?) {
        if (!isActivityPaused()) viewModel.onResponse(response)
    }

    /**
     * Once the airport list is loaded, the base-class port-change overload runs with the current
     * ports.
     */
    @Subscribe
    fun onResponse(response: GetAllAirportResponse) {
        viewModel.onResponse(response)
        onClickedPortChange(viewModel.selectedFrom, viewModel.selectedTo)
    }

    /**
     * Dropped while paused. A missing response or missing availability info goes to the
     * unsuccessful path.
     */
    @Subscribe
    fun onResponse(response: GetAvailabilityResponse?) {
        if (isActivityPaused()) return
        if (response == null || response.getAvailabilityInfo() == null) {
            handleUnsuccessfulGetAvailabilityResponse()
        } else {
            handleSuccessfulGetAvailabilityResponse(response)
        }
    }

    /**
     * Extra seat is kept only outside multi-city. The first origin-destination entry is the
     * outbound leg and the second, if present, the return leg. A null list does nothing.
     */
    private fun handleSuccessfulGetAvailabilityResponse(response: GetAvailabilityResponse) {
        if (viewModel.tripType != TripType.MULTICITY) {
            viewModel.pageData!!.setExtraSeatSelected(binding.frDashboardCbExtraSeat.isChecked())
        } else {
            viewModel.pageData!!.setExtraSeatSelected(false)
        }

        val originDestinationInformationList: MutableList<THYOriginDestinationInformation>? = response.getAvailabilityInfo().getOriginDestinationInformations()
        viewModel.pageData!!.setEcoFlyExtraFlyComparingPopupActive(response.getAvailabilityInfo().isEcoFlyExtraFlyComparingPopupActive)
        viewModel.pageData!!.setEcoFlyPrimeFlyComparingPopupActive(response.getAvailabilityInfo().isEcoFlyPrimeFlyComparingPopupActive)
        viewModel.pageData!!.setCancellationWithin24HoursPopupActive(response.getAvailabilityInfo().isCancellationWithin24HoursPopupActive)
        originDestinationInformationList?.let {
            val departureFlightDesigns =
                if (it.isNotEmpty()) it[0] else null
            val returnFlightDesigns =
                if (it.size > 1) it[1] else null
            // Only a non-empty message counts. It routes to the error screens and skips the search
            // analytics events.
            if (response.getAvailabilityInfo().getFlightNotFoundMessage() != null && response.getAvailabilityInfo().getFlightNotFoundMessage().length > 0) {
                handleFlightNotFoundMessage(
                    departureFlightDesigns,
                    returnFlightDesigns,
                    response
                )
                return
            }
            CApiUtil.logSearchedEvent(viewModel.pageData!!, requireContext())
            AdjustUtil.sendSearchEvent(viewModel.pageData!!)
            showFlightSearch(departureFlightDesigns, returnFlightDesigns, response)
        }
    }


    /**
     * Uçuş Araması Başlatır
     */
    private fun showFlightSearch(
        departureInfo: THYOriginDestinationInformation?,
        returnInfo: THYOriginDestinationInformation?,
        getAvailabilityResponse: GetAvailabilityResponse?,
    ) {
        // Loads the web URLs if they aren't present yet, then opens the domestic or international
        // results screen. The international screen requires an outbound leg.
        viewModel.pageData?.let {
            GA4Util.sendHomePageFlightSearchEvent(baseContext, it, "homepage")
        }
        if (THYAppData.getInstance().webUrls == null)
            viewModel.getWebUrls()

        if (viewModel.pageData?.isDomesticFlight().getOrFalse()) {
            showFragment(
                FRDomesticFlightSearch.newInstance(
                    false,
                    departureInfo,
                    returnInfo,
                    getAvailabilityResponse?.availabilityInfo?.passengerTypeFareMessage
                ),
                "FRFlightSearch"
            )
        } else
            showFragment(
                FRInternationalFlightSearch.newInstance(
                    getAvailabilityResponse,
                    false,
                    departureInfo!!,
                    returnInfo
                ),
                "FRFlightSearch"
            )
    }

    /**
     * Availability hata geldiği zaman Uçuş Bulunamadı mesajı ile aramaya yönlendirir.
     */
    private fun handleFlightNotFoundMessage(
        outboundFlightRequest: THYOriginDestinationInformation?,
        inboundFlightRequest: THYOriginDestinationInformation?,
        availabilityResponse: GetAvailabilityResponse,
    ) {
        // Same domestic and international split as showFlightSearch, with the not-found message
        // passed to the screen.
        if (viewModel.pageData?.isDomesticFlight().getOrFalse()) {
            showFragment(
                FRDomesticFlightSearch.newErrorInstance(
                    false,
                    outboundFlightRequest,
                    inboundFlightRequest,
                    availabilityResponse.availabilityInfo.flightNotFoundMessage,
                    availabilityResponse.availabilityInfo?.passengerTypeFareMessage
                ),
                "FRFlightSearch"
            )
        } else
            showFragment(
                FRInternationalFlightSearch.newErrorInstance(
                    availabilityResponse,
                    false,
                    outboundFlightRequest,
                    inboundFlightRequest,
                    availabilityResponse.availabilityInfo.flightNotFoundMessage
                ),
                "FRFlightSearch"
            )
    }

    /**
     * International round trips fall back to flex search. Otherwise only a flight-not-found status
     * with student passengers gets a dialog, and viewModel.response must already hold a
     * passenger-type response. Unlike handleStudentTypeFlightNotFound, Yes adds the student
     * quantity to adultPassenger and uses the controller's first item: adult 1 plus ZS 2 gives an
     * adult quantity of 3.
     */
    private fun handleUnsuccessfulGetAvailabilityResponse() {
        if (viewModel.isInternationalRoundTrip() && !viewModel.isInternationalOneWay()) {
            viewModel.callFlexSearch()
        }else {
            // Üniversite Ficon-> yolcu varsa uçuş bulunamadı mesajı ile alert çıkarıp uçuş araması yapmasını söylüyoruz.
            if (viewModel.response!!.statusCode == StatusCode.QUERY_SUCCESS_NOT_FOUND_FLIGHT.code && viewModel.hasStudentPassenger()) {
                val title = getStrings(R.string.bxsdk_warning_title)
                val msg = Strings.getString(R.string.StudentTypeFlightNotFound)
                DialogUtils.showMessageDialogWithButtons(
                    context,
                    title,
                    msg,
                    getStrings(R.string.Yes),
                    getStrings(R.string.SeatNotSelectedBack),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            val studentTemp = ArrayList<THYPassengerTypeReq>()
                            for (paxType in viewModel.pageData!!.passengerTypes) {
                                if (paxType.passengerType == PassengerTypeCode.ZS) {
                                    viewModel.adultPassenger!!.quantity = viewModel.adultPassenger!!.quantity + paxType.quantity
                                    studentTemp.add(viewModel.controller!!.getPassengerItems()[0])
                                } else {
                                    studentTemp.add(paxType)
                                }
                            }
                            viewModel.selectedPassengerTypes = (studentTemp)
                            viewModel.pageData!!.passengerTypes = (studentTemp)
                            viewModel.getAvailabilityRequest()
                        }
                    })
            }
        }
    }

    /**
     * Shows the price histogram when the matrix has both date lists, offers and at least one
     * nonzero price. Otherwise it opens the domestic or international search screen with no flight
     * data. Multi-city forces extra seat off in both the page data and the view model.
     */
    @Subscribe
    fun onResponse(getAvailabilityMatrixResponse: GetAvailabilityMatrixResponse?) {
        if (getAvailabilityMatrixResponse == null) return
        val flightMatrixInfo = getAvailabilityMatrixResponse.flightMatrixInfo
        var isReturn = viewModel.tripType === TripType.MULTICITY
        viewModel.pageData?.isExtraSeatSelected =
            !isReturn && binding.frDashboardCbExtraSeat.isChecked
        viewModel.extraSeatSelected =
            !isReturn && binding.frDashboardCbExtraSeat.isChecked
        // A matrix in which every price is 0.0 counts as empty.
        if (flightMatrixInfo?.dailyOfferList != null && flightMatrixInfo.departureDateList != null
            && flightMatrixInfo.arrivalDateList != null
            && flightMatrixInfo.dailyOfferList.any { it.price != 0.0 }
        ) {
            val fragment = FragmentFactory.Builder(
                FRHistogram.newInstance(
                    flightMatrixInfo.departureDateList, flightMatrixInfo.arrivalDateList,
                    flightMatrixInfo.dailyOfferList, true
                )
            )
                .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                .addToBackStack(true)
                .build()

            showFragment(fragment)
        } else {
            if (THYAppData.getInstance().webUrls == null)
                viewModel.getWebUrls()

            if (viewModel.pageData?.isDomesticFlight().getOrFalse()) {
                showFragment(FRDomesticFlightSearch.newInstance(false, null, null, null), "FRFlightSearch")
            } else
                showFragment(
                    FRInternationalFlightSearch.newInstance(
                        false,
                        0,
                        true,
                        null,
                        null,
                        null
                    ),
                    "FRFlightSearch"
                )
        }
    }

    /**
     * Shows the restriction message and disables the buttons when the departure or return date
     * falls within the restricted period.
     */
    private fun setCalendarInvalidDateSelected(restriction: RouteRestriction) {
        // Checks only when the restriction has an end date and a return date exists. Both bounds
        // are inclusive: with a restriction from the 10th to the 12th, a departure on the 12th or
        // a return on the 10th shows the toast and disables Done.
        if (restriction.endDate != null && viewModel.returnDate != null) {
            if ((restriction.startDate.compareTo(viewModel.departureDate?.time) <= 0
                        && restriction.endDate.compareTo(viewModel.departureDate?.time) >= 0)
                || (restriction.startDate.compareTo(viewModel.returnDate?.time) <= 0
                        && restriction.endDate.compareTo(viewModel.returnDate?.time) >= 0)
            ) {
                DialogUtils.showToast(activity, restriction.description)
                disableButtons()
            }
        }
    }

    /**
     * The response is stored even without passenger info, because
     * handleUnsuccessfulGetAvailabilityResponse reads its status. For a deep link with valid
     * inputs, the search starts automatically.
     */
    @Subscribe
    fun onResponse(passengerTypeResponse: GetPassengerTypeResponse) {
        viewModel.response = passengerTypeResponse
        if (passengerTypeResponse.passengerTypeInfo == null) {
            return
        }

        // Get passenger type list
        val putPassengerTypes: ArrayList<THYPassengerType> =
            passengerTypeResponse.passengerTypeInfo.passengerTypeList

        initPassengerTypeController(putPassengerTypes)

        // Repeats the checks of onClickedSearch, always as a normal search rather than a flex one.
        // fromDeepLink is cleared only when the search actually starts, so a later response tries
        // again after a warning or toast.
        if (viewModel.fromDeepLink && viewModel.validateInputs()) {
            if (viewModel.areFromToPortsDifferent()) {
                if (viewModel.controller?.getSelectedTotalCount().getOrZero() > 0) {
                    savePreviousSearchItem()
                    viewModel.isClickedFlexSearch = false
                    viewModel.getValidatePassengerRequest()
                    viewModel.fromDeepLink = false
                } else {
                    DialogUtils.showToast(
                        context,
                        getStrings(R.string.PassengerAlert)
                    )
                }
            } else {
                showWarning()
            }
        }
    }

    override fun onDestroy() {
        // The disposable is cleared before super.onDestroy(), so pending subscriptions stop
        // before the view model can outlive the fragment, and a recreated view can add new ones.
        viewModel.compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Single-mode tap. The LocalDate is converted to a Date at the start of the day in the device
     * time zone for the date fields, then stored as the departure Calendar. Only one-way rechecks
     * the price calendar here; round trip does so in onDepartureSelected.
     */
    override fun onDateSelected(date: LocalDate) {
        val firstDepartureCalendar =
            Date.from(
                date?.atStartOfDay(ZoneId.systemDefault())
                    ?.toInstant()
            )
        handleOneWayDateSelected(firstDepartureCalendar)

        viewModel.setFlexSearchVisibility()
        viewModel.firstDateSelected = true
        viewModel.departureDate = (DateUtil.getCalendarFromLocalDate(date))
        btnDone?.isClickable = true
        if (viewModel.tripType === TripType.ONEWAY) {
            viewModel.checkPriceCalendarRequestAvailable(false, false)
        }
    }

    /**
     * Receives the departure value. The calendar's selection mode decides between the single-date
     * path and the first tap of a range. Single mode requires a non-null date.
     */
    override fun onDepartureSelected(date: LocalDate?) {
        viewModel.setDepartureDate(date)
        setDateViews()
        handleDepartureSelectText(false, R.color.blue)
        btnDone!!.isClickable = true
        if (calendarViewBinder.calendarView.selectionMode == SelectionMode.SINGLE)
            onDateSelected(date!!)
        else
            handleFirstDateSelected(date)
        if (viewModel.tripType === TripType.ROUNDTRIP) {
            viewModel.checkPriceCalendarRequestAvailable(false, false)
        }
    }

    /**
     * A null return date is ignored. Otherwise the return hint is hidden and the range is
     * evaluated.
     */
    override fun onReturnSelected(date: LocalDate?) {
        if (date == null) return
        handleReturnSelectText(false, null)
        viewModel.setReturnDate(date)
        setDateViews()
        handleSecondDateSelected()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_dashboard
    }

    override fun getGAScreenName(): String {
        return "OB-Search"
    }

    /**
     * Opens a month picker for quick navigation. The picker's month is 1-based and Calendar's is
     * 0-based, so "3" sets Calendar.MARCH. The calendar scrolls there, the month is stored as
     * scrolledDate and checkPriceCalendarRequestAvailable(true, true) runs. An empty month or year
     * is ignored.
     */
    override fun onExpireDateSelected(m: Int, y: Int) {
        MonthSelectionDialog(
            context = requireContext(),
            listener = object : ExpireDateListener {
                override fun onExpireDateSelected(month: String?, year: String?) {
                    if (month.isNullOrEmpty() || year.isNullOrEmpty()) return
                    val calendar = Calendar.getInstance().apply {
                        set(Calendar.YEAR, year.toInt())
                        set(Calendar.MONTH, month.toInt().minus(1))
                    }

                    calendarViewBinder.calendarView
                        .scrollToDate(DateUtil.getLocalDateFromCalendar(calendar)!!)
                    viewModel.scrolledDate = calendar
                    viewModel.checkPriceCalendarRequestAvailable(true, true)
                }
            },
            selectedMonth = m,
            selectedYear = y
        ).showAsBottomDialog()
    }

    override fun onDateUnselected(date: LocalDate) {

    }
}
