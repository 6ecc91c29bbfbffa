/*
 * Turns the Bundle handed to the seat screen into a filled PageDataSeat, then tells the screen
 * what to show next through four LiveData flags. executeAcSeatConditions is the single entry
 * point. It clears the flags and reads the flow info and any page-data object. It then builds
 * PageDataSeat, either from that object or from loose bundle keys, and layers the optional keys on
 * top. Finally it takes one of three paths: direct seat map, direct refundable-seat summary, or
 * flight selection. The SeatFlightViewModel or FlightSelectionViewModel built on the way is kept
 * in a field and exposed by a getter, so an observer reacting to a flag can read it.
 */
package com.weltatix.mobile.ui.seat.viewmodel

import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.SeatMerchPackagesOffer
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYFlightCode
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager

import java.util.ArrayList
import java.util.Date
import java.util.HashSet

class ACSeatViewModel: ViewModel() {
    /**
     * Each flag is set to false at the start of executeAcSeatConditions, and at most one of the
     * four is set true per call, so an observer can treat a true value as the chosen destination.
     */
    private val _isShowSeatSelection = MutableLiveData<Boolean>()
    val isShowSeatSelection: LiveData<Boolean> = _isShowSeatSelection

    private val _isShowFRSeatRefundSummary = MutableLiveData<Boolean>()
    val isShowFRSeatRefundSummary: LiveData<Boolean> = _isShowFRSeatRefundSummary

    private val _isShowFRSeatFlightSelection = MutableLiveData<Boolean>()
    val isShowFRSeatFlightSelection: LiveData<Boolean> = _isShowFRSeatFlightSelection

    private val _isNavigateBookingStart = MutableLiveData<Boolean>()
    val isNavigateBookingStart: LiveData<Boolean> = _isNavigateBookingStart

    /**
     * Replaced with a new PageDataSeat on every executeAcSeatConditions call, so nothing from an
     * earlier call carries over except what the page-data object or bundle supplies again.
     */
    var pageDataSeat: PageDataSeat = PageDataSeat()
    /**
     * Set by readFlowData or the setter; when it stays null, the flight-selection path raises the
     * booking-start flag instead of the flight-selection flag.
     */
    private var flowStarterModule: FlowStarterModule?=null
    private var selectedAncillaries: HashSet<AncillaryType>? = null
    private var paymentTransactionType: PaymentTransactionType?=null
    /**
     * Not reset by executeAcSeatConditions, so a value set through the setter or by an earlier
     * call is still used when the bundle has no key_page_data entry.
     */
    private var pageDataBundle: BasePage?=null
    private var reservationDetailInfo: THYReservationDetailInfo? = null
    /**
     * Assigned only in the direct seat map path.
     */
    private var seatModel: SeatFlightViewModel? = null
    /**
     * Assigned only in the flight-selection path, where its offer fields are filled before the
     * flag is raised.
     */
    private var flightSelectionViewModel: FlightSelectionViewModel? = null
    /**
     * Read from bundleTagFromSeatPackage only in the direct seat map path; other paths leave the
     * previous value.
     */
    private var fromSeatPackage = false

    /**
     * Copies the refund-flow entries into pageDataSeat; each key is read only when present, so a
     * missing key keeps whatever the constructor set. On API 33 (TIRAMISU) and later the typed
     * getSerializable is used, which checks only the raw class such as ArrayList and not its
     * element type. Older releases use the untyped call with a safe cast, which gives null on a
     * class mismatch.
     */
    private fun readRefundFlowData(b: Bundle) {
        if (b.containsKey("bundleRefundableSeatList")) {
            pageDataSeat.refundableSeatList =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    b.getSerializable(
                        "bundleRefundableSeatList",
                        ArrayList::class.java
                    ) as ArrayList<THYRefundableSeatInfo>?
                else b.getSerializable("bundleRefundableSeatList") as? ArrayList<THYRefundableSeatInfo>
        }

        if (b.containsKey("bundleShowedOptions")) {
            pageDataSeat.showedOptions =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    // The typed call asks for Serializable, so any entry passes, and the cast to
                    // List happens afterwards.
                    b.getSerializable("bundleShowedOptions", java.io.Serializable::class.java) as List<THYOriginDestinationOption>?
                else b.getSerializable("bundleShowedOptions") as List<THYOriginDestinationOption>?
        }

        if (b.containsKey("bundleSegmentRph")) {
            pageDataSeat.selectedSegmentRph = b.getString("bundleSegmentRph")
        }

        if (b.containsKey("bundleOriginDestinationOption")) {
            pageDataSeat.originDestinationOptionList =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    b.getSerializable(
                        "bundleOriginDestinationOption",
                        ArrayList::class.java
                    ) as ArrayList<THYOriginDestinationOption>?
                else b.getSerializable("bundleOriginDestinationOption") as? ArrayList<THYOriginDestinationOption>
        }

        if (b.containsKey("bundleTravellerPassengers")) {
            pageDataSeat.travelerPassengers =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    b.getSerializable(
                        "bundleTravellerPassengers",
                        ArrayList::class.java
                    ) as ArrayList<THYTravelerPassenger>?
                else b.getSerializable("bundleTravellerPassengers") as? ArrayList<THYTravelerPassenger>
        }

        if (b.containsKey("bundleSegment")) {
            pageDataSeat.segment =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    b.getSerializable(
                        "bundleSegment",
                        THYBookingFlightSegment::class.java
                    ) as THYBookingFlightSegment?
                else b.getSerializable("bundleSegment") as? THYBookingFlightSegment
        }
    }

    /**
     * Reads the selected flight code, departure date and passenger index used by the
     * flight-selection path; each is assigned only when its key exists, so getInt never falls back
     * to its default of 0 here.
     */
    private fun setBookingChangeSeatVariables(bundle: Bundle) {
        if (bundle.containsKey("bundleTagSelFlightCode")) {
            pageDataSeat.selectedFlightCode =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("bundleTagSelFlightCode", THYFlightCode::class.java) as THYFlightCode?
                else
                    bundle.getSerializable("bundleTagSelFlightCode") as? THYFlightCode
        }

        if (bundle.containsKey("bundleTagSelFlightDate")) {
            pageDataSeat.selectedFlightDepartureDate = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("bundleTagSelFlightDate", Date::class.java)  as Date?
            else bundle.getSerializable("bundleTagSelFlightDate") as? Date
        }

        if (bundle.containsKey("bundleTagSelPasIndex")) {
            pageDataSeat.selectedPassengerIndex = bundle.getInt("bundleTagSelPasIndex")
        }
    }

    /**
     * The order of steps matters: readFlowData must run first, because flowStarterModule drives
     * the PageDataSeat construction, the BOOKING flow type, the unchargeable flag and the final
     * choice between flight selection and booking start.
     */
    fun executeAcSeatConditions(bundle: Bundle?, context: Context) {

        // Clearing all flags first keeps a true value from a previous call from being seen again.
        _isShowSeatSelection.value = false
        _isShowFRSeatRefundSummary.value = false
        _isShowFRSeatFlightSelection.value = false
        _isNavigateBookingStart.value = false

        // The page-data object is checked as PageDataBooking, then PageDataReissue, then
        // PageDataMiles; any other type leaves pageDataBundle as it was.
        bundle?.run {
            readFlowData(this)

            if (containsKey("key_page_data")) {
                if (get("key_page_data") is PageDataBooking)
                    pageDataBundle = get("key_page_data") as PageDataBooking?
                else if (get("key_page_data") is PageDataReissue)
                    pageDataBundle = get("key_page_data") as PageDataReissue?
                else if (get("key_page_data") is PageDataMiles)
                    pageDataBundle = get("key_page_data") as PageDataMiles?
            }
        }

        if (pageDataBundle != null) {
            // The PageDataSeat constructor matching the page-data type copies its state; the Miles
            // constructor is used for anything that is neither Booking nor Reissue.
            pageDataSeat = if (pageDataBundle is PageDataBooking)
                PageDataSeat(pageDataBundle as PageDataBooking?)
            else
                if (pageDataBundle is PageDataReissue) {
                    // In a PAY_AND_FLY reissue the added options are replaced with the full option
                    // list before the constructor runs, so PageDataSeat is built from every
                    // option.
                    if (flowStarterModule == FlowStarterModule.PAY_AND_FLY) {
                        (pageDataBundle as PageDataReissue?)!!.addedOptions = (pageDataBundle as PageDataReissue?)!!.optionList
                    }
                    PageDataSeat(pageDataBundle as PageDataReissue?)
                } else PageDataSeat(pageDataBundle as PageDataMiles?)
            // Overrides any flow type the constructor set, so seat selection inside booking is
            // always marked BOOKING_WITH_SEAT.
            if (flowStarterModule == FlowStarterModule.BOOKING) {
                pageDataSeat.flowType = FlowType.BOOKING_WITH_SEAT
            }
        } else {
            // Without a page-data object every field comes from loose keys; getBoolean yields
            // false for missing flags, such as key_is_domestic or is_ticketed.
            pageDataSeat = PageDataSeat()

            pageDataSeat.pnr = bundle!!.getString("key_pnr")
            pageDataSeat.lastName = bundle.getString("key_surname")
            pageDataSeat.ancillaryPriceBreakDownPopUpText = bundle.getString("bundleAdditionalServicesPopupText")
            pageDataSeat.setTicketed(bundle.getBoolean("is_ticketed"))
            pageDataSeat.isInternationalSeatFree = bundle.getBoolean("key_international_seat_free")
            pageDataSeat.contactPassenger = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("contact_info", ContactPassenger::class.java) as ContactPassenger?
            else bundle.getSerializable("contact_info") as? ContactPassenger
            pageDataSeat.isDomesticFlight = bundle.getBoolean("key_is_domestic", false)
            pageDataSeat.flowType = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("key_flow_type", FlowType::class.java)
            else bundle.getSerializable("key_flow_type") as? FlowType
            if (bundle.containsKey("agency_added_passengers")) {
                // The same agency_added_passengers entry is read twice, once through
                // setAgencyAddedPassengers and once into agencyPassengers.
                pageDataSeat.setAgencyAddedPassengers(if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("agency_added_passengers", ArrayList::class.java) as ArrayList<THYTravelerPassenger>?
                else bundle.getSerializable("agency_added_passengers") as? ArrayList<THYTravelerPassenger>)
                pageDataSeat.agencyPassengers = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("agency_added_passengers", ArrayList::class.java) as ArrayList<THYTravelerPassenger>?
                else bundle.getSerializable("agency_added_passengers") as? ArrayList<THYTravelerPassenger>
            }
            if (bundle.containsKey("key_passenger_types")) {
                pageDataSeat.passengerTypes = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("key_passenger_types", ArrayList::class.java) as ArrayList<THYPassengerTypeReq>?
                else bundle.getSerializable("key_passenger_types") as? ArrayList<THYPassengerTypeReq>
            }
        }

        pageDataSeat.sourceType = readSourceTypeFromBundle(bundle)
        // The payment type travels as an enum ordinal and defaults to SEAT; for example, a bundle
        // without bundleTagPaymentType yields PaymentTransactionType.SEAT.
        val paymentType = bundle!!.getInt("bundleTagPaymentType", PaymentTransactionType.SEAT.ordinal)
        paymentTransactionType = PaymentTransactionType.values()[paymentType]
        // reissueType is present only when the reissue constructor set it; an ADD_FLIGHT reissue
        // always starts on the first flight (position 0).
        if (pageDataSeat.reissueType != null) {
            if (pageDataSeat.reissueType == ReissueType.ADD_FLIGHT) {
                pageDataSeat.selectedFlightPos = 0
            }
        } else {
            if (pageDataBundle == null) {
                // Only the loose-key path takes the selected option RPH from option_index;
                // page-data paths keep the RPH their constructor set.
                if (bundle.containsKey("option_index")) { // direct selected option rph
                    pageDataSeat.selectedOptionRph = bundle.getString("option_index")
                } else {
                    pageDataSeat.selectedOptionRph = ""
                }
            }
        }
        // The MENU flow leaves out unchargeable seats and starts from the current flights. Any
        // other starter, including null, includes them.
        if (flowStarterModule === FlowStarterModule.MENU) {
            pageDataSeat.isIncludeUnchargable = false
            pageDataSeat.exitFlights = pageDataSeat.currentFlights
        } else {
            pageDataSeat.isIncludeUnchargable = true
        }

        // Runs after the MENU step, so an option_list in the bundle replaces the current flights
        // set there.
        if (bundle.containsKey("option_list")) {
            pageDataSeat.exitFlights =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable(
                        "option_list",
                        ArrayList::class.java
                    ) as ArrayList<THYOriginDestinationOption>?
                else bundle.getSerializable("option_list") as? ArrayList<THYOriginDestinationOption>
        }

        if (bundle.containsKey("key_currency_seat_map")) {
            pageDataSeat.currency = bundle.getString("key_currency_seat_map", "")
        }

        if (bundle.containsKey("key_default_currency_seat_map")){
            pageDataSeat.defaultCurrencyCode = bundle.getString("key_default_currency_seat_map", "")
        }

        // From here each optional key overwrites its field only when present, so values set by the
        // PageDataSeat constructor survive when the caller omits a key.
        if (bundle.containsKey("bundleTagSeatPackageOffer")) {
            pageDataSeat.selectedSeatPackageOffer =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("bundleTagSeatPackageOffer", OfferItem::class.java) as OfferItem?
                else bundle.getSerializable("bundleTagSeatPackageOffer") as? OfferItem
        }

        if (bundle.containsKey("bundleTagSeatPackageOfferFare")) {
            pageDataSeat.seatPackageOfferFare =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("bundleTagSeatPackageOfferFare", THYFare::class.java) as THYFare?
                else bundle.getSerializable("bundleTagSeatPackageOfferFare") as? THYFare
        }

        if (bundle.containsKey("bundleSelectedFlightSeats")) {
            pageDataSeat.selectedFlightSeats = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable(
                    "bundleSelectedFlightSeats",
                    ArrayList::class.java
                ) as ArrayList<THYOriginDestinationOption>?
            else
                bundle.getSerializable("bundleSelectedFlightSeats") as? ArrayList<THYOriginDestinationOption>
        }
        if (bundle.containsKey("bundleSeatFare")) {
            pageDataSeat.seatFare =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("bundleSeatFare", THYFare::class.java) as THYFare?
                else bundle.getSerializable("bundleSeatFare") as? THYFare
        }

        if (bundle.containsKey("bundleTagSeatFromDetails")) {
            pageDataSeat.seatFromDetails = bundle.getBoolean("bundleTagSeatFromDetails")
        }

        if (bundle.containsKey("bundleFromAccessibility")) {
            pageDataSeat.isFromAccessibility = bundle.getBoolean("bundleFromAccessibility")
        }

        if (bundle.containsKey("bundleTicketPrice")) {
            pageDataSeat.grandTotal = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("bundleTicketPrice", THYFare::class.java) as THYFare?
            else bundle.getSerializable("bundleTicketPrice") as? THYFare
        }

        if (bundle.containsKey("bundleTagPassengerFares")) {
            pageDataSeat.passengerFares = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("bundleTagPassengerFares", ArrayList::class.java) as ArrayList<THYPassengerFare>?
            else bundle.getSerializable("bundleTagPassengerFares") as? ArrayList<THYPassengerFare>
        }

        // This copy goes into pageDataSeat; the direct seat map path reads the same key again into
        // the reservationDetailInfo field.
        if (bundle.containsKey("key_reservation_info")) {
            pageDataSeat.reservationDetailInfo = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("key_reservation_info", THYReservationDetailInfo::class.java) as THYReservationDetailInfo?
            else bundle.getSerializable("key_reservation_info") as? THYReservationDetailInfo
        }

        if (bundle.containsKey("bundleCatalogOfferItem")) {
            pageDataSeat.catalogOfferItem = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("bundleCatalogOfferItem", OfferItem::class.java) as OfferItem?
            else bundle.getSerializable("bundleCatalogOfferItem") as? OfferItem
        }

        if (bundle.containsKey("bundleTagSeatPackageOfferList")) {
            pageDataSeat.seatMerchPackagesOffer =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("bundleTagSeatPackageOfferList", SeatMerchPackagesOffer::class.java) as SeatMerchPackagesOffer?
                else bundle.getSerializable("bundleTagSeatPackageOfferList") as? SeatMerchPackagesOffer
        }

        // Direct seat map: the screen opens the seat map for one option and skips flight
        // selection.
        if (bundle.getBoolean(
                "key_direct_seat_map",
                false
            )
        ) { // direct call seat map
            // Finds where the option whose RPH equals selectedOptionRph sits in exitFlights; the
            // same index is then used to take that option from exitFlights.
            val selectedFlightPos =
                FlightUtil.getFlightPositionForSelectedRph(pageDataSeat.exitFlights, pageDataSeat.selectedOptionRph)
            fromSeatPackage = bundle.getBoolean(
                "bundleTagFromSeatPackage",
                false
            )

            pageDataSeat.selectedFlightPos = selectedFlightPos
            val option = pageDataSeat.exitFlights[selectedFlightPos] as THYOriginDestinationOption
            // A missing key_selected_passenger reads as 0.
            val selectedPassenger = bundle.getInt("key_selected_passenger")
            val res = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable(
                    "key_reservation_info",
                    THYReservationDetailInfo::class.java
                ) as THYReservationDetailInfo?
            else bundle.getSerializable("key_reservation_info") as? THYReservationDetailInfo
            reservationDetailInfo = res
            // When no passenger is found for that index, the seat model is built for every
            // traveller of the option instead of one.
            val selPas = PassengerUtil.getTravelerPassengerByIndex(
                option.airTravellerList,
                selectedPassenger
            )
            val exitPassengers = arrayListOf<THYTravelerPassenger>()
            if (selPas != null) exitPassengers.add(selPas) else exitPassengers.addAll(option.airTravellerList)
            pageDataSeat.exitTravelerPassengers = exitPassengers
            // The third argument is the full reservation passenger list for agency bookings and
            // only the option's travellers otherwise.
            seatModel = FlightUtil.getViewModelsForFlights(
                option, exitPassengers, if (pageDataSeat.isAgency) pageDataSeat.travelerPassengers else option.airTravellerList
            )
            val entity =
                seatModel
            // Copies the starter module onto the seat model before the flag is raised, so the
            // observer reads a complete model.
            entity!!.flowStarterModule = flowStarterModule
            // Set last because LiveData.setValue notifies active observers at once, and they read
            // getSeatModel during that call.
            _isShowSeatSelection.value = true
        } else if (bundle.getBoolean(
                "key_direct_refundable_seat",
                false
            )
        ) { // direct call refundable seat
            // Refundable-seat path: the summary flag is raised only when both the refundable seat
            // list and the option list hold entries; otherwise all four flags stay false.
            readRefundFlowData(bundle)

            if (!CollectionUtil.isNullOrEmpty(pageDataSeat.refundableSeatList) &&
                !CollectionUtil.isNullOrEmpty(pageDataSeat.originDestinationOptionList) &&
                pageDataSeat.refundableSeatList.size > 0 &&
                pageDataSeat.originDestinationOptionList.isNotEmpty())
                _isShowFRSeatRefundSummary.value = true
        } else {

            // Flight-selection path, used when neither direct flag is set.
            setBookingChangeSeatVariables(bundle)

            // Outside the MENU flow the left-menu seat-sale state is always cleared before the
            // flight view models are built from it.
            if (flowStarterModule != FlowStarterModule.MENU) {
                pageDataSeat.isLeftMenuSeatSellOpened = false
            }

            val bookingFlightViewModels = BookingViewModelCreator.getAncillaryFlightViewModels(
                pageDataSeat.exitFlights,
                0,
                flowStarterModule === FlowStarterModule.BOOKING,
                flowStarterModule === FlowStarterModule.MENU,
                pageDataSeat.allInformation,
                pageDataSeat.isLeftMenuSeatSellOpened,
                pageDataSeat.catalogOfferItem
            )
            // Builds the selection screen model with the seat title, the green background drawable
            // and the exit-seat description; the last argument is true only in the MENU flow.
            flightSelectionViewModel = AncillaryUtil.getFlightSelection(bookingFlightViewModels, Strings.getString(R.string.SelectSeat), Utils.getDrawable(context, R.drawable.bg_4px_green_dark), Strings.getString(R.string.ExitSeatDescription), (flowStarterModule === FlowStarterModule.MENU))

            // The selected offer is shown only when a seat package offer came in the bundle; the
            // package list and its button text and icon are set whether or not a list was passed.
            flightSelectionViewModel!!.isShowSelectedOffer = pageDataSeat.selectedSeatPackageOffer != null
            flightSelectionViewModel!!.packageOffer = pageDataSeat.seatMerchPackagesOffer
            flightSelectionViewModel!!.packageOfferTypeButtonText = Strings.getString(R.string.SeeSeatPackages)
            flightSelectionViewModel!!.packageOfferImageView = Utils.getDrawable(context, R.drawable.ic_blue_seat)

            // A known starter module shows flight selection; with no flow info the screen is sent
            // back to the booking start.
            if (flowStarterModule != null){
                _isShowFRSeatFlightSelection.value = true
            } else {
                _isNavigateBookingStart.value = true
            }
        }
    }

    fun getFlowStarterModule(): FlowStarterModule? {
        return flowStarterModule
    }

    /**
     * Calling this before executeAcSeatConditions has effect only when the bundle carries no flow
     * info, since readFlowData overwrites it otherwise.
     */
    fun setFlowStarterModule(flowStarterModule: FlowStarterModule?) {
        this.flowStarterModule = flowStarterModule
    }

    fun getSelectedAncillaries(): HashSet<AncillaryType>? {
        return selectedAncillaries
    }

    fun setSelectedAncillaries(selectedAncillaries: HashSet<AncillaryType>?) {
        this.selectedAncillaries = selectedAncillaries
    }

    fun getPaymentTransactionType(): PaymentTransactionType? {
        return paymentTransactionType
    }

    fun setPaymentTransactionType(paymentTransactionType: PaymentTransactionType?) {
        this.paymentTransactionType = paymentTransactionType
    }

    fun getPageDataBundle(): BasePage? {
        return pageDataBundle
    }

    /**
     * A value set here is used by the next executeAcSeatConditions call unless the bundle carries
     * its own key_page_data entry.
     */
    fun setPageDataBundle(pageDataBundle: BasePage?) {
        this.pageDataBundle = pageDataBundle
    }

    fun getReservationDetailInfo(): THYReservationDetailInfo? {
        return reservationDetailInfo
    }

    fun setReservationDetailInfo(reservationDetailInfo: THYReservationDetailInfo?) {
        this.reservationDetailInfo = reservationDetailInfo
    }

    /**
     * Holds a model only after the direct seat map path has run.
     */
    fun getSeatModel(): SeatFlightViewModel? {
        return seatModel
    }

    fun setSeatModel(seatModel: SeatFlightViewModel?) {
        this.seatModel = seatModel
    }

    /**
     * Holds a model only after the flight-selection path has run.
     */
    fun getFlightSelectionViewModel(): FlightSelectionViewModel? {
        return flightSelectionViewModel
    }

    fun setFlightSelectionViewModel(flightSelectionViewModel: FlightSelectionViewModel?) {
        this.flightSelectionViewModel = flightSelectionViewModel
    }

    fun getFromSeatPackage(): Boolean {
        return fromSeatPackage
    }

    fun setFromSeatPackage(fromSeatPackage: Boolean) {
        this.fromSeatPackage = fromSeatPackage
    }
    /**
     * Decodes the flow-info string with FlowInfoManager into the starter module and selected
     * ancillaries. It returns without changing either field when StringsUtil.isEmpty reports the
     * string empty.
     */
    private fun readFlowData(bundle: Bundle) {
        val flowInfoBundle =
            bundle.getString("bundleTagFlowInfo")

        if ((StringsUtil.isEmpty(flowInfoBundle))) {
            return
        }
        val flowInfo = FlowInfoManager.parseFlowInfo(flowInfoBundle)
        flowStarterModule = flowInfo.starterModule
        selectedAncillaries = flowInfo.selectedAncillaries
    }
    /**
     * Maps a stored ordinal back to SourceType, defaulting to -1 when the key is missing. Negative
     * or out-of-range ordinals give null. With three constants, for example, ordinal 1 returns the
     * second constant, while 3 fails the size check and returns null.
     */
    private fun readSourceTypeFromBundle(bundle: Bundle?): SourceType? {
        var sourceType: SourceType? = null
        val sourceTypeOrdinal = bundle!!.getInt("key_source_type", -1)

        if (sourceTypeOrdinal < 0) return null

        val values = SourceType.values()
        if (sourceTypeOrdinal < values.size) {
            sourceType = values[sourceTypeOrdinal]
        }
        return sourceType
    }
}
