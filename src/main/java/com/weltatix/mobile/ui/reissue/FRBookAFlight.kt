/*
 * Screen for adding a flight to an existing reservation: the user picks an origin, a destination
 * and one departure date, then goes on to a domestic or an international search screen. Selection
 * state lives in FRBookAFlightViewModel: ports, the departure Calendar, restrictions, passenger
 * count and page data. The fragment writes choices into it and observes its LiveData for the
 * passenger count and whether Continue is enabled. Cities arrive as Otto events and trigger
 * checkRestrictions. That method queries the Room route-restriction DAO off the main thread and
 * sends an availability request, whose response also comes back as an Otto event and is added to
 * the same restriction list. Rx disposables are collected in the view model and disposed in
 * onDestroy.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.squareup.timessquare.CalendarPickerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrReissueBookingAFlightBinding
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.responses.model.GetAvailabilityInfoByOndResponse
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.reissue.viewmodel.FRBookAFlightViewModel
import com.weltatix.mobile.ui.reissue.yus.FRDomesticAddFlight
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

class FRBookAFlight:
    FRDashboardBase<FrReissueBookingAFlightBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the selected ports and departure date survive
     * configuration changes.
     */
    private val viewModel: FRBookAFlightViewModel by viewModels()

    companion object {
        // Creates the fragment with an empty Bundle; no arguments are passed in.
        @JvmStatic
        fun newInstance(): FRBookAFlight {
            val args = Bundle()
            val fragment = FRBookAFlight()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getToolbarProperties() = super.getToolbarProperties().apply {
        isUseToolbarElevation = true
        color = ToolbarProperties.ToolbarColor.BLACK
        title = getStrings(R.string.BookFlight)
    }

    override fun getLayoutId() = R.layout.fr_reissue_booking_a_flight

    override fun getGAScreenName() =
        "My_Trips_Manage_Reservation_Manage_Menu_Add_Flight"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the base class's pageData is not a PageDataReissue. It runs before
        // any other view model call in this method.
        viewModel.setPageData(pageData as PageDataReissue)
        setObservers()
        setOnClickListeners()

        // Must be set before checkRestrictions runs, because that method reads getDataBase() to
        // query route restrictions.
        viewModel.setDataBase(THYRoomDatabase.getTHYDatabase(requireContext()))

        // First calendar range runs from now to 354 days ahead. setupCalendar re-initialises it
        // below with a start date at midnight.
        val defaultEndDate = Calendar.getInstance()
        defaultEndDate.add(Calendar.DAY_OF_YEAR, 354)

        val defaultStartDate = Calendar.getInstance()

        calendarPickerView!!.init(
            defaultStartDate.time, defaultEndDate.time, DateUtil.getDefaultLocaleArabicAsAr()
        ).inMode(CalendarPickerView.SelectionMode.SINGLE)

        Utils.setColorFilterForDrawable(
            R.color.gray.asColor(requireContext()), imDeparture
        )
        Utils.setColorFilterForDrawable(
            R.color.gray.asColor(requireContext()), imArrival
        )

        // Underline indicators start collapsed to zero width; hidePassenger later animates the
        // departure one to full width.
        viDeparture!!.scaleX = 0f
        viReturn!!.scaleX = 0f
        viDateDeparture!!.scaleX = 0f
        viDateReturn!!.scaleX = 0f

        setupCalendar()
        setTravelerPassengers()

        // Done stays unclickable until both ports are known; the enable-continue observer can also
        // change this later.
        btnDone!!.isClickable = false
        if (viewModel.getSelectedFromPort() != null && viewModel.getSelectedToPort() != null) {
            btnDone!!.isClickable = true
        }

        // Restores the labels for ports already held in the view model, for example when the view
        // is recreated.
        viewModel.getSelectedFromPort()?.let {
            setFromText(viewModel.getSelectedFromPort())
        }

        viewModel.getSelectedToPort()?.let {
            setToText(viewModel.getSelectedToPort())
        }

        viewModel.setPassengerSize()
    }

    private fun setTravelerPassengers() {
        binding.frSummaryLlTravelerPassenger.setVisibility(View.VISIBLE)
        RecyclerAdapterUtil.setAdapter(
            binding.frSummaryRvTravelerPassenger,
            viewModel.getAdapter(), null, null, false
        )
    }

    @Subscribe
    fun onCitySelected(selectedCity: THYPort) {
        // Otto events are ignored while paused, so no views are touched then.
        if (isActivityPaused()) {
            return
        }
        // isFromClicked comes from the base class and decides whether the city fills the origin or
        // the destination.
        if (isFromClicked) {
            viewModel.setSelectedFrom(selectedCity)
            setFromText(viewModel.getSelectedFromPort())
            checkRestrictions()

            if (viewModel.getSelectedToPort() != null) {
                // Clicking the dates row hides the passenger panel, but only once both ports are
                // set.
                binding.frDashboardLlDates.performClick()
            }
        } else {
            viewModel.setSelectedTo(selectedCity)
            setToText(viewModel.getSelectedToPort())
            binding.frSummaryRlPassengerCount.setVisibility(View.GONE)
            calendarPickerView!!.visibility = View.VISIBLE
            checkRestrictions()

            if (viewModel.getSelectedFromPort() != null) {
                binding.frDashboardLlDates.performClick()
            }
        }
    }

    private fun setupCalendar() {
        val defaultEndDate = Calendar.getInstance()
        defaultEndDate.add(Calendar.DAY_OF_YEAR, 354)

        // The default departure is tomorrow: now plus one day, e.g. 10 March becomes 11 March.
        if (viewModel.getDepartureDateValue() == null) {
            viewModel.setDepartureDate(Calendar.getInstance())
            viewModel.getDepartureDateValue()!!
                .add(Calendar.DAY_OF_MONTH, 1)
        }

        DateUtil.setToMidnight(viewModel.getDepartureDateValue())
        fdvDeparture!!.setCalendar(viewModel.getDepartureDateValue())

        val defaultStartDate = DateUtil.setToMidnight(Date())

        val initializer = calendarPickerView!!
            .init(
                defaultStartDate,
                defaultEndDate.time,
                DateUtil.getDefaultLocaleArabicAsAr()
            )
            .inMode(CalendarPickerView.SelectionMode.SINGLE)
        // Preselects the stored departure date so the picker opens on it.
        initializer.withSelectedDate(viewModel.getDepartureDateValue()!!.getTime())

        calendarPickerView!!.setOnDateSelectedListener(object :
            CalendarPickerView.OnDateSelectedListener {
            // The `date` argument is ignored. The first selected date is copied into the view
            // model's existing Calendar, which in SINGLE mode holds at most one date.
            override fun onDateSelected(date: Date) {
                viewModel.getDepartureDateValue()!!
                    .time = calendarPickerView!!.getSelectedDates()[0] as Date

                fdvDeparture!!.setCalendar(viewModel.getDepartureDateValue())
                setDepartureDateViews()
            }

            override fun onDateUnselected(date: Date) {
            }
        })
        calendarPickerView!!.setTypeface(TypeFaces.getFont(context, FontType.NORMAL))
    }

    /**
     * Called by the base class; the view model then updates the enable-continue LiveData observed
     * in setObservers.
     */
    override fun controlSearchVisibility() {
        viewModel.controlContinue()
    }

    fun setOnClickListeners() {
        // The base class handles the chosen ports first, then page data is saved. isDomestic picks
        // which search screen follows.
        binding.frDashboardBtnDone.setOnClickListener {
            super.onClickedDateDone(viewModel.getSelectedFromPort(), viewModel.getSelectedToPort())
            viewModel.setPageData()

            if (viewModel.isDomestic()) {
                showFragment(FRDomesticAddFlight.newInstance())
            } else {
                showFragment(FRAddFlightSearch.newInstance())
            }
        }

        binding.frDashboardLlDates.setOnClickListener {
            if (viewModel.getSelectedFromPort() != null && viewModel.getSelectedToPort() != null) {
                // Hides the passenger panel only while it is visible, so its slide-out animation
                // does not run twice.
                if (rlPassenger!!.getVisibility() == View.VISIBLE) {
                    hidePassenger()
                }
            }
        }

        binding.frDashboardLlFrom.setOnClickListener { super.onClickFrom(viewModel.getSelectedToPort()) }
        binding.frDashboardLlTo.setOnClickListener { super.onClickedTo(viewModel.getSelectedFromPort()) }

        binding.frSummaryRlPassengerCount.setOnClickListener {
            // Toggles the traveler list and turns the arrow half a turn: 180→360 when collapsing,
            // 0→180 when expanding.
            if (binding.frSummaryLlTravelerPassenger.isExpanded()) {
                binding.frSummaryLlTravelerPassenger.collapse(true)
                Utils.rotateView(binding.frSummaryImArrow, 180, 360)
            } else {
                binding.frSummaryLlTravelerPassenger.expand(true)
                Utils.rotateView(binding.frSummaryImArrow, 0, 180)
            }
        }

        binding.frDashboardLlPortChange.setOnClickListener {
            // Swap origin and destination
            if (viewModel.getSelectedFromPort() != null && viewModel.getSelectedToPort() != null) {
                // Deep clones keep origin and destination from sharing one instance; temp holds
                // the old origin during the swap. The base onClickedPortChange is still called
                // when either port is null.
                val temp: THYPort? = Utils.deepClone(viewModel.getSelectedFromPort())
                viewModel.setSelectedFrom(Utils.deepClone(viewModel.getSelectedToPort()) as THYPort)
                viewModel.setSelectedTo(Utils.deepClone(temp) as THYPort)
            }

            onClickedPortChange(viewModel.getSelectedFromPort(), viewModel.getSelectedToPort())
        }
    }

    fun setObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.getPassengerSize().observe(viewLifecycleOwner, { t -> binding.frSummaryTvPassengerCount.text = t.toString() })
        viewModel.getEnableContinue().observe(viewLifecycleOwner) { t ->
            btnDone!!.setClickable(t)
            // Only the enabled state is styled; false just makes the button unclickable and leaves
            // its look unchanged.
            if (t) {
                btnDone!!.setTextAppearance(
                    R.style.TextNormal,
                    FontType.BOLD
                )
                btnDone!!.setBackgroundResource(R.drawable.button_red)
            }
        }
    }

    override fun checkRestrictions() {
        // Exits when canCheckRestrictions() returns true. Otherwise both ports are dereferenced
        // with !! below, so both must be set by then.
        if (viewModel.canCheckRestrictions()) {
            return
        }

        // Clears old restrictions before the database result and the availability messages add new
        // ones.
        viewModel.setRestrictions(arrayListOf())

        val disposable = viewModel.getDataBase().routeRestrictionDao()
            .getRestriction(viewModel.getSelectedFromPort()!!.code, viewModel.getSelectedToPort()!!.code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ restriction ->
                if (viewModel.getDepartureDateValue()!!.time.getTime() >= restriction.startDate.time) {
                    // A departure inside [startDate, endDate], inclusive, is recorded and moved to
                    // the day after endDate. For example, a 1–5 June restriction moves a 3 June
                    // departure to 6 June. This callback runs later on the main thread, after the
                    // calendar code below has already run with the unshifted date.
                    if (viewModel.getDepartureDateValue()!!.time.getTime() <= restriction.endDate.time) {
                        viewModel.addRestriction(restriction)
                        viewModel.getDepartureDateValue()!!.timeInMillis = restriction.endDate.time
                        viewModel.getDepartureDateValue()!!.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }

                setCalendarSelectableFilter(restriction)
                setCalendarInvalidDateSelectedListener(restriction)
            }, {
                // On error the picker falls back to no selectable filter and no invalid-date
                // listener.
                calendarPickerView!!.setDateSelectableFilter(null)
                calendarPickerView!!.setOnInvalidDateSelectedListener(null)
            })
        // Kept in the view model's composite so onDestroy can dispose it.
        viewModel.addComposite(disposable)

        // Requests availability messages for the route; the reply comes back through onResponse.
        SendAvailabilityInfoByOndRequest()

        val defaultEndDate = DateUtil.getNextYear()

        val defaultStartDate = Calendar.getInstance()

        // A departure on or after the next-year bound is reset to the current time.
        if (viewModel.getDepartureDateValue()!!.time.getTime() >= defaultEndDate.time.getTime()) {
            viewModel.getDepartureDateValue()!!.timeInMillis = defaultStartDate.timeInMillis
        }

        fdvDeparture!!.setCalendar(viewModel.getDepartureDateValue()!!)

        val initializer = calendarPickerView!!.init(
            defaultStartDate.time, defaultEndDate.time, DateUtil.getDefaultLocaleArabicAsAr()
        )
            .inMode(CalendarPickerView.SelectionMode.SINGLE)
        initializer.withSelectedDate(viewModel.getDepartureDateValue()!!.getTime())
    }

    fun SendAvailabilityInfoByOndRequest() {
        // moduleType comes from the base class; its enum name is sent with the request.
        enqueue(viewModel.getAvailabilityInfoByOndRequest(moduleType.name))
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityInfoByOndResponse?) {
        // Nothing happens for a null response or null messages. Otherwise each message becomes a
        // RouteRestriction with only the third constructor argument set, and the whole accumulated
        // list is shown.
        response?.resultInfo?.messages?.let {
            it.forEach {
                viewModel.addRestriction(RouteRestriction(null, null, it, null, null))
            }
            showRestrictions(viewModel.getRestrictionsList())
        }
    }

    private fun hidePassenger() {
        // Slides the panel down by its own height over 300 ms, with fillAfter holding the end
        // position. Visibility is set to GONE right away.
        val hideAnimation: Animation = TranslateAnimation(
            0f, 0f, 0f, rlPassenger!!.height.toFloat()
        )
        hideAnimation.duration = 300
        hideAnimation.fillAfter = true

        rlPassenger!!.startAnimation(hideAnimation)
        rlPassenger!!.isClickable = false
        rlPassenger!!.visibility = View.GONE
        btnDone!!.isClickable = true
        btnDone!!.visibility = View.VISIBLE
        // Scrolls the calendar to the departure date, highlights the departure field in blue and
        // shows only its underline.
        calendarPickerView!!.scrollToDate(viewModel.getDepartureDateValue()!!.time)
        llDates!!.setElevation(
            resources.getDimensionPixelSize(R.dimen.unit12).toFloat()
        )
        fdvDeparture!!.setTextColor(R.color.text_blue.asColor(requireContext()))
        fdvReturn!!.setTextColor(R.color.text_black.asColor(requireContext()))
        viDateDeparture!!.animate().scaleX(1f).setDuration(200)
        viDateReturn!!.animate().scaleX(0f).setDuration(200)
    }

    override fun onDestroy() {
        // Disposes pending Rx work in the view model before the base class tears down.
        viewModel.dispose()
        super.onDestroy()
    }
}
