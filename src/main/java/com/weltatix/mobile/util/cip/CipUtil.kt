/*
 * Helps the lounge (CIP) selection flow keep track of chosen lounges per passenger and flight
 * segment. Selections live in a HashMap of CipLoungeCatalogFare keyed by
 * formatIdByPassengerAndSegment. Selection maps come from getSelectedCipMap or
 * updateSelectedCipMapByOfferItem. From such a map the helpers sum prices, check whether segments
 * are covered and build per-segment and per-passenger view models. getPassengerCipBundle packs the
 * result into a Bundle under the key that getPassengerCip reads back from an Intent. The request
 * builders apply the same check-in rule for the source type. No state is kept between calls.
 */
package com.weltatix.mobile.util.cip

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.weltatix.mobile.network.requests.GetCipInfoRequest
import com.weltatix.mobile.network.requests.GetCipRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.PassengerCipLounge
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import com.weltatix.mobile.util.cip.viewmodel.FlightCipSelectionVm
import com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.Categories
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.flight.FlightUtil
import java.util.Calendar
import java.util.Locale

class CipUtil {
    /**
     * All helpers sit in the companion object, so callers use them as CipUtil members without an
     * instance.
     */
    companion object {

        /**
         * Helper function to get passengerCip
         */
        fun getPassengerCip(intent: Intent?): PassengerCip? {
            // Returns null when the intent, its extras or the bundlePassengerCip key is absent, or
            // when the stored value is not a PassengerCip.
            if (intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    if (extras.containsKey("bundlePassengerCip")) {
                        // From API 33 the typed getSerializable overload is used; older releases
                        // use the untyped overload followed by a type check.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extras.getSerializable(
                                "bundlePassengerCip",
                                PassengerCip::class.java
                            )
                        } else {
                            val serializable = extras.getSerializable("bundlePassengerCip")
                            // The type check turns a value of some other type stored under the key
                            // into null instead of a cast failure.
                            if (serializable is PassengerCip) serializable
                            else null
                        }
                    }
                }
            }
            return null
        }

        /**
         * Helper function to format id as string
         */
        fun formatIdByPassengerAndSegment(segmentRph: String?, passengerRph: String?): String {
            // Builds the selection map key with the segment first, for example segment "2" and
            // passenger "1" give "2,1"; a null argument is written as the text "null".
            return String.format(
                Locale.ENGLISH,
                "%s%s%s",
                segmentRph,
                ",",
                passengerRph
            )
        }

        /**
         * Helper function to get selectedLoungeCips as list from selectedCipLoungeCatalogFareMap
         */
        fun getSelectedCip(selectedCipLoungeCatalogMap: HashMap<String, CipLoungeCatalogFare>?): ArrayList<CipLoungeCatalogFare> {
            // Returns a new list even for a null map; its order follows HashMap iteration, not the
            // order of selection.
            val selectedLoungeCips = ArrayList<CipLoungeCatalogFare>()
            if (selectedCipLoungeCatalogMap != null) {
                selectedLoungeCips.addAll(selectedCipLoungeCatalogMap.values)
            }
            return selectedLoungeCips
        }

        /**
         * Helper function to calculate total selected cip price
         */
        fun getTotalForSelectedCip(
            selectedCipLoungeCatalogFareMap: HashMap<String, CipLoungeCatalogFare>?,
            selectedBundle: OfferItem?
        ): THYFare? {
            // Returns null only when CollectionUtil reports the map as null or empty and there is
            // no bundle; otherwise a fare is returned, possibly with amount 0.0.
            if (CollectionUtil.isNullOrEmpty(selectedCipLoungeCatalogFareMap) && selectedBundle == null)
                return null

            var totalAmount = 0.0
            val totalCipFare = THYFare(null, null, 0.0)
            selectedCipLoungeCatalogFareMap?.values?.forEach {
                // An entry without a fare or base fare is skipped entirely, so it adds neither
                // amount nor currency.
                val fare = it.fare ?: return@forEach
                it.fare.baseFare ?: return@forEach
                // A "-" code is never copied, so the last real code wins, while the sign always
                // comes from the last counted entry; for entries in TRY then "-", the code stays
                // TRY and the sign is the second one's.
                if (fare.baseFare.currencyCode != "-") {
                    totalCipFare.currencyCode = fare.baseFare.currencyCode
                }
                totalCipFare.currencySign = fare.baseFare.currencySign
                totalAmount += fare.baseFare.amount ?: 0.0
            }
            // The bundle's currency is used only when no lounge entry supplied a currency code.
            if (totalCipFare.currencyCode == null && selectedBundle != null) {
                totalCipFare.currencySign = selectedBundle.totalFare.baseFare.currencySign
                totalCipFare.currencyCode = selectedBundle.totalFare.baseFare.currencyCode
            }
            // Amounts are added as plain numbers with no conversion; lounges of 30.0 and 20.0 plus
            // a bundle of 15.0 give 65.0.
            val totalBundlePriceAmount =
                if (selectedBundle != null) selectedBundle.totalFare.baseFare.amount
                else 0.0

            totalAmount += totalBundlePriceAmount

            totalCipFare.amount = totalAmount
            return totalCipFare
        }

        /**
         * Returns null when the map or the segment list is null or empty. With isSingleSelection
         * true, only entries whose segment is in the list are summed; with false, only those whose
         * segment is not. For the list ["1"] and entries on segments 1 and 2, true sums segment 1
         * and false sums segment 2.
         */
        fun getTotalForSelectedCip(
            selectedCipLoungeCatalogFareMap: HashMap<String, CipLoungeCatalogFare>?,
            excludedSelectedSegments: List<String?>?,
            isSingleSelection: Boolean
        ): THYFare? {
            return if (selectedCipLoungeCatalogFareMap.isNullOrEmpty() || excludedSelectedSegments.isNullOrEmpty())
                null
            else {
                // When no entry matches, this fresh THYFare is returned unchanged rather than
                // null.
                var totalCipFare = THYFare()
                selectedCipLoungeCatalogFareMap.values.forEach { fare ->
                    fare.fare ?: return@forEach
                    // A null segmentRph becomes a null string here, which matches only if the list
                    // itself holds null.
                    if (excludedSelectedSegments.contains(fare.segmentRph?.toString()) == isSingleSelection) {
                        totalCipFare = getTotalCipItemFare(fare, totalCipFare)
                    }
                }
                totalCipFare
            }
        }

        private fun getTotalCipItemFare(
            fare: CipLoungeCatalogFare,
            totalCipFare: THYFare
        ): THYFare {
            // Prefers baseFare and falls back to baseFareMile, taking code, sign and amount from
            // the same source. Each call overwrites code and sign, so the last counted entry sets
            // the currency, and "-" becomes null. The passed fare is changed in place and
            // returned.
            val currencyCode = if (fare.fare.baseFare != null) fare.fare.baseFare.currencyCode
            else fare.fare.baseFareMile.currencyCode
            totalCipFare.currencyCode = if (currencyCode != "-") currencyCode else null
            totalCipFare.currencySign = if (fare.fare.baseFare != null) fare.fare.baseFare.currencySign
            else fare.fare.baseFareMile.currencySign
            if (fare.fare.baseFare != null) {
                totalCipFare.amount += fare.fare.baseFare.amount
            } else {
                totalCipFare.amount += fare.fare.baseFareMile.amount
            }
            return totalCipFare
        }

        /**
         * Helper function to get ViewModel (FlightCipSelectionVM) from THYOriginDestinationOption
         */
        fun getViewModelForOption(
            option: THYOriginDestinationOption?,
            passengerTravelerPassengers: ArrayList<THYTravelerPassenger>?,
            cipLoungeCatalogFareList: ArrayList<CipLoungeCatalogFare>?,
            selectedCipLoungeFareMap: HashMap<String, CipLoungeCatalogFare>?,
            offerItem: OfferItem?,
            fastTrackOfferItem: OfferItem?,
            packageOffer: THYPackageOffer?
        ): ArrayList<FlightCipSelectionVm> {
            // One FlightCipSelectionVm is added per segment of the option; a null option gives an
            // empty list.
            val viewModel = ArrayList<FlightCipSelectionVm>()
            option ?: return viewModel
            option.segments.forEach { segment ->
                val passengerViewModels = getPassengerCipVm(
                    segment,
                    passengerTravelerPassengers,
                    cipLoungeCatalogFareList,
                    selectedCipLoungeFareMap,
                    offerItem,
                    packageOffer,
                    fastTrackOfferItem
                )
                // The date and ports come from the whole option, not the segment, so every item
                // for one option shows the same route and date. The last argument is true only for
                // the first item, because size is read before the add.
                val calendar = Calendar.getInstance()
                calendar.time = option.firstDepartureDate
                viewModel.add(
                    FlightCipSelectionVm(
                        FlightUtil.getDeparturePort(option),
                        FlightUtil.getArrivalPort(option),
                        calendar,
                        option.optionId,
                        passengerViewModels,
                        viewModel.size == 0
                    )
                )
            }
            return viewModel
        }

        /**
         * Helper function to getPassengerCipVm
         */
        private fun getPassengerCipVm(
            segment: THYBookingFlightSegment?,
            passengerTravelerPassengers: ArrayList<THYTravelerPassenger>?,
            cipLoungeCatalogFareList: ArrayList<CipLoungeCatalogFare>?,
            selectedCipLoungeFareMap: HashMap<String, CipLoungeCatalogFare>?,
            offerItem: OfferItem?,
            packageOffer: THYPackageOffer?,
            fastTrackOfferItem: OfferItem?
        ): ArrayList<PassengerCipVm>? {
            // Returns null when the catalog list or the segment is missing. That differs from the
            // empty list returned when there are no passengers.
            cipLoungeCatalogFareList ?: return null
            segment ?: return null
            val loungePassengerViewModels = ArrayList<PassengerCipVm>()
            // Shadows the parameter with the fares of this segment only, comparing the Int RPH's
            // text with the segment's string RPH.
            val cipLoungeCatalogFareList = cipLoungeCatalogFareList.filter {
                it.segmentRph.toString() == segment.rph
            }.toList()
            // Each passenger gets a view model even without a lounge fare; its catalog fare is
            // then null and the bundle flag is not set.
            passengerTravelerPassengers?.forEach { passenger ->
                val cipLoungeCatalogFare = cipLoungeCatalogFareList.firstOrNull { fare ->
                    fare.passengerRph.toString() == passenger.rph
                }
                val viewModel = PassengerCipVm().apply {
                    this.cipLoungeCatalogFare = cipLoungeCatalogFare
                    passengerId = passenger.rph
                    passengerName = passenger.fullName
                    isInfant = passenger.passengerTypeCode == PassengerTypeCode.INF
                    isChd = passenger.passengerTypeCode == PassengerTypeCode.CHD
                    passengerNameInitials = passenger.firstChars
                    isShowSelection = true
                    // The passenger and segment RPH strings are parsed to Int before being
                    // compared with the Int fields of the selected entries.
                    isSelectedBefore = isCipSelectedBefore(
                        passenger.rph.toIntOrNull().getOrZero(),
                        segment.rph?.toIntOrNull().getOrZero(),
                        selectedCipLoungeFareMap
                    )
                }

                // Marked as bundled when any of three offers covers it: the general offer without
                // a category check, the package offer's LNG-category services, or the fast track
                // offer's services in the default CIP category.
                cipLoungeCatalogFare?.let { cipLounge ->
                    viewModel.isSelectedViaBundle = isCipSelectedViaBundle(cipLounge, offerItem) ||
                            isCipSelectedViaSeatBundle(cipLounge, packageOffer?.packageOfferItem, CatalogType.LNG.name) ||
                            isCipSelectedViaSeatBundle(cipLounge, fastTrackOfferItem)
                }
                viewModel.segment = segment
                loungePassengerViewModels.add(viewModel)
            }
            return loungePassengerViewModels
        }

        /**
         * Helper function to check whether cip is selected via bundle
         */
        private fun isCipSelectedViaBundle(
            cipLoungeCatalogFare: CipLoungeCatalogFare,
            offerItem: OfferItem?
        ): Boolean {
            // A missing offer or an empty service list means the lounge is not bundled.
            offerItem ?: return false

            val passengerServiceList = offerItem.passengerServiceList
            passengerServiceList ?: return false

            if (passengerServiceList.isEmpty())
                return false

            // Only the first segment RPH of each service is compared, and the category is not
            // checked, unlike the seat-bundle variant.
            return passengerServiceList.any { passengerService ->
                passengerService.service.any { service ->
                    (cipLoungeCatalogFare.segmentRph.toString() == service.segmentRphList[0]) &&
                            (cipLoungeCatalogFare.passengerRph == passengerService.passengerRph)
                }
            }
        }

        /**
         * Helper function to check whether cip is selected via seat bundle
         */
        private fun isCipSelectedViaSeatBundle(
            cipLoungeCatalogFare: CipLoungeCatalogFare,
            offerItem: OfferItem?,
            category: String = Categories.CIP.toString()
        ): Boolean {
            offerItem ?: return false

            val passengerServiceList = offerItem.passengerServiceList
            passengerServiceList ?: return false

            if (passengerServiceList.isEmpty())
                return false

            // Like isCipSelectedViaBundle, but the service's category must also equal the given
            // category, which defaults to Categories.CIP.toString().
            return passengerServiceList.any { passengerService ->
                passengerService.service.any { service ->
                    (service.category.equals(category)) && (cipLoungeCatalogFare.segmentRph.toString() == service.segmentRphList[0]) &&
                            (cipLoungeCatalogFare.passengerRph == passengerService.passengerRph)
                }
            }
        }

        /**
         * Helper function to check wheter given passenger has selected cip for given segment
         */
        private fun isCipSelectedBefore(
            passengerRph: Int,
            segmentRph: Int,
            selectedCipLoungeFareMap: HashMap<String, CipLoungeCatalogFare>?
        ): Boolean {
            // Compares the entries' Int RPH fields, not the map keys, so an entry counts whatever
            // key it was stored under.
            selectedCipLoungeFareMap ?: return false
            return selectedCipLoungeFareMap.values.any { selectedFare ->
                selectedFare.passengerRph == passengerRph && selectedFare.segmentRph == segmentRph
            }
        }

        /**
         * Helper function to get Passenger by Passenger Id
         */
        private fun getPassengerByPassengerRph(
            passengerRph: Int,
            passengerTravelerPassengers: ArrayList<THYTravelerPassenger>?
        ): THYTravelerPassenger? {
            // Matches by comparing each passenger's string RPH with the decimal text of the Int.
            return passengerTravelerPassengers?.firstOrNull { passenger ->
                passenger.rph == passengerRph.toString()
            }
        }

        /**
         * Helper function to check whether any cip is selected
         */
        fun hasCipSelection(selectedCipLoungeCatalogFareMap: HashMap<String, CipLoungeCatalogFare>?): Boolean {
            // True for any non-empty map, whatever segments its entries cover.
            return selectedCipLoungeCatalogFareMap != null && selectedCipLoungeCatalogFareMap.isNotEmpty()
        }

        fun hasCipSelection(
            selectedCipLoungeCatalogFareMap: HashMap<String, CipLoungeCatalogFare>?,
            excludedSelectedSegments: List<String?>?
        ): Boolean {
            // True only when some entry's segment is in the given list; a null list gives false.
            return if (selectedCipLoungeCatalogFareMap.isNullOrEmpty())
                false
            else
                selectedCipLoungeCatalogFareMap.values.any { fare ->
                    excludedSelectedSegments != null && excludedSelectedSegments.contains(
                        fare.segmentRph.toString()
                    )
                }
        }

        fun optionHasCipSelection(
            selectedCipLoungeCatalogFareMap: HashMap<String, CipLoungeCatalogFare>?,
            segments: ArrayList<THYBookingFlightSegment>?
        ): Boolean {
            // True when any selected entry's segment text equals the RPH of one of the given
            // segments; null segments give false.
            val segmentIds = segments?.map { it.rph }
            return (selectedCipLoungeCatalogFareMap?.values?.filter {
                segmentIds != null && segmentIds.contains(it.segmentRph.toString())
            } ?: emptyList()).isNotEmpty()
        }

        fun optionHasCipOfferSelection(
            cipOfferItem: OfferItem?,
            optionSegments: ArrayList<THYBookingFlightSegment>?
        ): Boolean {
            // The option's segment RPHs are intersected with the whole segmentRphList of each
            // service, not only its first entry.
            val optionSegmentsById = optionSegments?.map { it.rph }

            // The return inside forEach exits the whole function. Every service of every passenger
            // service is checked, and the first one sharing a segment with the option gives true.
            cipOfferItem?.passengerServiceList?.forEach { passengerServices ->
                passengerServices?.service?.forEach { service ->
                    if (optionSegmentsById?.intersect(service.segmentRphList.toSet())?.isNotEmpty() == true) return true
                }
            }
            return false
        }

        /**
         * Helper function to getPassengerCip Bundle
         */
        fun getPassengerCipBundle(
            selectedCipLoungeCatalogFareMap: HashMap<String, CipLoungeCatalogFare>?,
            cipLoungeCatalogFares: ArrayList<CipLoungeCatalogFare>?,
            totalCipPrice: THYFare?,
            cipDetailViewModels: ArrayList<BaseAncillaryViewModel>,
            selectedOfferItem: OfferItem?
        ): Bundle {
            // Stores the result under the same key that getPassengerCip reads, so the Bundle
            // round-trips through intent extras.
            val bundle = Bundle()
            val passengerCip = PassengerCip().apply {
                cipFare = totalCipPrice
                // The cast only widens the value type to nullable and does not copy, so
                // PassengerCip holds the caller's map instance.
                selectedCipMap = selectedCipLoungeCatalogFareMap as HashMap<String, CipLoungeCatalogFare?>?
                passengerCipInfos = cipLoungeCatalogFares
                this.cipDetailViewModels = cipDetailViewModels
                offerItem = selectedOfferItem
            }
            bundle.putSerializable("bundlePassengerCip", passengerCip)
            return bundle
        }

        /**
         * Helper function to return GetCipRequest
         */
        fun createCipRequest(
            pnr: String?,
            lastName: String?,
            flowStarterModule: FlowStarterModule,
            ticketNumber: String?,
            languageCode: String?,
            allPassengersInPnr: List<AirPassengerModel>?
        ): GetCipRequest {
            // The check-in flow sends the BANNER name as the source type; other flows take it from
            // PaymentUtil. The module type always comes from PaymentUtil. The passenger list is
            // copied into a new mutable list, and null stays null.
            return GetCipRequest(
                pnr,
                lastName,
                if (flowStarterModule == FlowStarterModule.CHECK_IN) FlowStarterModule.BANNER.name else PaymentUtil.getSourceTypeByFlow(
                    flowStarterModule
                ),
                PaymentUtil.getModuleTypeByFlow(flowStarterModule),
                ticketNumber,
                languageCode,
                allPassengersInPnr?.toMutableList()
            )
        }

        /**
         * Helper function to return GetCipInfoRequest
         */
        fun createCipInfoRequest(
            pnr: String,
            lastName: String,
            flowStarterModule: FlowStarterModule,
            ticketNumber: String?,
            languageCode: String?,
            allPassengersInPnr: List<AirPassengerModel>?
        ): GetCipInfoRequest {
            // Same mapping as createCipRequest, except that pnr and lastName must be non-null
            // here.
            return GetCipInfoRequest(
                pnr,
                lastName,
                if (flowStarterModule == FlowStarterModule.CHECK_IN) FlowStarterModule.BANNER.name else PaymentUtil.getSourceTypeByFlow(
                    flowStarterModule
                ),
                PaymentUtil.getModuleTypeByFlow(flowStarterModule),
                ticketNumber,
                languageCode,
                allPassengersInPnr?.toMutableList()
            )
        }

        /**
         * Helper function to return Cip AncillaryType
         */
        fun getCipAncillaryType(): HashSet<AncillaryType> {
            // Returns a new set on each call, holding only LOUNGE.
            return hashSetOf(AncillaryType.LOUNGE)
        }

        /**
         * Keys use formatIdByPassengerAndSegment on the raw strings, while the entry's RPHs are
         * parsed with toIntOrNull. For segment "1" and passenger "2" the key is "1,2" and the
         * fields are 1 and 2. A non-numeric RPH gives a null field, and a repeated pair keeps the
         * later item.
         */
        fun getSelectedCipMap(cipList: List<PassengerCipLounge>): HashMap<String, CipLoungeCatalogFare> {
            return hashMapOf<String, CipLoungeCatalogFare>().apply {
                cipList.forEach {
                    put(
                        formatIdByPassengerAndSegment(
                            it.segmentRph,
                            it.passengerRph
                        ), CipLoungeCatalogFare().apply {
                            passengerRph = it.passengerRph?.toIntOrNull()
                            segmentRph = it.segmentRph?.toIntOrNull()
                            loungeName = it.loungeName
                            fare = it.fare
                        })
                }
            }
        }

        /**
         * Only LNG offer items are used. Entries are matched by passenger and segment, so each
         * selected lounge gets the fare of the last service item of that passenger service that
         * covers its segment. The map is changed in place and the same instance is returned; a null
         * map gives null.
         */
        fun updateSelectedCipMapByOfferItem(
            cipMap: HashMap<String, CipLoungeCatalogFare>?,
            offerItems: List<OfferItem>
        ): HashMap<String, CipLoungeCatalogFare>? {
            cipMap?.let {
                // Offer items of other catalog types are ignored.
                val cipOfferItemList =
                    offerItems.filter { it.catalogType == CatalogType.LNG.name }
                cipOfferItemList.forEach { offerItem ->
                    cipMap.let { cipMapValue ->
                        cipMapValue.entries.forEach { cipMapItem ->
                            offerItem.passengerServiceList.find {
                                // Takes only the first passenger service for the entry's
                                // passenger.
                                it.passengerRph == cipMapItem.value.passengerRph
                            }?.let { passengerService ->
                                passengerService.service?.forEach { serviceItem ->
                                    if (!serviceItem.segmentRphList.contains(cipMapItem.value.segmentRph.toString())) return@forEach
                                    cipMapItem.value.fare = serviceItem.fare
                                    cipMapItem.setValue(cipMapItem.value)
                                }
                            }
                        }
                    }
                }
                return it
            }
            return cipMap
        }
    }
}
