/*
 * Unpacks the Bundle handed to the sport equipment screen into a PageDataSpeq holder and a few
 * flow fields kept on the view model. readFromBundleData reads each entry with the typed
 * getSerializable overload on API 33 and later, and with getSerializable plus a safe cast below
 * that. Collection values go through uncheckedCast so they can be assigned to typed properties.
 * The method ends by calling readFlowData, which fills the starter module and selected ancillaries
 * from a serialized flow info string. setPageData swaps in a whole holder, so calling it after
 * readFromBundleData discards what was read.
 */
package com.weltatix.mobile.ui.speq.viewmodel

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.Offer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYSpeqFareMap
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.speq.ACSportEquipment
import com.weltatix.mobile.ui.speq.PageDataSpeq
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flowinfo.FlowInfo
import com.weltatix.mobile.util.flowinfo.FlowInfoManager

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ACSportEquipmentViewModel: ViewModel() {
    /**
     * Starts as an empty PageDataSpeq, so any read before readFromBundleData sees that object's
     * defaults. Outside callers can change its contents but can replace the whole object only
     * through setPageData.
     */
    var pageDataSpeq: PageDataSpeq = PageDataSpeq()
        private set
    /**
     * readFromBundleData always assigns this, falling back to SPORTS_EQUIPMENT when the bundle has
     * no payment type.
     */
    var paymentTransactionType: PaymentTransactionType? = null
    /**
     * Only readFlowData assigns this. It stays null, or keeps its earlier value, when the bundle
     * has no non-empty flow info string.
     */
    var selectedAncillaries: HashSet<AncillaryType>? = null
    /**
     * Overwritten on every readFromBundleData call, and set to null when the option id key is
     * missing.
     */
    var selectedOptionId: String? = null
    /**
     * Set together with selectedAncillaries from the same parsed FlowInfo, so the two always come
     * from one flow string.
     */
    var flowStarterModule: FlowStarterModule? = null

    /**
     * Most entries are guarded by containsKey, so a missing key leaves that field of pageDataSpeq
     * as it was. The unguarded reads overwrite on every call. Those are the ticket price, the four
     * strings, the booleans and the source type, which become null or false when their key is
     * missing.
     */
    fun readFromBundleData(data: Bundle) {
        // Read and fill bundle data into pageDataSpeq
        if(data.containsKey("bundleTagFlightItems")){
            // On older APIs, as? ArrayList<*> turns a value of another class into null. In both
            // branches the element type is not checked here, because generics are erased. A list
            // holding the wrong element class therefore fails only where an element is used as its
            // declared type.
            pageDataSpeq.flightItems = uncheckedCast(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagFlightItems", ArrayList::class.java)
            }else {
                data.getSerializable("bundleTagFlightItems") as? ArrayList<*>
            })
        }

        if(data.containsKey("bundleTagDepartureInformation")){
            pageDataSpeq.departureInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagDepartureInformation", THYOriginDestinationInformation::class.java)
            } else {
                data.getSerializable("bundleTagDepartureInformation") as? THYOriginDestinationInformation
            }
        }

        if(data.containsKey("bundleTagReturnInformation")){
            pageDataSpeq.returnInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagReturnInformation", THYOriginDestinationInformation::class.java)
            } else {
                data.getSerializable("bundleTagReturnInformation")   as? THYOriginDestinationInformation
            }
        }

        if(data.containsKey("bundleTagOptions")){
            pageDataSpeq.currentFlights = uncheckedCast(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagOptions", ArrayList::class.java)
            } else {
                data.getSerializable("bundleTagOptions") as? ArrayList<*>
            })
        }

        if(data.containsKey("bundleTagPassengers")){
            pageDataSpeq.travelerPassengers = uncheckedCast(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagPassengers", ArrayList::class.java)
            } else {
                data.getSerializable("bundleTagPassengers") as? ArrayList<*>
            })
        }

        if(data.containsKey("bundleContact")){
            pageDataSpeq.contactPassenger = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleContact", ContactPassenger::class.java)
            } else {
                data.getSerializable("bundleContact") as? ContactPassenger
            }
        }

        if(data.containsKey("bundleInfoItems")){
            pageDataSpeq.passengerPaidMealList = uncheckedCast(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleInfoItems", ArrayList::class.java)
            } else {
                data.getSerializable("bundleInfoItems") as? ArrayList<*>
            })
        }

        if(data.containsKey("bundleTagSpeqFareMap")){
            // Unlike the other entries, this one is read by the map serializer from
            // ACSportEquipment rather than by getSerializable. The cast is a plain as, not as?, so
            // a non-null result of another type throws ClassCastException instead of becoming
            // null.
            pageDataSpeq.speqFareMap = ACSportEquipment.getMapSerializerForFareMap().getMapExtra(data, "bundleTagSpeqFareMap") as THYSpeqFareMap?
        }

        // The bundle carries the enum's ordinal, and it is used as an index into entries. The
        // sender must use the same declaration order, and an int outside 0 until entries.size
        // throws. For example, a missing key yields SPORTS_EQUIPMENT.ordinal and maps back to
        // SPORTS_EQUIPMENT.
        paymentTransactionType = PaymentTransactionType.entries[data.getInt("bundleTagPaymentType",
            PaymentTransactionType.SPORTS_EQUIPMENT.ordinal)]

        // No containsKey check here, so a bundle without the ticket price clears any grandTotal
        // already held.
        pageDataSpeq.grandTotal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable("bundleTicketPrice", THYFare::class.java)
        } else {
            data.getSerializable("bundleTicketPrice") as? THYFare
        }

        // Bundle.getString returns null for an absent key, so each of these four fields is reset
        // to null when its key is missing.
        pageDataSpeq.lastName = data.getString("bundleLastName")
        pageDataSpeq.pnr = data.getString("bundlePnr")
        pageDataSpeq.token = data.getString("bundleToken")
        pageDataSpeq.ancillaryPriceBreakDownPopUpText = data.getString("bundleAdditionalServicesPopupText")
        // Bundle.getBoolean defaults to false, so a missing flag reads the same as an explicit
        // false.
        pageDataSpeq.isAgency = data.getBoolean("bundleTagIsAgency")
        pageDataSpeq.isFromEditSelection = data.getBoolean("bundleTagIsFromEditSelection")
        pageDataSpeq.sourceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable("bundleTagSourceType", SourceType::class.java)
        }else {
            data.getSerializable("bundleTagSourceType") as? SourceType
        }

        pageDataSpeq.isSinglePaidMealSelection = data.getBoolean("bundleTagSinglePaidMeal")
        // The key name follows a different pattern from the others and must match exactly what the
        // sender puts in the bundle.
        pageDataSpeq.isDomesticFlight = data.getBoolean("key_is_domestic")

        if(data.containsKey("bundleTagTax")){
            pageDataSpeq.tax = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagTax", THYTax::class.java)
            } else {
                data.getSerializable("bundleTagTax") as? THYTax
            }
        }

        if(data.containsKey("bundleTagPassengerFares")){
            pageDataSpeq.passengerFares = uncheckedCast(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagPassengerFares", ArrayList::class.java)
            } else {
                data.getSerializable("bundleTagPassengerFares") as? ArrayList<*>
            })
        }

        if(data.containsKey("bundleSeatFare")){
            pageDataSpeq.seatFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleSeatFare", THYFare::class.java)
            } else {
                data.getSerializable("bundleSeatFare") as? THYFare
            }
        }

        if(data.containsKey("bundleExtraBaggageFare")){
            pageDataSpeq.baggageFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleExtraBaggageFare", THYFare::class.java)
            } else {
                data.getSerializable("bundleExtraBaggageFare") as? THYFare
            }
        }

        if(data.containsKey("bundleCipFare")){
            pageDataSpeq.cipFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleCipFare", THYFare::class.java)
            } else {
                data.getSerializable("bundleCipFare") as? THYFare
            }
        }

        if(data.containsKey("bundleSelectedFlightSeats")){
            // The seat selection list is stored as is; its element type is decided only by the
            // property it is assigned to.
            pageDataSpeq.selectedFlightSeats = uncheckedCast(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleSelectedFlightSeats", ArrayList::class.java)
            } else {
                data.getSerializable("bundleSelectedFlightSeats") as? ArrayList<*>
            })
        }

        if(data.containsKey("bundleSelectedSpeqMap")){
            // Both the keys and the values of the map go unchecked, for the same erasure reason as
            // the lists.
            pageDataSpeq.selectedSpeqMap = uncheckedCast(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleSelectedSpeqMap", HashMap::class.java)
            } else {
                data.getSerializable("bundleSelectedSpeqMap") as? HashMap<*, *>
            })
        }

        if(data.containsKey("bundlePassengerTypes")){
            pageDataSpeq.passengerTypes = uncheckedCast(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundlePassengerTypes", ArrayList::class.java)
            } else {
                data.getSerializable("bundlePassengerTypes") as? ArrayList<*>
            })
        }

        if(data.containsKey("bundleSpeqPackageOffer")){
            // The same bundle key is read again further down into speqBundleOffer, so both fields
            // are filled from this single entry.
            pageDataSpeq.speqPackageOffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleSpeqPackageOffer", Offer::class.java)
            } else {
                data.getSerializable("bundleSpeqPackageOffer") as? Offer
            }
        }

        if(data.containsKey("bundleSelectedPackageOfferItem")){
            pageDataSpeq.selectedPackageOffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleSelectedPackageOfferItem", THYPackageOffer::class.java)
            } else {
                data.getSerializable("bundleSelectedPackageOfferItem") as? THYPackageOffer
            }
        }

        if(data.containsKey("bundleTagSeatPackageOfferFare")){
            pageDataSpeq.seatPackageOfferFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagSeatPackageOfferFare", THYFare::class.java)
            } else {
                data.getSerializable("bundleTagSeatPackageOfferFare") as? THYFare
            }
        }

        if(data.containsKey("bundleTagSeatPackageOffer")){
            pageDataSpeq.selectedSeatPackageOffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagSeatPackageOffer", OfferItem::class.java)
            } else {
                data.getSerializable("bundleTagSeatPackageOffer") as? OfferItem
            }
        }

        if(data.containsKey("bundleSpeqPackageOffer")){
            // This reads the same key as speqPackageOffer above. Dropping either read leaves the
            // corresponding field unset while the other is still filled.
            pageDataSpeq.speqBundleOffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleSpeqPackageOffer", Offer::class.java)
            } else {
                data.getSerializable("bundleSpeqPackageOffer") as? Offer
            }
        }

        if(data.containsKey("bundleSelectedSpeqPackageOffer")){
            pageDataSpeq.selectedSpeqOffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleSelectedSpeqPackageOffer", OfferItem::class.java)
            } else {
                data.getSerializable("bundleSelectedSpeqPackageOffer") as? OfferItem
            }
        }

        if(data.containsKey("bundleMilePrice")){
            pageDataSpeq.grandMile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleMilePrice", THYFare::class.java)
            } else {
                data.getSerializable("bundleMilePrice") as? THYFare
            }
        }

        if(data.containsKey("bundleTagPetcFare")){
            pageDataSpeq.petcAvihFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTagPetcFare", THYFare::class.java)
            } else {
                data.getSerializable("bundleTagPetcFare") as? THYFare
            }
        }

        if(data.containsKey("bundlePaidMealFare")){
            pageDataSpeq.paidMealFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundlePaidMealFare", THYFare::class.java)
            } else {
                data.getSerializable("bundlePaidMealFare") as? THYFare
            }
        }

        if(data.containsKey("bundleDefaultCurrency")){
            // The currency goes through setDefaultEmdCurrency rather than a property assignment,
            // so any logic in that setter runs here. It runs only when the key is present.
            pageDataSpeq.setDefaultEmdCurrency(data.getString("bundleDefaultCurrency"))
        }

        if(data.containsKey("bundleTripType")){
            pageDataSpeq.tripType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("bundleTripType", TripType::class.java)
            } else {
                data.getSerializable("bundleTripType") as? TripType
            }
        }

        selectedOptionId = data.getString("bundleTagOptionId")

        // Runs after every page field is filled, so the flow fields are set last on each call.
        readFlowData(data)
    }

    /**
     * Replaces the holder object itself. Later reads of pageDataSpeq see only the passed instance
     * and none of the values from an earlier readFromBundleData.
     */
    fun setPageData(pageData: PageDataSpeq){
        this.pageDataSpeq = pageData
    }

    /**
     * Reads the flow info string stored under its own key and copies two of its parts into the
     * view model.
     */
    private fun readFlowData(bundle: Bundle){
        val flowInfoString = bundle.getString("bundleTagFlowInfo")

        // An absent or empty string returns before parsing, as judged by StringsUtil.isEmpty.
        // flowStarterModule and selectedAncillaries then keep whatever values they had before.
        if (StringsUtil.isEmpty(flowInfoString)){
            return
        }

        // Parsing happens only for a non-empty string, and the parsed FlowInfo itself is not kept;
        // only its starter module and selected ancillaries are copied out.
        val flowInfo: FlowInfo = FlowInfoManager.parseFlowInfo(flowInfoString)
        flowStarterModule = flowInfo.starterModule
        selectedAncillaries = flowInfo.selectedAncillaries
    }

    // Bundles hand back untyped collections; the page data setters take typed ones
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T
}
