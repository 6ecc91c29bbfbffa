/*
 * Hosts the multi-city and stopover flight search step: the user builds a list of flight legs,
 * picks airports and a departure date for each, then submits. The view model owns that list of
 * FlightItem legs. A ViewPager shows one page per leg, and its current index selects which leg the
 * calendar and restriction checks act on. Button clicks and Otto event-bus responses change the
 * list, then call setPagerAdapter, setupCalendar and onActionControl to redraw. The companion flag
 * isStopOver picks the mode and is shared by all instances.
 */
package com.weltatix.mobile.ui.booking.multicity

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.squareup.timessquare.CalendarPickerView
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.BookingMultiCityPagerAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrBookingMultiCityBinding
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.responses.GetMCFlightLimitResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.GetStopOverDetailsResponse
import com.weltatix.mobile.network.responses.model.GetAvailabilityInfoByOndResponse
import com.weltatix.mobile.ui.booking.FRBaseAvailability
import com.weltatix.mobile.ui.booking.FRDashboard
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.stopover.BSStopOverInfo
import com.weltatix.mobile.ui.booking.stopover.FRStopOverDetails
import com.weltatix.mobile.ui.booking.stopover.FRStopOverNotAvailable
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.MultiCityPortSelectedEvent
import com.weltatix.mobile.ui.booking.viewmodel.FRMultiCityViewModel
import com.weltatix.mobile.ui.booking.viewmodel.FRMultiCityViewModelFactory
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.TPageChangeListener
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Date

class FRMultiCity : FRDashboardBase<FrBookingMultiCityBinding>() {

    /**
     * Assigned in onCreate, so it must not be touched earlier or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModel: FRMultiCityViewModel
    private var thyRoomDatabase: THYRoomDatabase? = null
    /**
     * Created once in setPagerAdapter and kept on the fragment, so it survives view recreation and
     * is reattached to the new pager.
     */
    var adapter: BookingMultiCityPagerAdapter? = null
    /**
     * Null until the passenger type response arrives; it is then passed on to the passenger count
     * or stopover details screen.
     */
    var getPassengerTypeResponse: GetPassengerTypeResponse? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_multi_city
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.iconType = ToolbarProperties.IconType.MENU
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.title = getStrings(R.string.BookFlight)
        toolbarProperties.color = ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL
        return toolbarProperties
    }

    /**
     * Back closes the whole host activity instead of popping this fragment.
     */
    override fun onBackPressed() {
        baseActivity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory gets the page data, which must be a PageDataBooking or the cast throws; the
        // provider is scoped to this fragment, so a configuration change returns the same view
        // model.
        viewModel = ViewModelProvider(this, FRMultiCityViewModelFactory(pageData as PageDataBooking)).get(
                FRMultiCityViewModel::class.java)

        setPageData((pageData as PageDataBooking))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isBackPopStack becomes true in onDestroyView, so restoring and resetting the legs only
        // happens on the first view; returning from the back stack keeps the view model's current
        // selection.
        if (viewModel.isBackPopStack.not()) {
            viewModel.initializeSelectedItems(
                LocalPersistence.getInstance(baseContext)
                    .get(savedInstanceState))
            // Unless the flow is returning to the dashboard, the restored list is trimmed to a
            // single leg.
            if (!FRBaseAvailability.isReturnToDashboard) removeAllSelectedFlights()
        }

        thyRoomDatabase = THYRoomDatabase.getTHYDatabase(requireContext())
        setOnClickListeners()
        viewModel.adapter
        ImageUrlUtil.loadImageIntoView(context, "BANNER_STOPOVER_LOGO", binding.frMulticityIvStopOver)
        // The answer arrives in onResponse(GetMCFlightLimitResponse) and sets the leg limit that
        // handleAddFlightButtonClick checks.
        getMCFlightLimitRequest()
        // Every tab underline starts collapsed; scaleAnimation or onActionControl later grows the
        // active one to full width.
        scaleScreen()

        // With stopover off, its tab is hidden and the other three tabs split the screen width
        // evenly, e.g. 1080 px wide gives 360 px each.
        if (THYApp.getInstance().isStopOverActive.not()) {
            binding.frDashboardFlStopOver.visibility = View.GONE
            val display: Display = baseActivity.windowManager.defaultDisplay
            val size = DisplayMetrics()
            display.getMetrics(size)
            val width = size.widthPixels / 3
            binding.frDashboardFlOneWay.layoutParams.width = width
            binding.frDashboardFlRoundTrip.layoutParams.width = width
            binding.frDashboardFlMulticity.layoutParams.width = width
        }

        if (isStopOver) setUIForStopOver() else setUIForMultiCity()

        // With no selected leg the dashboard is shown in place of this screen, so the pager and
        // calendar are never built.
        if (viewModel.isSelectedItemNull()) {
            showFragment(FRDashboard.newInstance(), AnimationType.ENTER_WITH_ALPHA, false)
        } else {
            setPagerAdapter()
            setupCalendar()
        }
    }

    private fun getMCFlightLimitRequest() {
        enqueue(Utils.getMCFlightLimitRequest())
    }

    private fun scaleScreen() {
        binding.frDashboardViDateDeparture.scaleX = 0f
        binding.frDashboardViOneWay.scaleX = 0f
        binding.frDashboardViRoundTrip.scaleX = 0f
        binding.frDashboardViMultiCity.scaleX = 0f
        binding.frDashboardViStopover.scaleX = 0f
    }

    private fun setUIForMultiCity() {
        binding.frDashboardTvStopover.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)
        binding.frDashboardTvMultiCity.setTextAppearance(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        binding.frDashboardBtnAddFlight.visibility = View.VISIBLE
        binding.linearLayout8.visibility = View.GONE
        viewModel.clearStopOverData()
        scaleAnimation(binding.frDashboardViMultiCity)
        onActionControl()
    }

    private fun setUIForStopOver() {
        binding.frDashboardTvStopover.setTextAppearance(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        binding.frDashboardTvMultiCity.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD)
        binding.frDashboardBtnAddFlight.visibility = View.GONE
        binding.linearLayout8.visibility = View.VISIBLE
        scaleAnimation(binding.frDashboardViStopover)
        onActionControl()
        scrollHorizontal()
    }

    private fun scaleAnimation(view: View) {
        // Picking either the multi-city or stopover underline collapses the other one; any other
        // view is only expanded.
        when (view.id) {
            binding.frDashboardViMultiCity.id -> {
                binding.frDashboardViStopover.animate().scaleX(0f).setDuration(300)
                view.animate().scaleX(1f).setDuration(300)
            }
            binding.frDashboardViStopover.id -> {
                binding.frDashboardViMultiCity.animate().scaleX(0f).setDuration(300)
                view.animate().scaleX(1f).setDuration(300)
            }
            else -> {
                view.animate().scaleX(1f).setDuration(300)
            }
        }
    }

    /**
     * Called directly with null after the UI or list changes, and by the event bus when a port is
     * picked on a page; each call recomputes the add, done and delete button states from the view
     * model.
     */
    @Subscribe
    fun onActionControl(event: MultiCityPortSelectedEvent? = null) {
        viewModel.setSelectedItem(event)

        if (viewModel.isAddFlightEnable()) {
            binding.frDashboardBtnAddFlight.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frDashboardBtnAddFlight.setBackgroundResource(R.drawable.button_black)
            binding.frDashboardBtnAddFlight.isClickable = true
        } else {
            binding.frDashboardBtnAddFlight.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frDashboardBtnAddFlight.setBackgroundResource(R.drawable.button_gray)
            binding.frDashboardBtnAddFlight.isClickable = false
        }

        // In stopover mode, Done is enabled as soon as another leg could be added, not only when
        // the view model reports the selection as complete.
        if (viewModel.isDoneFlightEnable() || (viewModel.isAddFlightEnable() && isStopOver)) {
            binding.frDashboardBtnDone.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frDashboardBtnDone.setBackgroundResource(R.drawable.button_red)
            binding.frDashboardBtnDone.isClickable = true
        } else {
            binding.frDashboardBtnDone.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frDashboardBtnDone.setBackgroundResource(R.drawable.button_gray)
            binding.frDashboardBtnDone.isClickable = false
        }

        // Delete is disabled at zero or one leg, so the pager never runs out of pages through this
        // button.
        if (viewModel.isSelectedItemListEmptyOrOneItem()) {
            binding.frDashboardTvDeleteFlight.setTextAppearance(R.style.TextSmall_Gray, FontType.NORMAL)
            binding.frDashboardTvDeleteFlight.isClickable = false
        } else {
            binding.frDashboardTvDeleteFlight.setTextAppearance(R.style.TextSmall_Red, FontType.NORMAL)
            binding.frDashboardTvDeleteFlight.isClickable = true
        }

        if (viewModel.isSelectedItemListNotEmpty() && viewModel.isSelectedToEmpty()) {
            binding.frDashboardViDateDeparture.animate().scaleX(1f).setDuration(200)
            fdvDeparture!!.setTextColor(resources.getColor(R.color.text_blue))
            binding.frDashboardViDateDeparture.animate().scaleX(1f).setDuration(200)
        }

        // Only a port selection triggers the restriction lookup; a null call clears the filter and
        // listener so every date in range is selectable again.
        if (event != null) {
            checkRestrictions()
        } else {
            calendarPickerView!!.setDateSelectableFilter(null)
            calendarPickerView!!.setOnInvalidDateSelectedListener(null)
        }
    }

    /**
     * Works on the leg at the current pager index and returns early when the view model finds its
     * ports and date valid. Otherwise it resets the departure date, looks up a stored route
     * restriction, reapplies the range and then applies the restriction to the calendar.
     */
    override fun checkRestrictions() {
        val selectedPos = getSelectedPos()
        val selectedFromCityPort = viewModel.getSelectedFrom(selectedPos)
        val selectedToCityPort = viewModel.getSelectedTo(selectedPos)
        val flightItem = viewModel.getFlightItem(selectedPos)

        if (viewModel.portsAndDateValid(selectedFromCityPort, selectedToCityPort,
                flightItem)) return
        viewModel.initializeDepartureDate(selectedPos)
        val room = viewModel.getTHYRoomRestriction(selectedFromCityPort, selectedToCityPort)
        var getRoomRestrictions: Disposable? = null
        // The lookup may return null, in which case no filter is installed and the calendar only
        // gets the range below.
        room?.let {
            getRoomRestrictions = room.subscribe({ thyRouteRestriction: RouteRestriction ->
                val departureTime = viewModel.getDepartureDateValue()!!.time
                if (viewModel.dateSelectableForRestriction(departureTime, thyRouteRestriction))
                    viewModel.setRestrictionInfo(thyRouteRestriction, selectedPos)

                // The filter negates the view model check, so a date for which
                // dateSelectableForRestriction is true cannot be picked.
                calendarPickerView!!.setDateSelectableFilter { date ->
                    !viewModel.dateSelectableForRestriction(
                            date!!, thyRouteRestriction)
                }

                // Tapping such a blocked date adds the restriction to the view model's list.
                calendarPickerView!!.setOnInvalidDateSelectedListener { date ->
                    if (viewModel.dateSelectableForRestriction(
                            date!!, thyRouteRestriction))
                        viewModel.getRestrictionsValue().add(thyRouteRestriction)
                }
            }, {
                calendarPickerView!!.setDateSelectableFilter(null)
                calendarPickerView!!.setOnInvalidDateSelectedListener(null)
            })
        }

        // Tracking the subscription lets onDestroy dispose it together with the others.
        getRoomRestrictions?.let {
            viewModel.compositeDisposable.add(it)
        }

        // A departure date at or past the view model's initializeCalendar value is moved back to
        // the start of the selectable range.
        if (viewModel.getDepartureDateValue()!!.time
                .compareTo(viewModel.initializeCalendar().time) >= 0) {
            viewModel.getDepartureDateValue()!!.time = viewModel.getStartCallValue()!!.time
        }

        fdvDeparture?.setCalendar(viewModel.getDepartureDateValue())
        // Redraws the picker between the start and end values with the departure date as its
        // single selection and no highlighted dates.
        DateUtil.setSingleDateSelection(
                viewModel.getStartCallValue()?.time, viewModel.getEndCallValue()?.time,
                viewModel.getDepartureDateValue()?.time, calendarPickerView, arrayListOf(),
                viewModel.getLocaleLanguage(), viewModel.getCalendarPickerMode())
    }

    fun scrollHorizontal() {
        // The 100 ms delay lets layout finish before scrolling 500 px right, bringing the stopover
        // tab into view.
        binding.horizontalScrollView.postDelayed({
            binding.horizontalScrollView.smoothScrollBy(500, 0)
        }, 100)
    }

    fun setPagerAdapter() {
        if (viewModel.checkSelectedItemSize()) {
            binding.frDashboardIndicator.visibility = View.GONE
        } else {
            binding.frDashboardIndicator.visibility = View.VISIBLE
        }
        // The adapter and page listener are attached only when either is missing, e.g. after the
        // view is recreated, so each ViewPager gets one listener.
        if (this.adapter == null || binding.frDashboardVpPortSelection.adapter == null) {
            if (adapter == null) {
                adapter = BookingMultiCityPagerAdapter(
                    childFragmentManager, viewModel.getSelectedItemsValue())
            }
            binding.frDashboardVpPortSelection.adapter = adapter
            binding.frDashboardIndicator.setViewPager(binding.frDashboardVpPortSelection)
            binding.frDashboardVpPortSelection
                .addOnPageChangeListener(object : TPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        setupCalendar()

                        // Page changes rebuild the calendar for the new leg but only check
                        // restrictions once both its airports are set.
                        if (viewModel.getSelectedItemsValue()!![position].getSelectedFrom() != null &&
                                viewModel.getSelectedItemsValue()!![position].getSelectedTo() != null)
                            checkRestrictions()
                    }
                })
        }

        // Runs on every call so added or removed legs show up in the pager; the button states are
        // then refreshed.
        this.adapter?.setItems(viewModel.getSelectedItemsValue())
        this.adapter?.notifyDataSetChanged()
        onActionControl()
    }

    fun setupCalendar() {
        // The view model computes the range and selected date for the current leg before the
        // picker is initialised with them in single-selection mode.
        viewModel.setupCalendar(getSelectedPos())
        calendarPickerView!!.init(
            viewModel.getStartCallValue()!!.time,
            viewModel.getEndCallValue()!!.time,
            viewModel.getLocaleLanguage())
            .inMode(CalendarPickerView.SelectionMode.SINGLE)
            .withSelectedDate(viewModel.getSelectedDateValue())
        fdvDeparture!!.setCalendar(DateUtil.getCalendarFromDate(viewModel.getSelectedDateValue()))

        calendarPickerView!!.let {
            it.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                // The picked date is written to the leg at the pager index at tap time and
                // mirrored in the departure date view.
                override fun onDateSelected(date: Date) {
                    val selectedButton = date
                    viewModel.getSelectedItemsValue()!![getSelectedPos()].setDepartureDate(
                        selectedButton)
                    fdvDeparture!!.setCalendar(DateUtil.getCalendarFromDate(selectedButton))
                }

                override fun onDateUnselected(date: Date) {
                }
            })

            it.setTypeface(TypeFaces.getFont(context, FontType.NORMAL))
            it.setTitleTypeface(TypeFaces.getFont(context, FontType.BOLD))
            it.scrollToDate(viewModel.getSelectedDateValue())
        }
    }

    /**
     * The leg list is stored as Gson JSON under "selectedItems" through LocalPersistence with
     * outState; onViewCreated reads it back. A null list saves nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val selectedItems : ArrayList<FlightItem>? = viewModel.selectedItems.value
        selectedItems?.let {
            LocalPersistence.getInstance(baseContext)
                    .put(this, outState,
                            LocalPersistenceObject.Builder().apply {
                                putString("selectedItems",
                                        THYApp.getInstance().gson.toJson(it))
                            }.build())
        }
        super.onSaveInstanceState(outState)
    }

    private fun setOnClickListeners() {
        binding.apply {
            frDashboardBtnAddFlight.setOnClickListener {
                handleAddFlightButtonClick()
            }

            frDashboardBtnDone.setOnClickListener {
                handleDoneButtonClick()
            }

            frDashboardTvOneWay.setOnClickListener {
                handleTripTypeClick(TripType.ONEWAY)
            }

            frDashboardTvDeleteFlight.setOnClickListener {
                handleDeleteFlightClick()
            }

            frDashboardTvRoundTrip.setOnClickListener {
                handleTripTypeClick(TripType.ROUNDTRIP)
            }

            frDashboardTvMultiCity.setOnClickListener {
                handleMultiCityClick()
            }

            frDashboardTvStopover.setOnClickListener {
                handleStopoverClick()
            }

            linearLayout8.setOnClickListener {
                showStopOverInfo()
            }
        }
    }

    private fun showStopOverInfo() {
        val bottomSheetDialog = context?.let { BSStopOverInfo(it, baseActivity) }
        bottomSheetDialog?.show()
    }

    private fun handleStopoverClick() {
        // Stopover mode resets the legs around the flag change and then redraws the tabs and
        // buttons for stopover.
        removeAllSelectedFlights()
        isStopOver = true
        removeAllSelectedFlights()
        setUIForStopOver()
    }

    private fun handleMultiCityClick() {
        removeAllSelectedFlights()
        isStopOver = false
        removeAllSelectedFlights()
        setUIForMultiCity()
    }

    private fun handleDeleteFlightClick() {
        // Removes the leg on the current page; if none remain, a blank leg is added so the pager
        // and calendar always have an item.
        viewModel.getSelectedItemsValue()?.removeAt(getSelectedPos())

        if (viewModel.getSelectedItemsValue()!!.size == 0) viewModel.getSelectedItemsValue()?.add(FlightItem())
        setPagerAdapter()
        setupCalendar()
    }

    /**
     * The trip type goes to the listener as "tripType" before navigating, and the legs are trimmed
     * first.
     */
    private fun handleTripTypeClick(trip: TripType) {
        removeAllSelectedFlights()
        val bundle = Bundle()
        bundle.putString("tripType", trip.getValue())
        onSendDataListener?.onSendData(bundle)
        goToPage(javaClass.simpleName)
    }

    private fun handleDoneButtonClick() {
        // Stopover needs exactly two legs; with any other count the Done tap acts as an add-flight
        // tap instead. Analytics data is cleared in both modes.
        when {
            isStopOver -> {
                if (viewModel.getSelectedItemsValue() != null && viewModel.getSelectedItemsValue()?.size == 2)
                    stopOverSelectionDone()
                else binding.frDashboardBtnAddFlight.performClick()
            }
            else -> {
                stopOverSelectionDone()
            }
        }
        GA4Util.cleanAnalyticsData()
        CApiUtil.Factory.cleanCurrencyConversionRateList()
        AdjustUtil.cleanAdjustData()
    }

    private fun handleAddFlightButtonClick() {
        if (viewModel.getSelectedItemsValue() != null) {
            // The limit comes from the limit response, e.g. with a limit of 4 and 4 legs a toast
            // is shown; with 3 a fourth blank leg is added and the pager moves to index 3.
            if (viewModel.getSelectedItemsValue()!!.size >= viewModel.getMultiCityLimit()) {
                DialogUtils.showToast(context, getStrings(R.string.MultiCityMaxFlightAlert))
            } else {
                viewModel.getSelectedItemsValue()?.add(FlightItem())
                setPagerAdapter()
                binding.frDashboardVpPortSelection.currentItem = viewModel.getSelectedItemsValue()!!.size - 1
                // The new leg has no date yet, so the date underline is collapsed.
                binding.frDashboardViDateDeparture.scaleX = 0f
            }
        }
    }

    /**
     * Both responses come back through the onResponse handlers below; the passenger type one
     * drives the next screen.
     */
    private fun stopOverSelectionDone() {
        viewModel.setTripType(TripType.MULTICITY)
        enqueue(viewModel.getAvailabilityInfoByOndRequest(moduleType))
        enqueue(viewModel.getPassengerTypeRequest())
    }

    @Subscribe
    fun onResponse(mcFlightLimitResponse: GetMCFlightLimitResponse) {
        viewModel.setMultiCityLimit(mcFlightLimitResponse)
    }

    /**
     * In stopover mode a stopover details request follows, and the stored passenger types are used
     * when its response arrives; otherwise passenger count selection opens right away.
     */
    @Subscribe
    fun onResponse(response: GetPassengerTypeResponse?) {
        viewModel.setFlightItemsAndTripType()
        getPassengerTypeResponse = response
        if (isStopOver) {
            getStopOverDetails()
        } else {
            showFragment(FRPassengerCountSelection.newInstance(getPassengerTypeResponse))
        }
    }

    fun getStopOverDetails() {
        // Nothing is sent when the view model cannot build the request.
        viewModel.createStopOverDetailsRequest()?.let { enqueue(it) }
    }

    @Subscribe
    fun onResponse(response: GetStopOverDetailsResponse) {
        // A response with no result info is ignored; one carrying a stopover topic opens the
        // not-available screen, any other opens the details screen.
        if (response.resultInfo == null) return
        if (response.resultInfo?.stopOverTopic != null) {
            showFragment(FRStopOverNotAvailable.newInstance(response))
        } else {
            showFragment(FRStopOverDetails.newInstance(getPassengerTypeResponse, response))
        }
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityInfoByOndResponse?) {
        // Restriction info is updated and shown only when the response carries messages.
        response?.resultInfo?.messages?.let {
            viewModel.getRestrictionInfo(response)
            showRestrictions(viewModel.getRestrictionsValue())
        }
    }

    /**
     * The pager index doubles as the index into the selected leg list everywhere in this class.
     */
    fun getSelectedPos() = binding.frDashboardVpPortSelection.currentItem

    override fun onDestroy() {
        // Disposes the restriction lookups so their callbacks cannot touch the calendar after the
        // fragment is gone.
        viewModel.compositeDisposable.clear()
        super.onDestroy()
    }

    // Keeps only the first flight, starting again from the home airport
    private fun removeAllSelectedFlights() {
        // The observer is tied to the view lifecycle and runs on the current value and each later
        // change while the view is active; an empty or null list is left as it is.
        viewModel.selectedItems.observe(viewLifecycleOwner) { list: MutableList<FlightItem>? ->
            list?.let {
                val firstItem = it.firstOrNull()
                firstItem?.let { flightItem ->
                    it.clear()
                    it.add(flightItem)

                    flightItem.setSelectedFrom(THYApp.getInstance().getHomeAirPort())
                    flightItem.setSelectedTo(null)

                    setPagerAdapter()
                    setupCalendar()
                    viewModel.removeFlightItems()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Marks the view model so the next onViewCreated keeps its selection instead of restoring
        // and trimming it.
        viewModel.isBackPopStack = true
        super.onDestroyView()
    }

    companion object {

        /**
         * Static, so its value is shared by every instance and survives this fragment; the
         * no-argument newInstance keeps whatever value was last set.
         */
        var isStopOver: Boolean = false

        @JvmStatic
        fun newInstance() = FRMultiCity().apply {
            arguments = Bundle()
        }

        @JvmStatic
        fun newInstance(isStopOver: Boolean) = FRMultiCity().apply {
            arguments = Bundle()
            // Sets the shared flag for all instances, not only the one being created.
            FRMultiCity.isStopOver = isStopOver
        }
    }

}
