package com.weltatix.mobile.ui.booking

import android.animation.Animator
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.animation.TranslateAnimation
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.multicity.FRMultiCity
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.TAnimatiorListener
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener

class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(),
    DefaultCalendarViewBinder.OnDateSelectedListener, CalendarSelectionListener {

    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    @Subscribe
    fun onCitySelected(selectedCity: THYPort) {
        // Otto can deliver the city event while the screen is paused; returning here leaves the
        // selection untouched until it resumes.
        if (isActivityPaused) {
            return
        }
        if (viewModel.isDomesticFlight && !THYApp.getInstance().isPriceCalendarActive) {
            binding.frDashboardLlFlexSearch.gone()
        }
        // Restrictions are cleared in both the view model and the calendar before the new city is
        // applied, so dates limited by the old route do not carry over.
        viewModel.clearRestriction()
        calendarViewBinder.clearRestrictionsAndRefresh()
        // isFromClicked decides which end of the route receives the city.
        if (isFromClicked) {
            viewModel.selectedFrom = selectedCity
            setFromText(viewModel.selectedFrom)
            // Only once both ends are set is the passenger panel hidden; no request is sent from
            // here.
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
        calendarViewBinder.setDomesticFlight(viewModel.isDomesticFlight)
        if (viewModel.isDomesticFlight) {
            // Domestic flights show no calendar prices, so the empty list clears any prices
            // already drawn.
            calendarViewBinder.updateCalendarPrices(ArrayList())
            binding.frDashboardLlTripFare.gone()
            binding.frDashboardBtnClearDates.gone()
        }
        if (viewModel.isPortsSelected) {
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
            // This guards requireContext(), which throws once the fragment has no context.
            if(context != null) {
                frDashboardTvCabinType.setTextColor(
                    R.color.blue.asColor(requireContext())
                )
            }

            // The blue highlight is reverted after 200 ms, but only if the fragment is still
            // attached when the callback runs.
            frDashboardTvCabinType.postDelayed({runIfAttached { frDashboardTvCabinType.setTextColor(R.color.text_black.asColor(requireContext())) } }, 200)

            // The underline grows over 200 ms, then shrinks back. The cabin text is updated in the
            // end callback, between the two halves.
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





    private fun onClickedDateDone(){
        super.onClickedDateDone(viewModel.selectedFrom, viewModel.selectedTo)
        viewModel.setVisiblePassengerRows(true)
        viewModel.setFlexSearchVisibility()
        viewModel.setFlightItem()
        if(viewModel.firstDateSelected) {
            setUIForOneWay()
            if((!viewModel.isDomesticFlight && viewModel.tripType == TripType.ROUNDTRIP && THYApp.getInstance().isPriceCalendarActive)){
                binding.frDashboardLlFlexSearch.visible()
            }
            // After the first date, the passenger request waits 350 ms; later date changes call it
            // at once.
            Handler().postDelayed({ clickedDateFLow() }, 350)
        }
        else {
            clickedDateFLow()
        }
    }


    private fun setTripFareUi(){
        if(viewModel.tripType == TripType.ROUNDTRIP){
            setTripFareUIForRoundTrip(viewModel.selectedStayDuration)
        }
        else if(viewModel.tripType == TripType.ONEWAY) {

            // One-way fare shows the price stored for the departure date only.
            setTripFareUIForOneWay(viewModel.getPriceForSelectedDate(DateUtil.toLocalDate(viewModel.departureDate)))
        }
    }

    private fun onClickedDatesDepart(){
        setTripFareUi()

        dateSelectedAction(sendRequest = false, hide = false)
        setDateViews()
    }


    private fun onClickedDatesReturn(){
        dateSelectedAction(sendRequest = false, hide = false)
    }

    private fun clickedDateFLow() {
        viewModel.sendPassengerTypeRequest()
        binding.frDashboardLlFlexSearch.isClickable = true
    }

    private fun setCabinText(){
        binding.frDashboardTvCabinType.text = viewModel.cabinType
    }

    private fun setIsExtraSeatSelected(){
        binding.frDashboardCbExtraSeat.isChecked = viewModel.isExtraSeatSelected
    }

    private fun dateSelectedAction(sendRequest: Boolean, hide: Boolean){
        // Every call in this file passes sendRequest = false, so these calls always toggle the
        // passenger panel. It is shown only when it is not visible and hide is false; otherwise it
        // is hidden.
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

    private fun setPassengerCount(count: Int) {
        with(viewModel) {
            selectedPassengerTypes = controller?.passengerItems
        }

        binding.frDashboardTvPassengerCount.text = count.toString()
        // Zero passengers uses the black style; one or more uses blue.
        if (count == 0) {
            binding.frDashboardTvPassengerCount.setTextAppearance(R.style.TextXXXLarge_Black, FontType.EXTRA_BOLD)
        } else {
            binding.frDashboardTvPassengerCount.setTextAppearance(R.style.TextXXXLarge_Blue, FontType.EXTRA_BOLD)
        }
        // This runs after setTextAppearance so that 42sp is the size that remains.
        binding.frDashboardTvPassengerCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42f)
        // Icons cover 0 to 3 passengers; 4 or more share the plus icon. The underline is hidden
        // only at 0.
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

    private fun setLastSelectionTab() {
        // Posted, so the tab click runs on a later main-thread pass instead of during the current
        // call.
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
                    // The stopover tab is restored only when coming back from availability with a
                    // stopover in progress; any other multi-city case opens the multi-city tab.
                    if (FRBaseAvailability.isReturnToDashboard && FRMultiCity.isStopOver()) {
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

    private fun scaleAnimation(view: View) {
        binding.run {
            listOf(
                frDashboardViOneWay,
                frDashboardViRoundTrip,
                frDashboardViMultiCity,
                frDashboardViStopover
            ).forEach {
                // Views are matched by id. Every indicator except the target collapses, and the
                // target expands over the same 300 ms.
                if (it.id != view.id)
                    it.animate().scaleX(0f).setDuration(300)
            }
        }

        view.animate().scaleX(1f).setDuration(300)
    }

    private fun showPassenger(){
        if(tkCalendarView != null){
            tkCalendarView?.gone()
        }
        // The panel slides up from one full height below to its resting place; fillAfter keeps it
        // at the end position.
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
        // The Done button is hidden and disabled while the passenger panel is open.
        btnDone!!.isClickable = false
        btnDone!!.visibility = View.GONE
        btnDone!!.isEnabled = false
        binding.frDashboardLlFlexSearch.isClickable = true
        binding.frDashboardClExtraSeatContainer.visibility = View.VISIBLE
        binding.frDashboardBtnSearch.visibility = View.VISIBLE
        binding.frDashboardBtnSearch.setTextAppearance(R.style.TextNormal, FontType.BOLD)

        // Search stays gray and unclickable until a controller exists and at least one passenger
        // is selected.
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

}
