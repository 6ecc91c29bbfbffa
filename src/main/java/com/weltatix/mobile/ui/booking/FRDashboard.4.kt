package com.weltatix.mobile.ui.booking

import android.view.View
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener

class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(), DefaultCalendarViewBinder.OnDateSelectedListener,
    CalendarSelectionListener {

    /**
     * This must be initialised before subscribeObservers runs, because the observers use it and a
     * lateinit read fails before assignment.
     */
    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    /**
     * Observers are bound to viewLifecycleOwner, so this may only be called once the view exists,
     * and they are removed with it.
     */
    private fun subscribeObservers() {
        getViewModel().thyRouteRestrictionLive.observe(viewLifecycleOwner) {
            it?.let {
                // The restricted dates are passed to the calendar binder before the current
                // selection is checked against them.
                calendarViewBinder.setRestrictedDates(it)
                setCalendarInvalidDateSelected(it)
            }
        }

        /**
        The OneWay Calendar Data taken from FRDashboardViewModel.
         */
        getViewModel().tkCalendarOneWay.observe(viewLifecycleOwner) {
            it?.let {
                getViewModel().tripType = TripType.ONEWAY
                getViewModel().pageData?.setTripType(TripType.ONEWAY)
                binding.frDashboardFdvDeparture.visible()
                // The selected date becomes the departure default before setupTkCalendar runs.
                calendarViewBinder.setDepartureDefaultDate(it.selectedDate)
                // startDate, minDate and maxData must be non-null here, or this throws a
                // NullPointerException.
                setupTkCalendar(
                    it.startDate!!, it.minDate!!, it.maxData!!, it.selectionMode,
                    it.selectedDate, it.highlightDates
                )
            }
        }

        /**
        The RoundTrip Calendar Data taken from FRDashboardViewModel.
         */
        getViewModel().tkCalendarRoundTrip.observe(viewLifecycleOwner) {
            it?.let {
                // Flex search is hidden for every round-trip calendar emission, whatever
                // flexSearchVisibility last set.
                binding.frDashboardLlFlexSearch.gone()
                getViewModel().tripType = TripType.ROUNDTRIP
                getViewModel().pageData?.setTripType(TripType.ROUNDTRIP)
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
        getViewModel().fdvDeparture.observe(viewLifecycleOwner) {
            // This runs on every departure emission, even when the departure view is null.
            setDomesticFlight()
            if (fdvDeparture != null) {
                val date = DateUtil.getLocalDateFromCalendar(it)
                onDepartureSelected(date)
            }
        }

        /**
        The Return calendar value taken from FRDashboardViewModel.
         */
        getViewModel().fdvReturn.observe(viewLifecycleOwner) {
            if (it != null) {
                val date = DateUtil.getLocalDateFromCalendar(it)
                onReturnSelected(date)
            } else {
                // When the return date is cleared, the return view is hidden. The calendar then
                // falls back to the ViewModel's departure date, as in a one-way selection.
                fdvReturn?.gone()
                val date = DateUtil.getLocalDateFromCalendar(getViewModel().departureDate)
                onDepartureSelected(date)
            }
        }


        /**
        Send request and listeners handles the viewModel request.
         */
        getViewModel().sendAvailabilityInfoByOndRequest.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        getViewModel().callGetAirportRequest.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        getViewModel().cabinSelectionVisibility.observe(viewLifecycleOwner) {
            // A null emission throws here. Only View visibility constants are expected.
            binding.frDashboardRlCabinSelection.visibility = it!!
        }

        /**
        This observer sets the visibility of flex search.
         */
        getViewModel().flexSearchVisibility.observe(viewLifecycleOwner) {
            // For a one-way trip with the price calendar inactive, flex search stays hidden and
            // the emitted visibility is ignored.
            if (getViewModel().tripType?.isOneWay()
                    .getOrFalse() && !THYApp.getInstance().isPriceCalendarActive()
            ) {
                binding.frDashboardLlFlexSearch.gone()
            } else {
                binding.frDashboardLlFlexSearch.visibility = it!!
            }
        }

        getViewModel().showPassenger.observe(viewLifecycleOwner) {
            // The passenger section is only opened when it is currently GONE, so repeated
            // emissions do not reopen it.
            if (rlPassenger!!.visibility == View.GONE) showPassenger()
        }

        /**
        These observers enqueue the passenger, availability and web url requests.
         */
        getViewModel().getPassengerTypeRequestData.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        getViewModel().getAvailabilityBaseRequest.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        getViewModel().getValidatePassengerRequestData.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        getViewModel().getWebUrlsData.observe(viewLifecycleOwner) {
            it?.let {
                enqueue(it)
            }
        }

        getViewModel().showMessageDialog.observe(viewLifecycleOwner) {
            it?.let {
                DialogUtils.showMessageDialog(context, it)
            }
        }

        getViewModel().showRouteRestrictionLive.observe(viewLifecycleOwner) {
            it?.let { list ->
                showRestrictions(list)
            }
        }

        getViewModel().blockedDates.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updateBlockedDates(it)
            }
        }

        getViewModel().cheapestDates.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updateCheapestDates(it)
            }
        }

        getViewModel().soldOutDates.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updateSoldOutDates(it)
            }
        }

        getViewModel().passiveDates.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updatePassiveDates(it)
            }
        }

        getViewModel().calendarPrices.observe(viewLifecycleOwner) {
            it?.let {
                calendarViewBinder.updateCalendarPrices(it)
            }
        }

        getViewModel().sendPriceCalendarRequest.observe(viewLifecycleOwner) {
            // The request is dropped unless the ViewModel flag allows it. Otherwise the binder's
            // error and response states are both reset to false before enqueueing.
            if (getViewModel().shouldSendPriceCalendarRequest) {
                it?.let {
                    calendarViewBinder.handleError(false)
                    calendarViewBinder.handleResponse(false)
                    enqueue(it)
                }
            }
        }

        getViewModel().validatePortsRequest.observe(viewLifecycleOwner) {
            // Port validation is only enqueued while the price calendar is active.
            if (THYApp.getInstance().isPriceCalendarActive()) {
                it?.let {
                    enqueue(it)
                }
            }
        }
    }
}
