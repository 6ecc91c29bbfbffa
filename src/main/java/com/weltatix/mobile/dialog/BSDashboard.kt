/*
 * Edits a flight search inside a bottom sheet: origin and destination ports, one-way or round
 * trip, dates picked in a calendar, cabin class and passenger counts, all seeded from pageData.
 * onCreate copies pageData into fields, builds the calendar and listeners, and requests passenger
 * types through baseActivity. Results come back through the @Subscribe handlers. The search path
 * runs onClickedSearch, then saveSearchItem, then a validate-passenger request; its response fills
 * pageData and requests availability, and the availability response opens a domestic or
 * international results fragment and dismisses the sheet. Most methods share and mutate the same
 * departureDate and returnDate Calendar objects, the selected ports and a few mode flags, so the
 * order of calls matters. Route restrictions are read from the Room database with RxJava and limit
 * which calendar dates can be picked.
 */
package com.weltatix.mobile.dialog

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.squareup.timessquare.CalendarPickerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.BsBookingDashboardBinding
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.CheckKycStatusRequest
import com.weltatix.mobile.network.requests.GetValidatePassengerRequest
import com.weltatix.mobile.network.requests.model.GetAvailabilityInfoByOndRequest
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.CheckKycStatusResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.GetValidatePassengerResponse
import com.weltatix.mobile.network.responses.model.THYPassengerType
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.booking.FRInternationalFlightSearch
import com.weltatix.mobile.ui.booking.util.BookingPassengerController
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.PreviousSearchItem
import com.weltatix.mobile.ui.booking.view.CVPassengerRowView
import com.weltatix.mobile.ui.booking.yus.FRDomesticFlightSearch
import com.weltatix.mobile.ui.common.FRAirportSelection
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.kyc.view.ACKyc
import com.weltatix.mobile.ui.main.util.model.PrevSearchChanged
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.miles.view.FRFlightSearch
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.MaterialCardViewUtil
import com.weltatix.mobile.util.PassengerTypeUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TAnimatiorListener
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.ViewExtensions
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.FragmentFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * pageData is both input and output: initValue reads ports, dates, trip type and flags from it,
 * and the validate-passenger response writes flightItem, passengerTypes and tripType back into it
 * before availability is requested. baseActivity may be null; enqueue then does nothing, but every
 * showFragment overload and several request builders use it with !!, so it must be set before any
 * of those paths run.
 */
open class BSDashboard(
    context: Context, var pageData: BasePage, var baseActivity: BaseActivity?
) : BSBaseForVB(context), View.OnClickListener {
    /**
     * Rebuilt on each passenger-type response by initPassengerTypeController. It stays null until
     * the first response arrives, so onClickedSearch returns early before then.
     */
    private var controller: BookingPassengerController? = null
    /**
     * Assigned only while null, from the controller's first passenger item. The student and
     * veteran conversions move the ZS or MRE quantities onto this object, so it must exist before
     * those dialogs are confirmed.
     */
    private var adultPassenger: THYPassengerTypeReq? = null
    /**
     * Null until initValue copies pageData.tripType. After that, setUIForOneWay and
     * setUIForRoundTrip overwrite it.
     */
    private var tripType: TripType? = null
    /**
     * Both Calendars are usually changed in place through time and add rather than replaced, so
     * every method and date view holding the same object sees each change.
     */
    private var departureDate: Calendar? = null
    private var returnDate: Calendar? = null
    private var selectedFrom: THYPort? = null
    private var selectedTo: THYPort? = null
    /**
     * True while the calendar is open (set by hidePassenger) and false once the passenger panel is
     * shown again (set by showPassenger). handleClickDate and dateSelectedAction use it to toggle
     * between the two panels.
     */
    private var isVisibleCalendar: Boolean = false
    /**
     * Round-trip picker state. It is true between the tap that sets the departure and the tap that
     * completes the range, and handleClickButtonDone reads it to decide whether the range is only
     * half chosen.
     */
    private var firstDateSelected = false
    /**
     * Refreshed from controller.passengerItems on every count change. It also provides the
     * previous quantities when pageData.passengerTypes is empty.
     */
    private var selectedPassengerTypes: ArrayList<THYPassengerTypeReq>? = null
    private var thyRoomDatabase: THYRoomDatabase? = null
    /**
     * Once true, the compact search button runs a search instead of dismissing the sheet. A port
     * swap, a trip-type change and a compact cabin tap each set it, and nothing in this class sets
     * it back to false.
     */
    private var isSearchMode = false
    /**
     * Replaced with an empty list on each checkRestrictions call. It then collects each emitted
     * restriction that has a non-empty description.
     */
    private var restrictions = ArrayList<RouteRestriction>()
    private var lastClickTime = 0L
    /**
     * Allows one automatic repeat of the availability request for international round trips. The
     * validate-passenger response clears it before each fresh availability request.
     */
    private var isAvailabilityRetried = false

    /**
     * Holds the Room restriction query subscriptions, so onStop can dispose them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Inflated in the constructor so that init can set it as the content view. Every view
     * therefore exists before onCreate runs.
     */
    private var binding: BsBookingDashboardBinding =
        BsBookingDashboardBinding.inflate(LayoutInflater.from(context))

    /**
     * Duration in milliseconds for the underline scale animations. It is also the delay after
     * which a cabin label returns to black.
     */
    private var ANIMATION_DURATION: Long = 200

    init {
        // Runs at construction, before onCreate, so the initial field values of the sheet already
        // refer to inflated views.
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here. initValue fills tripType, the ports and the dates that setupCalendar
        // and sendPassengerTypeRequest read. setupCalendar must finish before any date view or
        // picker is used.
        initValue()
        setupCalendar()
        initScreen()
        clickListener()
        // This returns early unless both ports, a departure date and a trip type are set.
        // Otherwise it enqueues the request and may also open the passenger panel through
        // showPassenger.
        sendPassengerTypeRequest()
        // Expansion is requested from the show listener, after the sheet has been attached to a
        // window.
        setOnShowListener { di -> setDialogExpanded(di) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, p1: Float) {}
            override fun onStateChanged(bottomSheet: View, state: Int) {
                // Dragging the sheet down to its collapsed state closes the dialog
                if (state == BottomSheetBehavior.STATE_COLLAPSED) dismiss()
            }
        })
        // These run after sendPassengerTypeRequest, which may have made the passenger panel
        // visible. As a result the sheet always opens with the passenger panel and the calendar
        // hidden, and only the compact rows show.
        binding.bsDashboardRlPassenger.visibility = View.GONE
        binding.bsDashboardCalendarPickerView.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Disposes pending restriction queries, so their callbacks no longer reach the views after
        // the sheet stops.
        compositeDisposable.dispose()
    }

    /**
     * The steps run in a fixed order. First, missing dates get defaults. Next, both dates are
     * clamped into the window from now to 354 days ahead. Last, the clamped values are pushed to
     * the views and the picker, which moves them to midnight.
     */
    private fun setupCalendar() {
        setupDepartureAndReturnDates()
        checkDatesIfValid(departureDate, returnDate)
        setupCalendarPickerView()
    }

    /**
     * Chooses single-date selection for one-way and range control for round trip. For any other
     * trip type the picker is left exactly as it was.
     */
    private fun initCalendarPickerView(
        minDate: Calendar,
        maxDate: Calendar,
    ) {
        // The departure is pre-selected when it is not null. Range mode also receives the return
        // date, so an existing round-trip span shows already highlighted.
        if (tripType == TripType.ONEWAY) DateUtil.setSingleDateSelection(
            minDate.time,
            maxDate.time,
            departureDate?.time,
            binding.bsDashboardCalendarPickerView,
            arrayListOf(),
            DateUtil.getDefaultLocaleArabicAsAr(),
            CalendarPickerView.SelectionMode.SINGLE
        )
        else if (tripType == TripType.ROUNDTRIP) DateUtil.setMinAndMaxDateWithRangeControl(
            minDate,
            maxDate,
            departureDate,
            returnDate,
            binding.bsDashboardCalendarPickerView,
            arrayListOf()
        )
    }

    /**
     * The selectable window runs from the current moment to 354 days ahead, the same window that
     * checkDatesIfValid uses. Both dates are moved to midnight in place before the date fields and
     * the picker receive them.
     */
    private fun setupCalendarPickerView() {
        val maxCalendar = Calendar.getInstance()
        maxCalendar.add(Calendar.DAY_OF_YEAR, 354)
        val minCalendar = Calendar.getInstance()
        DateUtil.setToMidnight(departureDate)
        DateUtil.setToMidnight(returnDate)
        binding.bsDashboardFdvDeparture.setCalendar(departureDate)
        binding.bsDashboardFdvReturn.setCalendar(returnDate)
        initCalendarPickerView(minCalendar, maxCalendar)
        // For one-way the return is dropped only after the picker has been built. A later switch
        // to round trip then makes setupDepartureAndReturnDates create a new return three days
        // after the departure.
        if (tripType == TripType.ONEWAY)
            returnDate = null

        binding.bsDashboardCalendarPickerView.apply {
            // The listener is attached after the selection has been initialised, so the
            // pre-selection made above does not trigger handleDateSelection.
            setOnDateSelectedListener(dateSelectedListener)
            setTypeface(TypeFaces.getFont(context, FontType.LIGHT))
            setTitleTypeface(TypeFaces.getFont(context, FontType.BOLD))
        }

    }

    /**
     * In round trip, tapping the same day as the stored departure highlights the return field
     * instead, which lets a same-day return be chosen. Any other tap picks its highlight from the
     * number of selected dates. handleDateSelection then stores the dates. departureDate is
     * non-null here because setupCalendar always fills it.
     */
    private val dateSelectedListener = object : CalendarPickerView.OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            if (tripType == TripType.ROUNDTRIP && DateUtil.getCompareDates(
                    departureDate!!.time, date
                ) == 0
            ) updateDepartureAndReturnView()
            else setDepartureDateViews()
            handleDateSelection()
        }

        override fun onDateUnselected(date: Date) {}
    }

    /**
     * Two-tap state machine for the picker. In one-way mode every tap sets the departure. In
     * round-trip mode the first tap sets the departure, hides the return field and enables Done.
     * The second tap either starts over from an earlier departure, which keeps Done disabled until a
     * return is chosen, or completes the range with the last selected date as the return.
     * selectedDates.first() needs at least one selected date; this method runs only from
     * onDateSelected.
     */
    private fun handleDateSelection() {
        binding.apply {
            when (tripType) {
                TripType.ONEWAY -> {
                    // Only the time of the existing Calendar is changed, so any view or method
                    // still holding this object sees the new departure.
                    departureDate?.time =
                        bsDashboardCalendarPickerView.selectedDates.first()
                    bsDashboardFdvDeparture.setCalendar(departureDate)
                }

                TripType.ROUNDTRIP -> {
                    if (!firstDateSelected) {
                        departureDate?.time =
                            bsDashboardCalendarPickerView.selectedDates.first()
                        bsDashboardFdvDeparture.setCalendar(departureDate)
                        // The return field is hidden while only the departure is chosen, but Done
                        // stays enabled, so the user can confirm early. handleClickButtonDone then
                        // treats the search as one-way.
                        enableButtonsForOW()
                        firstDateSelected = true
                    } else {
                        // getCompareDates counts the days from the first selected date to the stored
                        // departure, so a first selected date earlier than it is taken as a new
                        // departure, and firstDateSelected stays true.
                        if (DateUtil.getCompareDates(
                                bsDashboardCalendarPickerView.selectedDates.first(),
                                departureDate!!.time
                            ) > 0
                        ) {
                            departureDate?.time =
                                bsDashboardCalendarPickerView.selectedDates.first()
                            bsDashboardFdvDeparture.setCalendar(departureDate)
                            disableButtons()
                        } else {
                            // last() takes the end of the selected span as the return, while the
                            // departure chosen by the first tap is kept.
                            returnDate?.time =
                                bsDashboardCalendarPickerView.selectedDates.last()
                            bsDashboardFdvReturn.setCalendar(returnDate)
                            enableButtons()
                            // Cleared so that the next tap starts a new departure and return pair.
                            firstDateSelected = false
                        }
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * Makes the return field the active one: its text turns blue and its underline grows, while
     * the departure underline shrinks. It is used for the same-day round-trip tap.
     */
    private fun updateDepartureAndReturnView() {
        binding.apply {
            bsDashboardFdvDeparture.setTextColor(R.color.text_black.asColor(context))
            bsDashboardFdvReturn.setTextColor(R.color.text_blue.asColor(context))
            bsDashboardViDateDeparture.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
            bsDashboardViDateReturn.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
        }
    }

    /**
     * Defaults apply only to missing dates, and the return is derived from the departure. For
     * example, with no dates opened on the 10th, departure becomes the 11th and return the 14th,
     * both keeping the current time of day until setupCalendarPickerView moves them to midnight.
     */
    private fun setupDepartureAndReturnDates() {
        if (departureDate == null) {
            departureDate = Calendar.getInstance()
            departureDate?.add(Calendar.DATE, 1)
        }
        if (returnDate == null) {
            returnDate = Calendar.getInstance()
            // The return copies the departure's time value rather than its object, so later
            // changes to one Calendar do not move the other.
            returnDate?.time = departureDate!!.time
            returnDate?.add(Calendar.DATE, 3)
        }
    }

    /**
     * Rounds the card's top corners and collapses every underline to zero width. The cabin,
     * departure and return underlines collapse with duration 0, so their first scaleX(1f)
     * animation grows from nothing. Award searches hide the extra-seat option.
     */
    private fun initScreen() {
        val radius = context.resources.getDimension(R.dimen.unit32)

        MaterialCardViewUtil.setRoundingTopCorners(
            binding.bsBookingDashboardCvContainer,
            radius
        )
        binding.bsDashboardClExtraSeatContainer.isVisible = !pageData.isAward
        binding.bsDashboardViCabinType.animate().scaleX(0f).setDuration(0)
        binding.bsDashboardViDeparture.animate().scaleX(0f).setDuration(0)
        binding.bsDashboardViReturn.animate().scaleX(0f).setDuration(0)
        binding.bsDashboardViDateDeparture.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
        binding.bsDashboardViDateReturn.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
        binding.bsDashboardViCabinTypeForShow.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
    }

    private fun showPassenger() {
        // The slide starts at the panel's own height and ends at zero. If the panel has not been
        // laid out yet, its height is 0 and the slide has no distance.
        val animate = TranslateAnimation(
            0f, 0f, binding.bsDashboardRlPassenger.height.toFloat(), 0f
        )
        animate.duration = 300
        // fillAfter keeps the panel at its final position after the animation ends.
        animate.fillAfter = true
        binding.bsDashboardRlPassenger.startAnimation(animate)
        binding.bsDashboardSvPassengerContainer.apply {
            isClickable = true
            visibility = View.VISIBLE
        }
        binding.bsDashboardRlPassenger.apply {
            isClickable = true
            visibility = View.VISIBLE
        }

        // Swaps Done for Search, because with the passenger panel visible the next action is a
        // search rather than confirming dates.
        binding.apply {
            bsDashboardBtnDone.apply {
                isClickable = false
                visibility = View.GONE
            }
            bsDashboardClExtraSeatContainer.isVisible = !pageData.isAward
            bsDashboardBtnSearch.visibility = View.VISIBLE
            bsDashboardBtnSearch.setTextAppearance(R.style.TextNormal, FontType.BOLD)
        }

        // Removes the dates row elevation and the date highlights that hidePassenger added when
        // the calendar opened, then marks the calendar as closed.
        binding.bsDashboardLlDates.elevation = 0f
        binding.bsDashboardFdvDeparture.setTextColor(
            ContextCompat.getColor(
                context, R.color.text_black
            )
        )
        binding.bsDashboardFdvReturn.setTextColor(
            ContextCompat.getColor(
                context, R.color.text_black
            )
        )
        binding.bsDashboardViDateDeparture.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
        binding.bsDashboardViDateReturn.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
        isVisibleCalendar = false
    }

    /**
     * The only caller passes the fields themselves, so the checks read the parameters but the
     * writes go through this. The window runs from now to 354 days ahead. A departure outside it
     * becomes the current moment, and a return outside it becomes the current moment plus three
     * days. For example, a saved departure from last month becomes today, and a return 400 days
     * ahead becomes today plus three.
     */
    private fun checkDatesIfValid(departureDate: Calendar?, returnDate: Calendar?) {

        val current = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DAY_OF_YEAR, 354)

        if (departureDate != null) if (departureDate.before(current) || departureDate.after(
                maxDate
            )
        ) this.departureDate!!.time = current.time

        if (returnDate != null) if (returnDate.after(maxDate) || returnDate.before(current)) {
            this.returnDate!!.time = current.time
            this.returnDate!!.add(Calendar.DATE, 3)
        }
    }

    /**
     * Used when the second round-trip tap moves the departure earlier. It hides the return field
     * and greys out Done until a return is chosen.
     */
    private fun disableButtons() {
        binding.bsDashboardFdvReturn.visibility = View.INVISIBLE
        binding.bsDashboardBtnDone.isEnabled = false
        binding.bsDashboardBtnDone.setBackgroundResource(R.color.gray)
    }

    /**
     * Shows the return field and enables Done once a full round-trip range has been picked.
     */
    private fun enableButtons() {
        binding.bsDashboardFdvReturn.visibility = View.VISIBLE
        binding.bsDashboardBtnDone.isEnabled = true
        binding.bsDashboardBtnDone.setBackgroundResource(R.color.red)
    }

    /**
     * Same as enableButtons, except that the return field stays hidden because only a departure
     * has been chosen.
     */
    private fun enableButtonsForOW() {
        binding.bsDashboardFdvReturn.visibility = View.INVISIBLE
        binding.bsDashboardBtnDone.isEnabled = true
        binding.bsDashboardBtnDone.setBackgroundResource(R.color.red)
    }

    /**
     * Copies the trip type only when none is set yet. Ports and dates come from pageData, and a
     * null date stays null until setupCalendar fills it. setUIForRoundTrip and setUIForOneWay each
     * call setupCalendar, so the calendar is first built here, before onCreate builds it again.
     * citySelectionChanged(false) updates only the cabin row and skips the restriction lookup.
     */
    private fun initValue() {
        thyRoomDatabase = THYRoomDatabase.getTHYDatabase(context)
        if (tripType == null) tripType = pageData.tripType
        departureDate = if (pageData.departureDate != null) DateUtil.getDateToCalender(
            pageData.departureDate
        )
        else null
        returnDate = if (pageData.returnDate != null) DateUtil.getDateToCalender(
            pageData.returnDate
        )
        else null
        selectedFrom = pageData.departurePort
        setFromText(selectedFrom)

        selectedTo = pageData.arrivalPort
        setToText(selectedTo)

        binding.bsDashboardCbExtraSeat.setChecked(pageData.isExtraSeatSelected)
        // This runs after setFromText and setToText, whose null branches paint the icons
        // black_dark, so the gray set here is what finally shows for a missing port.
        if (selectedFrom == null) Utils.setColorFilterForDrawable(
            ContextCompat.getColor(context, R.color.gray_dark),
            binding.bsDashboardImDeparture
        )
        if (selectedTo == null) Utils.setColorFilterForDrawable(
            ContextCompat.getColor(context, R.color.gray_dark), binding.bsDashboardImArrival
        )
        if (tripType == TripType.ROUNDTRIP) setUIForRoundTrip()
        else setUIForOneWay()

        // Passing false shows or hides only the cabin rows. Restrictions and the availability
        // request wait until a city is actually selected.
        citySelectionChanged(false)
        setCabinText()
    }

    private fun clickListener() {
        binding.apply {
            bsDashboardBtnSearch.setOnClickListener { onClickedSearch() }
            bsDashboardBtnDone.setOnClickListener { handleClickButtonDone() }
            bsDashboardRlDeparture.setOnClickListener { handleClickDate(true) }
            bsDashboardRlReturn.setOnClickListener { handleClickDate(false) }
            bsDashboardRlCabinSelection.setOnClickListener { onClickCabinType() }
            bsDashboardLlFrom.setOnClickListener { }
            // changeSearchOption must run before setUIForOneWay, because it compares against the
            // current tripType, which setUIForOneWay then overwrites.
            bsDashboardTvOneWay.setOnClickListener {
                changeSearchOption(TripType.ONEWAY)
                setUIForOneWay()
            }
            bsDashboardTvRoundTrip.setOnClickListener {
                changeSearchOption(TripType.ROUNDTRIP)
                setUIForRoundTrip()
            }

            with(ViewExtensions) {
                // Each end opens airport selection with the opposite end's port passed along, and
                // onClickFrom and onClickedTo hand that port to FRAirportSelection.
                bsDashboardLlFrom.setIntervalClickListener(1000L) {
                    onClickFrom(selectedTo)
                }
                bsDashboardLlTo.setIntervalClickListener(1000L) {
                    onClickedTo(selectedFrom)
                }
            }
            // Any port swap switches the compact button into search mode. The ports are exchanged
            // only when both are set. onClickedPortChange then redraws both labels and checks
            // restrictions, and it does nothing when either end is null.
            bsDashboardLlPortChange.setOnClickListener {
                if (!isSearchMode) {
                    isSearchMode = true
                    bsDashboardBtnSearchForShow.setBackgroundResource(R.drawable.button_red)
                    bsDashboardBtnSearchForShow.text = Strings.getString(R.string.Search)
                }
                if (selectedFrom != null && selectedTo != null) {
                    val tempPort = Utils.deepClone(selectedFrom)
                    selectedFrom = Utils.deepClone(selectedTo)
                    selectedTo = Utils.deepClone(tempPort)
                }

                onClickedPortChange(
                    selectedFrom, selectedTo
                )
            }

            // Until a port swap, a trip-type change or a cabin change sets isSearchMode, this
            // button only closes the sheet.
            bsDashboardBtnSearchForShow.setOnClickListener {
                if (isSearchMode) onClickedSearch()
                else this@BSDashboard.dismiss()
            }

            // A cabin change from the compact row always switches to search mode, whether or not
            // the trip was changed.
            bsDashboardRlCabinSelectionForShow.setOnClickListener {
                isSearchMode = true
                onClickCabinType()
                bsDashboardBtnSearchForShow.setBackgroundResource(R.drawable.button_red)
                bsDashboardBtnSearchForShow.text = Strings.getString(R.string.Search)
            }

            bsDashboardRlPassengerImageForShow.setOnClickListener {
                // Passing true opens the calendar and the passenger panel views and, when both
                // ports are set, asks for passenger types again.
                dateSelectedAction(true)
            }
        }
    }

    // Clicks are handled by the listeners set in clickListener()
    override fun onClick(view: View) {
    }

    /**
     * While the calendar is open, tapping either date field acts like Done. Otherwise the tap
     * opens the calendar through dateSelectedAction(false), which calls hidePassenger because
     * isVisibleCalendar is false, and then highlights the tapped field.
     */
    private fun handleClickDate(clickedDeparture: Boolean) {
        if (isVisibleCalendar) handleClickButtonDone()
        else {
            dateSelectedAction(false)
            clickedDeparture(clickedDeparture)
        }
    }

    /**
     * Both ports are required. If a round trip is only half picked (the departure chosen, no
     * return), the search is switched to one-way first. The flow then continues after 350 ms, and
     * only if the sheet is still showing, so the one-way layout and calendar reset can finish
     * first.
     */
    private fun handleClickButtonDone() {
        when {
            selectedFrom == null -> {
                DialogUtils.showToast(
                    context, Strings.getString(R.string.FlightStatusAlertFromCityNotSelected)
                )
            }

            selectedTo == null -> {
                DialogUtils.showToast(
                    context, Strings.getString(R.string.FlightStatusAlertToCityNotSelected)
                )
            }

            else -> {
                if (firstDateSelected) {
                    setUIForOneWay()
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isShowing) clickedDateFLow()
                    }, 350)
                } else {
                    clickedDateFLow()
                }
            }
        }
    }

    /**
     * The passenger-type request also closes the calendar, because sendPassengerTypeRequest calls
     * showPassenger when the passenger panel is gone.
     */
    private fun clickedDateFLow() {
        sendPassengerTypeRequest()
    }

    /**
     * Award searches use the award transaction type and all others use ticketing. Nothing is sent
     * when a port, the departure or the trip type is missing. A round trip without a return sends
     * nothing but can still open the passenger panel. One-way passes the current date as the
     * second date argument.
     */
    private fun sendPassengerTypeRequest() {
        val transactionType =
            if (pageData.isAward) TransactionType.AWARD_TICKET else TransactionType.TICKETING
        if (arePortsOrDepartureDateNotSet()) return
        if (tripType == TripType.ROUNDTRIP) {
            if (returnDate != null) enqueue(
                PassengerTypeUtil.getPassengerTypeRequest(
                    DateUtil.getFormatedDateAsEn(
                        departureDate!!.time
                    ),
                    DateUtil.getFormatedDateAsEn(returnDate!!.time),
                    selectedFrom,
                    selectedTo,
                    tripType,
                    transactionType,
                    false
                )
            )
        } else {
            enqueue(
                PassengerTypeUtil.getPassengerTypeRequest(
                    DateUtil.getFormatedDateAsEn(
                        departureDate!!.time
                    ),
                    DateUtil.getFormatedDateAsEn(Date()),
                    selectedFrom,
                    selectedTo,
                    tripType,
                    transactionType,
                    false
                )
            )
        }

        // The panel opens only when it is fully gone, so a call from dateSelectedAction, which has
        // just made it visible, leaves the panel as it is.
        if (binding.bsDashboardRlPassenger.visibility == View.GONE) showPassenger()
    }

    private fun arePortsOrDepartureDateNotSet(): Boolean {
        // A shared guard used by the passenger-type, restriction and validate-passenger paths. It
        // returns true if any one of the four values is missing.
        return selectedFrom == null || selectedTo == null || departureDate == null || tripType == null
    }

    /**
     * Records which end opened airport selection. It is set before the fragment is shown, and
     * onCitySelected reads it to decide whether the chosen THYPort becomes the origin or the
     * destination.
     */
    private var isFromClicked = false

    /**
     * The icon is painted black_dark and then painted again from the given port: gray when it is
     * null, black_dark otherwise. The selection fragment opens only when the underline animation
     * ends. The underline is then snapped back to zero width 500 ms later, without animation.
     */
    fun onClickedTo(port: THYPort?) {
        isFromClicked = false
        Utils.setColorFilterForDrawable(
            ContextCompat.getColor(
                context, R.color.black_dark
            ), binding.bsDashboardImArrival
        )
        if (port == null) Utils.setColorFilterForDrawable(
            ContextCompat.getColor(context, R.color.gray_dark), binding.bsDashboardImArrival
        )
        else Utils.setColorFilterForDrawable(
            ContextCompat.getColor(context, R.color.black_dark), binding.bsDashboardImArrival
        )
        binding.bsDashboardViReturn.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
            .setListener(object : TAnimatiorListener() {
                override fun onAnimationEnd(animator: Animator) {
                    showFragment(
                        FRAirportSelection.newInstance(
                            true, port, isFromClicked, true
                        )
                    )
                    binding.bsDashboardViReturn.postDelayed({ binding.bsDashboardViReturn.scaleX = 0f }, 500)
                }
            })
    }

    /**
     * Mirror of onClickedTo for the origin side, except that isFromClicked is set to true so that
     * onCitySelected fills selectedFrom.
     */
    private fun onClickFrom(port: THYPort?) {
        isFromClicked = true
        Utils.setColorFilterForDrawable(
            ContextCompat.getColor(
                context, R.color.black_dark
            ), binding.bsDashboardImDeparture
        )
        if (port == null) Utils.setColorFilterForDrawable(
            ContextCompat.getColor(context, R.color.gray_dark),
            binding.bsDashboardImDeparture
        )
        else Utils.setColorFilterForDrawable(
            ContextCompat.getColor(context, R.color.black_dark),
            binding.bsDashboardImDeparture
        )
        binding.bsDashboardViDeparture.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
            .setListener(object : TAnimatiorListener() {
                override fun onAnimationEnd(animator: Animator) {
                    showFragment(
                        FRAirportSelection.newInstance(
                            true, port, isFromClicked, true
                        )
                    )
                    binding.bsDashboardViDeparture.postDelayed({ binding.bsDashboardViDeparture.scaleX = 0f }, 500)
                }
            })
    }

    /**
     * Keeps at most one of the one-way and round-trip underlines at full width by shrinking the
     * other one. For any other view only the grow step runs. All steps take 300 ms.
     */
    private fun scaleAnimation(view: View) {
        when (view) {
            binding.bsDashboardViOneWay -> binding.bsDashboardViRoundTrip.animate().scaleX(0f)
                .setDuration(300)

            binding.bsDashboardViRoundTrip -> binding.bsDashboardViOneWay.animate().scaleX(0f)
                .setDuration(300)
        }
        view.animate().scaleX(1f).setDuration(300)
    }

    /**
     * The return field fades to transparent and stops taking clicks, but it keeps its place in the
     * layout. Setting tripType before setupCalendar makes the picker use single selection and
     * drops returnDate.
     */
    private fun setUIForOneWay() {
        binding.apply {
            bsDashboardTvOneWay.setTextAppearance(
                R.style.TextXSmall_Bold_Blue, FontType.BOLD
            )
            bsDashboardTvRoundTrip.setTextAppearance(
                R.style.TextXSmall_Bold_Gray, FontType.BOLD
            )
            bsDashboardRlReturn.isClickable = false

            bsDashboardRlReturn.animate().alpha(0f).start()
            bsDashboardImArrival.animate().alpha(0f).start()
            bsDashboardViDateLine.animate().alpha(0f).start()

            scaleAnimation(binding.bsDashboardViOneWay)
            tripType = TripType.ONEWAY
            setupCalendar()
        }
    }

    /**
     * Only switches the compact button into search mode, and only when the requested type differs
     * from the current one. The caller then changes tripType itself.
     */
    private fun changeSearchOption(tripType: TripType?) {
        if (tripType != this.tripType) {
            if (!isSearchMode) {
                isSearchMode = true
                binding.bsDashboardBtnSearchForShow.setBackgroundResource(R.drawable.button_red)
                binding.bsDashboardBtnSearchForShow.text = Strings.getString(R.string.Search)
            }
        }
    }

    /**
     * Because setupCalendar runs after tripType becomes ROUNDTRIP, a return dropped while in
     * one-way is recreated three days after the departure. For example, a departure on the 20th
     * gives a return on the 23rd.
     */
    private fun setUIForRoundTrip() {
        binding.apply {
            bsDashboardTvOneWay.setTextAppearance(
                R.style.TextXSmall_Bold_Gray, FontType.BOLD
            )
            bsDashboardTvRoundTrip.setTextAppearance(
                R.style.TextXSmall_Bold_Blue, FontType.BOLD
            )
            bsDashboardRlReturn.isClickable = true

            bsDashboardRlReturn.animate().alpha(1f).start()
            bsDashboardImArrival.animate().alpha(1f).start()
            bsDashboardViDateLine.animate().alpha(1f).start()

            scaleAnimation(bsDashboardViRoundTrip)
            tripType = TripType.ROUNDTRIP
            setupCalendar()
        }
    }

    /**
     * Exactly one selected date makes the departure field active. Any other count, such as a range
     * after the second round-trip tap, makes the return field active.
     */
    private fun setDepartureDateViews() {
        binding.apply {
            if (bsDashboardCalendarPickerView.selectedDates.size == 1) {
                bsDashboardFdvDeparture.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_blue
                    )
                )
                bsDashboardFdvReturn.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_black
                    )
                )
                bsDashboardViDateDeparture.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
                bsDashboardViDateReturn.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
            } else {
                bsDashboardFdvDeparture.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_black
                    )
                )
                bsDashboardFdvReturn.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_blue
                    )
                )
                bsDashboardViDateDeparture.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
                bsDashboardViDateReturn.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
            }

        }
    }

    /**
     * Uses the same highlight rules as setDepartureDateViews, but chooses by which date field was
     * tapped rather than by how many dates are selected.
     */
    private fun clickedDeparture(clickedDeparture: Boolean) {
        binding.apply {
            if (clickedDeparture) {
                bsDashboardFdvDeparture.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_blue
                    )
                )
                bsDashboardFdvReturn.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_black
                    )
                )
                bsDashboardViDateDeparture.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
                bsDashboardViDateReturn.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
            } else {
                bsDashboardFdvDeparture.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_black
                    )
                )
                bsDashboardFdvReturn.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_blue
                    )
                )
                bsDashboardViDateDeparture.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
                bsDashboardViDateReturn.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
            }
        }
    }

    /**
     * A multi-airport city shows its city code and a single airport shows its own code. A null
     * port resets the labels to the Select and From texts and clears the airport name.
     * onCitySelected and the port swap both call this.
     */
    fun setFromText(thyPort: THYPort?) {
        if (thyPort != null) {
            binding.bsDashboardTvFromCode.text =
                if (thyPort.isMultiple) thyPort.city.cityCode else thyPort.code
            binding.bsDashboardTvFromAirport.text = thyPort.name
            binding.bsDashboardTvFrom.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            binding.bsDashboardTvFromCode.setTextAppearance(
                R.style.TextXLarge, FontType.EXTRA_BOLD
            )
            binding.bsDashboardTvFromAirport.setTextAppearance(
                R.style.TextXXSmall, FontType.EXTRA_BOLD
            )
            binding.bsDashboardTvFromAirport.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            binding.bsDashboardTvFrom.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            binding.bsDashboardTvFromCode.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            Utils.setColorFilterForDrawable(
                ContextCompat.getColor(
                    context, R.color.black_dark
                ), binding.bsDashboardImDeparture
            )
        } else {
            binding.bsDashboardTvFromCode.text = Strings.getString(R.string.Select)
            binding.bsDashboardTvFromAirport.text = null
            binding.bsDashboardTvFrom.text = Strings.getString(R.string.From)
            binding.bsDashboardTvFrom.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            binding.bsDashboardTvFromCode.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL)
            binding.bsDashboardTvFrom.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            binding.bsDashboardTvFromCode.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            Utils.setColorFilterForDrawable(
                ContextCompat.getColor(
                    context, R.color.black_dark
                ), binding.bsDashboardImDeparture
            )
        }
    }

    /**
     * Mirror of setFromText for the destination labels and the arrival icon.
     */
    private fun setToText(thyPort: THYPort?) {
        if (thyPort != null) {
            binding.bsDashboardTvToCode.text =
                if (thyPort.isMultiple) thyPort.city.cityCode else thyPort.code
            binding.bsDashboardTvToAirport.text = thyPort.name
            binding.bsDashboardTvTo.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            binding.bsDashboardTvToCode.setTextAppearance(
                R.style.TextXLarge, FontType.EXTRA_BOLD
            )
            binding.bsDashboardTvToAirport.setTextAppearance(
                R.style.TextXXSmall, FontType.EXTRA_BOLD
            )

            binding.bsDashboardTvToAirport.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            binding.bsDashboardTvTo.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            binding.bsDashboardTvToCode.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            Utils.setColorFilterForDrawable(
                ContextCompat.getColor(
                    context, R.color.black_dark
                ), binding.bsDashboardImArrival
            )
        } else {
            binding.bsDashboardTvToCode.text = Strings.getString(R.string.Select)
            binding.bsDashboardTvToAirport.text = null
            binding.bsDashboardTvTo.text = Strings.getString(R.string.To)
            binding.bsDashboardTvTo.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            binding.bsDashboardTvToCode.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL)

            binding.bsDashboardTvTo.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            binding.bsDashboardTvToCode.setTextColor(
                ContextCompat.getColor(
                    context, R.color.black_dark
                )
            )
            Utils.setColorFilterForDrawable(
                ContextCompat.getColor(
                    context, R.color.black_dark
                ), binding.bsDashboardImArrival
            )
        }
    }

    /**
     * Does nothing unless both ports are given. Otherwise it redraws both labels and re-runs
     * checkRestrictions, which also re-sends the availability-info request.
     */
    fun onClickedPortChange(
        departureThyPort: THYPort?,
        arrivalThyPort: THYPort?,
    ) {
        if (departureThyPort != null && arrivalThyPort != null) {
            setFromText(departureThyPort)
            setToText(arrivalThyPort)
            checkRestrictions()
        }
    }

    /**
     * First it always shows the calendar and passenger panel views and hides the compact passenger
     * row. Then, if both ports are set and isRecurring is true, passenger types are requested.
     * Because the panel was just made visible, that request does not call showPassenger. Otherwise
     * a closed calendar is opened through hidePassenger, and an open one is closed through
     * showPassenger.
     */
    private fun dateSelectedAction(isRecurring: Boolean) {
        binding.bsDashboardRlPassengerForShow.visibility = View.GONE
        if (binding.bsDashboardCalendarPickerView.visibility == View.GONE) binding.bsDashboardCalendarPickerView.visibility = View.VISIBLE
        if (binding.bsDashboardRlPassenger.visibility == View.GONE) binding.bsDashboardRlPassenger.visibility = View.VISIBLE
        if (selectedFrom != null && selectedTo != null && isRecurring) {
            sendPassengerTypeRequest()
        } else if (!isVisibleCalendar) {
            hidePassenger()
        } else {
            showPassenger()
        }
    }

    /**
     * Opens the calendar. It slides the passenger panel down by its own height, hides the panel
     * and its scroll container, swaps Search for Done and hides the extra-seat option.
     */
    private fun hidePassenger() {
        val animate = TranslateAnimation(
            0f, 0f, 0f, binding.bsDashboardRlPassenger.height.toFloat()
        )
        animate.duration = 300
        animate.fillAfter = true
        binding.bsDashboardRlPassenger.startAnimation(animate)
        binding.bsDashboardSvPassengerContainer.apply {
            isClickable = false
            visibility = View.GONE
        }
        binding.bsDashboardRlPassenger.apply {
            isClickable = false
            visibility = View.GONE
        }
        binding.apply {
            bsDashboardBtnSearch.apply {
                isClickable = false
                visibility = View.GONE
            }
            bsDashboardBtnDone.apply {
                isClickable = true
                visibility = View.VISIBLE
            }
            bsDashboardClExtraSeatContainer.visibility = View.GONE
        }
        // The picker scrolls to the departure, and a missing departure becomes the current moment
        // first.
        if (departureDate == null) departureDate = Calendar.getInstance()
        binding.bsDashboardCalendarPickerView.scrollToDate(departureDate!!.time)
        binding.bsDashboardLlDates.elevation =
            context.resources.getDimensionPixelSize(R.dimen.unit12).toFloat()
        // Uses the same rule as setDepartureDateViews: one selected date highlights the departure,
        // any other count highlights the return.
        if (binding.bsDashboardCalendarPickerView.selectedDates.size == 1) {
            binding.bsDashboardFdvDeparture.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_blue
                )
            )
            binding.bsDashboardFdvReturn.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_black
                )
            )
            binding.bsDashboardViDateDeparture.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
            binding.bsDashboardViDateReturn.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
        } else {
            binding.bsDashboardFdvDeparture.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_black
                )
            )
            binding.bsDashboardFdvReturn.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_blue
                )
            )
            binding.bsDashboardViDateDeparture.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
            binding.bsDashboardViDateReturn.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
        }
        // Set last, so handleClickDate and dateSelectedAction treat the next date tap as closing
        // the calendar.
        isVisibleCalendar = true
    }

    /**
     * The business flag flips at once, but the label text changes only after ANIMATION_DURATION.
     * During that delay the label is blue and its underline grows, and after it the label turns
     * black again and the underline shrinks. The compact cabin row reacts when the passenger panel
     * is gone, and the full row reacts otherwise.
     */
    private fun onClickCabinType() {
        pageData.isBusinessSelected = !pageData.isBusinessSelected
        if (binding.bsDashboardRlPassenger.visibility == View.GONE) {
            binding.bsDashboardTvCabinTypeForShow.setTextColor(
                ContextCompat.getColor(
                    context, R.color.blue
                )
            )
            binding.bsDashboardTvCabinTypeForShow.postDelayed({
                binding.bsDashboardTvCabinTypeForShow.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_black
                    )
                )
                binding.bsDashboardViCabinTypeForShow.animate().scaleX(0f)
                    .setDuration(ANIMATION_DURATION)
                setCabinText()
            }, ANIMATION_DURATION
            )
            binding.bsDashboardViCabinTypeForShow.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
        } else {
            binding.bsDashboardTvCabinType.setTextColor(
                ContextCompat.getColor(
                    context, R.color.blue
                )
            )
            binding.bsDashboardTvCabinType.postDelayed({
                binding.bsDashboardTvCabinType.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.text_black
                    )
                )
                binding.bsDashboardViCabinType.animate().scaleX(0f).setDuration(ANIMATION_DURATION)
                setCabinText()
            }, ANIMATION_DURATION
            )
            binding.bsDashboardViCabinType.animate().scaleX(1f).setDuration(ANIMATION_DURATION)
        }
    }

    /**
     * Keeps both cabin labels in step with pageData.isBusinessSelected.
     */
    private fun setCabinText() {
        if (pageData.isBusinessSelected) {
            binding.bsDashboardTvCabinType.text =
                Strings.getString(R.string.BusinessTitle)
            binding.bsDashboardTvCabinTypeForShow.text =
                Strings.getString(R.string.BusinessTitle)
        } else {
            binding.bsDashboardTvCabinType.text =
                Strings.getString(R.string.EconomyTitle)
            binding.bsDashboardTvCabinTypeForShow.text =
                Strings.getString(R.string.EconomyTitle)
        }
    }

    /**
     * Returns the localised cabin title that saveSearchItem stores with the previous search.
     */
    private fun getCabinType(): String {
        return if (pageData.isBusinessSelected.getOrFalse()) Strings.getString(R.string.BusinessTitle)
        else Strings.getString(R.string.EconomyTitle)
    }

    fun enqueue(baseRequest: BaseRequest?) {
        // With no activity the request is dropped without any error.
        if (baseActivity == null) return

        baseActivity?.enqueue(baseRequest)
    }

    /**
     * Always passes true as the second argument, and baseActivity must be set.
     */
    fun showFragment(df: DialogFragment?) {
        baseActivity!!.showFragment(df, true)
    }

    @Subscribe
    fun onResponse(response: GetPassengerTypeResponse) {
        // A response without passenger type info is ignored, so the existing rows and counts stay
        // as they were.
        if (response.passengerTypeInfo != null) {
            val passengerList = response.passengerTypeInfo.passengerTypeList
            initPassengerTypeController(passengerList)
        }
    }

    /**
     * Fills the end recorded in isFromClicked. When the other end is already set,
     * dateSelectedAction(true) requests passenger types for the new pair.
     * citySelectionChanged(true) then updates the cabin rows and checks restrictions.
     */
    @Subscribe
    fun onCitySelected(selectedCity: THYPort) {
        if (isFromClicked) {
            selectedFrom = selectedCity
            setFromText(selectedCity)
            if (selectedTo != null) dateSelectedAction(true)
        } else {
            selectedTo = selectedCity
            setToText(selectedCity)
            if (selectedFrom != null) dateSelectedAction(true)
        }
        citySelectionChanged(true)
    }

    /**
     * As a side effect this writes pageData.isDomesticFlight, which is true only when both ports
     * are domestic. For example, a domestic to international pair counts as international. When
     * tripType is null, pageData's trip type is used instead.
     */
    private fun isInternationalRoundTrip(): Boolean {
        if (!isPortsSelected()) return false
        val isInternational = !(selectedFrom!!.isDomestic && selectedTo!!.isDomestic)
        pageData.isDomesticFlight = !isInternational
        val isRoundTrip = (tripType ?: pageData.tripType).isRoundTrip
        return isInternational && isRoundTrip
    }

    /**
     * Mirror of isInternationalRoundTrip for one-way, and it also writes
     * pageData.isDomesticFlight.
     */
    private fun isInternationalOneWay(): Boolean {
        if (!isPortsSelected()) return false
        val isInternational =
            !(selectedFrom!!.isDomestic && selectedTo!!.isDomestic)
        pageData.isDomesticFlight = !isInternational
        val isOneWay = (tripType ?: pageData.tripType).isOneWay
        return isInternational && isOneWay
    }

    private fun citySelectionChanged(enableCalendarEvents: Boolean) {
        // The cabin rows show for international one-way or round-trip searches. Domestic pairs,
        // missing ports and any other trip type hide them.
        if (isInternationalRoundTrip() || isInternationalOneWay()) {
            binding.bsDashboardRlCabinSelection.visibility = View.VISIBLE
            binding.bsDashboardRlCabinSelectionForShow.visibility = View.VISIBLE
        } else {
            binding.bsDashboardRlCabinSelection.visibility = View.GONE
            binding.bsDashboardRlCabinSelectionForShow.visibility = View.GONE
        }

        if (enableCalendarEvents) {
            checkRestrictions()
        }
    }

    /**
     * Both dates are inclusive. With a start on the 10th and an end on the 12th, the 10th, 11th
     * and 12th are blocked, while the 9th and 13th can be picked. reset() removes the filter
     * again.
     */
    private fun setCalendarSelectableFilter(restriction: RouteRestriction) {
        // Only dates outside the restricted range can be selected
        binding.bsDashboardCalendarPickerView.setDateSelectableFilter { date ->
            restriction.startDate.compareTo(date) > 0 || restriction.endDate.compareTo(date) < 0
        }
    }

    /**
     * The description is shown only when the tapped date lies inside the restricted range. Taps
     * outside the picker's minimum and maximum produce no message here.
     */
    private fun setCalendarInvalidDateSelectedListener(restriction: RouteRestriction) {
        binding.bsDashboardCalendarPickerView.setOnInvalidDateSelectedListener { date ->
            if (restriction.startDate.compareTo(date) <= 0 && restriction.endDate.compareTo(date) >= 0) {
                DialogUtils.showToast(baseActivity, restriction.description)
            }
        }
    }

    /**
     * The Room query runs on the io scheduler and delivers its result on the main thread, so its
     * date changes arrive after the rest of this method has run. Meanwhile the availability-info
     * request is sent, a departure at or after nextYear is reset, the return is adjusted and the
     * picker is rebuilt from the current moment to nextYear.
     */
    private fun checkRestrictions() {
        if (arePortsOrDepartureDateNotSet()) return

        val nextYear: Calendar = DateUtil.getNextYear()
        val minCalendar = Calendar.getInstance()

        // Cleared before the query runs, so the list holds only restrictions for the current route
        // and trip type.
        restrictions = ArrayList()
        val disposable = thyRoomDatabase!!.routeRestrictionDao()
            .getRestrictionByTrip(
                selectedFrom!!.code, selectedTo!!.code, tripType
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { restriction ->
                    restriction?.let { handleRouteRestriction(it, nextYear) }
                }, { reset() }
            )
        // Added so that onStop can stop the query callback from touching the views.
        compositeDisposable.add(disposable)
        sendAvailabilityInfoByOndRequest()
        handleDepartureDateRestrictions(nextYear, minCalendar)
        binding.bsDashboardFdvDeparture.setCalendar(departureDate)
        setReturnDateForRoundTrip(nextYear)
        initCalendarPickerView(minCalendar, nextYear)
    }

    /**
     * Applies only to round trips. A missing return is filled from the departure. A return at or
     * after nextYear is replaced by departureDate. The return field is then redrawn.
     */
    private fun setReturnDateForRoundTrip(nextYear: Calendar) {
        if (tripType == TripType.ROUNDTRIP) {
            if (returnDate == null) if (departureDate != null) {
                returnDate = departureDate
                returnDate!!.add(Calendar.DAY_OF_MONTH, 3)
            } else {
                returnDate = Calendar.getInstance()
            }

            if (returnDate != null && returnDate!!.time.compareTo(nextYear.time) >= 0) {
                returnDate = departureDate
            }
            binding.bsDashboardFdvReturn.setCalendar(returnDate)
        }
    }

    /**
     * A departure at or after nextYear is moved to the current moment, and for round trips the
     * return becomes that date plus three days. For example, a departure dated next year becomes
     * today and the return today plus three.
     */
    private fun handleDepartureDateRestrictions(
        nextYear: Calendar,
        minCalendar: Calendar,
    ) {
        if (departureDate!!.time.compareTo(nextYear.time) >= 0) {
            if (departureDate != null) departureDate!!.time = minCalendar.time
            if (tripType == TripType.ROUNDTRIP) {
                if (returnDate == null) returnDate = Calendar.getInstance()
                if (returnDate != null) returnDate!!.time = departureDate!!.time
                if (returnDate != null) returnDate!!.add(Calendar.DATE, 3)
            }
        }
    }

    /**
     * Run when the restriction query fails. It removes the date filter and the invalid-date
     * listener, so every date inside the picker's window can be picked again.
     */
    private fun reset() {
        binding.bsDashboardCalendarPickerView.setDateSelectableFilter(null)
        binding.bsDashboardCalendarPickerView.setOnInvalidDateSelectedListener(null)
    }

    /**
     * A departure inside the restricted range, ends inclusive, moves to the day after the range
     * ends. For a round trip the return then becomes that day plus three days. For example, a
     * range from the 10th to the 12th with a departure on the 11th gives a departure on the 13th
     * and a return on the 16th. Otherwise a return inside the range is reset to the departure plus
     * three days.
     */
    private fun handleRouteRestriction(
        restriction: RouteRestriction,
        nextYear: Calendar,
    ) {
        // Only restrictions with a description are kept in the list. The filter and listener are
        // installed for every restriction either way.
        if (restriction.description.isNotNullAndEmpty()) restrictions.add(restriction)

        if (departureDate!!.time.compareTo(restriction.startDate) >= 0 && departureDate!!.time.compareTo(
                restriction.endDate
            ) <= 0
        ) {
            if (departureDate != null) departureDate!!.time = restriction.endDate

            if (departureDate != null) departureDate!!.add(Calendar.DATE, 1)
            if (tripType == TripType.ROUNDTRIP) {
                if (returnDate == null) returnDate = Calendar.getInstance()
                if (returnDate != null) returnDate!!.time = departureDate!!.time
                if (returnDate != null) returnDate!!.add(Calendar.DATE, 3)
            }
        } else if (returnDate != null && tripType == TripType.ROUNDTRIP && returnDate!!.time.compareTo(
                restriction.startDate
            ) >= 0 && returnDate!!.time.compareTo(restriction.endDate) <= 0
        ) {
            if (returnDate == null) returnDate = Calendar.getInstance()
            if (returnDate != null) returnDate!!.time = departureDate!!.time
            if (returnDate != null) returnDate!!.add(Calendar.DATE, 3)
        }
        setCalendarSelectableFilter(restriction)
        setCalendarInvalidDateSelectedListener(restriction)

        // This is a final check on the return. A return that is still inside the range, or at or
        // past nextYear, is set to the departure's time, which gives a same-day return.
        if (tripType == TripType.ROUNDTRIP) {
            if (returnDate == null) {
                val cal = Calendar.getInstance()
                cal.time = departureDate!!.time
                cal.add(Calendar.DATE, 3)
                returnDate = cal
            }

            if ((returnDate!!.time.compareTo(restriction.startDate) >= 0 && returnDate!!.time.compareTo(
                    restriction.endDate
                ) <= 0) || returnDate!!.time.compareTo(nextYear.time) >= 0
            ) {
                if (returnDate != null) returnDate!!.time = departureDate!!.time
            }
        }
    }

    /**
     * Builds one leg for one-way. A round trip whose two dates are the exact same instant also
     * gets one leg. Any other round trip gets an outbound and a return leg with the ports swapped.
     * tripType and baseActivity must be non-null even when no leg is built.
     */
    private fun sendAvailabilityInfoByOndRequest() {
        val request = GetAvailabilityInfoByOndRequest()

        val list = ArrayList<THYOriginDestinationInformationReq>()
        request.moduleType = baseActivity!!.moduleType.name
        request.sourceType = pageData.sourceTypeAsString
        request.tripType = tripType!!.value
        if (tripType == TripType.ONEWAY && departureDate != null) {
            val originDestinationInformation =
                THYOriginDestinationInformationReq()
            val departureDateTimeInfo = THYDepartureDateTimeReq()
            departureDateTimeInfo.departureDate = DateUtil.getFormatedDateAsEn(
                departureDate!!.time
            )
            originDestinationInformation.departureDateTime = departureDateTimeInfo
            originDestinationInformation.destinationAirportCode = selectedTo!!.code
            originDestinationInformation.setDestinationCountryCode(selectedTo!!.countryCode)
            originDestinationInformation.setDestinationMultiport(selectedTo!!.isMultiple)
            originDestinationInformation.originAirportCode = selectedFrom!!.code
            originDestinationInformation.setOriginCountryCode(selectedFrom!!.countryCode)
            originDestinationInformation.setOriginMultiport(selectedFrom!!.isMultiple)
            list.add(originDestinationInformation)
        } else if (tripType == TripType.ROUNDTRIP && departureDate != null && returnDate != null) {
            // compareTo matches only identical instants. Both dates are normally at midnight, so
            // in practice this means the same day.
            if (departureDate!!.time.compareTo(returnDate!!.time) == 0) {
                val originDestinationInformation =
                    THYOriginDestinationInformationReq()
                val departureDateTimeInfo = THYDepartureDateTimeReq()
                departureDateTimeInfo.departureDate = DateUtil.getFormatedDateAsEn(
                    departureDate!!.time
                )
                originDestinationInformation.departureDateTime = departureDateTimeInfo
                originDestinationInformation.destinationAirportCode = selectedTo!!.code
                originDestinationInformation.setDestinationCountryCode(selectedTo!!.countryCode)
                originDestinationInformation.setDestinationMultiport(selectedTo!!.isMultiple)
                originDestinationInformation.originAirportCode = selectedFrom!!.code
                originDestinationInformation.setOriginCountryCode(selectedFrom!!.countryCode)
                originDestinationInformation.setOriginMultiport(selectedFrom!!.isMultiple)
                list.add(originDestinationInformation)
            } else {
                val departureInformation =
                    THYOriginDestinationInformationReq()
                val departureDateTimeInfoForDeparture = THYDepartureDateTimeReq()
                departureDateTimeInfoForDeparture.departureDate = DateUtil.getFormatedDateAsEn(
                    departureDate!!.time
                )
                departureInformation.departureDateTime = departureDateTimeInfoForDeparture
                departureInformation.destinationAirportCode = selectedTo!!.code
                departureInformation.setDestinationCountryCode(selectedTo!!.countryCode)
                departureInformation.setDestinationMultiport(selectedTo!!.isMultiple)
                departureInformation.originAirportCode = selectedFrom!!.code
                departureInformation.setOriginCountryCode(selectedFrom!!.countryCode)
                departureInformation.setOriginMultiport(selectedFrom!!.isMultiple)
                list.add(departureInformation)

                val returnInformation =
                    THYOriginDestinationInformationReq()
                val departureDateTimeInfoForReturn = THYDepartureDateTimeReq()
                departureDateTimeInfoForReturn.departureDate = DateUtil.getFormatedDateAsEn(
                    returnDate!!.time
                )
                returnInformation.departureDateTime = departureDateTimeInfoForReturn
                // The return leg flies from the destination back to the origin, so the codes,
                // country codes and multi-airport flags of the two ports trade places.
                returnInformation.destinationAirportCode = selectedFrom!!.code
                returnInformation.setDestinationCountryCode(selectedFrom!!.countryCode)
                returnInformation.setDestinationMultiport(selectedFrom!!.isMultiple)
                returnInformation.originAirportCode = selectedTo!!.code
                returnInformation.setOriginCountryCode(selectedTo!!.countryCode)
                returnInformation.setOriginMultiport(selectedTo!!.isMultiple)
                list.add(returnInformation)
            }
        }

        request.originDestinationInformationList = list

        // A round trip without a return, or any other trip type, leaves the list empty, and
        // nothing is sent.
        if (!list.isEmpty()) enqueue(request)
    }

    private fun isPortsSelected(): Boolean {
        return selectedFrom != null && selectedTo != null
    }

    /**
     * Rebuilds the passenger rows from the server's list and carries over earlier quantities by
     * passenger type. Those come from pageData.passengerTypes when it has entries and from
     * selectedPassengerTypes otherwise. If a type appears twice in the old list, the later entry
     * wins.
     */
    private fun initPassengerTypeController(
        passengerList: List<THYPassengerType>,
    ) {
        binding.bsDashboardLlPassengerContainer.removeAllViews()

        controller = BookingPassengerController { selectedCount -> setPassengerCount(selectedCount) }

        val oldSelectedPassengersMap = HashMap<PassengerTypeCode, THYPassengerTypeReq>()
        if (pageData.passengerTypes.isNotNullAndEmpty()) {
            for (passengerTypeReq in pageData.passengerTypes) {
                oldSelectedPassengersMap[passengerTypeReq.passengerType] = passengerTypeReq
            }
        } else {
            selectedPassengerTypes?.let { selectedPassengerTypes ->
                for (tHYPassengerTypeReq in selectedPassengerTypes) {
                    oldSelectedPassengersMap[tHYPassengerTypeReq.passengerType] = tHYPassengerTypeReq
                }
            }
        }

        if (!passengerList.isEmpty()) {
            for (thyPassengerType in passengerList) {
                // The quantity is written onto the server's passenger type object before its row
                // is built, so the row starts at the earlier count.
                oldSelectedPassengersMap[thyPassengerType.type]?.let { selectedPassenger ->
                    thyPassengerType.quantity = selectedPassenger.quantity
                }

                binding.bsDashboardLlPassengerContainer.addView(
                    CVPassengerRowView(
                        baseActivity,
                        thyPassengerType,
                        controller,
                        CollectionUtil.isNullOrEmpty(selectedPassengerTypes),
                        false
                    )
                )
            }
        }

        // Run once after all rows exist, so the totals, the icons and selectedPassengerTypes
        // reflect the carried-over quantities.
        setPassengerCount(controller!!.selectedTotalCount)

        if (adultPassenger == null) {
            // Taken only the first time. Later responses keep the same object, which the student
            // and veteran conversions rely on.
            adultPassenger = controller?.passengerItems?.firstOrNull()
        }
    }

    /**
     * Called by the controller on every count change and once after the rows are built. It also
     * refreshes selectedPassengerTypes from the controller, so it needs controller to be set.
     */
    private fun setPassengerCount(selectedTotalCount: Int) {
        selectedPassengerTypes = controller!!.passengerItems
        binding.bsDashboardTvPassengerCount.text = selectedTotalCount.toString()
        binding.bsDashboardTvPassengerCountForShow.text = selectedTotalCount.toString()
        // A zero count is shown in black and any other count in blue.
        if (selectedTotalCount == 0) {
            binding.bsDashboardTvPassengerCount.setTextAppearance(
                R.style.TextXXXLarge_Black,
                FontType.EXTRA_BOLD
            )
            binding.bsDashboardTvPassengerCountForShow.setTextAppearance(
                R.style.TextXXXLarge_Black,
                FontType.EXTRA_BOLD
            )
        } else {
            binding.bsDashboardTvPassengerCount.setTextAppearance(
                R.style.TextXXXLarge_Blue,
                FontType.EXTRA_BOLD
            )
            binding.bsDashboardTvPassengerCountForShow.setTextAppearance(
                R.style.TextXXXLarge_Blue,
                FontType.EXTRA_BOLD
            )
        }

        // The size is set after the text appearance, so 42sp replaces whatever size the style
        // sets.
        binding.bsDashboardTvPassengerCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42f)
        binding.bsDashboardTvPassengerCountForShow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42f)

        // Each icon stands for its count, and four or more passengers share the plus icon. The
        // underline is hidden only for zero.
        when (selectedTotalCount) {
            0 -> {

                binding.bsDashboardImPassenger.setImageResource(R.drawable.ic_man_navy)
                binding.bsDashboardImPassengerForShow.setImageResource(R.drawable.ic_man_navy)
                binding.bsDashboardViPassengerLine.visibility = View.GONE
                binding.bsDashboardViPassengerLineForShow.visibility = View.GONE
            }

            1 -> {
                binding.bsDashboardImPassenger.setImageResource(R.drawable.ic_man_blue)
                binding.bsDashboardImPassengerForShow.setImageResource(R.drawable.ic_man_blue)
                binding.bsDashboardViPassengerLine.visibility = View.VISIBLE
                binding.bsDashboardViPassengerLineForShow.visibility = View.VISIBLE
            }

            2 -> {
                binding.bsDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_2)
                binding.bsDashboardImPassengerForShow.setImageResource(R.drawable.ic_man_blue_2)
                binding.bsDashboardViPassengerLine.visibility = View.VISIBLE
                binding.bsDashboardViPassengerLineForShow.visibility = View.VISIBLE
            }
            3 -> {
                binding.bsDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_3)
                binding.bsDashboardImPassengerForShow.setImageResource(R.drawable.ic_man_blue_3)
                binding.bsDashboardViPassengerLine.visibility = View.VISIBLE
                binding.bsDashboardViPassengerLineForShow.visibility = View.VISIBLE
            }

            else -> {
                binding.bsDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_plus)
                binding.bsDashboardImPassengerForShow.setImageResource(R.drawable.ic_man_blue_plus)
                binding.bsDashboardViPassengerLine.visibility = View.VISIBLE
                binding.bsDashboardViPassengerLineForShow.visibility = View.VISIBLE
            }
        }
        controlSearchVisibility()
    }

    /**
     * Only switches the button on, once both ports and at least one passenger are set. Making it
     * unclickable again is left to hidePassenger.
     */
    private fun controlSearchVisibility() {
        if (selectedFrom != null && selectedTo != null && controller?.let { it.selectedTotalCount > 0 } == true) {
            binding.bsDashboardBtnSearch.isClickable = true
            binding.bsDashboardBtnSearch.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.bsDashboardBtnSearch.setBackgroundResource(R.drawable.button_red)
        }
    }

    /**
     * The checks run in order: a controller and both ports must exist. An identical airport code
     * shows the same-port warning, and a shared city code with different airports shows the
     * same-city warning. Zero passengers shows a toast. The search then continues to
     * saveSearchItem.
     */
    private fun onClickedSearch() {
        if (controller == null || selectedFrom == null || selectedTo == null) return
        if (selectedFrom!!.code == selectedTo?.code || selectedFrom?.cityCode == selectedTo?.cityCode) {
            (if (selectedFrom?.code == selectedTo?.code) showSamePortWarning() else showSameCityWarning())
            return
        }
        if (controller?.selectedTotalCount.getOrZero() <= 0) {
            DialogUtils.showToast(context, Strings.getString(R.string.PassengerAlert))
            return
        }
        // For award searches with more than one passenger, a KYC status check is also sent. It
        // does not stop the search, because saveSearchItem still runs right after.
        if (controller?.selectedTotalCount.getOrZero() > 1 && pageData.isAward) {
            enqueue(CheckKycStatusRequest())
        }
        saveSearchItem()

    }

    /**
     * Stores this search as JSON under PREVIOUS_SEARCH, replacing any earlier one, and posts
     * PrevSearchChanged on the bus. The return date is stored only for round trips. controller is
     * non-null here because onClickedSearch returned early otherwise.
     */
    private fun saveSearchItem() {
        val searchItem = PreviousSearchItem()
        searchItem.setDeparturePort(selectedFrom)
        searchItem.setArrivalPort(selectedTo)
        searchItem.tripType = tripType
        searchItem.passengerTypes = selectedPassengerTypes
        searchItem.setExtraSeatSelected(binding.bsDashboardCbExtraSeat.isChecked)
        searchItem.cabinType = getCabinType()
        searchItem.departureDate = departureDate?.time
        if (tripType?.isRoundTrip.getOrFalse()) searchItem.returnDate =
            returnDate?.time

        searchItem.tripType = tripType
        Preferences.setString(
            Preferences.Keys.PREVIOUS_SEARCH,
            THYApp.getInstance().gson.toJson(
                searchItem
            )
        )
        BusProvider.post(PrevSearchChanged())

        // Starts the validate-passenger step. Its response, or agreeing in the child warning,
        // leads to the availability request.
        getValidatePassengerRequest(controller!!.passengerItems)
    }


    private fun showSamePortWarning() {
        DialogUtils.showMessageDialog(
            baseActivity, R.string.Error, R.string.BookingAlert1, R.string.Ok
        )
    }

    private fun showSameCityWarning() {
        DialogUtils.showMessageDialog(
            baseActivity, R.string.Error, R.string.SameCityAlert, R.string.Ok
        )
    }

    /**
     * Sends only the outbound leg, with a window of two days before and after the departure. The
     * extra-seat flag is forced to false for multi-city and taken from the checkbox otherwise.
     */
    private fun getValidatePassengerRequest(passengerList: ArrayList<THYPassengerTypeReq>) {
        if (arePortsOrDepartureDateNotSet()) return
        val request = GetValidatePassengerRequest()
        request.setTapToCancelEnable(true)
        val departureDateTimeInformation = THYDepartureDateTimeReq()
        departureDateTimeInformation.setWindowAfter(2)
        departureDateTimeInformation.setWindowBefore(2)
        departureDateTimeInformation.departureDate = DateUtil.getFormatedDateAsEn(
            departureDate!!.time
        )
        request.passengerTypeList = passengerList
        val ondInformation = BookingUtil.getTHYOriginDestinationInformationReq(
            false, selectedFrom, selectedTo
        )
        ondInformation.departureDateTime = departureDateTimeInformation
        request.setOriginDestinationInformation(ondInformation)
        if (tripType == TripType.MULTICITY) request.setExtraSeatSelected(false)
        else request.setExtraSeatSelected(binding.bsDashboardCbExtraSeat.isChecked)
        enqueue(request)
    }

    private fun isChildWithNoAccompanying(model: ErrorModel): Boolean {
        // Both the service method and the status code must match, so the same status code coming
        // from another service is not treated as the child case.
        return model.serviceMethod == ServiceMethod.GET_VALIDATE_PASSENGER.methodId && model.statusCode == StatusCode.VALIDATE_PASSENGER_CHILD.code
    }

    /**
     * Error ordering: a child without an accompanying adult gets the child warning. An
     * availability error is retried once per search for international round trips. Otherwise a flight-not-found
     * status is handled for veteran passengers first, then students, then falls through to the
     * international search screen with the error text.
     */
    @Subscribe
    open fun onError(model: ErrorModel) {
        if (isChildWithNoAccompanying(model)) {
            showChildWarningDialog()
        } else if (model.serviceMethod == ServiceMethod.GET_AVAILABILITY.methodId) {
            // The repeat is built from pageData rather than this dialog's fields, and the flag
            // limits it to one repeat per search.
            if (isInternationalRoundTrip() && !isAvailabilityRetried) {
                isAvailabilityRetried = true
                getAvailabilityRequest()
            } else {
                // Only the flight-not-found status is acted on here. Any other availability error
                // leaves the sheet unchanged.
                if (model.statusCode == StatusCode.QUERY_SUCCESS_NOT_FOUND_FLIGHT.code) {
                    if (FlightUtil.hasVeteranPassenger(selectedPassengerTypes)) {
                        handleVeteranPassengerError()
                    } else if (hasStudentPassenger(selectedPassengerTypes)) {
                        handleStudentPassengerError()
                    } else {
                        showInternationalFlightSearchFragment(model.statusDesc)
                    }
                }

            }
        }
    }

    /**
     * Opens the international search screen with the error text, clearing the top of the stack and
     * adding it to the back stack, then closes this sheet.
     */
    private fun showInternationalFlightSearchFragment(errorDescription: String?) {
        val df = FRInternationalFlightSearch.newInstance(
            false, 0, true, null, errorDescription, null, true
        )
        showFragment(df, true, true)
        dismiss()
    }

    /**
     * Yes converts the student passengers to adults and searches again. The back button only
     * dismisses the dialog.
     */
    private fun handleStudentPassengerError() {
        DGWarning(baseActivity).apply {
            setTitle(Strings.getString(R.string.bxsdk_warning_title))
            setPositiveButtonText(Strings.getString(R.string.Yes))
            setNegativeButtonText(Strings.getString(R.string.SeatNotSelectedBack))
            setContentText(Strings.getString(R.string.StudentTypeFlightNotFound))
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    handleStudentPassengerErrorPositiveClick()
                }

                override fun onNegativeClicked() {
                    dismiss()
                }
            })
            show()
        }

    }

    /**
     * Replaces every ZS entry with adultPassenger, retyped to ADT. If it is already listed, the ZS
     * quantity is added to it; otherwise it takes the ZS quantity and is added. adultPassenger must have been set by
     * initPassengerTypeController before this runs.
     */
    private fun handleStudentPassengerErrorPositiveClick() {
        val passengerTypes = ArrayList<THYPassengerTypeReq>()
        for (child in pageData.passengerTypes) {
            if (child.passengerType == PassengerTypeCode.ZS) {
                // With pageData [ADT x1 as adultPassenger, ZS x2], the ADT entry is added first.
                // The ZS entry is then found already listed, so adultPassenger becomes ADT x3 and
                // the result is [ADT x3].
                adultPassenger!!.passengerType = PassengerTypeCode.ADT
                if (child !== adultPassenger && isListed(adultPassenger, pageData.passengerTypes, passengerTypes)) {
                    adultPassenger!!.quantity = adultPassenger!!.quantity + child.quantity
                } else {
                    adultPassenger!!.quantity = child.quantity
                    passengerTypes.add(adultPassenger!!)
                }
            } else passengerTypes.add(child)
        }
        // Both copies are updated before getAvailabilityRequest, which reads
        // pageData.passengerTypes.
        selectedPassengerTypes = passengerTypes
        pageData.passengerTypes = passengerTypes
        getAvailabilityRequest()
    }

    /**
     * Yes converts the veteran passengers to adults and searches again. No only dismisses the
     * dialog.
     */
    private fun handleVeteranPassengerError() {
        DGWarning(baseActivity).apply {
            setTitle(Strings.getString(R.string.bxsdk_warning_title))
            setPositiveButtonText(Strings.getString(R.string.Yes))
            setNegativeButtonText(Strings.getString(R.string.No))
            setContentText(Strings.getString(R.string.VeteranTypeFlightNotFound))
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    handleVeteranPassengerErrorPositiveClick()
                }

                override fun onNegativeClicked() {
                    dismiss()
                }
            })
            show()
        }

    }

    /**
     * Merges MRE quantities into adultPassenger in the same way as the student conversion, but
     * without retyping it, and then updates the visible rows to match.
     */
    private fun handleVeteranPassengerErrorPositiveClick() {
        val passengerTypes = ArrayList<THYPassengerTypeReq>()

        for (child in pageData.passengerTypes) {
            if (child.passengerType == PassengerTypeCode.MRE) {
                if (child !== adultPassenger && isListed(adultPassenger, pageData.passengerTypes, passengerTypes)) {
                    adultPassenger!!.quantity = adultPassenger!!.quantity + child.quantity
                } else {
                    adultPassenger!!.quantity = child.quantity
                    passengerTypes.add(adultPassenger!!)
                }
            } else passengerTypes.add(child)
        }

        selectedPassengerTypes = passengerTypes
        var count = 0
        // Every child is cast to CVPassengerRowView, which holds because
        // initPassengerTypeController adds only those rows. count starts at 0, so the ADT row
        // receives the MRE count only if it comes after the MRE row in the container.
        for (item in binding.bsDashboardLlPassengerContainer.children) {
            val cvPassengerRowView = (item as CVPassengerRowView)
            if (cvPassengerRowView.passengerType.type === PassengerTypeCode.MRE) {
                count = cvPassengerRowView.count
                cvPassengerRowView.setCount(0)
            }

            if (cvPassengerRowView.passengerType.type === PassengerTypeCode.ADT) {
                cvPassengerRowView.setCount(count)
            }
        }
        // Written before getAvailabilityRequest, which reads the passenger list from pageData.
        pageData.passengerTypes = passengerTypes
        getAvailabilityRequest()
    }

    /**
     * Agree carries on as if validation had passed. Tapping the content opens the
     * unaccompanied-children terms page, but only when THYAppData returns web info for that key.
     */
    private fun showChildWarningDialog() {
        val validatePassengerWarningDialog = DGMilesRules(baseActivity)
        validatePassengerWarningDialog.setTitle(Strings.getString(R.string.Warning))
        validatePassengerWarningDialog.setPositiveButtonText(Strings.getString(R.string.Agree))
        validatePassengerWarningDialog.setNegativeButtonText(Strings.getString(R.string.Cancel))
        validatePassengerWarningDialog.setContentText(
            Strings.getString(
                validatePassengerWarningDialog.baseActivity?.resources?.getString(R.string.ValidatePassengerWarningAnd)
            )
        )
        validatePassengerWarningDialog.setOnDialogListener(object :
            DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                // The null cast selects the GetValidatePassengerResponse overload. That handler
                // never reads its argument, so it builds the flight item and continues to
                // availability.
                onResponse(null as GetValidatePassengerResponse?)
            }
        })

        validatePassengerWarningDialog.setOnContentClickListener {
            val webUnaccompaniedUnacContentInfo: THYWebInfo =
                THYAppData.getInstance().getWebUrl("UnaccompaniedChildren") ?: return@setOnContentClickListener
            showFragment(
                FragmentFactory.Builder(
                    FRWebPage.newInstance(
                        Strings.getString(R.string.TermsAndConditions),
                        webUnaccompaniedUnacContentInfo.url,
                        true
                    )
                ).setAnimation(AnimationType.ENTER_FROM_RIGHT).build(), true
            )
        }

        validatePassengerWarningDialog.show()
    }

    @Subscribe
    fun onResponse(response: CheckKycStatusResponse?) {
        // A null response or missing result info counts as false, and no dialog is shown.
        val statusMessage = response?.resultInfo?.userVerified.getOrFalse()

        if (statusMessage) {
            // The dialog appears only when userVerified is true. Continue closes this sheet and
            // then starts the KYC screen.
            DialogUtils.showMessageDialogWithButtons(
                baseActivity, Strings.getString(R.string.Attentions),
                Strings.getString(R.string.AwardTicketKycStatusDesc),
                Strings.getString(R.string.Continue),
                Strings.getString(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        dismiss()
                        startKycFlow()
                    }
                })
        }
    }


    private fun startKycFlow() {
        val bundle = Bundle()
        // Starts ACKyc with from_profile set to false.
        bundle.putBoolean("from_profile", false)
        baseActivity?.startActivity(ACKyc::class.java, bundle)
    }

    /**
     * Requires departureDate to be set, and for round trips returnDate too, as well as the
     * controller. It writes the flight item, the passenger list and the trip type into pageData
     * before any check, so they stay in pageData even when the business limit stops the search.
     */
    @Subscribe
    fun onResponse(response: GetValidatePassengerResponse?) {
        val flightItem = FlightItem()
        flightItem.setSelectedFrom(selectedFrom)
        flightItem.setSelectedTo(selectedTo)
        flightItem.setDepartureDate(departureDate!!.time)
        if (tripType == TripType.ROUNDTRIP) flightItem.returnDate = returnDate!!.time
        else flightItem.setReturnDate(null)
        pageData.flightItem = flightItem
        pageData.passengerTypes = controller!!.passengerItems
        pageData.tripType = tripType
        // Business international round trips allow at most four passengers who are not infants.
        // For example, 3 adults, 2 children and 1 infant count as 6 minus 1, which is 5, so the
        // search stops with a warning.
        if (pageData.isBusinessSelected && isInternationalRoundTrip()) {
            val passengerCountWithoutInfant = getPassengerCountWithoutInfantType(controller!!.passengerItems)
            if (passengerCountWithoutInfant > 4) {
                DialogUtils.showMessageDialog(
                    baseActivity, Strings.getString(R.string.BusinessPassengersBookingLimitWarning)
                )
                return
            }
        }

        // Award searches go to the miles flight search screen without an availability request. All
        // other searches clear the repeat flag and request availability.
        if (pageData.isAward) {
            showFragment(FRFlightSearch.newInstance(false, null, null, null), true, true)
            dismiss()
        } else {
            isAvailabilityRetried = false
            getAvailabilityRequest()
        }
    }

    /**
     * Built entirely from pageData, including its departure and arrival ports, its dates and its
     * passenger list, rather than from this dialog's selectedFrom, selectedTo or Calendar fields.
     */
    private fun getAvailabilityRequest() {
        val selectedFromPort = pageData.departurePort
        val selectedToPort = pageData.arrivalPort
        enqueue(
            BookingUtil.getAvailabilityRequest(
                false,
                selectedFromPort,
                selectedToPort,
                DateUtil.getFormatedDateAsEn(
                    pageData.departureDate
                ),
                DateUtil.getFormatedDateAsEn(
                    pageData.returnDate
                ),
                false,
                baseActivity!!.moduleType,
                pageData.tripType,
                pageData.isDomesticFlight,
                pageData.isBusinessSelected,
                pageData.passengerTypes,
                binding.bsDashboardCbExtraSeat.isChecked,
                true
            )
        )
    }

    /**
     * Starts from the controller's total rather than summing the given list, then subtracts every
     * infant quantity in the list.
     */
    private fun getPassengerCountWithoutInfantType(passengerList: ArrayList<THYPassengerTypeReq>): Int {
        var selectedPassengerTotalCount = controller!!.selectedTotalCount
        for (passengerType in passengerList) {
            if (passengerType.typeCode == PassengerTypeCode.INF) {
                selectedPassengerTotalCount -= passengerType.quantity
            }
        }
        return selectedPassengerTotalCount
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityResponse?) {
        // When availability info is present, the extra-seat choice is stored in pageData (always
        // false for multi-city) and the three popup flags are copied from the response.
        if (response?.availabilityInfo != null) {
            if (tripType != TripType.MULTICITY) pageData.setExtraSeatSelected(binding.bsDashboardCbExtraSeat.isChecked)
            else pageData.setExtraSeatSelected(false)
            val originDestinationInformations =
                response.availabilityInfo!!.originDestinationInformations

            pageData.setEcoFlyExtraFlyComparingPopupActive(response.availabilityInfo!!.isEcoFlyExtraFlyComparingPopupActive)
            pageData.setEcoFlyPrimeFlyComparingPopupActive(response.availabilityInfo!!.isEcoFlyPrimeFlyComparingPopupActive)
            pageData.setCancellationWithin24HoursPopupActive(response.availabilityInfo!!.isCancellationWithin24HoursPopupActive)
            if (originDestinationInformations != null) {
                // The first leg is the outbound and the second leg, if there is one, is the
                // return. An empty list gives null for both.
                val departureOnd = if (originDestinationInformations.isNotEmpty()) originDestinationInformations[0] else null
                val returnOnd = if (originDestinationInformations.size > 1) originDestinationInformations[1] else null
                GA4Util.sendHomePageFlightSearchEvent(
                    context, pageData, "modify search"
                )

                // A non-empty not-found message opens the error version of the domestic or
                // international screen, tagged FRFlightSearch. Otherwise the normal screen opens.
                // The international normal screen needs a non-null outbound leg.
                if (response.availabilityInfo!!.flightNotFoundMessage != null && response.availabilityInfo!!.flightNotFoundMessage.length > 0) {
                    if (pageData.isDomesticFlight) {
                        val df = FRDomesticFlightSearch.newErrorInstance(
                            false,
                            departureOnd,
                            returnOnd,
                            response.availabilityInfo!!.flightNotFoundMessage,
                            response.availabilityInfo!!.passengerTypeFareMessage,
                            true
                        )
                        showFragment(df, "FRFlightSearch")
                    } else {
                        val df = FRInternationalFlightSearch.newErrorInstance(
                            response,
                            false,
                            departureOnd,
                            returnOnd,
                            response.availabilityInfo!!.flightNotFoundMessage,
                            true
                        )
                        showFragment(df, "FRFlightSearch")
                    }
                } else {
                    if (pageData.isDomesticFlight) {

                        val df = FRDomesticFlightSearch.newInstance(
                            false,
                            departureOnd,
                            returnOnd,
                            response.availabilityInfo!!.passengerTypeFareMessage,
                            true
                        )
                        showFragment(df, true, true)
                    } else {
                        val df = FRInternationalFlightSearch.newInstance(
                            response, false, departureOnd!!, returnOnd, true
                        )
                        showFragment(df, true, true)
                    }
                }
                // The sheet is dismissed only while its activity is neither destroyed nor
                // finishing.
                if (!baseActivity!!.isDestroyed && !baseActivity!!.isFinishing) dismiss()
            }
        } else if (isInternationalRoundTrip() && !isAvailabilityRetried) {
            isAvailabilityRetried = true
            getAvailabilityRequest()
        } else {
            // After the repeat, or for any other search, only a not-found status with a student
            // passenger leads to a dialog. Every other empty response leaves the sheet unchanged.
            if (response != null && response.statusCode == StatusCode.QUERY_SUCCESS_NOT_FOUND_FLIGHT.code && hasStudentPassenger(
                    selectedPassengerTypes
                )
            ) {
                val dialog = DGWarning(context)
                dialog.setTitle(Strings.getString(R.string.bxsdk_warning_title))
                dialog.setPositiveButtonText(Strings.getString(R.string.Yes))
                dialog.setNegativeButtonText(Strings.getString(R.string.SeatNotSelectedBack))

                dialog.setContentText(Strings.getString(R.string.StudentTypeFlightNotFound))
                dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
                    // Same as the error path: each ZS entry is replaced by adultPassenger, retyped
                    // to ADT with the ZS quantity, and the search is sent again.
                    override fun onPositiveClicked() {
                        handleStudentPassengerErrorPositiveClick()
                    }

                    override fun onNegativeClicked() {
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Shows the fragment under the given tag through baseActivity, which must be set.
     */
    fun showFragment(df: Fragment?, tag: String?) {
        baseActivity!!.showFragment(df, tag)
    }

    open fun showFragment(baseFragmentFactory: FragmentFactory?, isAddBackStack: Boolean) {
        baseActivity!!.showFragment(baseFragmentFactory, true)
    }

    /**
     * Forwards both flags unchanged to baseActivity, which must be set.
     */
    open fun showFragment(fragment: Fragment?, clearTop: Boolean, isAddBackStack: Boolean) {
        baseActivity!!.showFragment(fragment, clearTop, isAddBackStack)
    }

    /**
     * Compares by identity, not equality, and skips null lists. For example, an equal but separate
     * THYPassengerTypeReq object is not counted as listed.
     */
    private fun isListed(item: THYPassengerTypeReq?, vararg lists: List<THYPassengerTypeReq>?): Boolean {
        return lists.any { list -> list?.any { it === item } == true }
    }

    private fun hasStudentPassenger(passengerList: ArrayList<THYPassengerTypeReq>?): Boolean {
        // A null or empty list never has a student passenger.
        if (passengerList == null || passengerList.isEmpty()) {
            return false
        }
        return passengerList.any { child -> child.passengerType == PassengerTypeCode.ZS }
    }
}
