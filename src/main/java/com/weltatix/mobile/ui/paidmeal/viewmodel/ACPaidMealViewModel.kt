/*
 * Restores the paid-meal screen's state from an Android Bundle into a PageDataPaidMeal holder and
 * a few public fields on the view model. readFromBundleData reads every key, then calls
 * readFlowData last to parse a flow-info string into the starter module and selected ancillaries.
 * Callers read the restored state through getPageData or swap the holder through setPageData.
 * Calling setPageData after readFromBundleData discards everything the read put into the old
 * holder.
 */
package com.weltatix.mobile.ui.paidmeal.viewmodel

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealCatalog
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.paidmeal.PageDataPaidMeal
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flowinfo.FlowInfoManager

/**
 * Keeps page state in a ViewModel, so it lasts as long as the ViewModel rather than one view
 * instance.
 */
class ACPaidMealViewModel : ViewModel() {
    /**
     * Starts as an empty holder, so getPageData can be called before any bundle is read and never
     * returns null.
     */
    private var pageData: PageDataPaidMeal = PageDataPaidMeal()
    /**
     * Stays null unless readFlowData finds a non-empty flow-info string.
     */
    var selectedAncillaries: HashSet<AncillaryType>? = null
    /**
     * Always assigned by readFromBundleData, falling back to PAID_MEAL when the bundle has no
     * payment type.
     */
    var paymentTransactionType: PaymentTransactionType? = null
    /**
     * Null when the bundle has no option id.
     */
    var selectedOptionId: String? = null
    var flowStarterModule: FlowStarterModule? = null

    /**
     * Returns the held instance itself, so a caller's changes to it are seen by this view model.
     */
    fun getPageData(): PageDataPaidMeal {
        return pageData
    }

    /**
     * Most keys are guarded by containsKey, so a missing key leaves the holder's earlier value
     * alone. The grand total, last name, PNR, token, popup text, agency flag, source type,
     * single-meal flag and option id are read without a guard, so a missing key writes null or
     * false over any earlier value.
     */
    fun readFromBundleData(data: Bundle) {
        // Each read follows one pattern. On API 33 and above the typed getSerializable is used.
        // Below that, the deprecated untyped getter is used with a safe cast, which turns a value
        // of the wrong class into null. For lists only the raw ArrayList class is checked, so
        // element types are not verified here.
        if (data.containsKey("bundleTagFlightItems"))
            pageData.setFlightItems(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleTagFlightItems", java.util.ArrayList::class.java) as java.util.ArrayList<FlightItem>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagFlightItems") as? java.util.ArrayList<FlightItem>
            )
        // Departure and return information are read separately, so a one-way booking can carry
        // departure information alone.
        if (data.containsKey("bundleTagDepartureInformation"))
            pageData.setDepartureInformation(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable(
                    "bundleTagDepartureInformation",
                    THYOriginDestinationInformation::class.java
                )
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagDepartureInformation") as? THYOriginDestinationInformation
            )
        // The return leg uses the same type as the departure leg but its own key.
        if (data.containsKey("bundleTagReturnInformation"))
            pageData.setReturnInformation(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable(
                    "bundleTagReturnInformation",
                    THYOriginDestinationInformation::class.java
                )
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagReturnInformation") as? THYOriginDestinationInformation
            )
        // The bundle's options list becomes the page's current flights.
        if (data.containsKey("bundleTagOptions"))
            pageData.setCurrentFlights(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleTagOptions", java.util.ArrayList::class.java) as java.util.ArrayList<THYOriginDestinationOption>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagOptions") as? java.util.ArrayList<THYOriginDestinationOption>
            )
        // Travelers are read as a list of THYTravelerPassenger request models.
        if (data.containsKey("bundleTagPassengers"))
            pageData.setTravelerPassengers(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleTagPassengers", java.util.ArrayList::class.java) as java.util.ArrayList<THYTravelerPassenger>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagPassengers") as? java.util.ArrayList<THYTravelerPassenger>
            )
        // The contact passenger is a single object, not a list, so its class is checked directly.
        if (data.containsKey("bundleContact"))
            pageData.setContactPassenger(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleContact", ContactPassenger::class.java)
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleContact") as? ContactPassenger
            )
        // The key name bundleInfoItems differs from its setter's name; it holds the per-passenger
        // paid meal info list.
        if (data.containsKey("bundleInfoItems"))
            pageData.setPassengerPaidMealList(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable(
                    "bundleInfoItems",
                    java.util.ArrayList::class.java
                ) as java.util.ArrayList<THYPassengerPaidMealInfo>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleInfoItems") as? java.util.ArrayList<THYPassengerPaidMealInfo>
            )

        // The meal catalog list is read apart from the per-passenger info read just above.
        if (data.containsKey("bundleTagPaidMealCatalog"))
            pageData.setPassengerPaidMealCatalogList(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable(
                    "bundleTagPaidMealCatalog",
                    java.util.ArrayList::class.java
                ) as java.util.ArrayList<THYPassengerPaidMealCatalog>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagPaidMealCatalog") as? java.util.ArrayList<THYPassengerPaidMealCatalog>
            )


        // The stored int is used as an index into values(), so it must be a valid ordinal of this
        // enum or the lookup throws. The writer and the reader must also agree on the enum's
        // constant order. A missing key gives PAID_MEAL's ordinal, which maps back to PAID_MEAL.
        paymentTransactionType = PaymentTransactionType.values()[data.getInt(
            "bundleTagPaymentType", PaymentTransactionType.PAID_MEAL.ordinal
        )]


        // No containsKey guard here, so a bundle without a ticket price sets the grand total to
        // null.
        pageData.setGrandTotal(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                data.getSerializable(
                    "bundleTicketPrice",
                    THYFare::class.java
                )
            else
                @Suppress("DEPRECATION")
                data.getSerializable(
                    "bundleTicketPrice"
                ) as? THYFare
        )

        // getString gives null for each missing key, and that null is passed straight to the
        // setter.
        pageData.setLastName(data.getString("bundleLastName"))
        pageData.setPnr(data.getString("bundlePnr"))
        pageData.setToken(data.getString("bundleToken"))
        pageData.setAncillaryPriceBreakDownPopUpText(
            data.getString(
                "bundleAdditionalServicesPopupText"
            )
        )
        // getBoolean gives false when the key is missing, so a bundle without the key reads as not
        // an agency.
        pageData.setAgency(data.getBoolean("bundleTagIsAgency"))
        // Source type is an enum read as Serializable, not by ordinal like the payment type, and
        // it is null when missing.
        pageData.setSourceType(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                data.getSerializable("bundleTagSourceType", SourceType::class.java)
            else
                @Suppress("DEPRECATION")
                data.getSerializable("bundleTagSourceType") as? SourceType
        )
        // False when missing, which turns off the single-selection setting.
        pageData.setSinglePaidMealSelection(data.getBoolean("bundleTagSinglePaidMeal"))
        // Tax is only replaced when present.
        if (data.containsKey("bundleTagTax")) {
            pageData.setTax(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data.getSerializable("bundleTagTax", THYTax::class.java)
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagTax") as? THYTax
            )
        }

        // Passenger fares are read as a list of THYPassengerFare.
        if (data.containsKey("bundleTagPassengerFares")) {
            pageData.setPassengerFares(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable(
                    "bundleTagPassengerFares",
                    java.util.ArrayList::class.java
                ) as java.util.ArrayList<THYPassengerFare>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagPassengerFares") as? java.util.ArrayList<THYPassengerFare>
            )
        }

        // Seat and baggage fares are separate THYFare values, each replaced only when its key is
        // present.
        if (data.containsKey("bundleSeatFare")) {
            pageData.setSeatFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleSeatFare", THYFare::class.java)
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleSeatFare") as? THYFare
            )
        }

        if (data.containsKey("bundleExtraBaggageFare")) {
            pageData.setBaggageFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleExtraBaggageFare", THYFare::class.java)
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleExtraBaggageFare") as? THYFare
            )
        }

        // Selected seats are carried inside a list of origin-destination options, not a list of
        // their own seat type.
        if (data.containsKey("bundleSelectedFlightSeats")) {
            pageData.setSelectedFlightSeats(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable(
                    "bundleSelectedFlightSeats",
                    java.util.ArrayList::class.java
                ) as java.util.ArrayList<THYOriginDestinationOption>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleSelectedFlightSeats") as? java.util.ArrayList<THYOriginDestinationOption>
            )
        }

        // Only the HashMap class is checked on API 33 and above. The String keys and
        // SelectedPaidMeal values are cast without checks.
        if (data.containsKey("bundleSelectedPaidMealMap")) {
            pageData.setSelectedPaidMealMap(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleSelectedPaidMealMap", java.util.HashMap::class.java) as java.util.HashMap<String, SelectedPaidMeal>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleSelectedPaidMealMap") as? java.util.HashMap<String, SelectedPaidMeal>
            )
        }

        // Passenger types are read as request models (THYPassengerTypeReq).
        if (data.containsKey("bundlePassengerTypes"))
            pageData.setPassengerTypes(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable(
                    "bundlePassengerTypes",
                    java.util.ArrayList::class.java
                ) as java.util.ArrayList<THYPassengerTypeReq>?
                else @Suppress("DEPRECATION")
                data.getSerializable("bundlePassengerTypes") as? java.util.ArrayList<THYPassengerTypeReq>
            )

        // The package offer is one THYPackageOffer and is replaced only when present.
        if (data.containsKey("bundleSelectedPackageOfferItem"))
            pageData.setSelectedPackageOffer(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable(
                    "bundleSelectedPackageOfferItem",
                    THYPackageOffer::class.java
                )
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleSelectedPackageOfferItem") as? THYPackageOffer
            )

        // The key name mentions only Petc, but the value is stored through setPetcAvihFare.
        if (data.containsKey("bundleTagPetcFare"))
            pageData.setPetcAvihFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleTagPetcFare", THYFare::class.java)
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTagPetcFare") as? THYFare
            )
        // SPEQ and CIP fares follow the same guarded THYFare pattern as the seat and baggage
        // fares.
        if (data.containsKey("bundleSpeqFare"))
            pageData.setSpeqFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleSpeqFare", THYFare::class.java)
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleSpeqFare") as? THYFare
            )
        if (data.containsKey("bundleCipFare"))
            pageData.setCipFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data.getSerializable("bundleCipFare", THYFare::class.java)
                else
                    @Suppress("DEPRECATION")
                    data.getSerializable("bundleCipFare") as? THYFare
            )

        // Trip type is only replaced when present, so a holder that already has one keeps it if
        // the key is missing.
        if (data.containsKey("bundleTripType"))
            pageData.setTripType(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializable("bundleTripType", TripType::class.java)
                else @Suppress("DEPRECATION")
                data.getSerializable("bundleTripType") as? TripType
            )

        // Read without a guard, so a missing key clears any earlier option id.
        selectedOptionId = data.getString("bundleTagOptionId")
        // Flow data is read last. It only touches the view model's own fields, not pageData.
        readFlowData(data)
    }

    /**
     * Replaces the whole holder. Later getPageData calls return this instance.
     */
    fun setPageData(pageDataPaidMeal: PageDataPaidMeal) {
        this.pageData = pageDataPaidMeal
    }

    /**
     * Reads the flow-info string from bundleTagFlowInfo and copies two of its values onto the view
     * model.
     */
    private fun readFlowData(bundle: Bundle) {
        val flowInfoStr = bundle.getString("bundleTagFlowInfo")
        // With an empty or missing string, flowStarterModule and selectedAncillaries keep their
        // previous values instead of being cleared.
        if (StringsUtil.isEmpty(flowInfoStr)) {
            return
        }

        // Parsing is done by FlowInfoManager. This method only copies its starter module and
        // ancillary set.
        val flowInfo = FlowInfoManager.parseFlowInfo(flowInfoStr)

        this.flowStarterModule = flowInfo.starterModule
        // The set returned by the parser is stored as is, with no copy made here.
        this.selectedAncillaries = flowInfo.selectedAncillaries
    }
}
