/*
 * Copies the navigation Bundle for the PetcAvih screen into a PageDataPetcAvih owned by an Android
 * ViewModel, plus a few values kept on the ViewModel itself. readDataFromBundle must run before
 * anything reads pageData or the ViewModel fields. It reads each key and passes the value to the
 * matching pageData setter or property. On API 33 and above it uses the typed getSerializable(key,
 * Class); below that it uses the deprecated one-argument form with a safe cast. Its last step is
 * readFlowData, which parses a flow-info string into the starter module and the set of selected
 * ancillaries.
 */
package com.weltatix.mobile.ui.petc.model

import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.model.THYPassengerPetcAvihInfo
import com.weltatix.mobile.network.responses.model.SeatRequestObject
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.petc.PageDataPetcAvih
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flowinfo.FlowInfoManager

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Because this is a ViewModel, its fields outlive configuration changes. Each field stays at its
 * initial value until readDataFromBundle or readFlowData assigns it.
 */
class ACPetcAvihViewModel : ViewModel() {

    /**
     * Created eagerly and written field by field. If readDataFromBundle runs a second time,
     * guarded keys that are missing from the new bundle keep their earlier values, but the
     * unguarded reads overwrite their fields with null or false.
     */
    var pageData = PageDataPetcAvih()
    var paymentTransactionType: PaymentTransactionType? = null
    /**
     * Set only when bundleTagPetcSelectedMap is present, from the same key that feeds pageData's
     * selected map; otherwise it stays null.
     */
    var previousSelectionMap: HashMap<String, SelectedPetcAvih>? = null

    /**
     * Assigned only by readFlowData, and only when the flow-info string is non-empty; otherwise it
     * keeps its previous value, which is null on a fresh instance.
     */
    var flowStarterModule: FlowStarterModule? = null

    /**
     * Filled the same way as flowStarterModule, from the parsed flow info, so it is null whenever
     * no flow info was supplied.
     */
    var selectedAncillaries: HashSet<AncillaryType>? = null

    /**
     * DEPRECATION covers the one-argument getSerializable used below API 33. UNCHECKED_CAST covers
     * the casts of raw ArrayList or HashMap results to typed collections. Erasure means element
     * types are never checked here, so a list holding the wrong element type only throws
     * ClassCastException later, when an element is used.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun readDataFromBundle(data: Bundle) {
        // Each guarded block follows one pattern: when the key is absent, the setter is not
        // called. When the stored value has a different type, the typed getter returns null on API
        // 33 and above, and the as? cast yields null below it, so the setter receives null.
        if (data.containsKey("bundleTagFlightItems")) {
            pageData.setFlightItems(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagFlightItems", ArrayList::class.java
                ) as ArrayList<FlightItem>? else data.getSerializable("bundleTagFlightItems") as? ArrayList<FlightItem>
            )
        }
        if (data.containsKey("bundleTagDepartureInformation")) {
            pageData.setDepartureInformation(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagDepartureInformation",
                    THYOriginDestinationInformation::class.java
                ) else data.getSerializable("bundleTagDepartureInformation") as? THYOriginDestinationInformation
            )
        }
        if (data.containsKey("bundleTagReturnInformation")) {
            pageData.setReturnInformation(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagReturnInformation",
                    THYOriginDestinationInformation::class.java
                ) else data.getSerializable("bundleTagReturnInformation") as? THYOriginDestinationInformation
            )
        }
        // bundleTagOptions becomes the current flights. bundleSelectedFlightSeats below holds the
        // same element type but is stored separately.
        if (data.containsKey("bundleTagOptions")) {
            pageData.setCurrentFlights(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagOptions", ArrayList::class.java
                ) as ArrayList<THYOriginDestinationOption>? else data.getSerializable("bundleTagOptions") as? ArrayList<THYOriginDestinationOption>
            )
        }
        if (data.containsKey("bundleTagPassengers")) {
            pageData.setTravelerPassengers(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagPassengers", ArrayList::class.java
                ) as ArrayList<THYTravelerPassenger>? else data.getSerializable("bundleTagPassengers") as? ArrayList<THYTravelerPassenger>
            )
        }
        if (data.containsKey("bundleContact")) {
            pageData.setContactPassenger(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleContact",
                    ContactPassenger::class.java
                ) else data.getSerializable("bundleContact") as? ContactPassenger
            )
        }
        if (data.containsKey("bundleInfoItems")) {
            pageData.setPassengerPaidMealList(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleInfoItems", ArrayList::class.java
                ) as ArrayList<THYPassengerPaidMealInfo>? else data.getSerializable("bundleInfoItems") as? ArrayList<THYPassengerPaidMealInfo>
            )
        }
        // The enum arrives as its ordinal. A missing key falls back to PETC_AVIH_SELL's ordinal.
        // An int outside 0 until values().size makes the array index throw, and an enum reordered
        // between sender and receiver maps the int to a different constant.
        paymentTransactionType =
            PaymentTransactionType.values()[data.getInt("bundleTagPaymentType",
                PaymentTransactionType.PETC_AVIH_SELL.ordinal)]
        // From here through bundleTagPetcHubFlow there is no containsKey guard. A missing key
        // therefore sets the fare, strings and source type to null, and the booleans to false.
        pageData.setGrandTotal(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                "bundleTicketPrice", THYFare::class.java
            ) else data.getSerializable("bundleTicketPrice") as? THYFare
        )
        pageData.setLastName(data.getString("bundleLastName"))
        pageData.setPnr(data.getString("bundlePnr"))
        pageData.setToken(data.getString("bundleToken"))
        pageData.setAncillaryPriceBreakDownPopUpText(
            data.getString(
                "bundleAdditionalServicesPopupText"
            )
        )
        // getBoolean returns false when the key is absent, so a bundle without this key is treated
        // as non-agency.
        pageData.setAgency(data.getBoolean("bundleTagIsAgency"))
        pageData.setSourceType(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                "bundleTagSourceType", SourceType::class.java
            ) else data.getSerializable("bundleTagSourceType") as? SourceType
        )
        // isFromAccessibility is read from the bundleTagPetcHubFlow key, and is false when that
        // key is absent.
        pageData.isFromAccessibility = data.getBoolean("bundleTagPetcHubFlow")

        // The explicit false matches getBoolean's own default; it is written out only for clarity.
        pageData.setAward(data.getBoolean("bundleTagIsAward", false))

        // The tax and the fare keys below each replace their pageData value only when present, so
        // each fare kind can be supplied independently.
        if (data.containsKey("bundleTagTax")) {
            pageData.setTax(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagTax", THYTax::class.java
                ) else data.getSerializable("bundleTagTax") as? THYTax
            )
        }

        if (data.containsKey("bundleTagPassengerFares")) {
            pageData.setPassengerFares(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagPassengerFares",
                    ArrayList::class.java
                ) as ArrayList<THYPassengerFare>? else data.getSerializable("bundleTagPassengerFares") as? ArrayList<THYPassengerFare>
            )
        }

        if (data.containsKey("bundleSeatFare")) {
            pageData.setSeatFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleSeatFare", THYFare::class.java
                ) else data.getSerializable("bundleSeatFare") as? THYFare
            )
        }

        if (data.containsKey("bundleExtraBaggageFare")) {
            pageData.setBaggageFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleExtraBaggageFare", THYFare::class.java
                ) else data.getSerializable("bundleExtraBaggageFare") as? THYFare
            )
        }

        if (data.containsKey("bundleCipFare")) {
            pageData.setCipFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleCipFare", THYFare::class.java
                ) else data.getSerializable("bundleCipFare") as? THYFare
            )
        }

        if (data.containsKey("bundleSelectedFlightSeats")) {
            pageData.setSelectedFlightSeats(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleSelectedFlightSeats", ArrayList::class.java
                ) as ArrayList<THYOriginDestinationOption>? else data.getSerializable("bundleSelectedFlightSeats") as? ArrayList<THYOriginDestinationOption>
            )
        }

        if (data.containsKey("bundlePassengerTypes")) {
            pageData.setPassengerTypes(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundlePassengerTypes", ArrayList::class.java
                ) as ArrayList<THYPassengerTypeReq>? else data.getSerializable("bundlePassengerTypes") as? ArrayList<THYPassengerTypeReq>
            )
        }

        if (data.containsKey("bundleTagSeatPackageOfferFare")) {
            pageData.setSeatPackageOfferFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagSeatPackageOfferFare",
                    THYFare::class.java
                ) else data.getSerializable("bundleTagSeatPackageOfferFare") as? THYFare
            )
        }

        if (data.containsKey("bundleTagSeatPackageOffer")) {
            pageData.setSelectedSeatPackageOffer(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagSeatPackageOffer",
                    OfferItem::class.java
                ) else data.getSerializable("bundleTagSeatPackageOffer") as? OfferItem
            )
        }

        // The mile total also arrives as a THYFare, under bundleMilePrice, and goes to
        // setGrandMile.
        if (data.containsKey("bundleMilePrice")) {
            pageData.setGrandMile(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleMilePrice",
                    THYFare::class.java
                ) else data.getSerializable("bundleMilePrice") as? THYFare
            )
        }

        if (data.containsKey("bundleTagPetcCatalog")) {
            // The catalog is assigned directly to the property rather than through a setter, but
            // the same present-key rule applies.
            pageData.petcAvihCatalog = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagPetcCatalog", ArrayList::class.java
                ) as ArrayList<THYPetcAvihCatalog>? else data.getSerializable("bundleTagPetcCatalog") as? ArrayList<THYPetcAvihCatalog>
            )
        }

        // The selected map is read twice from the same key. The first read goes to pageData; the
        // second goes to previousSelectionMap. This code does not establish whether the two
        // references share one instance.
        if (data.containsKey("bundleTagPetcSelectedMap")) {
            pageData.setSelectedPetcAvihMap(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagPetcSelectedMap",
                    HashMap::class.java
                ) as HashMap<String, SelectedPetcAvih>? else data.getSerializable("bundleTagPetcSelectedMap") as? HashMap<String, SelectedPetcAvih>
            )
            // On API 33 and above the raw HashMap is cast to the typed map. Below that, as?
            // HashMap<*, *> first turns a non-map value into null, and the outer cast then accepts
            // that null.
            previousSelectionMap =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagPetcSelectedMap", HashMap::class.java
                ) else data.getSerializable("bundleTagPetcSelectedMap") as? HashMap<*, *>) as HashMap<String, SelectedPetcAvih>?
        }

        if (data.containsKey("bundleTagAllInformation")) {
            pageData.setAdditionalInformation(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagAllInformation",
                    ArrayList::class.java
                ) as ArrayList<THYOriginDestinationInformation>? else data.getSerializable("bundleTagAllInformation") as? ArrayList<THYOriginDestinationInformation>
            )
        }

        // Only this key is read with getString; a present key with a null value still calls the
        // setter, passing null.
        if (data.containsKey("bundleTagPetcDefaultCurrencyCode")) {
            pageData.setDefaultEmdCurrency(data.getString("bundleTagPetcDefaultCurrencyCode"))
        }
        if (data.containsKey("bundleTagPassengerPetcAvihList")) {
            pageData.setPassengerPetcAvihList(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTagPassengerPetcAvihList", ArrayList::class.java
                ) as ArrayList<THYPassengerPetcAvihInfo>? else data.getSerializable("bundleTagPassengerPetcAvihList") as? ArrayList<THYPassengerPetcAvihInfo>
            )
        }

        if (data.containsKey("bundleSelectedPackageOfferItem")) {
            pageData.setSelectedPackageOffer(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleSelectedPackageOfferItem",
                    THYPackageOffer::class.java
                ) else data.getSerializable("bundleSelectedPackageOfferItem") as? THYPackageOffer
            )
        }
        if (data.containsKey("bundleSpeqFare")) {
            pageData.setSpeqFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleSpeqFare",
                    THYFare::class.java
                ) else data.getSerializable("bundleSpeqFare") as? THYFare
            )
        }
        if (data.containsKey("bundlePaidMealFare")) {
            pageData.setPaidMealFare(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundlePaidMealFare",
                    THYFare::class.java
                ) else data.getSerializable("bundlePaidMealFare") as? THYFare
            )
        }
        if (data.containsKey("bundleSeatRequestList")) {
            pageData.setSeatRequestList(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleSeatRequestList",
                    ArrayList::class.java
                ) as ArrayList<SeatRequestObject>? else data.getSerializable("bundleSeatRequestList") as? ArrayList<SeatRequestObject>
            )
        }
        if (data.containsKey("bundlePetcOptionInfo")) {
            // A String stored under this key is fetched through getSerializable with
            // String::class.java rather than through getString.
            pageData.petcAvihOptionInfo = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundlePetcOptionInfo",
                    String::class.java
                ) else data.getSerializable("bundlePetcOptionInfo") as? String
            )
        }
        // The trip type is stored as a serialized enum here, unlike the payment type, which is
        // stored as an ordinal.
        if (data.containsKey("bundleTripType")) {
            pageData.setTripType(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                    "bundleTripType",
                    TripType::class.java
                ) else data.getSerializable("bundleTripType") as? TripType
            )
        }
        // Runs after every pageData field is set. It only affects flowStarterModule and
        // selectedAncillaries.
        readFlowData(data)
    }

    /**
     * Reads the flow-info string and copies two parts of its parsed result onto the ViewModel.
     */
    private fun readFlowData(bundle: Bundle) {
        // The "" default makes an absent key take the same early-return path as an empty value.
        val flowInfoStr = bundle.getString("bundleTagFlowInfo", "")
        // Returns without touching either field. For example, a bundle without bundleTagFlowInfo
        // leaves both at null on a new instance.
        if (StringsUtil.isEmpty(flowInfoStr)) return
        // Parsing happens only after the emptiness check, so parseFlowInfo is never given an empty
        // string here.
        val flowInfo = FlowInfoManager.parseFlowInfo(flowInfoStr)
        flowStarterModule = flowInfo.starterModule
        selectedAncillaries = flowInfo.selectedAncillaries
    }
}
