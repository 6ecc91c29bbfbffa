package com.weltatix.mobile.ui.booking

import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.view.children
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGMilesRules
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetValidatePassengerResponse
import com.weltatix.mobile.network.responses.model.GetAvailabilityInfoByOndResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.ui.booking.view.CVPassengerRowView
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener

class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(), DefaultCalendarViewBinder.OnDateSelectedListener, CalendarSelectionListener {

    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    private fun hidePassenger() {
        tkCalendarView?.visible()

        val animation = TranslateAnimation(0f, 0f, 0f, rlPassenger!!.height.toFloat())
        animation.duration = 300
        // fillAfter keeps the panel at its slid-down position after the 300 ms animation ends.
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
        // This key is set before the forced unwrap below, so a crash on a null local date can be
        // traced to this path.
        viewModel.crashlytics!!.setCustomKey("departureDate", "departureDateInHidePassenger")
        viewModel.departureDate?.let {
            val ld = DateUtil.getLocalDateFromCalendar(it)
            calendarViewBinder.getCalendarView().scrollToDate(ld!!)
        }

        // The price calendar is refreshed without a loading indicator or a reset. Any indicator
        // still showing is hidden right after.
        viewModel.checkPriceCalendarRequestAvailable(shouldShowLoading = false, shouldResetPriceCalendar = false)
        onHideLoading()

        llDates!!.elevation = resources.getDimensionPixelSize(R.dimen.unit12).toFloat()

        // A selection at either end of the range highlights the departure label. The return label
        // is highlighted only when both ends are null.
        if (calendarViewBinder.getCalendarView().selectionRangeDate.startDate != null || calendarViewBinder.getCalendarView().selectionRangeDate.endDate != null) {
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

    override fun controlSearchVisibility() {
        with(binding.frDashboardBtnSearch) {
            // This method only enables the button: it needs valid inputs and at least one selected
            // passenger, and it never disables it.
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

    @Subscribe
    fun onError(response: ErrorModel) {
        when (response.serviceMethod) {
            ServiceMethod.GET_VALIDATE_PASSENGER.methodId -> handleValidatePassengerError(response)
            ServiceMethod.GET_AVAILABILITY.methodId -> handleAvailabilityError(response)
            // VALIDATE_PORTS failures reuse the price calendar error state. Errors from any other
            // service method are ignored here.
            ServiceMethod.GET_PRICE_CALENDAR.methodId,
            ServiceMethod.VALIDATE_PORTS.methodId -> handlePriceCalendarError()
        }
    }

    private fun handlePriceCalendarError() {
        calendarViewBinder.handleError(true)
    }

    private fun handleAvailabilityError(response: ErrorModel) {
        // International round trips always fall back to flex search, whatever the status code.
        // Other trips react only to the flight-not-found code and ignore any other error.
        if (viewModel.isInternationalRoundTrip) {
            viewModel.callFlexSearch()
        } else if (response.statusCode == StatusCode.QUERY_SUCCESS_NOT_FOUND_FLIGHT.code) {
            // Veteran passengers are checked before students, so a search that has both gets only
            // the veteran prompt.
            if (FlightUtil.hasVeteranPassenger(viewModel.selectedPassengerTypes)) {
                handleVeteranTypeFlightNotFound()
            } else if (viewModel.hasStudentPassenger()) {
                handleStudentTypeFlightNotFound()
            } else {
                showFragment(FRInternationalFlightSearch.newInstance(false, 0, true, null, response.statusDesc, null))
            }
        }
    }

    private fun handleStudentTypeFlightNotFound() {
        val dialog = DGWarning(context)
        dialog.setTitle(getStrings(R.string.bxsdk_warning_title))
        dialog.setPositiveButtonText(getStrings(R.string.Yes))
        dialog.setNegativeButtonText(getStrings(R.string.SeatNotSelectedBack))
        dialog.setContentText(Strings.getString(R.string.StudentTypeFlightNotFound))
        dialog.setOnDialogListener(object : DGBase.OnDialogListener {
            override fun onPositiveClicked() {
                val selectedPassengers: ArrayList<THYPassengerTypeReq> = arrayListOf()
                viewModel.pageData!!.getPassengerTypes().forEach {
                    // Each ZS entry is swapped for the shared adult entry, which takes the student
                    // quantity, and the availability search is then sent again.
                    if (it.getPassengerType() == PassengerTypeCode.ZS) {
                        viewModel.getAdultPassenger()!!.setQuantity(it.getQuantity())
                        selectedPassengers.add(viewModel.getAdultPassenger()!!)
                    } else {
                        selectedPassengers.add(it)
                    }
                }
                viewModel.setSelectedPassengerTypes(selectedPassengers)
                viewModel.pageData!!.setPassengerTypes(selectedPassengers)
                viewModel.getAvailabilityRequest()
            }

            override fun onNegativeClicked() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun handleVeteranTypeFlightNotFound() {
        DialogUtils.showMessageDialogWithButtons(
            context,
            getStrings(R.string.bxsdk_warning_title),
            Strings.getString(R.string.VeteranTypeFlightNotFound),
            getStrings(R.string.Yes),
            getStrings(R.string.No),
            object : DGBase.OnDialogListener {
                override fun onPositiveClicked() {
                    val selectedPassengers: ArrayList<THYPassengerTypeReq> = arrayListOf()
                    viewModel.pageData!!.getPassengerTypes().forEach {
                        // Each MRE entry is replaced by the shared adult entry, which takes the
                        // veteran quantity. The other passenger types keep their order.
                        if (it.getPassengerType() == PassengerTypeCode.MRE) {
                            viewModel.getAdultPassenger()!!.setQuantity(it.getQuantity())
                            selectedPassengers.add(viewModel.getAdultPassenger()!!)
                        } else {
                            selectedPassengers.add(it)
                        }
                    }

                    viewModel.setSelectedPassengerTypes(selectedPassengers)

                    var veteranTypeNum = 0

                    // Move the veteran count over to the adult row
                    binding.frDashboardLlPassengerContainer.children.forEach {
                        // Every child of this container is cast to CVPassengerRowView; any other
                        // view type here would throw ClassCastException.
                        val child = it as CVPassengerRowView
                        if (child.getPassengerType().getType() == PassengerTypeCode.MRE) {
                            veteranTypeNum = child.getCount()
                            child.setCount(0)
                        }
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

    private fun handleValidatePassengerError(response: ErrorModel) {
        if (response.statusCode == StatusCode.VALIDATE_PASSENGER_CHILD.code) {
            DialogUtils.showDGMilesRulesDialog(context, Strings.getString(R.string.Warning),
                Strings.getString(getString(R.string.ValidatePassengerWarningAnd)), object : DGBase.OnDialogListener {
                    override fun onPositiveClicked() {
                        // The null cast selects the GetValidatePassengerResponse overload, so
                        // confirming the warning goes down the same path as a validation response
                        // with no body.
                        onResponse(null as GetValidatePassengerResponse?)
                    }
                }, object : DGMilesRules.OnContentClickListener {
                    override fun onClickedContent() {
                        var webUrl = THYAppData.getInstance().getWebUrl("UnaccompaniedChildren")

                        // If no web URL is configured for this key, the terms page is not opened.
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

    @Subscribe
    fun onResponse(response: GetValidatePassengerResponse?) {
        if (!isActivityPaused()) viewModel.onResponse(response)
    }

    @Subscribe
    fun onResponse(response: GetAllAirportResponse) {
        // The view model handles the response first, so the selected airports read next already
        // reflect it.
        viewModel.onResponse(response)
        onClickedPortChange(viewModel.getSelectedFrom(), viewModel.getSelectedTo())
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityResponse?) {
        // Responses that arrive while the activity is paused are dropped without being handled.
        if (isActivityPaused()) return
        // A response with no availability info is handled the same way as no response at all.
        if (response == null || response.getAvailabilityInfo() == null) {
            handleUnsuccessfulGetAvailabilityResponse()
        } else {
            handleSuccessfulGetAvailabilityResponse(response)
        }
    }

    private fun handleSuccessfulGetAvailabilityResponse(response: GetAvailabilityResponse) {
        // Multicity searches never keep the extra-seat choice, even when the checkbox is checked.
        if (viewModel.getTripType() != TripType.MULTICITY) {
            viewModel.pageData!!.setExtraSeatSelected(binding.frDashboardCbExtraSeat.isChecked())
        } else {
            viewModel.pageData!!.setExtraSeatSelected(false)
        }

        val originDestinationInformationList: MutableList<THYOriginDestinationInformation>? = response.getAvailabilityInfo().getOriginDestinationInformations()
        viewModel.pageData!!.setEcoFlyExtraFlyComparingPopupActive(response.getAvailabilityInfo().isEcoFlyExtraFlyComparingPopupActive)
        viewModel.pageData!!.setEcoFlyPrimeFlyComparingPopupActive(response.getAvailabilityInfo().isEcoFlyPrimeFlyComparingPopupActive)
        viewModel.pageData!!.setCancellationWithin24HoursPopupActive(response.getAvailabilityInfo().isCancellationWithin24HoursPopupActive)
        // If the response has no origin-destination list, nothing further happens once the flags
        // above are stored.
        originDestinationInformationList?.let {
            // Index 0 is the outbound leg and index 1 the return. On a one-way result the return
            // is null.
            val departureFlightDesigns =
                if (it.isNotEmpty()) it[0] else null
            val returnFlightDesigns =
                if (it.size > 1) it[1] else null
            // A non-empty flight-not-found message ends the method here, so the search analytics
            // events below are sent only for searches that found flights.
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

}
