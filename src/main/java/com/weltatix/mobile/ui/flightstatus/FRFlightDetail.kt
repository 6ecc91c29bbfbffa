/*
 * Shows status details for one or more flight legs in a swipeable pager and lets the user share,
 * refresh, and start or stop tracking the selected leg. Settings and a search date come from the
 * fragment arguments, or from LocalPersistence when state is restored. If cached legs are allowed,
 * they fill the pager directly; otherwise a refresh request is sent by clicking the update row in
 * code. Status responses reach onResponse over the event bus, which rewrites
 * currentFlightStatusList and then rebuilds the pager and the selected-leg views. activeTab,
 * currentSelectedFlight and isCurrentFlightObservedBefore are shared state, so
 * setObserveButtonText must run after each selection change before the observe button acts on
 * them.
 */
package com.weltatix.mobile.ui.flightstatus

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.FlightDetailPagerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrFlightstatusFlightdetailBinding
import com.weltatix.mobile.network.requests.SubscribeToFlightRequest
import com.weltatix.mobile.network.requests.UnsubscribeFromFlightRequest
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse
import com.weltatix.mobile.network.responses.model.THYFlightStatus
import com.weltatix.mobile.ui.flightstatus.util.ObservedFlightsController
import com.weltatix.mobile.ui.flightstatus.util.enums.FlightStatusType
import com.weltatix.mobile.ui.flightstatus.util.model.FlightDetailSettings
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem
import com.weltatix.mobile.ui.flightstatus.util.model.RefreshItem
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TViewPagerPageListener
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.setSpanSafely
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements View.OnClickListener so the update row, share button and observe button all route
 * through onClick.
 */
class FRFlightDetail : BindableBaseFragment<FrFlightstatusFlightdetailBinding>(), View.OnClickListener {

    /**
     * Carries the leg list and the isUsePreviousData flag, and is written back to saved state in
     * onSaveInstanceState.
     */
    var settings: FlightDetailSettings? = null
    var pagerAdapter: FlightDetailPagerAdapter? = null
    /**
     * Set by populateViewPager and updateUIForSelectedFlight; several methods dereference it with
     * !!, so they must run after one of those.
     */
    var currentSelectedFlight: THYFlightStatus? = null
    /**
     * When cached legs are used, this is the same list object as settings.flightStatusList, so the
     * in-place clear and add in onResponse also change the list held by settings.
     */
    var currentFlightStatusList: ArrayList<THYFlightStatus>? = null
    /**
     * Shown in the date view and saved alongside settings.
     */
    private var searchDate: Calendar? = null
    /**
     * Index of the visible pager page, used to index currentFlightStatusList; updated only in
     * onPageSelected.
     */
    private var activeTab = 0
    /**
     * Recomputed by setObserveButtonText; it decides whether the observe button removes or adds
     * the flight.
     */
    private var isCurrentFlightObservedBefore = false
    /**
     * Number of legs to keep across refreshes. For example, if it starts at 2 and a response
     * returns 3 legs, only the first 2 are kept; if a response returns 1, it drops to 1 and stays
     * there.
     */
    private var finalPagerSize = 0

    /**
     * Back icon, black toolbar style and a done action.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setIconType(ToolbarProperties.IconType.BACK)
            setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL)
            setActionType(ToolbarProperties.ActionType.DONE)
        }
    }

    /**
     * Matches by reference identity against the bound views; clicks from any other view are
     * ignored.
     */
    override fun onClick(view: View?) {
        binding.also {
            when {
                view === it.frDetailLlUpdateRoot -> handleUpdateRootClick()
                view === it.frDetailBtnShare -> handleShareButtonClick()
                view === it.frDetailBtnStartObserving -> handleStartObservingClick()
            }
        }
    }

    /**
     * Toggles tracking. The widget and button text update only when the controller reports a
     * change, but the subscribe or unsubscribe request is sent either way.
     */
    private fun handleStartObservingClick() {
        val observedItem = createObservedFlightItem()

        when {
            isCurrentFlightObservedBefore -> {
                if (ObservedFlightsController.getInstance().removeItemAndSave(observedItem)) {
                    // Drops just this item from the widget's tracked set.
                    WidgetUtils.removeTrackedFlight(context, observedItem)
                    setObserveButtonText()
                }
                unsubscribeFromFlight()
            }
            else -> {
                if (ObservedFlightsController.getInstance().addItemAndSave(observedItem)) {
                    // Hands the widget the controller's whole observed list rather than the single
                    // new item.
                    WidgetUtils.saveTrackedFlightsForWidget(context, ObservedFlightsController.getInstance().observedFlightList)
                    setObserveButtonText()
                }
                subscribeToFlight()
            }
        }
    }

    /**
     * When adding a flight whose list contains a diverted leg, selecting that leg or the one after
     * it tracks the diverted leg's data, keeping the selected leg's flightDate. Example: legs [A
     * diverted, B] at activeTab 1 give divertedFlightIndex 0, 1 equals 0+1, so the item uses A.
     * With no diverted leg, hasDivertedFlight is false, so index -1 is never used.
     */
    private fun createObservedFlightItem(): ObservedFlightItem {
        val hasDivertedFlight = currentFlightStatusList?.any { it.flightStatus == FlightStatusType.DIVERTED.status } ?: false
        val divertedFlightIndex = currentFlightStatusList?.indexOfFirst { it.flightStatus == FlightStatusType.DIVERTED.status } ?: -1
        // Requires a selected flight, which exists once the pager has been populated.
        val selectedFlight = currentSelectedFlight!!

        return if (!isCurrentFlightObservedBefore && hasDivertedFlight &&
            ((currentFlightStatusList?.size.getOrZero()) > 1) &&
            (activeTab == divertedFlightIndex || activeTab == divertedFlightIndex + 1)
        ) {
            val divertedFlight = currentFlightStatusList!![divertedFlightIndex]
            ObservedFlightItem(
                divertedFlight.flightDateCal,
                divertedFlight.flightCode,
                divertedFlight.scheduledDepartureTime,
                divertedFlight.scheduledArrivalTime,
                divertedFlight.scheduledDepartureAirport.code,
                divertedFlight.scheduledArrivalAirport.code,
                selectedFlight.flightDate,
                divertedFlight.arrivalDateTime
            )
        } else {
            ObservedFlightItem(
                selectedFlight.flightDateCal,
                selectedFlight.flightCode,
                selectedFlight.scheduledDepartureTime,
                selectedFlight.scheduledArrivalTime,
                selectedFlight.scheduledDepartureAirport.code,
                selectedFlight.scheduledArrivalAirport.code,
                selectedFlight.flightDate,
                selectedFlight.arrivalDateTime
            )
        }
    }

    /**
     * Any exception from starting the chooser is shown as a toast with its message.
     */
    private fun handleShareButtonClick() {
        val sharingIntent = createShareIntent()
        try {
            startActivity(Intent.createChooser(sharingIntent, null))
        } catch (e: Exception) {
            DialogUtils.showToast(context, e.message)
        }
    }

    private fun createShareIntent(): Intent {
        // Reads the leg at activeTab from the list rather than currentSelectedFlight.
        val selectedFlight = currentFlightStatusList!![activeTab]
        return Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Subject is the localized label, three spaces, then the flight code.
            putExtra(Intent.EXTRA_SUBJECT, "${Strings.getString(R.string.FlightStatus)}${" ".repeat(3)}${selectedFlight.flightCode}")
            putExtra(
                Intent.EXTRA_TEXT,
                "${selectedFlight.flightCode}\n${Strings.getString(R.string.EstimatedDeparture)}: ${selectedFlight.estimatedDepartureTime}\n${Strings.getString(R.string.EstimatedArrival)}: ${selectedFlight.estimatedArrivalTime}"
            )
        }
    }

    /**
     * Builds the request from the current legs and settings; onResponse handles the
     * GetFlightStatusByFlightNumberResponse event posted on the bus.
     */
    private fun handleUpdateRootClick() {
        enqueue(Utils.getFlightStatusByFlightNumberRequest(currentFlightStatusList, settings))
    }

    private fun unsubscribeFromFlight() {
        // FlightUtil picks which legs of the whole list to unsubscribe; the popup is not
        // suppressed.
        val unsubscribeFromFlightRequest = UnsubscribeFromFlightRequest(FlightUtil.getFlightsForUnsubscription(currentFlightStatusList))
        unsubscribeFromFlightRequest.setHideSubscriptionPopup(false)
        enqueue(unsubscribeFromFlightRequest)
    }

    private fun subscribeToFlight() {
        val subscribeToFlightRequest = SubscribeToFlightRequest(FlightUtil.getFlightsForSubscription(currentFlightStatusList))
        subscribeToFlightRequest.setHideSubscriptionPopup(false)
        enqueue(subscribeToFlightRequest)
    }

    /**
     * Restores or reads the inputs, then either shows cached legs or triggers a refresh, and wires
     * the pager, bus and back handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null persisted object takes priority over arguments, so a restored fragment keeps
        // its saved settings and date.
        val obj: Any? = LocalPersistence.getInstance(baseContext).get(savedInstanceState)

        if (obj != null) {
            settings = (obj as Bundle).getSerializable(BUNDLE_TAG_FLIGHT_DETAIL) as FlightDetailSettings?
            searchDate = obj.getSerializable(BUNDLE_TAG_FLIGHT_SEARCHED_DATE) as Calendar?
        } else {
            settings = arguments?.getSerializable(BUNDLE_TAG_FLIGHT_DETAIL) as FlightDetailSettings?
            searchDate = arguments?.getSerializable(BUNDLE_TAG_FLIGHT_SEARCHED_DATE) as Calendar?
        }

        // Seeds finalPagerSize from the incoming leg list so later responses can be capped to it.
        if (settings != null) {
            if (settings!!.flightStatusList != null) {
                finalPagerSize = settings!!.flightStatusList.size
            }
        }
        binding.also {
            it.frDetailLlUpdateRoot.setOnClickListener(this)
            it.frDetailBtnShare.setOnClickListener(this)
            it.frDetailBtnStartObserving.setOnClickListener(this)
            // Shows the searched date in the date view.
            it.frDetailFdvDate.setCalendar(searchDate)
            it.frDetailTvFlightCode.text = "TK"
            // Assigns the settings list by reference, not as a copy.
            if (settings!!.flightStatusList != null) {
                currentFlightStatusList = settings!!.flightStatusList
            }
            when {
                // Cached legs render at once; otherwise the list stays as it is until a response
                // arrives.
                settings!!.isUsePreviousData && currentFlightStatusList != null -> {
                    populateViewPager()
                    // Guards the index because the cached list may be empty.
                    if (activeTab < currentFlightStatusList!!.size) {
                        updateUIForSelectedFlight(currentFlightStatusList!![activeTab])
                    }
                    if (it.frDetailVpFlights.adapter != null) {
                        it.frDetailCpiFlights.setViewPager(it.frDetailVpFlights)
                    }
                }
                else -> {
                    // performClick runs handleUpdateRootClick through onClick, so the initial load
                    // uses the same path as a manual refresh.
                    it.frDetailLlUpdateRoot.performClick()
                }
            }

            // Each page change moves activeTab and re-renders status, tracking state and observe
            // text for that leg.
            it.frDetailVpFlights.addOnPageChangeListener(object : TViewPagerPageListener() {
                override fun onPageSelected(position: Int) {
                    L.e("onPageSelected  - " + (binding.frDetailVpFlights.adapter as FlightDetailPagerAdapter).getDataItem(position))
                    activeTab = position
                    updateUIForSelectedFlight(currentFlightStatusList!![position])
                }
            })
        }

        // Registration lets onResponse and onRefreshFromLayout receive bus events.
        BusProvider.register(this)
        // currentSelectedFlight is set here only on the cached-data path, where
        // populateViewPager sets it. Otherwise onResponse applies the status visibility.
        if (currentSelectedFlight != null) {
            setStatusVisibility()
        }

        // Bound to viewLifecycleOwner, so it is removed with the view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // The key matches the one written in newInstance; when true, the whole activity
                // closes instead of popping this fragment.
                if (requireArguments().getBoolean("bundleTagFromManageBooking", false))
                    requireActivity().finish()
                else
                    requireActivity().supportFragmentManager.popBackStack()

            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, callback
        )
    }

    /**
     * Settings and date go to LocalPersistence, keyed by outState, rather than directly into the
     * bundle. Refreshed legs are included when the list is shared with settings.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        LocalPersistence.getInstance(baseContext).put(
            this, outState, LocalPersistenceObject.Builder().apply {
                putSerializable(BUNDLE_TAG_FLIGHT_DETAIL, settings)
                putSerializable(BUNDLE_TAG_FLIGHT_SEARCHED_DATE, searchDate)
            }.build()
        )

        super.onSaveInstanceState(outState)
    }

    /**
     * Creates a new adapter on every call and jumps to activeTab. If activeTab is not below the
     * list size, nothing changes and the previous adapter stays.
     */
    private fun populateViewPager() {
        currentFlightStatusList?.let { currentFlightList ->
            if (activeTab < currentFlightList.size) {
                currentSelectedFlight = currentFlightList[activeTab]
                when (currentFlightList.size) {
                    1 -> {
                        // A single leg needs no page indicator.
                        binding.frDetailCpiFlights.visibility = View.GONE
                    }
                    else -> {
                        binding.frDetailCpiFlights.visibility = View.VISIBLE
                    }
                }

                // Must follow the currentSelectedFlight assignment so the text and observed flag
                // match the new leg.
                setObserveButtonText()
                if (currentFlightStatusList != null) {
                    pagerAdapter = FlightDetailPagerAdapter(childFragmentManager, currentFlightStatusList)
                    binding.frDetailVpFlights.adapter = pagerAdapter
                    binding.frDetailVpFlights.currentItem = activeTab
                    binding.frDetailCpiFlights.setViewPager(binding.frDetailVpFlights)
                }
            }
        }
    }

    /**
     * Renders the header, status row and tracking availability for one leg and makes it the
     * current selection.
     */
    private fun updateUIForSelectedFlight(selectedFlight: THYFlightStatus) {
        currentSelectedFlight = selectedFlight
        setObserveButtonText()

        "${selectedFlight.flightCode.airlineCode} ${selectedFlight.flightNumber}".also {
            // Header shows airline code and flight number separated by a space.
            binding.frDetailTvFlightCode.text = it
        }

        // The timestamp is the device time when the leg is rendered, not a time from the response.
        binding.frDetailTvUpdateTime.text = "${DateUtil.getDateWithoutTimeWithDot(Date())}, ${DateUtil.getTimeWithoutDate(Date())}"

        binding.also {
            // Code-share legs hide the status row. A status with no matching branch leaves the
            // previous text, colour and icon in place.
            if (!selectedFlight.isCodeShare) {
                it.frChangeFlightTwoRlChangedFlights.visibility = View.VISIBLE
                when (selectedFlight.flightStatus) {
                    // Clears the text but keeps the previous colour and icon.
                    FlightStatusType.EMPTY.status -> {
                        it.frDetailTvStatusText.text = ""
                    }
                    FlightStatusType.DEPARTED_ONTIME.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.DepartedTime)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_green))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_departed_yesil)
                    }
                    FlightStatusType.DEPARTED_LATE.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.DepartedLate)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_red))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_departed_kirmizi)
                    }
                    FlightStatusType.LANDED_ONTIME.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.LandedTime)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_green))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_landed_yesil)
                    }
                    FlightStatusType.LANDED_LATE.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.LandedLate)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_red))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_landed_kirmizi)
                    }
                    FlightStatusType.ONTIME.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.OnTime)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_green))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_ontime_yesil)
                    }
                    FlightStatusType.CANCELLED.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.FlightStatusCancelled)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_red))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_cancelled_kirmizi)
                    }
                    FlightStatusType.DIVERTED.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.Diverted)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_red))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_diverted_kirmizi)
                    }
                    FlightStatusType.DELAYED.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.Delayed)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_red))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_delayed_kirmizi)
                    }
                    // Taxi statuses reuse the on-time and delayed icons, choosing green or red by
                    // punctuality.
                    FlightStatusType.TAXI_FOR_TAKEOFF_ONTIME.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.TaxiForTakeoff)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_green))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_ontime_yesil)
                    }
                    FlightStatusType.TAXI_FOR_TAKEOFF_LATE.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.TaxiForTakeoff)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_red))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_delayed_kirmizi)
                    }
                    FlightStatusType.TAXI_FOR_DEBOARD_ONTIME.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.TaxiForDeboard)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_green))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_ontime_yesil)
                    }
                    FlightStatusType.TAXI_FOR_DEBOARD_LATE.status -> {
                        it.frDetailTvStatusText.text = getStrings(R.string.TaxiForDeboard)
                        it.frDetailTvStatusText.setTextColor(resources.getColor(R.color.text_red))
                        it.frDetailIvStatusIcon.setImageResource(R.drawable.rtl_support_ic_delayed_kirmizi)
                    }
                }
            } else {
                it.frChangeFlightTwoRlChangedFlights.visibility = View.GONE
            }
        }

        // For a diverted leg, tracking depends on whether the next leg has landed. Example: [X
        // diverted, Y] at activeTab 0 has size 2 > 1, so !Y.isLanded decides. A diverted last leg
        // and any cancelled leg cannot be tracked.
        when (currentSelectedFlight!!.flightStatus) {
            FlightStatusType.DIVERTED.status -> {
                if (currentFlightStatusList!!.size > 1 && currentFlightStatusList!!.size > activeTab + 1) {
                    currentFlightStatusList!![activeTab + 1].also {
                        setTrackState(!it.isLanded)
                    }
                } else {
                    setTrackState(false)
                }
            }
            FlightStatusType.CANCELLED.status -> setTrackState(false)
            else -> setTrackState(!currentSelectedFlight!!.isLanded)
        }
    }

    /**
     * A RefreshItem event runs the same refresh as tapping the update row.
     */
    @Subscribe
    fun onRefreshFromLayout(item: RefreshItem) {
        binding.frDetailLlUpdateRoot.performClick()
    }

    /**
     * Merges a status response into currentFlightStatusList, then re-renders the pager and the
     * selected leg.
     */
    @Subscribe
    fun onResponse(response: GetFlightStatusByFlightNumberResponse?) {
        // Null or empty responses are ignored, leaving the current UI unchanged.
        if (response?.responseInfo == null || response.responseInfo.flightList == null || response.responseInfo.flightList.isEmpty()) return

        val responseFlightStatusList = response.responseInfo.flightList
        // A diverted leg in the response skips the single-leg filter, so all returned legs are
        // considered.
        val hasDiverted = responseFlightStatusList.any { it.flightStatus == FlightStatusType.DIVERTED.status }

        when {
            // A single leg was requested but several came back: keep only the leg with the requested route
            (!hasDiverted && finalPagerSize == 1 && settings!!.flightStatusList != null) && (responseFlightStatusList.size > 1) -> {
                // This branch is reached only when finalPagerSize is 1 and settings carries a leg
                // list, whose first leg is the requested one.
                val requestedFlight = settings!!.flightStatusList[0]
                // Matches by departure and arrival codes; TextUtils.equals counts two nulls as
                // equal. With no match, the list is left unchanged.
                val correctFlight = responseFlightStatusList.firstOrNull { flight ->
                    TextUtils.equals(flight.departureAirportCode, requestedFlight.departureAirportCode) &&
                        TextUtils.equals(flight.arrivalAirportCode, requestedFlight.arrivalAirportCode)
                }
                if (correctFlight != null) {
                    // Creates the list if needed, otherwise reuses it in place so references such
                    // as the one in settings see the result.
                    if (currentFlightStatusList == null) {
                        currentFlightStatusList = ArrayList()
                    } else {
                        currentFlightStatusList!!.clear()
                    }
                    currentFlightStatusList!!.add(correctFlight)
                }
            }
            else -> {
                when {
                    // The first response sets both the list and the leg count.
                    currentFlightStatusList == null -> {
                        currentFlightStatusList = response.responseInfo.flightList
                        finalPagerSize = response.responseInfo.flightList.size
                    }
                    else -> {
                        currentFlightStatusList!!.clear()
                        // Only shrinks finalPagerSize, so a longer response is cut to the earlier
                        // count.
                        if (finalPagerSize >= response.responseInfo.flightList.size) {
                            finalPagerSize = response.responseInfo.flightList.size
                        }
                        // addAll copies the subList elements into the existing list.
                        currentFlightStatusList!!.addAll(response.responseInfo.flightList.subList(0, finalPagerSize))
                    }
                }
            }
        }
        // Rebuilds the adapter so the pager reflects the new list.
        populateViewPager()
        if (activeTab < currentFlightStatusList!!.size) {
            updateUIForSelectedFlight(currentFlightStatusList!![activeTab])
        }
        // Runs after updateUIForSelectedFlight, so its visibility decision for the changed-flights
        // row overrides the one made there.
        setStatusVisibility()
    }

    /**
     * Compares the selected leg's departure day with midnight two days from now using
     * WidgetUtils.getDateDiff; a positive result hides the changed-flights row.
     */
    fun setStatusVisibility() {
        val todayCal = Calendar.getInstance().also {
            DateUtil.setToMidnight(it)
            it.add(Calendar.DAY_OF_YEAR, 2)
        }

        // The lambda's searchDate is the departure day at midnight, not the searchDate field.
        DateUtil.setToMidnight(currentSelectedFlight!!.getFlightDepartureDate()).also { searchDate ->
            todayCal.time.also {
                if (WidgetUtils.getDateDiff(it, searchDate) > 0) {
                    binding.frChangeFlightTwoRlChangedFlights.visibility = View.GONE
                } else {
                    binding.frChangeFlightTwoRlChangedFlights.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds a lookup item from the selected leg's own fields and uses it to pick the button text
     * and the observed flag. It does nothing unless both scheduled airports are present.
     */
    fun setObserveButtonText() {
        if (currentSelectedFlight?.scheduledArrivalAirport != null && currentSelectedFlight?.scheduledDepartureAirport != null) {
            ObservedFlightItem(
                currentSelectedFlight?.flightDateCal,
                currentSelectedFlight?.flightCode,
                currentSelectedFlight?.scheduledDepartureTime,
                currentSelectedFlight?.scheduledArrivalTime,
                currentSelectedFlight?.scheduledDepartureAirport?.code,
                currentSelectedFlight?.scheduledArrivalAirport?.code,
                currentSelectedFlight?.flightDate,
                currentSelectedFlight?.arrivalDateTime
            ).also { item ->
                var btnText: String
                // This flag is what handleStartObservingClick reads to choose between removing and
                // adding.
                if (ObservedFlightsController.getInstance().isItemAlreadyAddedBefore(item)) {
                    btnText = getStrings(R.string.RemoveObserve)
                    isCurrentFlightObservedBefore = true
                } else {
                    btnText = getStrings(R.string.StartObserving)
                    isCurrentFlightObservedBefore = false
                }

                // With several legs, the route is appended. For a text T, the result is "T
                // (AAA-BBB)", styled from "(" up to but not including ")".
                if (currentFlightStatusList!!.size > 1 && !TextUtils.isEmpty(currentSelectedFlight!!.departureAirportCode) && !TextUtils.isEmpty(
                        currentSelectedFlight!!.arrivalAirportCode
                    )
                ) {
                    btnText += " (${currentSelectedFlight!!.departureAirportCode}-${currentSelectedFlight!!.arrivalAirportCode})"
                    val selectablebtnText = SpannableString(btnText)
                    selectablebtnText.setSpanSafely(
                        TextAppearanceSpan(activity, R.style.TextXSmall_Bold),
                        btnText.indexOf("("),
                        btnText.indexOf(")"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.frDetailBtnStartObserving.text = selectablebtnText
                } else {
                    binding.frDetailBtnStartObserving.text = btnText
                }
            }
        }
    }

    /**
     * Swaps the "can't observe" row and the footer buttons; INVISIBLE keeps their layout space so
     * the screen does not shift.
     */
    fun setTrackState(canTrack: Boolean) {
        if (!canTrack) {
            binding.frDetailLlCantObserveRoot.visibility = View.VISIBLE
            binding.frDetailLlFooterButtonsRoot.visibility = View.INVISIBLE
        } else {
            binding.frDetailLlCantObserveRoot.visibility = View.INVISIBLE
            binding.frDetailLlFooterButtonsRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Layout inflated by the bindable base fragment.
     */
    override fun getLayoutId(): Int {
        return R.layout.fr_flightstatus_flightdetail
    }

    companion object {

        /**
         * These keys are shared by the fragment arguments and the persisted restore state.
         */
        private const val BUNDLE_TAG_FLIGHT_DETAIL = "flightDetailBundleTag"
        private const val BUNDLE_TAG_FLIGHT_SEARCHED_DATE = "flightSearchedDate"

        /**
         * Packs settings, the searched date and the manage-booking flag into arguments that
         * onViewCreated and the back callback read.
         */
        fun newInstance(flightDetailSettings: FlightDetailSettings?, searchedDate: Calendar, isFromManageBooking: Boolean): FRFlightDetail {
            return FRFlightDetail().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_TAG_FLIGHT_DETAIL, flightDetailSettings)
                    putSerializable(BUNDLE_TAG_FLIGHT_SEARCHED_DATE, searchedDate)
                    // Read by the back callback to decide between finishing the activity and
                    // popping the back stack.
                    putBoolean("bundleTagFromManageBooking", isFromManageBooking)
                }
            }
        }
    }
}
