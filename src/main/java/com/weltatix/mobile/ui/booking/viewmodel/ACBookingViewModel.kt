/*
 * Holds the booking flow's page state in a PageDataBooking and decides, from the launching intent,
 * which screen the host opens first. processDeepLink reads a serialized availability deep link
 * from the intent extras and copies its outbound flight id. It then checks the extras and the link
 * in a fixed priority order and calls one DeepLinkProcessorListener method per branch; the two
 * deep-link branches also fill pageDataBooking, and the link is dropped at the end.
 * setResetPageData rebuilds the page data from a bundle or the stored previous search. The
 * remaining methods build network requests from pageDataBooking, and building the clear-token
 * request also wipes the PNR, token and current flights.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.application.page.ProcessType
import com.weltatix.mobile.network.requests.GetClearTokenRequest
import com.weltatix.mobile.network.requests.GetWebUrlRequest
import com.weltatix.mobile.network.requests.PrePnrRHSOfferRequest
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.THYAvailabilityDeepLink
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType
import com.weltatix.mobile.ui.booking.util.model.BookingBundle
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.PreviousSearchItem
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import java.util.Date

class ACBookingViewModel : ViewModel() {
    /**
     * processDeepLink sets this from the intent and resets it to null at its end, and the private
     * helpers read it only during that call.
     */
    var availabilityDeepLink: THYAvailabilityDeepLink? = null
    /**
     * setPageData replaces this whole object rather than copying values into it.
     */
    var pageDataBooking = PageDataBooking()

    var isCancelClicked = false

    fun processDeepLink(intent: Intent, listener: DeepLinkProcessorListener) {
        val extras = intent.extras
        // The "deep_link_url" extra holds a serialized THYAvailabilityDeepLink object. With no
        // extras, or a value of another type, the link stays null and every deep-link check below
        // is false.
        availabilityDeepLink = extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("deep_link_url", THYAvailabilityDeepLink::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("deep_link_url") as? THYAvailabilityDeepLink
            }
        } as? THYAvailabilityDeepLink

        // Runs before the branch, so the outbound flight id is copied whichever screen is chosen.
        pageDataBookingSetOutboundFlightId()

        // Order matters: a timer return wins, then explicit from/to extras, then the hotel flag,
        // and only then the link's own fields. For example, a link with isDirectAvailabilityPage
        // true in an intent carrying isFromHotel opens the hotel page, and its data is never
        // applied.
        when {
            isFromTimer(extras) ->
                listener.openDashboardPage(
                    false,
                    true,
                    true
                )

            hasAnyDestination(extras) -> listener.openDashboardPage(
                true,
                false,
                false
            )

            isFromHotel(extras) -> listener.openHotelPage()
            isRedirectAvailability() -> {
                // The listener is notified before pageDataBooking is filled, so anything it reads
                // synchronously from the page data still holds the old values.
                listener.openDashboardPage(
                    false,
                    true,
                    true
                )
                processAvailabilityDataFromDeeplink()
            }

            hasOriginDestinationOptions() -> {
                listener.openPickPassengerPage()
                processOriginDestinationData()
            }

            else -> listener.openDashboardPage(
                false,
                false,
                false
            )
        }
        // Deeplink process ends
        availabilityDeepLink = null
    }

    /**
     * Always starts from a cleared round-trip search from the app's home airport, then overlays
     * saved data. A BookingBundle under "flight_item" takes precedence over the JSON previous
     * search in preferences, and with neither the defaults stay.
     */
    fun setResetPageData(bundle: Bundle?) {
        // reset data
        pageDataBooking.resetData()

        pageDataBooking.tripType = TripType.ROUNDTRIP

        pageDataBooking.setFlightItem(FlightItem(THYApp.getInstance().homeAirPort))

        val previousFlightItem = THYApp.getInstance().gson.fromJson(
            Preferences.getString(Preferences.Keys.PREVIOUS_SEARCH), PreviousSearchItem::class.java
        )

        val savedData = bundle?.let { packBundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packBundle.getSerializable(
                    "flight_item",
                    BookingBundle::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                packBundle.getSerializable("flight_item") as? BookingBundle
            }
        }

        when {
            savedData != null -> setSavedData(savedData)
            previousFlightItem != null -> setSavedData(
                BookingUtil.getBookingBundleFromPreviousFlightSearch(
                    previousFlightItem
                )
            )
        }
    }

    fun setPageData(pageData: PageDataBooking) {
        this.pageDataBooking = pageData
    }

    /**
     * Reads only the first price info of the first option. A missing level leaves the existing
     * outboundFlightId unchanged rather than clearing it, and toString stores an id of 42 as "42".
     */
    private fun pageDataBookingSetOutboundFlightId() {
        val id =
            availabilityDeepLink?.originDestinationOptions?.getOrNull(0)?.bookingPriceInfos?.getOrNull(
                0
            )?.originDestinationInformation?.outboundFlightId

        if (id != null) {
            pageDataBooking.outboundFlightId = id.toString()
        }
    }

    /**
     * Both "selectedFrom" and "selectedTo" must be non-empty; one alone does not count.
     */
    private fun hasAnyDestination(intentExtras: Bundle?): Boolean =
        intentExtras?.getString("selectedFrom").isNotNullAndEmpty() && intentExtras?.getString("selectedTo").isNotNullAndEmpty()

    /**
     * getOrFalse turns the null produced by missing extras into false.
     */
    private fun isFromHotel(intentExtras: Bundle?): Boolean =
        intentExtras?.getBoolean("isFromHotel").getOrFalse()

    private fun isFromTimer(intentExtras: Bundle?): Boolean =
        intentExtras?.getBoolean("isFromTimer").getOrFalse()

    private fun isRedirectAvailability(): Boolean =
        availabilityDeepLink?.isDirectAvailabilityPage.getOrFalse()

    private fun hasOriginDestinationOptions(): Boolean =
        availabilityDeepLink?.originDestinationOptions.isNotNullAndEmpty()

    /**
     * Builds a single FlightItem from the link's flat fields. The trip type falls back to ONEWAY,
     * and the return date is kept only for ROUNDTRIP, so a one-way link with an inbound date drops
     * it.
     */
    private fun processAvailabilityDataFromDeeplink() {
        availabilityDeepLink?.apply deepLink@{
            var tripType = tripTyped ?: TripType.ONEWAY
            val flight = FlightItem().apply {
                selectedFrom = this@deepLink.departureAirport
                selectedTo = this@deepLink.arrivalAirport
                departureDate = DateUtil.getDateTime(this@deepLink.departureDate)
                returnDate = if (tripType == TripType.ROUNDTRIP) {
                    this@deepLink.inboundDepartureDate?.let { DateUtil.getDateTime(it) }
                } else null
            }
            pageDataBooking.apply {
                isDomesticFlight = this@deepLink.isDomestic
                passengerTypes = this@deepLink.passengerTypeList
                this.tripType = tripType
                timeCalledFares = this@deepLink.timeCalledFares
                // The flag changes only when the link has a fare family: BUSINESS sets true, any
                // other value false, and null keeps the previous flag.
                this@deepLink.fareFamily?.apply {
                    isBusinessSelected = this == FareFamilyType.BUSINESS
                }
                setFlightItem(flight)
            }
        }
    }

    /**
     * Expects flightItems to be non-empty with a FlightItem first; an empty list throws on index
     * 0.
     */
    val returnDate: Date?
        get() = (pageDataBooking.flightItems[0] as FlightItem).returnDate

    /**
     * Marks the first price of each option as selected and copies session and pricing fields. It
     * then builds departure information from option 0 and return information from option 1 if
     * present. Origin is the first segment's departure airport and destination the last segment's
     * arrival, so segments A→B, B→C give origin A and destination C.
     */
    private fun processOriginDestinationData() {
        val deepLink = availabilityDeepLink ?: return
        deepLink.originDestinationOptions.forEach {
            // Options with no price infos are left without a selected price.
            if (it.bookingPriceInfos.isNotNullAndEmpty()) {
                it.bookingPriceInfos[0].isSelectedPrice = true
            }
        }

        pageDataBooking.apply {
            this.isDomesticFlight = deepLink.isDomestic
            this.jsessionId = deepLink.sessionId
            this.pageTicket = deepLink.pageTicket
            // Copied as-is and may be null here, unlike the ONEWAY fallback in the availability
            // path.
            this.tripType = deepLink.tripTyped
            this.grandTotal = deepLink.grandTotal
            this.passengerTypes = deepLink.passengerTypeList
            this.timeCalledFares = deepLink.timeCalledFares
            this.isHesCodeAvailable = deepLink.isHesCodeAvailable
            this.isHesCodePassportMandatory = deepLink.isHesCodePassportMandatory
            // The token is overwritten only when the link carries a transaction identifier.
            deepLink.transactionIdentifier?.let { transactionIdentifier ->
                this.token = transactionIdentifier
            }
        }

        // Only reached when options are non-empty, so index 0 exists; its segments and price infos
        // must also be non-empty, or the indexing below throws.
        val tempDepartureInformation =
            deepLink.originDestinationOptions[0]
        val item = FlightItem().apply {
            selectedFrom = deepLink.departureAirport
            selectedTo = deepLink.arrivalAirport
            departureDate =
                (tempDepartureInformation.flightSegments[0] as THYBookingFlightSegment).departureDate
        }
        pageDataBooking.departureInformation = THYOriginDestinationInformation().apply {
            departureDateTime = DateUtil.getDateTime(tempDepartureInformation.departureTime)
            originLocation =
                (tempDepartureInformation.flightSegments[0] as THYBookingFlightSegment).departureAirportCode
            destinationLocation =
                (tempDepartureInformation.flightSegments[tempDepartureInformation.flightSegments.size - 1] as THYBookingFlightSegment).arrivalAirportCode
            // priceType is set on the link's own option before it is added, so the stored option
            // carries the type of its first price info.
            tempDepartureInformation.priceType =
                (tempDepartureInformation.bookingPriceInfos[0] as THYBookingPriceInfo).bookingPriceType
            addOriginDestinationOption(tempDepartureInformation)
        }

        // A second option is treated as the return leg; any further options are ignored.
        deepLink.originDestinationOptions?.getOrNull(1)?.let { tempReturnInformation ->
            pageDataBooking.returnInformation = THYOriginDestinationInformation().apply {
                departureDateTime = DateUtil.getDateTime(tempReturnInformation.departureTime)
                originLocation =
                    (tempReturnInformation.flightSegments[0] as THYBookingFlightSegment).departureAirportCode
                destinationLocation =
                    (tempReturnInformation.flightSegments[tempReturnInformation.flightSegments.size - 1] as THYBookingFlightSegment).arrivalAirportCode
                tempReturnInformation.priceType =
                    (tempReturnInformation.bookingPriceInfos[0] as THYBookingPriceInfo).bookingPriceType
                addOriginDestinationOption(tempReturnInformation)
            }

            item.apply {
                // The return date comes from the return leg's first segment only for ROUNDTRIP;
                // other trip types keep null even with a second option.
                returnDate =
                    if (deepLink.tripTyped == TripType.ROUNDTRIP)
                        (tempReturnInformation.flightSegments[0] as THYBookingFlightSegment).departureDate
                    else null
            }
        }

        // Called last so the item already includes the return date.
        pageDataBooking.setFlightItem(item)
    }

    /**
     * Resets PNR, token, current flights and the insurance choice, and leaves route, dates and
     * passengers untouched.
     */
    private fun setClearPreviousFlightData() {
        this.pageDataBooking.apply {
            clearPnr()
            token = null
            currentFlights = null
            isInsuranceSelected = false
        }
    }

    /**
     * fareFamily is a String here, compared against enum names; a value other than the ECONOMY or
     * BUSINESS name leaves isBusinessSelected as it was.
     */
    private fun setSavedData(bundleFlight: BookingBundle) {
        pageDataBooking.apply {
            setFlightItem(bundleFlight.flight)
            tripType = bundleFlight.tripType
            passengerTypes = bundleFlight.passengerTypes
            cabinType = bundleFlight.fareFamily
            isExtraSeatSelected = bundleFlight.isExtraSeatSelected

            // Assigned after setFlightItem, so a non-null list from the bundle is what flightItems
            // ends up holding.
            bundleFlight.flightItems?.let { flightItems = it }

            bundleFlight.fareFamily?.apply {
                if (this == FareFamilyType.ECONOMY.name) {
                    isBusinessSelected = false
                } else if (this == FareFamilyType.BUSINESS.name) {
                    isBusinessSelected = true
                }
            }
        }
    }

    /**
     * Only builds the request. It flattens information, then options, then segments in order, so
     * two legs with 2 and 1 segments give a 3-segment list. The currency may be null.
     */
    fun sendPrePnrRHSOfferRequest(): PrePnrRHSOfferRequest {
        val allFlightInformation: List<THYOriginDestinationInformation> =
            pageDataBooking.allInformation

        val allFlightOptionList: ArrayList<THYOriginDestinationOption> = ArrayList()
        allFlightInformation.forEach { availabilityInformation ->
            allFlightOptionList.addAll(availabilityInformation.originDestinationOptions)
        }

        val flightSegments: ArrayList<THYBookingFlightSegment> = ArrayList()
        allFlightOptionList.forEach { flightOption ->
            flightSegments.addAll(flightOption.flightSegments)
        }

        val passengerList: ArrayList<THYPassengerTypeReq>? = pageDataBooking.passengerTypes
        val currency: String? = pageDataBooking.currencyCode
        val source: String = SourceType.IN_FLOW.name
        val module: String = ModuleType.BOOKING.name
        // passengerTypes must be set before this call, or the non-null assertion throws.
        val passengerTypes: ArrayList<THYPassengerTypeReq> = passengerList!!
        val serviceType: RHSAdditionalServiceType = RHSAdditionalServiceType.RHS_BOOKING

        return PrePnrRHSOfferRequest(
            currency, source, module, flightSegments, passengerTypes, serviceType
        )
    }

    fun setGetWebUrlRequest(): GetWebUrlRequest {
        return GetWebUrlRequest().apply {
            async = true
        }
    }

    /**
     * The PNR and token are copied into the request inside apply before the also block clears
     * them; reversing the order would send null values.
     */
    fun setSendClearTokenRequest(): GetClearTokenRequest {
        return GetClearTokenRequest().apply {
            setPnr(pageDataBooking.pnr)
            setToken(pageDataBooking.token)
            async = true
        }.also {
            clearPreviousFlightData()
        }
    }

    fun clearPreviousFlightData() {
        setClearPreviousFlightData()
    }

    /**
     * Sets the app-wide process type to BOOKING and raises the process-change flag.
     */
    fun setupProcess() {
        THYApp.getInstance().run {
            setProcessTypeWithControl(ProcessType.BOOKING)
            isProcessTypeChange = true
        }
    }

}
