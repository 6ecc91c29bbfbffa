/*
 * Holds the state of a flight search form (ports, dates, trip type, passengers, cabin) and turns
 * it into request objects that it posts to LiveData for the screen to send. The screen then passes
 * results back through the onResponse overloads and validatePortsResponse, which update the fields
 * and post new UI state. A typical flow is: setPageArguments posts an airport request;
 * onResponse(GetAllAirportResponse) resolves the ports; citySelectionChanged updates visibility
 * and may run checkRestrictions; then the passenger validation response leads to an availability
 * request. The price calendar is gated by validatePorts and validatePortsResponse, which set
 * shouldSendPriceCalendarRequest before checkPriceCalendarRequestAvailable will build a request.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.network.requests.GetAirportRequest
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest
import com.weltatix.mobile.network.requests.GetPassengerTypeRequest
import com.weltatix.mobile.network.requests.GetPriceCalendarRequest
import com.weltatix.mobile.network.requests.GetValidatePassengerRequest
import com.weltatix.mobile.network.requests.GetWebUrlRequest
import com.weltatix.mobile.network.requests.ValidatePortsRequest
import com.weltatix.mobile.network.requests.model.GetAvailabilityInfoByOndRequest
import com.weltatix.mobile.network.requests.model.PriceCalendarOriginDestinationInformationReq
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.GetPriceCalendarResponse
import com.weltatix.mobile.network.responses.GetValidatePassengerResponse
import com.weltatix.mobile.network.responses.ValidatePortsResponse
import com.weltatix.mobile.network.responses.model.GetAvailabilityInfoByOndResponse
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.FRDashboard
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.BookingPassengerController
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.PassengerTypeUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.booking.BookingModuleRequestUtil
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.widget.calendarview.SelectionMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * No network call runs here: each request is only built and posted to a LiveData, and the database
 * query in checkRestrictions is the only asynchronous work started by this class.
 */
class FRDashboardViewModel : ViewModel() {

    var moduleType: ModuleType? = null
    var tripType: TripType? = null
    /**
     * A mutable Calendar: checkRestrictions can move it in place past a restriction's end date, so
     * anyone holding the same instance sees that change; setDepartureDate replaces it with a new
     * instance.
     */
    var departureDate: Calendar? = null
    var adultPassenger: THYPassengerTypeReq? = null
    var selectedPassengerTypes: ArrayList<THYPassengerTypeReq>? = null
    /**
     * Used only for round trips; setupCalendar sets it to null when the trip is one-way.
     */
    var returnDate: Calendar? = null
    var selectedFrom: THYPort? = null
    var selectedTo: THYPort? = null
    var currency: String? = null
    /**
     * Replaced by an empty list whenever checkRestrictions runs with both ports set; the database
     * result (when it has a description) and availability-info messages are appended, and the list
     * is posted through showRouteRestrictionLive.
     */
    var restrictions: ArrayList<RouteRestriction> = ArrayList()
    /**
     * Month source for a scrolled price calendar request when fromDate is true or there is no
     * departure date.
     */
    var scrolledDate: Calendar? = null
    var openAvailability: Boolean = false
    var pageData: PageDataBooking? = null

    var extraSeatSelected: Boolean = false
    /**
     * Set to false by validatePorts and to the route's validity by validatePortsResponse;
     * checkPriceCalendarRequestAvailable sends nothing while it is false.
     */
    var shouldSendPriceCalendarRequest: Boolean = false
    var crashlytics: FirebaseCrashlytics? = null
    /**
     * Set through setRoomDb; checkRestrictions adds its subscription with a non-null assertion, so
     * the database must be set before that method runs with both ports selected.
     */
    private var thyRoomDatabase: THYRoomDatabase? = null
    var response: GetPassengerTypeResponse? = null

    var isClickedFlexSearch: Boolean = false
    /**
     * Starts from the app's default international stay duration, or 10 when none is configured; it
     * is sent as stayDuration in round-trip price calendar requests.
     */
    var selectedStayDuration: Int
    var isVisiblePassengerRows: Boolean
    var isClearedDates: Boolean = false

    /**
     * Airport codes taken from the page arguments; onResponse(GetAllAirportResponse) matches them
     * against portList to fill selectedFrom and selectedTo.
     */
    private var selectedFromCode: String? = null
    var controller: BookingPassengerController? = null
    private var selectedToCode: String? = null
    /**
     * Dates of the promotion window computed in setPageInitialData, passed into both calendar
     * setup objects.
     */
    var highlightDates: ArrayList<Date>? = null
    /**
     * True until the first price calendar request is built.
     */
    var firstTimeRequestSend: Boolean = true
    /**
     * Each airport response appends its list, and code matching runs over everything accumulated
     * so far.
     */
    val portList: MutableList<THYPort> = ArrayList()
    /**
     * Logged to Crashlytics by setCrashlytics; in checkRestrictions it lets a round trip with no
     * return date take returnDeeplinkDate instead.
     */
    var fromDeepLink: Boolean = false
    var firstDateSelected: Boolean = false
    var returnDeeplinkDate: Date? = null
    /**
     * Holds the route-restriction database subscription so onCleared can dispose it.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Requires moduleType, tripType, pageData and both ports to be non-null, since each is
     * asserted; a missing departure or return date is replaced by the current date before
     * formatting.
     */
    private fun sendAvailabilityInfoByOndRequest() {
        _sendAvailabilityInfoByOndRequest.value =
            BookingModuleRequestUtil().sendAvailabilityInfoByOndRequest(
                moduleType!!, tripType!!, pageData!!, selectedTo!!, selectedFrom!!,
                DateUtil.getFormatedDateAsEn(departureDate ?: Calendar.getInstance()),
                DateUtil.getFormatedDateAsEn(returnDate ?: Calendar.getInstance())
            )
    }

    /**
     * Latest restriction from the database, or null after clearRestriction or a failed query.
     */
    private val _thyRouteRestriction = MutableLiveData<RouteRestriction>()
    val thyRouteRestrictionLive: LiveData<RouteRestriction>
        get() = _thyRouteRestriction
    /**
     * The cheapest, passive and sold-out sets and the price list are all replaced together by
     * onResponse(GetPriceCalendarResponse).
     */
    private val _cheapestDates = MutableLiveData<Set<LocalDate>>()
    val cheapestDates: LiveData<Set<LocalDate>> get() = _cheapestDates

    private val _passiveDates = MutableLiveData<Set<LocalDate>>()
    val passiveDates: LiveData<Set<LocalDate>> get() = _passiveDates

    private val _soldOutDates = MutableLiveData<Set<LocalDate>>()
    val soldOutDates: LiveData<Set<LocalDate>> get() = _soldOutDates

    private val _blockedDates = MutableLiveData<Set<LocalDate>>()
    val blockedDates: LiveData<Set<LocalDate>> get() = _blockedDates

    // Calendar price data
    private val _calendarPrices =
        MutableLiveData<ArrayList<Pair<LocalDate, String>>>()
    val calendarPrices: LiveData<ArrayList<Pair<LocalDate, String>>> get() = _calendarPrices

    // One Way period
    private val _tkCalendarOneWay = MutableLiveData<TKCalendarOneWayData>()
    val tkCalendarOneWay: LiveData<TKCalendarOneWayData> get() = _tkCalendarOneWay

    private val _tkCalendarRoundTrip = MutableLiveData<TKCalendarRoundTripData>()
    val tkCalendarRoundTrip: LiveData<TKCalendarRoundTripData> get() = _tkCalendarRoundTrip

    /**
     * Posted by setupCalendar and by setDepartureDate when the date changes.
     */
    private val _fdvDepartureData = MutableLiveData<Calendar>()
    val fdvDeparture: LiveData<Calendar> get() = _fdvDepartureData

    /**
     * Posted by checkRestrictions for round trips that have a return date, and set to null by
     * setupCalendar for round trips.
     */
    private val _fdvReturnData = MutableLiveData<Calendar>()
    val fdvReturn: LiveData<Calendar> get() = _fdvReturnData

    /**
     * Request LiveData: each holds the latest request object built here; resetData sets most of
     * them to null, so observers then receive null and must handle it.
     */
    private val _sendAvailabilityInfoByOndRequest =
        MutableLiveData<GetAvailabilityInfoByOndRequest>()
    val sendAvailabilityInfoByOndRequest: LiveData<GetAvailabilityInfoByOndRequest> get() = _sendAvailabilityInfoByOndRequest

    private val _callGetAirportRequest = MutableLiveData<GetAirportRequest>()
    val callGetAirportRequest: LiveData<GetAirportRequest> get() = _callGetAirportRequest

    private val _sendPriceCalendarRequest = MutableLiveData<GetPriceCalendarRequest>()
    val sendPriceCalendarRequest: LiveData<GetPriceCalendarRequest> get() = _sendPriceCalendarRequest

    /**
     * Not among the values cleared by resetData.
     */
    private val _validatePortsRequest = MutableLiveData<ValidatePortsRequest>()
    val validatePortsRequest: LiveData<ValidatePortsRequest> get() = _validatePortsRequest

    // Flex Search
    private val _flexSearchVisibility = MutableLiveData<Int>()
    val flexSearchVisibility: LiveData<Int> get() = _flexSearchVisibility

    private val _cabinSelectionVisibility = MutableLiveData<Int>()
    val cabinSelectionVisibility: LiveData<Int> get() = _cabinSelectionVisibility

    /**
     * A Unit event posted after every sendPassengerTypeRequest call that gets past its guard.
     */
    private val _showPassenger = MutableLiveData<Unit>()
    val showPassenger: LiveData<Unit> get() = _showPassenger

    private val _getPassengerTypeRequest = MutableLiveData<GetPassengerTypeRequest>()
    val getPassengerTypeRequestData: LiveData<GetPassengerTypeRequest> get() = _getPassengerTypeRequest

    private val _getAvailabilityBaseRequest = MutableLiveData<GetAvailabilityBaseRequest>()
    val getAvailabilityBaseRequest: LiveData<GetAvailabilityBaseRequest> get() = _getAvailabilityBaseRequest

    private val _getValidatePassengerRequest = MutableLiveData<GetValidatePassengerRequest>()
    val getValidatePassengerRequestData: LiveData<GetValidatePassengerRequest> get() = _getValidatePassengerRequest

    private val _getWebUrls = MutableLiveData<GetWebUrlRequest>()
    val getWebUrlsData: LiveData<GetWebUrlRequest> get() = _getWebUrls

    /**
     * Carries the business-class passenger limit warning built in
     * onResponse(GetValidatePassengerResponse).
     */
    private val _valShowMessageDialog = MutableLiveData<String>()
    val showMessageDialog: LiveData<String> get() = _valShowMessageDialog

    private val _showRouteRestriction = MutableLiveData<ArrayList<RouteRestriction>>()
    val showRouteRestrictionLive: LiveData<ArrayList<RouteRestriction>> get() = _showRouteRestriction

    /**
     * Clears the pending request, dialog and restriction values; the price calendar,
     * validate-ports, calendar and date-set values are left as they are. setValue is used, so this
     * must run on the main thread.
     */
    fun resetData() {
        _sendAvailabilityInfoByOndRequest.value = null
        _callGetAirportRequest.value = null
        _getPassengerTypeRequest.value = null
        _getAvailabilityBaseRequest.value = null
        _getValidatePassengerRequest.value = null
        _getWebUrls.value = null
        _valShowMessageDialog.value = null
        _showRouteRestriction.value = null
    }

    init {
        // The stay duration default is read once here, when the ViewModel is created.
        selectedStayDuration =
            THYApp.getInstance().priceCalendarVariables?.defaultStayDurationInternational ?: 10
        isVisiblePassengerRows = true
    }

    /**
     * Does nothing unless both ports are set. Queries the restriction for the route and trip type
     * on the io scheduler and handles each result on the main thread, while the availability-info
     * request is posted right away, before any result arrives. For round trips it also posts the
     * return date, filling it from the deep link when needed.
     */
    fun checkRestrictions() {
        if (selectedFrom != null && selectedTo != null) {
            restrictions = ArrayList()
            val observable = thyRoomDatabase?.routeRestrictionDao()
                ?.getRestrictionByTrip(selectedFrom!!.code, selectedTo!!.code, tripType)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // A restriction with an empty description is not added to the list, but it is
                    // still posted below.
                    if (!TextUtils.isEmpty(it.description)) {
                        restrictions.add(it)
                    }
                    // Upper limit: 354 days from now.
                    val lastDateForFlight = Calendar.getInstance()
                    lastDateForFlight.add(Calendar.DAY_OF_YEAR, 354)
                    // The departure date is moved only when it lies within the restriction's start
                    // and end dates (inclusive) and the end date is within that limit. Example:
                    // departure on the 10th, restriction from the 5th to the 12th, so the
                    // departure becomes the 13th.
                    if (departureDate != null &&
                        departureDate!!.time >= it.startDate &&
                        departureDate!!.time <= it.endDate &&
                        it.endDate <= lastDateForFlight.time
                    ) {
                        // Takes the end date's time of day as well, then moves it one day later.
                        departureDate!!.time = it.endDate
                        departureDate!!.add(Calendar.DATE, 1)
                    }

                    _thyRouteRestriction.value = it
                }, {
                    // A query error clears any earlier restriction.
                    clearRestriction()
                })
            compositeDisposable.add(observable!!)
            // Runs with the departure date as it is now; any shift made by the database result
            // happens later.
            sendAvailabilityInfoByOndRequest()

            if (tripType == TripType.ROUNDTRIP) {
                val selectedDateList = ArrayList<Date>()
                departureDate?.let { selectedDateList.add(it.time) }
                // For deep links the return date falls back to returnDeeplinkDate, or to now when
                // that is also null.
                if (fromDeepLink) {
                    if (returnDate?.time == null) {
                        returnDate = Calendar.getInstance().apply {
                            time = returnDeeplinkDate ?: Calendar.getInstance().time
                        }
                    }
                }
                returnDate?.let {
                    selectedDateList.add(it.time)
                    _fdvReturnData.value = it
                }
            }
        }
    }

    /**
     * Returns early, leaving every earlier calendar value unchanged, when the result, its daily
     * price map or its currency is missing. Each map key must be in yyyy-MM-dd form, since
     * LocalDate.parse throws on any other format.
     */
    fun onResponse(response: GetPriceCalendarResponse?) {
        val result = response?.resultInfo
        val priceMap = result?.dailyPriceMap

        if (result == null || priceMap == null || result.currency == null) return
        currency = result.currency

        val startDate = LocalDate.now()
        val endDate = startDate.plusDays(62L)
        val dateRange = mutableSetOf<LocalDate>()

        var date = startDate
        while (date.isBefore(endDate) || date == endDate) {
            dateRange.add(date)
            date = date.plusDays(1)
        }

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        val cheapest = mutableSetOf<LocalDate>()
        val soldOut = mutableSetOf<LocalDate>()
        val passive = mutableSetOf<LocalDate>()
        val calendarList = arrayListOf<Pair<LocalDate, String>>()

        for ((dateStr, dailyPrice) in priceMap) {
            val parsedDate = LocalDate.parse(dateStr, formatter)
            // toInt truncates the amount, and a missing amount becomes 0. Example: 12345.6 becomes
            // 12345 and is shown as "12.345K" followed by a space and the currency sign.
            val priceAmount = dailyPrice.price?.amount?.toInt()
            val formattedPrice = formatToShortenedNumber(priceAmount.getOrZero()) +
                    " ${dailyPrice.price?.currencySign}"

            calendarList.add(parsedDate to formattedPrice)

            // One date can land in several of the three sets when more than one flag is true.
            if (dailyPrice.bestPrice.getOrFalse()) cheapest.add(parsedDate)
            if (dailyPrice.soldOut.getOrFalse()) soldOut.add(parsedDate)
            if (dailyPrice.passiveDate.getOrFalse()) passive.add(parsedDate)
        }
        // All four values are replaced, so dates missing from this response lose their earlier
        // flags and prices.
        _passiveDates.value = passive
        _cheapestDates.value = cheapest
        _soldOutDates.value = soldOut
        _calendarPrices.value = calendarList

    }

    fun clearRestriction() {
        _thyRouteRestriction.value = null
    }

    /**
     * Disposes a pending restriction query so its callback cannot post after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * False when either port is missing, because getOrFalse turns a null result into false.
     */
    fun isDomesticFlight(): Boolean {
        return selectedFrom?.isDomestic().getOrFalse() &&
                selectedTo?.isDomestic().getOrFalse()
    }


    /**
     * Guards the request builders that assert ports, departure date and trip type as non-null.
     */
    private fun arePortsOrDepartureDateNotSet(): Boolean {
        return selectedFrom == null || selectedTo == null || departureDate == null || tripType == null
    }


    /**
     * Reads fromDeepLink at call time, so that flag should already be set.
     */
    fun setCrashlytics() {
        crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics!!.setCustomKey("fromDeeplink", fromDeepLink)
    }

    /**
     * Acts only when both airport codes are present; the codes are resolved to ports later, when
     * the airport list arrives in onResponse(GetAllAirportResponse).
     */
    fun setPageArguments(arguments: Bundle?) {
        arguments?.let { bundle ->
            if (bundle.getString(FRDashboard.SELECTED_TO, null) != null &&
                bundle.getString(FRDashboard.SELECTED_FROM, null) != null
            ) {
                selectedToCode = bundle.getString(FRDashboard.SELECTED_TO)
                selectedFromCode = bundle.getString(FRDashboard.SELECTED_FROM)
                callAirportRequest()
            }
        }
    }

    fun setRoomDb(thyRoomDatabase: THYRoomDatabase) {
        this.thyRoomDatabase = thyRoomDatabase
    }

    /**
     * Restores the passenger list saved under "tagSelectedPassengers", using the typed overload
     * from API 33 and the deprecated one on older versions.
     */
    fun setSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            selectedPassengerTypes =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "tagSelectedPassengers",
                        THYPassengerTypeReq::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList("tagSelectedPassengers")
                }
        }
    }

    /**
     * Clamps the promotion window into the range from midnight today to 354 days from now,
     * changing pageData's Date objects in place, and builds highlightDates from it. It then clears
     * earlier search details on pageData and, when there are saved flight items, restores missing
     * ports and requests passenger types.
     */
    fun setPageInitialData() {
        val lastDateForFlight = Calendar.getInstance()
        lastDateForFlight.add(Calendar.DAY_OF_YEAR, 354)

        val startOfToday = DateUtil.setToMidnight(Date())

        highlightDates = ArrayList()
        pageData?.promotionStartDate?.let { promotionStart ->
            pageData?.promotionEndDate?.let { promotionEnd ->
                if (promotionStart.before(startOfToday) || promotionStart.after(
                        lastDateForFlight.time
                    )
                ) {
                    promotionStart.time = startOfToday.time
                }
                if (promotionEnd.before(startOfToday) || promotionEnd.after(lastDateForFlight.time)) {
                    promotionEnd.time = lastDateForFlight.timeInMillis
                }
                highlightDates =
                    DateUtil.getDatesBetweenInterval(promotionStart, promotionEnd)
            }
        }

        pageData?.lastName = null
        // A trip type that is already set wins over the one saved in pageData.
        if (tripType == null && pageData != null) {
            tripType = pageData!!.tripType
        }
        pageData?.departureInformation = null
        pageData?.returnInformation = null
        pageData?.pickPassengerController = null

        if (pageData?.flightItems.isNotNullAndEmpty()) {
            if (selectedFrom == null) {
                selectedFrom = pageData?.departurePort
            }
            if (selectedTo == null) {
                selectedTo = pageData?.arrivalPort
            }
            // Updates visibility only; no restriction query runs on this path.
            citySelectionChanged(checkRestrictionsNeeded = false)

            // Posts nothing if the departure date is not set yet, because of the guard in that
            // method.
            sendPassengerTypeRequest()
        }
    }

    fun getSavedPassengerTypes(): ArrayList<THYPassengerTypeReq>? =
        pageData?.passengerTypes

    /**
     * The localized title is also sent as selectedCabinClass in price calendar requests.
     */
    fun getCabinType(): String =
        if (pageData?.isBusinessSelected().getOrFalse())
            Strings.getString(R.string.BusinessTitle)
        else
            Strings.getString(R.string.EconomyTitle)

    fun isExtraSeatSelected(): Boolean =
        pageData?.isExtraSeatSelected().getOrFalse()

    /**
     * Both branches send TICKETING and false. A round trip with no return date posts no request
     * but still fires showPassenger; a one-way request uses today's date as its second date.
     */
    fun sendPassengerTypeRequest() {
        if (arePortsOrDepartureDateNotSet()) return

        if (tripType == TripType.ROUNDTRIP) {
            returnDate?.let {
                _getPassengerTypeRequest.value = PassengerTypeUtil.getPassengerTypeRequest(
                    DateUtil.getFormatedDateAsEn(departureDate!!.time),
                    DateUtil.getFormatedDateAsEn(it.time),
                    selectedFrom,
                    selectedTo,
                    tripType,
                    TransactionType.TICKETING,
                    false
                )
            }
        } else {
            _getPassengerTypeRequest.value = PassengerTypeUtil.getPassengerTypeRequest(
                DateUtil.getFormatedDateAsEn(departureDate!!.time),
                DateUtil.getFormatedDateAsEn(Date()),
                selectedFrom, selectedTo, tripType, TransactionType.TICKETING, false
            )
        }

        _showPassenger.value = Unit
    }

    /**
     * The cabin selector is shown only for international one-way or round trips; those checks also
     * write pageData.isDomesticFlight as a side effect.
     */
    fun citySelectionChanged(checkRestrictionsNeeded: Boolean) {
        setFlexSearchVisibility()
        if (isInternationalRoundTrip() || isInternationalOneWay()) {
            _cabinSelectionVisibility.value = View.VISIBLE
        } else {
            _cabinSelectionVisibility.value = View.GONE
        }

        if (checkRestrictionsNeeded) {
            checkRestrictions()
        }
    }

    /**
     * Round trip: hidden only when the ports are not both set and the dates are not both set, so
     * either pair alone shows it. One-way: shown only with both ports, a departure date and a
     * route that is not domestic. Any other or null trip type leaves the value unchanged.
     */
    fun setFlexSearchVisibility() {
        when (tripType) {
            TripType.ROUNDTRIP -> {
                if (!isPortsSelected() && !isDatesSelected()) {
                    _flexSearchVisibility.value = View.GONE
                } else {
                    _flexSearchVisibility.value = View.VISIBLE
                }
            }

            TripType.ONEWAY -> {
                if (isPortsSelected() &&
                    departureDate != null && !isDomesticFlight()
                ) {
                    _flexSearchVisibility.value = View.VISIBLE
                } else {
                    _flexSearchVisibility.value = View.GONE
                }
            }

            else -> {}
        }
    }

    fun isPortsSelected(): Boolean = selectedFrom != null && selectedTo != null

    fun isDatesSelected(): Boolean = departureDate != null && returnDate != null

    /**
     * A route counts as international unless both ports report domestic; for example, a domestic
     * origin with a foreign destination is international. This method writes the result to
     * pageData.isDomesticFlight, and falls back to pageData's trip type when none is set here.
     */
    fun isInternationalRoundTrip(): Boolean {
        if (!isPortsSelected()) return false

        val isInternational =
            !(selectedFrom?.isDomestic().getOrFalse() && selectedTo?.isDomestic()
                .getOrFalse())
        pageData?.isDomesticFlight = !isInternational

        return (tripType ?: pageData?.tripType)?.isRoundTrip().getOrFalse() && isInternational
    }

    /**
     * Same rules and side effect as isInternationalRoundTrip, but checks for a one-way trip.
     */
    fun isInternationalOneWay(): Boolean {
        if (!isPortsSelected()) return false

        val isInternational =
            !(selectedFrom?.isDomestic().getOrFalse() && selectedTo?.isDomestic()
                .getOrFalse())
        pageData?.isDomesticFlight = !isInternational

        return (tripType ?: pageData?.tripType)?.isOneWay().getOrFalse() && isInternational
    }

    private fun setFdvDeparture(date: Calendar?) {
        if (date != null) {
            _fdvDepartureData.value = date
        }
    }

    /**
     * The calendar runs from the current month to 12 months ahead, with the current departure
     * preselected. One-way clears returnDate; a round trip clears the posted return and starts
     * with no return selected. Other trip types post only the departure.
     */
    fun setupCalendar() {
        val today = YearMonth.now()
        val startDate = today
        val endDate = today.plusMonths(12)

        val startDateLocalDate = departureDate?.let(DateUtil::getLocalDateFromCalendar)

        departureDate?.let {
            _fdvDepartureData.value = departureDate
        }
        if (tripType == TripType.ONEWAY) {
            _tkCalendarOneWay.value = TKCalendarOneWayData(
                startDate = today,
                minDate = startDate,
                maxData = endDate,
                selectionMode = SelectionMode.SINGLE,
                selectedDate = startDateLocalDate,
                highlightDates = highlightDates
            )
            returnDate = null
        } else if (tripType == TripType.ROUNDTRIP) {
            _fdvReturnData.value = null

            _tkCalendarRoundTrip.value = TKCalendarRoundTripData(
                startDate = today,
                minDate = startDate,
                maxData = endDate,
                selectionMode = SelectionMode.RANGE,
                departureDate = startDateLocalDate,
                returnDate = null,
                highlightDates = highlightDates
            )
        }
    }

    private fun callAirportRequest() {
        val request = GetAirportRequest()
        request.isAsync = true
        _callGetAirportRequest.value = request
    }

    /**
     * Reads ports, dates, trip type and passengers from pageData rather than from this ViewModel's
     * fields, and asserts that pageData is non-null; onResponse(GetValidatePassengerResponse)
     * hands a FlightItem to pageData before calling this.
     */
    fun getAvailabilityRequest() {

        val request = BookingUtil.getAvailabilityRequest(
            false,
            pageData?.departurePort,
            pageData?.arrivalPort,
            DateUtil.getFormatedDateAsEn(pageData?.departureDate),
            DateUtil.getFormatedDateAsEn(pageData?.returnDate),
            isClickedFlexSearch,
            moduleType,
            pageData?.tripType,
            pageData!!.isDomesticFlight(),
            pageData!!.isBusinessSelected(),
            pageData!!.passengerTypes,
            extraSeatSelected,
            true
        )

        _getAvailabilityBaseRequest.value = request
    }


    /**
     * Returns without posting when ports, departure date or trip type are missing, because the
     * builder takes them as non-null.
     */
    fun getValidatePassengerRequest() {
        if (arePortsOrDepartureDateNotSet()) return

        _getValidatePassengerRequest.value =
            BookingModuleRequestUtil().getValidatePassengerRequest(
                DateUtil.getFormatedDateAsEn(
                    departureDate
                ), controller, selectedFrom!!, selectedTo!!, tripType!!, extraSeatSelected
            )
    }

    /**
     * False when no passenger list has been restored.
     */
    fun hasStudentPassenger(): Boolean {
        return selectedPassengerTypes?.any { it.passengerType == PassengerTypeCode.ZS }.getOrFalse()
    }

    /**
     * Example: 5 selected passengers including 1 infant gives 4. The controller must be set before
     * this is called.
     */
    private fun getPassengerCountWithoutInfantType(): Int {
        val totalCount = controller!!.selectedTotalCount
        val infantCount = controller!!.passengerItems
                .filter { it.typeCode == PassengerTypeCode.INF }
                .sumOf { it.quantity }
        return totalCount - infantCount
    }

    fun getWebUrls() {
        val request = GetWebUrlRequest()
        request.isAsync = true
        _getWebUrls.value = request
    }

    /**
     * The flag stays set, so later availability requests built here also count as flex searches.
     */
    fun callFlexSearch() {
        isClickedFlexSearch = true
        getAvailabilityRequest()
    }

    /**
     * The response itself is not read. The form is copied into pageData, with passengers taken
     * from the controller or else from the saved list. A business-class international round trip
     * with more than 4 non-infant passengers gets a warning instead of an availability request: 5
     * adults and 2 infants give 5 and show the warning, while 4 adults and 3 infants give 4 and
     * continue.
     */
    fun onResponse(response: GetValidatePassengerResponse?) {
        setFlightItem()
        pageData?.passengerTypes =
            controller?.passengerItems ?: selectedPassengerTypes
        pageData?.tripType = tripType

        if (pageData?.isBusinessSelected().getOrFalse() && isInternationalRoundTrip() &&
            getPassengerCountWithoutInfantType() > 4
        ) {
            _valShowMessageDialog.value =
                Strings.getString(R.string.BusinessPassengersBookingLimitWarning)
        } else {
            getAvailabilityRequest()
        }
    }

    /**
     * The return date is passed only for round trips, so a return left over from an earlier round
     * trip is not sent with a one-way search.
     */
    fun setFlightItem() {
        val flightItem = FlightItem()
        flightItem.selectedFrom = selectedFrom
        flightItem.selectedTo = selectedTo
        flightItem.departureDate = departureDate?.time
        if (tripType == TripType.ROUNDTRIP) {
            flightItem.returnDate = returnDate?.time
        } else {
            flightItem.returnDate = null
        }
        pageData?.setFlightItem(flightItem)
    }

    /**
     * Appends the new airports and then assigns every port whose code matches the stored codes, so
     * the last match in the list wins. The visibility update runs only when both codes are
     * non-blank.
     */
    fun onResponse(response: GetAllAirportResponse) {
        response.airportInfo?.airportList?.let {
            for (port in it) portList.add(port)

            if (portList.isNotEmpty()) {
                for (port in portList) {
                    if (port.code == selectedFromCode) {
                        selectedFrom = port
                    }
                    if (port.code == selectedToCode) {
                        selectedTo = port
                    }
                }
                if (selectedFromCode.isNotNullAndBlank() && selectedToCode.isNotNullAndBlank()) {
                    citySelectionChanged(checkRestrictionsNeeded = false)
                }
            }
        }
    }

    /**
     * Each message becomes a restriction whose only non-null value is the message, passed as the
     * third constructor argument. They are appended to the same list that the database query
     * fills, and that whole list is posted.
     */
    fun onResponse(response: GetAvailabilityInfoByOndResponse?) {
        if (response?.resultInfo?.messages != null) {
            for (msg in response.resultInfo!!.messages!!) {
                val restriction = RouteRestriction(null, null,msg,null,null)
                restrictions.add(restriction)
            }
            _showRouteRestriction.value = restrictions
        }
    }


    /**
     * The first matching case wins: a one-way trip with a departure, a round trip with a departure
     * but no return, any scrolled request, and then the plain departure. Only a scrolled request
     * uses the first day of a month. Example: scrolled, departure 17 March, fromDate false gives 1
     * March; with fromDate true, the month of scrolledDate is used instead.
     */
    private fun sendPriceCalendarRequest(scrolled: Boolean, fromDate: Boolean) {
        val originDestinationList = ArrayList<PriceCalendarOriginDestinationInformationReq>()

        val isOneWay = tripType == TripType.ONEWAY
        val isRoundTrip = tripType == TripType.ROUNDTRIP
        val hasDeparture = departureDate != null
        val hasReturn = returnDate != null

        when {
            isOneWay && hasDeparture && fdvDeparture != null && !scrolled -> {
                originDestinationList += Utils.createPriceCalendarRequest(
                    departureDate,
                    selectedFrom,
                    selectedTo
                )
            }

            isRoundTrip && hasDeparture && !hasReturn && !scrolled -> {
                originDestinationList += Utils.createPriceCalendarRequest(
                    departureDate,
                    selectedFrom,
                    selectedTo
                )
            }

            scrolled -> {
                val date = if (departureDate != null && !fromDate) {
                    getFirstDayOfMonth(departureDate)
                } else {
                    getFirstDayOfMonth(scrolledDate)
                }
                originDestinationList += Utils.createPriceCalendarRequest(
                    date,
                    selectedFrom,
                    selectedTo
                )
            }

            else -> {
                originDestinationList += Utils.createPriceCalendarRequest(
                    departureDate,
                    selectedFrom,
                    selectedTo
                )
            }
        }

        val request = GetPriceCalendarRequest().apply {
            originDestinationInformationList = originDestinationList
            passengerTypeList = Utils.getListWithAdultPassenger()
            selectedBookerSearch = tripType?.value
            selectedCabinClass = getCabinType()
            // Marked inbound only for an unscrolled round trip that has a departure date.
            inbound = isRoundTrip && departureDate != null && !scrolled

            if (isRoundTrip) {
                stayDuration = selectedStayDuration
                // The stay duration sent is also stored on pageData.
                pageData?.stayDuration = selectedStayDuration
            }

            isAsync = true
            isHideLoading = true
        }

        _sendPriceCalendarRequest.value = request

        firstTimeRequestSend = false
    }

    /**
     * All four conditions must hold: price calendar enabled for the app, both ports chosen, a
     * route that is not domestic, and a validated route.
     */
    fun checkPriceCalendarRequestAvailable(isScrolled: Boolean, startDate: Boolean) {
        if (THYApp.getInstance()
                .isPriceCalendarActive() && isPortsSelected() && !isDomesticFlight() && shouldSendPriceCalendarRequest
        ) {
            sendPriceCalendarRequest(isScrolled, startDate)
        }
    }

    /**
     * Blocks price calendar requests until validatePortsResponse reports the route; missing ports
     * are sent as null codes.
     */
    fun validatePorts() {
        shouldSendPriceCalendarRequest = false
        ValidatePortsRequest().apply {
            departureAirportCode = selectedFrom?.code
            arrivalAirportCode = selectedTo?.code
            val validatePortsRequestData = this
            _validatePortsRequest.value = validatePortsRequestData
        }
    }

    /**
     * A null response or missing flag counts as an invalid route; the result is also stored
     * app-wide.
     */
    fun validatePortsResponse(response: ValidatePortsResponse?) {
        shouldSendPriceCalendarRequest =
            response?.resultInfo?.validRoute.getOrFalse()
        THYApp.getInstance().setValidPort(shouldSendPriceCalendarRequest)
    }

    /**
     * Works on a clone so the caller's Calendar is not changed; the time of day is kept, and a
     * null input gives null.
     */
    private fun getFirstDayOfMonth(calendar: Calendar?): Calendar? {
        return (calendar?.clone() as? Calendar)?.apply {
            set(Calendar.DAY_OF_MONTH, 1)
        }
    }

    fun getPriceForSelectedDate(selectedDate: LocalDate?): String? {
        // Null until a price response has been handled, or without a date; the first entry for the date is used.
        val priceInfoStore = _calendarPrices.value
        return priceInfoStore?.firstOrNull { it.first == selectedDate }?.second
    }


    /**
     * Divides by 1,000,000 or 1,000 without rounding and removes only a trailing ".0". Examples:
     * 2000 gives "2K", 1500 gives "1.5K", 12345 gives "12.345K", 2500000 gives "2.5M" and 999
     * gives "999". When the app language code is "tr", "B" replaces "K".
     */
    private fun formatToShortenedNumber(number: Int): String {
        val isTurkish = THYApp.getInstance().languageItem.languageCode == "tr"
        val thousandSuffix = if (isTurkish) "B" else "K"

        return when {
            number >= 1_000_000 -> {
                val millions = number / 1_000_000.0
                "${millions.toString().replace(Regex("\\.0$"), "")}M"
            }

            number >= 1_000 -> {
                val thousands = number / 1_000.0
                "${thousands.toString().replace(Regex("\\.0$"), "")}$thousandSuffix"
            }

            else -> number.toString()
        }
    }

    /**
     * Same as formatToShortenedNumber but without a millions step, so 2500000 gives "2500K".
     */
    private fun formatToK(number: Int): String {
        val isTurkish = THYApp.getInstance().languageItem.languageCode == "tr"
        val thousandSuffix = if (isTurkish) "B" else "K"

        return when {
            number >= 1_000 -> {
                val kValue = number / 1_000.0
                "${kValue.toString().replace(Regex("\\.0$"), "")}$thousandSuffix"
            }

            else -> number.toString()
        }
    }

    /**
     * A null trip type takes the one-way branch, which does not require a return date.
     */
    fun validateInputs(): Boolean {
        return if (tripType == TripType.ROUNDTRIP) {
            controller != null &&
                    selectedFrom != null &&
                    selectedTo != null &&
                    departureDate != null &&
                    returnDate != null
        } else {
            controller != null &&
                    selectedFrom != null &&
                    selectedTo != null &&
                    departureDate != null
        }
    }

    /**
     * Both the airport code and the city code must differ, so two airports in the same city give
     * false, and so do two missing ports.
     */
    fun areFromToPortsDifferent(): Boolean {
        val fromPort = selectedFrom
        val toPort = selectedTo

        return fromPort?.code != toPort?.code &&
                fromPort?.cityCode != toPort?.cityCode
    }

    /**
     * Converts to midnight in the device time zone. departureDate is replaced before the
     * comparison, so the check is against the value last posted, and fdvDeparture is posted only
     * when the time actually changes.
     */
    fun setDepartureDate(date: LocalDate?) {
        date ?: return

        val instant = date
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()

        // JAVA Date
        val javaDate = Date.from(instant)

        // Calendar
        val calendar = Calendar.getInstance()
        calendar.time = javaDate

        departureDate = calendar

        if (fdvDeparture.value?.time != departureDate?.time) {
            setFdvDeparture(calendar)
        }
    }

    /**
     * Unlike setDepartureDate, this posts nothing to fdvReturn.
     */
    fun setReturnDate(date: LocalDate?) {
        date ?: return
        val instant = date
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()

        val javaDate = Date.from(instant)

        val calendar = Calendar.getInstance()
        calendar.time = javaDate

        returnDate = calendar
    }

    /**
     * Returns "-" while no departure date is set.
     */
    fun getFormattedDateForDeparture(): String {
        var day = "-"
        departureDate?.let {
            day = DateUtil.getDayAndMonthFormat(it)
        }
        return day
    }

    /**
     * Formats returnDate, and returns "-" while it is unset.
     */
    fun getFormattedDateForArrival(): String {
        var day = "-"
        returnDate?.let {
            day = DateUtil.getDayAndMonthFormat(it)
        }
        return day
    }


}
