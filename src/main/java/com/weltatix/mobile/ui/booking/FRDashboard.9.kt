package com.weltatix.mobile.ui.booking

import android.os.Bundle
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYPassengerType
import com.weltatix.mobile.ui.booking.yus.FRDomesticFlightSearch
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.orFalse
import com.weltatix.mobile.util.extensions.orZero
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.MonthSelectionDialog
import com.weltatix.mobile.widget.calendarview.SelectionMode
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener
import com.weltatix.mobile.widget.expriedate.ExpireDateListener
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(), DefaultCalendarViewBinder.OnDateSelectedListener,
    CalendarSelectionListener {

    private lateinit var calendarViewBinder:DefaultCalendarViewBinder

    companion object {
        /**
         * These live in the companion, so they are shared by every instance. A value set by one
         * newInstance overload stays until another overload overwrites it.
         */
        private var fromDeepLink = false
        private var returnDeeplinkDate: Date? = null

        private var openAvailability = false

        private lateinit var SELECTED_FROM: String
        private lateinit var SELECTED_TO: String

        fun getSELECTED_FROM(): String {
            return SELECTED_FROM
        }

        fun getSELECTED_TO(): String {
            return SELECTED_TO
        }

        fun newInstance(): FRDashboard {
            return FRDashboard().apply {
                arguments = Bundle()
            }
        }

        fun newInstance(fromDeepLink: Boolean, date: Date?): FRDashboard {
            this.fromDeepLink = fromDeepLink
            this.returnDeeplinkDate = date
            return FRDashboard().apply {
                arguments = Bundle()
            }
        }

        fun newTimeoutInstance(): FRDashboard {
            this.openAvailability = true
            return FRDashboard().apply {
                arguments = Bundle()
            }
        }

        fun newInstance(
            fromDeepLink: Boolean, from: String?, to: String?,
        ): FRDashboard {
            this.fromDeepLink = fromDeepLink
            return FRDashboard().apply {
                arguments = Bundle().apply {
                    // The bundle keys come from the lateinit SELECTED_FROM and SELECTED_TO. They
                    // must be assigned before this overload runs, or reading them throws
                    // UninitializedPropertyAccessException.
                    putString(getSELECTED_FROM(), from); putString(getSELECTED_TO(), to)
                }
            }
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
        viewModel.getPageData()?.let {
            GA4Util.sendHomePageFlightSearchEvent(baseContext, it, "homepage")
        }
        // Web URLs are fetched only if they are not already cached.
        if (THYAppData.getInstance().webUrls == null)
            viewModel.getWebUrls()

        // The international search dereferences departureInfo with !!, so callers must supply it
        // on that path. The domestic search accepts null.
        if (viewModel.getPageData()?.isDomesticFlight().orFalse) {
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
        if (viewModel.getPageData()?.isDomesticFlight().orFalse) {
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

    private fun handleUnsuccessfulGetAvailabilityResponse() {
        // An international round trip falls back to flex search instead of showing a not-found
        // message.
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
                            // Each ZS entry is merged into the adult count and replaced by the
                            // controller's first passenger item. For example, 2 adults plus 1 ZS
                            // becomes 3 adults. The order of the other entries is kept.
                            for (paxType in viewModel.getPageData()!!.passengerTypes) {
                                if (paxType.passengerType == PassengerTypeCode.ZS) {
                                    viewModel.adultPassenger!!.quantity = viewModel.adultPassenger!!.quantity + paxType.quantity
                                    studentTemp.add(viewModel.controller!!.getPassengerItems()[0])
                                } else {
                                    studentTemp.add(paxType)
                                }
                            }
                            // Both the selection and the page data get the rebuilt list before the
                            // availability request is sent again, so the request no longer
                            // contains ZS.
                            viewModel.selectedPassengerTypes = (studentTemp)
                            viewModel.getPageData()!!.passengerTypes = (studentTemp)
                            viewModel.getAvailabilityRequest()
                        }
                    })
            }
        }
    }

    @Subscribe
    fun onResponse(getAvailabilityMatrixResponse: GetAvailabilityMatrixResponse?) {
        if (getAvailabilityMatrixResponse == null) return
        val flightMatrixInfo = getAvailabilityMatrixResponse.flightMatrixInfo
        // Despite its name, isReturn is true only for MULTICITY. Extra seat is always forced off
        // for multicity.
        var isReturn = viewModel.getTripType() === TripType.MULTICITY
        viewModel.getPageData()?.isExtraSeatSelected =
            !isReturn && binding.frDashboardCbExtraSeat.isChecked
        viewModel.setExtraSeatSelected(
            !isReturn && binding.frDashboardCbExtraSeat.isSelected
        )
        // The histogram opens only when all three lists are present and at least one offer has a
        // nonzero price. If every price is 0.0, the plain search screen opens instead, with no
        // prefilled data.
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

            if (viewModel.getPageData()?.isDomesticFlight().orFalse) {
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
        // The check only runs when the restriction has an end date and a return date is set. Both
        // bounds are inclusive, and a departure or return date inside the range is enough to
        // block.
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

    @Subscribe
    fun onResponse(passengerTypeResponse: GetPassengerTypeResponse) {
        // The response is stored even when it has no passenger type info, because later status
        // checks read viewModel.response.
        viewModel.response = passengerTypeResponse
        if (passengerTypeResponse.passengerTypeInfo == null) {
            return
        }

        // Get passenger type list
        val putPassengerTypes: ArrayList<THYPassengerType> =
            passengerTypeResponse.passengerTypeInfo.passengerTypeList

        initPassengerTypeController(putPassengerTypes)

        // The deep-link search starts automatically only when the inputs are valid, the ports
        // differ and at least one passenger is selected. fromDeepLink is cleared only after the
        // request is sent, so a failed attempt runs again on the next passenger type response.
        if (viewModel.fromDeepLink && viewModel.validateInputs()) {
            if (viewModel.areFromToPortsDifferent()) {
                if (viewModel.controller?.getSelectedTotalCount().orZero > 0) {
                    savePreviousSearchItem()
                    viewModel.clickedFlexSearch = false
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
        // The disposable is disposed before super.onDestroy(), so pending subscriptions stop
        // before the view model can outlive the fragment.
        viewModel.getCompositeDisposable().dispose()
        super.onDestroy()
    }

    override fun onDateSelected(date: LocalDate?) {
        // The date becomes midnight in the device's time zone. A null date makes Date.from throw
        // NullPointerException.
        val firstDepartureCalendar =
            Date.from(
                date?.atStartOfDay(ZoneId.systemDefault())
                    ?.toInstant()
            )
        handleOneWayDateSelected(firstDepartureCalendar)

        viewModel.setFlexSearchVisibility()
        viewModel.setFirstDateSelected(true)
        viewModel.departureDate = (DateUtil.getCalendarFromLocalDate(date))
        btnDone?.isClickable = true
        // The price calendar is requested here only for one-way trips. Round trips request it from
        // onDepartureSelected.
        if (viewModel.getTripType() === TripType.ONEWAY) {
            viewModel.checkPriceCalendarRequestAvailable(
                isRangeSearch = false,
                showProgress = false
            )
        }
    }

    override fun onDepartureSelected(date: LocalDate?) {
        viewModel.setDepartureDate(date)
        setDateViews()
        handleDepartureSelectText(false, R.color.blue)
        btnDone!!.isClickable = true
        // In single selection mode, picking a departure completes the selection. Otherwise it only
        // marks the first date of a range.
        if (calendarViewBinder.getCalendarView().getSelectionMode() == SelectionMode.SINGLE)
            onDateSelected(date)
        else
            handleFirstDateSelected(date)
        if (viewModel.getTripType() === TripType.ROUNDTRIP) {
            viewModel.checkPriceCalendarRequestAvailable(
                isRangeSearch = false,
                showProgress = false
            )
        }
    }

    override fun onReturnSelected(date: LocalDate?) {
        // A null return date is ignored and leaves the current selection unchanged.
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

                    calendarViewBinder.getCalendarView()
                        .scrollToDate(DateUtil.getLocalDateFromCalendar(calendar)!!)
                    viewModel.setScrolledDate(calendar)
                    // A month jump refreshes prices for the whole range and shows progress, unlike
                    // a date tap.
                    viewModel.checkPriceCalendarRequestAvailable(
                        isRangeSearch = true,
                        showProgress = true
                    )
                }
            },
            currentMonth = m,
            currentYear = y
        ).showAsBottomDialog()
    }

    override fun onDateUnselected(date: LocalDate?) {

    }

}
