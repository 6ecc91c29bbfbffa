/*
 * Helpers for pet-in-cabin (PETC) and AVIH add-on services. They build the get, info, save, delete
 * and offer requests, sum fares, and map selections to passenger view models. They also build
 * seat-drop requests and reset seat identifiers on flights the selections touch, and pass
 * selection data between screens in a Bundle. Selections travel as HashMaps keyed
 * "passengerRph_optionId_lineId"; getPassengerIdWithPetcAvihLine and getSelectedPetcAvihKey build
 * that key and parseIds splits it back. The companion keeps no state of its own: every helper
 * reads or mutates only the maps, lists and options passed to it, so callers own those and the
 * order in which they are updated.
 */
package com.weltatix.mobile.ui.petc

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.DeletePetcAvihSsrRequest
import com.weltatix.mobile.network.requests.GetPetcAvihInfoRequest
import com.weltatix.mobile.network.requests.GetPetcAvihOfferRequest
import com.weltatix.mobile.network.requests.GetPetcAvihRequest
import com.weltatix.mobile.network.requests.SavePetcAvihSsrRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.AlacartePassengerService
import com.weltatix.mobile.network.requests.model.Service
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.requests.model.emd.PetcAvihEmdFareItemInfo
import com.weltatix.mobile.network.responses.enums.PetcAvihCarryType
import com.weltatix.mobile.network.responses.model.AlacarteOffer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.PetcAvihServiceRequestTypeList
import com.weltatix.mobile.network.responses.model.SeatRequestObject
import com.weltatix.mobile.network.responses.model.ServiceRequestTypeList
import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerIdentifier
import com.weltatix.mobile.network.responses.model.THYPassengerPetcAvihInfo
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.petc.model.FlightPetcAvihSelectionVM
import com.weltatix.mobile.ui.petc.model.PetcAvihBundle
import com.weltatix.mobile.ui.petc.model.PetcAvihDeleteType
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.baggage.FlightPassengerId
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.flight.FlightUtil

import java.util.Calendar

/**
 * Only used through its companion object; it has no instance members.
 */
class PetcAvihUtil {
    companion object {

        /**
         * Splits a selection key built by getPassengerIdWithPetcAvihLine back into passenger and
         * flight ids; the third part, the line id, is dropped.
         */
        private fun parseIds(key: String): FlightPassengerId {
            var ids = FlightPassengerId()
            // An empty key yields the default FlightPassengerId, which callers then compare
            // against real flight ids.
            if (StringsUtil.isEmpty(key)) {
                return ids
            }
            val arr = key.split("_")
            // Only a key with exactly three parts is parsed; "3_7_1" gives passenger "3" and
            // flight "7". A key whose option id itself contains "_" splits into more parts and
            // keeps the defaults.
            if (arr.size == 3) {
                ids = ids.setFlightId(arr[1]).setPassengerId(arr[0])
            }
            return ids
        }

        /**
         * Builds the request that loads PETC/AVIH data for a reservation identified by PNR and
         * last name.
         */
        fun createGetPetcAvihRequest(
            pnr: String?,
            lastName: String?,
            flowStarterModule: FlowStarterModule,
            passengerList: List<AirPassengerModel>?
        ): GetPetcAvihRequest {
            val getPetcAvihRequest = GetPetcAvihRequest(
                THYReservationIdentifier(pnr, lastName),
                passengerList
            )
            // Module and source type both come from the flow that opened the screen, as in every
            // request builder here.
            getPetcAvihRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
            getPetcAvihRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))

            return getPetcAvihRequest
        }

        /**
         * Same shape as createGetPetcAvihRequest but for the info request; the two differ only in
         * request class.
         */
        fun createGetPetcAvihInfoRequest(
            pnr: String?,
            lastName: String?,
            flowStarterModule: FlowStarterModule,
            passengerList: List<AirPassengerModel>?
        ): GetPetcAvihInfoRequest {

            val getPetcAvihInfoRequest = GetPetcAvihInfoRequest(
                THYReservationIdentifier(pnr, lastName),
                passengerList
            )
            getPetcAvihInfoRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
            getPetcAvihInfoRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))

            return getPetcAvihInfoRequest
        }

        /**
         * Builds the save request for a single selection, sending one service-request line per
         * segment the selection covers.
         */
        fun createSavePetcAvihSsrRequest(
            selectedPetcAvih: SelectedPetcAvih?,
            pnr: String?,
            lastName: String?,
            dryRun: Boolean,
            flowStarterModule: FlowStarterModule
        ): SavePetcAvihSsrRequest {
            // With a null selection or a null segment list the request is still built, with an
            // empty line list.
            val petcAvihServiceRequestTypeList = ArrayList<PetcAvihServiceRequestTypeList>()
            if (selectedPetcAvih != null) {
                // For each segment rph, one line carries the passenger, the carry type name, the
                // weight as text, the unit, the animal kind name, the carry dimensions and the
                // breed.
                selectedPetcAvih.segmentRphList?.forEach { segmentRph ->
                    val petcAvihServiceRequest = PetcAvihServiceRequestTypeList(
                        selectedPetcAvih.passengerRph,
                        segmentRph,
                        selectedPetcAvih.carryInfo?.petcAvihCarryType?.name,
                        null,
                        selectedPetcAvih.weight.toString(),
                        selectedPetcAvih.petKindInfo?.weightUnit,
                        selectedPetcAvih.petKindInfo?.petcAvihAnimalKind?.name,
                        selectedPetcAvih.getCarryDimensions(),
                        selectedPetcAvih.breedInfo,
                    )

                    petcAvihServiceRequestTypeList.add(petcAvihServiceRequest)
                }
            }

            // pnr and lastName are force-unwrapped, so a null value throws here. The fourth flag
            // is true in this builder and false in both delete builders.
            val savePetcAvihSsrRequest = SavePetcAvihSsrRequest(
                pnr!!,
                lastName!!,
                dryRun,
                true,
                petcAvihServiceRequestTypeList
            )
            savePetcAvihSsrRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
            savePetcAvihSsrRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))

            return savePetcAvihSsrRequest
        }

        /**
         * Builds one delete request covering every selection in the map, one line per selection
         * segment, in the map's iteration order.
         */
        fun createDeleteAllPetcAvihSsrRequest(
            selectedPetcAvihMap: HashMap<String, SelectedPetcAvih>,
            pnr: String?,
            lastName: String?,
            dryRun: Boolean,
            flowStarterModule: FlowStarterModule,
            deleteType: PetcAvihDeleteType
        ): DeletePetcAvihSsrRequest {
            val petcAvihServiceRequestTypeList = ArrayList<PetcAvihServiceRequestTypeList>()
            // An empty map produces a delete request with no lines.
            for (entry in selectedPetcAvihMap.values) {
                entry.segmentRphList?.forEach { segmentRph ->
                    val petcAvihServiceRequest = PetcAvihServiceRequestTypeList(
                        entry.passengerRph,
                        segmentRph,
                        entry.carryInfo?.petcAvihCarryType?.name,
                        null,
                        entry.weight.toString(),
                        entry.petKindInfo?.weightUnit,
                        entry.petKindInfo?.petcAvihAnimalKind?.name,
                        entry.getCarryDimensions(),
                        entry.breedInfo,
                    )
                    petcAvihServiceRequestTypeList.add(petcAvihServiceRequest)
                }
            }

            // Same argument layout as the single delete builder; deleteType is passed through
            // unchanged.
            val deletePetcAvihSsrRequest = DeletePetcAvihSsrRequest(
                pnr!!,
                lastName!!,
                dryRun,
                false,
                petcAvihServiceRequestTypeList, deleteType
            )
            deletePetcAvihSsrRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
            deletePetcAvihSsrRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))

            return deletePetcAvihSsrRequest
        }

        /**
         * Single-selection variant of createDeleteAllPetcAvihSsrRequest; the lines are built
         * exactly as in the save request.
         */
        fun createDeletePetcAvihSsrRequest(
            selectedPetcAvih: SelectedPetcAvih?,
            pnr: String?,
            lastName: String?,
            dryRun: Boolean,
            flowStarterModule: FlowStarterModule,
            deleteType: PetcAvihDeleteType
        ): DeletePetcAvihSsrRequest {
            val petcAvihServiceRequestTypeList = ArrayList<PetcAvihServiceRequestTypeList>()

            if (selectedPetcAvih != null) {
                selectedPetcAvih.segmentRphList?.forEach { segmentRph ->
                    val petcAvihServiceRequest = PetcAvihServiceRequestTypeList(
                        selectedPetcAvih.passengerRph,
                        segmentRph,
                        selectedPetcAvih.carryInfo?.petcAvihCarryType?.name,
                        null,
                        selectedPetcAvih.weight.toString(),
                        selectedPetcAvih.petKindInfo?.weightUnit,
                        selectedPetcAvih.petKindInfo?.petcAvihAnimalKind?.name,
                        selectedPetcAvih.getCarryDimensions(),
                        selectedPetcAvih.breedInfo,
                    )
                    petcAvihServiceRequestTypeList.add(petcAvihServiceRequest)
                }
            }

            // Throws on a null pnr or lastName, like the save builder.
            val deletePetcAvihSsrRequest = DeletePetcAvihSsrRequest(
                pnr!!,
                lastName!!,
                dryRun,
                false,
                petcAvihServiceRequestTypeList, deleteType
            )
            deletePetcAvihSsrRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
            deletePetcAvihSsrRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))

            return deletePetcAvihSsrRequest
        }

        /**
         * Builds the price-offer request for one selection, converting it to an a-la-carte
         * passenger service first.
         */
        fun createPetcAvihOfferRequest(
            selectedPetcAvih: SelectedPetcAvih,
            currency: String,
            flowStarterModule: FlowStarterModule,
            pnr: String,
            lastName: String,
            passengers: List<AirPassengerModel>?
        ): GetPetcAvihOfferRequest {
            val alaCartePassengerService = getAlaCartePassengerServiceItemForPetcAvih(
                selectedPetcAvih
            )

            val moduleType = PaymentUtil.getModuleTypeByFlow(flowStarterModule)
            val sourceType = PaymentUtil.getSourceTypeByFlow(flowStarterModule)

            val reservationIdentifier = THYReservationIdentifier(pnr, lastName)

            // The cast holds because getAlaCartePassengerServiceItemForPetcAvih builds and returns
            // an ArrayList.
            return GetPetcAvihOfferRequest(
                alaCartePassengerService as ArrayList<AlacartePassengerService>,
                currency,
                moduleType,
                sourceType,
                reservationIdentifier,
                passengers
            )
        }

        /**
         * Returns the selections that belong to one flight option, re-keyed with the selection's
         * own lineId. A null or empty input gives an empty map.
         */
        fun getPetcAvihSelectionForFlight(
            selectedPetcAvihList: HashMap<String, SelectedPetcAvih>?,
            optionId: String
        ): HashMap<String, SelectedPetcAvih> {
            val selectedPetcAvihForFlightList = HashMap<String, SelectedPetcAvih>()
            if (CollectionUtil.isNullOrEmpty(selectedPetcAvihList)) {
                return selectedPetcAvihForFlightList
            }
            // The flight id is taken from the key, not from the selection's optionId, so a key
            // that does not parse into three parts never matches.
            for ((key, avih) in selectedPetcAvihList!!) {
                val ids = parseIds(key)
                if (StringsUtil.equals(ids.flightId, optionId)) {
                    val pId = ids.passengerId
                    // The new key uses avih.lineId, so "4_9_2" whose value has lineId 1 is stored
                    // as "4_9_1".
                    selectedPetcAvihForFlightList.put(
                        getPassengerIdWithPetcAvihLine(pId, optionId, avih.lineId.toString()),
                        avih
                    )
                }
            }
            return selectedPetcAvihForFlightList
        }

        /**
         * Builds passenger view models for one option from the selections alone, without catalog
         * data; used for the accessibility view.
         */
        private fun getPassengersByOptionId(
            optionId: String,
            airPassengers: ArrayList<THYTravelerPassenger>?,
            selectedPetcAvihMap: HashMap<String, SelectedPetcAvih>?
        ): ArrayList<PetcAvihPassengerVM> {
            val passengerListData = ArrayList<PetcAvihPassengerVM>()

            if (selectedPetcAvihMap != null) {
                // Keeps only the selections whose optionId matches, in the source map's iteration
                // order.
                val selectedPetcAvihMapByOptionId = LinkedHashMap<String, SelectedPetcAvih>()
                for ((key, petcAvihInfo) in selectedPetcAvihMap) {
                    if (petcAvihInfo.optionId == optionId) {
                        selectedPetcAvihMapByOptionId[key] = petcAvihInfo
                    }
                }
                for ((_, petcAvihInfo) in selectedPetcAvihMapByOptionId) {
                    // The selection's passenger must exist and must not be an infant; otherwise
                    // that selection is skipped.
                    airPassengers?.firstOrNull {
                        it.rph == petcAvihInfo.passengerRph &&
                                it.passengerTypeCode != PassengerTypeCode.INF
                    }?.let { passenger ->
                        val passengerVM =
                            passengerListData.firstOrNull { it.getPassengerItem()?.rph == petcAvihInfo.passengerRph }
                                ?: run {
                                    // The first selection for a passenger creates the view model
                                    // with no catalog and no warning; later selections for the
                                    // same rph reuse it.
                                    val petcAvihPassenger = PetcAvihPassengerVM(
                                        optionId,
                                        null,
                                        passenger,
                                        null,
                                        null,
                                        false
                                    )
                                    passengerListData.add(petcAvihPassenger)
                                    petcAvihPassenger
                                }

                        when (petcAvihInfo.lineId) {
                            1 -> passengerVM.setSelectedFirstPetcAvih(petcAvihInfo)
                            2 -> passengerVM.setSelectedSecondPetcAvih(petcAvihInfo)
                        }
                    }

                }
            }
            return passengerListData

        }

        // Counts existing and newly selected PETC/AVIH services of the passenger on this flight; at most two are allowed.
        fun checkPassengerHasPetcAvihLimit(
            optionRph: String,
            passengerRph: String,
            existingPetcAvih: ArrayList<THYPassengerPetcAvihInfo>?,
            selectedPetcAvihList: HashMap<String, SelectedPetcAvih>?
        ): Boolean {
            // Example: one saved service and one new selection for the same option and passenger
            // give count 2, so the result is false.
            var count = 0

            existingPetcAvih?.forEach { petcAvih ->
                if (petcAvih.originDestinationOptionId == optionRph && petcAvih.passengerRph == passengerRph) {
                    count++
                }
            }

            selectedPetcAvihList?.forEach { (_, petcAvih) ->
                if (petcAvih.optionId == optionRph && petcAvih.passengerRph == passengerRph) {
                    count++
                }
            }

            // True means the passenger can still add another service on this option.
            return count < 2
        }

        /**
         * Builds "RQST" seat-drop lines for PETC selections on segments where the passenger has no
         * seat request.
         */
        fun createDropSeatRequestList(
            selectedPetcAvih: HashMap<String, SelectedPetcAvih>?,
            passengerSeatSelectionList: ArrayList<SeatRequestObject>?
        ): ArrayList<ServiceRequestTypeList> {
            val result = ArrayList<ServiceRequestTypeList>()

            if (selectedPetcAvih != null) {
                for ((_, petc) in selectedPetcAvih) {
                    // Only PETC carry types are considered; AVIH selections never produce drop
                    // lines here.
                    if (petc.carryInfo?.petcAvihCarryType == PetcAvihCarryType.PETC) {
                        // A null seat-request list makes every PETC segment need a drop line,
                        // through the ?: true fallback.
                        petc.segmentRphList?.forEach { flightRph ->
                            val needDropRequest = passengerSeatSelectionList?.none { seatRequest ->
                                seatRequest.flightRphList.contains(flightRph) &&
                                        seatRequest.travelerRphList.contains(petc.passengerRph)
                            } ?: true

                            // Example: PETC on segments "1" and "2", with a seat request only for
                            // segment "1" and this passenger, adds a single line for segment "2".
                            if (needDropRequest) {
                                result.add(
                                    ServiceRequestTypeList(
                                        petc.passengerRph,
                                        flightRph,
                                        "RQST",
                                        null
                                    )
                                )
                            }
                        }
                    }
                }
            }

            return result
        }
        /**
         * Sums the base fares of all offer items whose catalog type is PETC or AVIH; other catalog
         * types are left out.
         */
        fun sumPetcAvihOfferFareList(offerItemList: List<OfferItem>): THYFare? {
            val petcAvihpriceList = mutableListOf<THYFare>()
            for (i in offerItemList.indices) {
                if ((offerItemList[i].catalogType == CatalogType.PETC.toString() ||
                            offerItemList[i].catalogType == CatalogType.AVIH.toString())
                ) {
                    // Only baseFare is summed, so any other part of the item's total fare is not
                    // included.
                    petcAvihpriceList.add(offerItemList[i].totalFare.baseFare)
                }
            }
            return PriceUtil.sumPrices(petcAvihpriceList)
        }

        /**
         * True when some passenger service in offerItem2 matches some passenger service in
         * offerItem1 on category, passenger rph, segment list and specifications.
         */
        private fun checkPetcAvihOfferEquality(
            offerItem1: OfferItem,
            offerItem2: OfferItem
        ): Boolean {
            // Only the first service of each passenger service is compared; any further services
            // are not looked at.
            offerItem2.passengerServiceList.forEach { passengerService2 ->
                val offerItemSpec = passengerService2.service?.get(0)
                offerItem1.passengerServiceList.forEach { aPassengerService ->
                    val aOfferItemSpec = aPassengerService.service?.get(0)
                    // Two null first services compare equal on every field, since all checks go
                    // through safe calls.
                    if (offerItemSpec?.category == aOfferItemSpec?.category &&
                        passengerService2.passengerRph == aPassengerService.passengerRph &&
                        offerItemSpec?.segmentRphList == aOfferItemSpec?.segmentRphList &&
                        isPetcAvihSpecListEqual(
                            offerItemSpec?.specificationList,
                            aOfferItemSpec?.specificationList
                        )
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Compares specification lists as ordered (name, value) pairs. Two nulls are equal; null
         * and an empty list are not, and the same pairs in a different order are not equal either.
         */
        private fun isPetcAvihSpecListEqual(
            thisSpecList: List<Specification>?,
            thatSpecList: List<Specification>?
        ): Boolean {
            // Any other Specification fields do not take part in the comparison.
            return thisSpecList?.map { Pair(it.name, it.value) } ==
                    thatSpecList?.map { Pair(it.name, it.value) }
        }

        /**
         * Copies fresh fares from the offer response into matching selections and sums the base
         * fares copied.
         */
        fun updateAndSumPetcAvihInfo(
            list: List<OfferItem>?,
            hashMap: HashMap<String, SelectedPetcAvih>?
        ): THYFare? {
            val offerItemFareList = mutableListOf<THYFare>()
            // Only items with offerType "A_LA_CARTE" and a PETC or AVIH catalog type are matched
            // against the selections.
            list?.filter { it.offerType == "A_LA_CARTE" && (it.catalogType == CatalogType.PETC.toString() || it.catalogType == CatalogType.AVIH.toString()) }
                ?.forEach { offerItem2 ->
                    hashMap?.entries?.forEach { entry ->
                        if (PetcAvihUtil.checkPetcAvihOfferEquality(entry.value.offerItem!!, offerItem2)) {
                            // This mutates the offer item held by the selection, so the map passed
                            // in carries the new fares after the call. Every selection in the map
                            // must have an offerItem, because of the force-unwrap above. An offer
                            // matching two selections is added once per match.
                            entry.value.offerItem?.totalFare = offerItem2.totalFare
                            offerItemFareList.add(offerItem2.totalFare.baseFare)
                        }
                    }
                }
            return PriceUtil.sumPrices(offerItemFareList)

        }

        /**
         * Flattens the offer items of all selections into a-la-carte passenger services;
         * selections without an offer item add nothing.
         */
        fun getAlaCartePassengerListForPetcAvih(
            selectedPetcAvihList: HashMap<String, SelectedPetcAvih>?
        ): MutableList<AlacartePassengerService> {
            val alaCarteList = mutableListOf<AlacartePassengerService>()
            selectedPetcAvihList?.entries?.forEach { (_, value) ->
                alaCarteList.addAll(getAlaCartePassengerListFromOfferItem(value.offerItem))
            }

            return alaCarteList
        }

        /**
         * Converts one offer item into request-side a-la-carte services, one per passenger
         * service.
         */
        private fun getAlaCartePassengerListFromOfferItem(offerItem: OfferItem?): MutableList<AlacartePassengerService> {
            val alaCarteList = mutableListOf<AlacartePassengerService>()
            // A null offer item gives an empty list.
            offerItem?.also {

                for (aPassengerServiceSpec in it.passengerServiceList) {
                    val alaCartePassengerService = AlacartePassengerService()
                    alaCartePassengerService.passengerRph = aPassengerServiceSpec.passengerRph
                    val serviceList = ArrayList<Service>()
                    aPassengerServiceSpec.service.forEach { thyService ->
                        val service = Service()
                        service.category = thyService.category
                        // Segment rphs go through AncillaryUtil.getSegmentRphList, while the
                        // specification list is assigned as it stands.
                        service.segmentRphList = AncillaryUtil.getSegmentRphList(thyService.segmentRphList)
                        service.specificationList = thyService.specificationList
                        service.segmentReservationRphList = ArrayList()
                        serviceList.add(service)
                    }

                    alaCartePassengerService.serviceList = serviceList
                    alaCarteList.add(alaCartePassengerService)
                }

            }

            return alaCarteList
        }

        /**
         * Builds one a-la-carte passenger service holding one service that describes the
         * selection, as used in the offer request.
         */
        private fun getAlaCartePassengerServiceItemForPetcAvih(
            selectedPetcAvih: SelectedPetcAvih
        ): List<AlacartePassengerService> {
            val alacarteList = ArrayList<AlacartePassengerService>()

            val serviceList = ArrayList<Service>()
            val alaCartePassengerService = AlacartePassengerService()
            val service = Service()

            // The passenger rph must be numeric, or toInt throws NumberFormatException.
            alaCartePassengerService.passengerRph = selectedPetcAvih.passengerRph.toInt()
            // With no carry type the category is sent as an empty string.
            service.category = selectedPetcAvih.carryInfo?.petcAvihCarryType?.name ?: ""

            // Each segment rph must be numeric; a null segment list leaves segmentRphList null.
            service.segmentRphList = selectedPetcAvih.segmentRphList?.mapTo(ArrayList()) { it.toInt() }
            service.segmentReservationRphList = ArrayList()
            service.specificationList = ArrayList()

            // Four specifications are added in a fixed order: Amount (weight), Family (animal
            // kind), Species (breed) and Dimensions. Family, Species and Dimensions may be null.
            val amountSpecification = Specification()
            amountSpecification.name = "Amount"
            amountSpecification.value = selectedPetcAvih.weight.toString()
            service.specificationList.add(amountSpecification)

            val familySpecification = Specification()
            familySpecification.name = "Family"
            familySpecification.value = selectedPetcAvih.petKindInfo?.petcAvihAnimalKind?.name
            service.specificationList.add(familySpecification)

            val speciesSpecification = Specification()
            speciesSpecification.name = "Species"
            speciesSpecification.value = selectedPetcAvih.breedInfo
            service.specificationList.add(speciesSpecification)

            val dimensionsSpecification = Specification()
            dimensionsSpecification.name = "Dimensions"
            dimensionsSpecification.value = selectedPetcAvih.getCarryDimensions()
            service.specificationList.add(dimensionsSpecification)

            serviceList.add(service)
            alaCartePassengerService.serviceList = serviceList
            alacarteList.add(alaCartePassengerService)

            return alacarteList
        }

        /**
         * Merges seat identifiers from changedFlightSeat into currentFlightSeat, matching
         * travellers by index.
         */
        fun updatePassengerSeatsOnFlight(
            currentFlightSeat: THYOriginDestinationOption,
            changedFlightSeat: THYOriginDestinationOption
        ) {
            // Nothing changes when the changed option has no travellers.
            if (CollectionUtil.isNullOrEmpty(changedFlightSeat.airTravellerList)) {
                return
            }

            // With no current travellers, the changed list is assigned as it stands and no
            // per-traveller merge runs.
            if (CollectionUtil.isNullOrEmpty(currentFlightSeat.airTravellerList)) {
                currentFlightSeat.airTravellerList = changedFlightSeat.airTravellerList
                return
            }

            // Known travellers take the changed identifier; travellers whose index is not present
            // are appended.
            for (changedPassenger in changedFlightSeat.airTravellerList) {
                val passenger = PassengerUtil.getTravelerPassengerByIndex(
                    currentFlightSeat.airTravellerList,
                    changedPassenger.index
                )
                if (passenger != null) {
                    passenger.identifier = changedPassenger.identifier
                } else {
                    currentFlightSeat.airTravellerList.add(changedPassenger)
                }
            }
        }

        /**
         * Builds the selection key "passengerId_optionId_lineId"; "2", "5", "1" gives "2_5_1".
         * parseIds reads this format back.
         */
        fun getPassengerIdWithPetcAvihLine(passengerId: String, optionId: String, lineId: String): String {
            return passengerId + "_" + optionId + "_" + lineId
        }

        /**
         * Same key format, built from a selection's own fields; a null selection gives null.
         */
        fun getSelectedPetcAvihKey(selectedPetcAvih: SelectedPetcAvih?): String? {
            return selectedPetcAvih?.let {
                it.passengerRph + "_" + it.optionId + "_" + it.lineId
            }
        }

        /**
         * Packs fares, selections, the offer and seat options into one PetcAvihBundle under
         * "bundlePetcAvihData", the key getPassengerPetcAvih reads.
         */
        fun getPetcAvihBundle(
            totalFareForm: THYFare?,
            selectedPetcAvihList: HashMap<String, SelectedPetcAvih>?,
            alaCartePassengerOffer: OfferItem?,
            offeredTotalPrice: THYFare?,
            passengerSeatSelectionList: ArrayList<THYOriginDestinationOption>?
        ): Bundle {
            val totalFareFormBundle = Bundle()
            // putSerializable needs PetcAvihBundle to be Serializable, including the values it
            // holds.
            totalFareFormBundle.putSerializable(
                "bundlePetcAvihData", PetcAvihBundle(
                    totalFareForm,
                    selectedPetcAvihList,
                    alaCartePassengerOffer,
                    offeredTotalPrice,
                    passengerSeatSelectionList,
                )
            )
            return totalFareFormBundle
        }

        /**
         * Extracts the PetcAvihBundle from the extras of the given intent, if present.
         *
         * @param intent that contains bundle.
         *
         * @return A [PetcAvihBundle] within Bundle. If there is no PETC/AVIH Bundle key within provided [intent], null will be returned.
         */
        fun getPassengerPetcAvih(intent: Intent?): PetcAvihBundle? {
            val extras = intent?.extras
            return if (extras != null && extras.containsKey("bundlePetcAvihData")) {
                // From API 33 the typed getSerializable overload is used; older versions fall back
                // to the untyped call and a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable(
                        "bundlePetcAvihData",
                        PetcAvihBundle::class.java
                    )
                } else {
                    extras.getSerializable("bundlePetcAvihData") as PetcAvihBundle?
                }
            } else null
        }

        /**
         * Builds one EMD fare item per selection, in map iteration order, filled from the
         * selection's offer item and the a-la-carte offer.
         */
        fun createEmdInfoForPetcAvih(
            selectedPetcAvihList: Map<String, SelectedPetcAvih>?,
            travelerList: List<THYTravelerPassenger>?,
            alacarteOffer: AlacarteOffer
        ): ArrayList<PetcAvihEmdFareItemInfo> {
            val petcAvihFareItemList = ArrayList<PetcAvihEmdFareItemInfo>()
            selectedPetcAvihList?.forEach {
                val emdItem = PetcAvihEmdFareItemInfo()
                // The passenger rph must be numeric; it serves both as passenger index and for the
                // traveler lookup.
                emdItem.passengerIndex = it.value.passengerRph.toInt()
                // The passenger type code is set only when a traveler with that index is found.
                PassengerUtil.getTravelerPassengerByIndex(travelerList, emdItem.passengerIndex)
                    ?.also { traveler -> emdItem.setPassengerTypeCode(traveler.passengerTypeCode) }
                // Each selection needs an offerItem with at least one passenger service that has
                // at least one service; only the first of each is read.
                emdItem.specificationList =
                    it.value.offerItem!!.passengerServiceList[0].service[0].specificationList
                // The first segment rph of the selection, as an int, identifies the segment; a
                // null or empty segment list throws.
                AncillaryUtil.setPetcAvihAlacarteOffer(
                    it.value.segmentRphList!![0].toInt(),
                    emdItem,
                    it.value.passengerRph,
                    alacarteOffer.offerItemList,
                    alacarteOffer.owner,
                    alacarteOffer.offerId,
                    it.value.offerItem!!.passengerServiceList[0].service[0].ssrType,
                    it.value.offerItem!!.passengerServiceList[0].service[0].category,
                    it.value.offerItem!!.passengerServiceList[0].service[0].rfisc,
                    it.value.offerItem!!.passengerServiceList[0].service[0].ssrCode
                )
                petcAvihFareItemList.add(emdItem)
            }

            return petcAvihFareItemList
        }

        /**
         * A null carry type gives null; PETC maps to the PETC label and any other value to the
         * AVIH label.
         */
        fun getCarryTypeLabel(carryType: PetcAvihCarryType?): String? {
            return carryType?.let {
                if (it == PetcAvihCarryType.PETC) Strings.getString(R.string.PetcAvihCarryInfoPetc)
                else Strings.getString(R.string.PetcAvihCarryInfoAvih)
            }
        }

        fun checkSelectedMapHasPetc(
            selectedPetcAvihList: HashMap<String, SelectedPetcAvih>?,
            passengerRph: String,
            optionRph: String
        ): Boolean {
            selectedPetcAvihList?.also {
                // Builds the two keys a passenger can occupy on the option; other keys in the map
                // are ignored.
                val optionKeys = arrayListOf(
                    getPassengerIdWithPetcAvihLine(passengerRph, optionRph, "1"),
                    getPassengerIdWithPetcAvihLine(passengerRph, optionRph, "2")
                )
                // Walks the whole map and returns on the first matching key with carry type PETC.
                for ((key, value) in selectedPetcAvihList) {
                    if (optionKeys.contains(key)) {
                        when (value.carryInfo?.petcAvihCarryType) {
                            PetcAvihCarryType.PETC -> return true
                            else -> continue
                        }
                    }
                }
            }
            return false
        }

        /**
         * True if any selection in the map is PETC, whatever the passenger or flight.
         */
        fun checkSelectedMapHasPetc(
            selectedPetcAvihList: HashMap<String, SelectedPetcAvih>?,
        ): Boolean {
            selectedPetcAvihList?.also {
                for ((_, value) in selectedPetcAvihList) {
                    // The else branch continues to the next entry, so the return is reached only
                    // for PETC.
                    return when (value.carryInfo?.petcAvihCarryType) {
                        PetcAvihCarryType.PETC -> true
                        else -> continue
                    }

                }
            }
            return false
        }

        /**
         * Checks saved services: true when one of this passenger's entries lists optionRph among
         * its segment rphs and is PETC.
         */
        fun checkPassengerPetcAvihListHasPetc(
            passengerPetcAvihList: ArrayList<THYPassengerPetcAvihInfo>?,
            passengerRph: String,
            optionRph: String
        ) : Boolean {
            passengerPetcAvihList?.also {
                for (item in passengerPetcAvihList) {
                    // optionRph is matched against the item's segmentRphList, not against
                    // originDestinationOptionId.
                    if (item.passengerRph == passengerRph && item.segmentRphList?.contains(optionRph) == true) {
                        return when (item.petcAvihCarryType) {
                            PetcAvihCarryType.PETC -> true
                            else -> continue
                        }
                    }
                }
            }

            return false
        }

        /**
         * Decides whether the buy button shows; only petcAvihEnabled == true can make it VISIBLE,
         * and null or false gives GONE.
         */
        fun getBuyPetcAvihButtonVisibility(
            petcAvihPassengerList: ArrayList<PetcAvihPassengerVM>?,
            travelerList: List<THYTravelerPassenger>?,
            petcAvihEnabled: Boolean?
        ): Int {
            if (petcAvihEnabled == true) {
                // No passenger view models yet means nothing has been chosen, so the button shows.
                if (petcAvihPassengerList.isNullOrEmpty()) {
                    return View.VISIBLE
                }
                // A passenger with either line empty can still take another service.
                val hasIncompleteSelectedPetcAvih =
                    petcAvihPassengerList.any { passenger -> passenger.getSelectedFirstPetcAvih() == null || passenger.getSelectedSecondPetcAvih() == null }
                val travelerListSize = travelerList?.size ?: 0
                // Example: three travelers and two view models both full still shows the button,
                // because 2 < 3.
                if (hasIncompleteSelectedPetcAvih || petcAvihPassengerList.size < travelerListSize) {
                    return View.VISIBLE
                }
            }
            return View.GONE
        }

        /**
         * Returns the first flight in fromFlightList sharing a segment with option where this
         * passenger's seat fails the seat checks, or null when none fails.
         */
        fun getUnsuitableSeatOption(
            fromFlightList: ArrayList<THYOriginDestinationOption>?,
            option: THYOriginDestinationOption,
            passengerRph: String
        ): THYOriginDestinationOption? {
            // A null segment list is treated as empty, which returns null at once.
            for (segment in option.segments ?: mutableListOf()) {
                fromFlightList?.forEach {
                    // Flights are matched by segment rph; each flight sharing a segment with
                    // option is checked for this passenger.
                    if (it.segments.any { flightCode -> flightCode.rph == segment.rph }) {
                        val traveler =
                            it.airTravellerList.firstOrNull { passenger -> passenger.rph == passengerRph }
                        val seatProperties = traveler?.identifier?.cabinElement?.seat?.properties

                        // The seat fails when the passenger or seat is missing, when it is not a
                        // window seat, when it is an exit or legroom seat, or when it is preferred
                        // on a segment whose preferred window seats cannot be bought.
                        if (seatProperties == null ||
                            !seatProperties.isWindow ||
                            seatProperties.isExit ||
                            seatProperties.isLegroom ||
                            (!segment.isPreferredWindowSeatPurchasable && seatProperties.isPreferred)
                        ) {
                            return it
                        }
                    }
                }
            }
            return null
        }

        /**
         * Pairs options by optionId and writes each targetOptions traveller's identifier into the
         * sourceOptions traveller with the same index.
         */
        fun setOptionsFromSelectedSeats(
            targetOptions: ArrayList<THYOriginDestinationOption>?,
            sourceOptions: ArrayList<THYOriginDestinationOption>?
        ) {
            if (targetOptions == null || sourceOptions == null) return
            // Source options with no target counterpart, and target travellers with no source
            // match, are left unchanged.
            for (sourceOption in sourceOptions) {
                targetOptions.firstOrNull { it.optionId == sourceOption.optionId }
                    ?.also { targetOption ->
                        targetOption.airTravellerList?.forEach { targetPassenger ->
                            val sourcePassenger = PassengerUtil.getTravelerPassengerByIndex(
                                sourceOption.airTravellerList,
                                targetPassenger.index
                            )
                            sourcePassenger?.also {
                                // The write goes into the source passenger, so sourceOptions are
                                // the ones updated.
                                it.identifier = targetPassenger.identifier
                            }
                        }
                    }
            }
        }

        /**
         * Clears this passenger's seat on every option that shares a segment with the selection,
         * and removes an option once every traveller on it has been cleared.
         */
        fun removeDroppedSeats(
            airOptions: ArrayList<THYOriginDestinationOption>?,
            petcResult: SelectedPetcAvih?
        ) {
            if (petcResult == null || airOptions == null) return

            val iterator = airOptions.iterator()

            while (iterator.hasNext()) {
                val option = iterator.next()
                // An option is affected if any of its segment rphs is in the selection's segment
                // list.
                if (option.segments.any { petcResult.segmentRphList?.contains(it.rph) == true }) {
                    var resetCount = 0

                    val travelerIterator = option.airTravellerList.iterator()
                    while (travelerIterator.hasNext()) {
                        val traveler = travelerIterator.next()
                        // Clearing means replacing the identifier with a fresh
                        // THYPassengerIdentifier.
                        if (traveler.rph == petcResult.passengerRph) {
                            traveler.identifier = THYPassengerIdentifier()
                            resetCount++
                        }

                        // resetCount can reach the list size only on the last traveller, when all
                        // travellers matched. An option with one traveller who matches is
                        // therefore removed, and an empty traveller list never is.
                        if (resetCount == option.airTravellerList.size) {
                            iterator.remove()
                        }
                    }
                }
            }
        }

        /**
         * Same clearing and removal as the selection variant, driven by drop-seat request lines.
         */
        fun removeDroppedSeats(
            airOptions: ArrayList<THYOriginDestinationOption>?,
            list: ArrayList<ServiceRequestTypeList>?
        ) {
            if (list == null || airOptions == null) return

            val iterator = airOptions.iterator()

            while (iterator.hasNext()) {
                val option = iterator.next()
                // Per option, only the first request whose flightIndex matches one of its segments
                // is applied. Requests for other passengers on that option are not used for it.
                val item = list.firstOrNull { item ->
                    option.segments.any { it.rph == item.flightIndex }
                }
                if (item != null) {
                    var resetCount = 0
                    val travelerIterator = option.airTravellerList.iterator()
                    while (travelerIterator.hasNext()) {
                        val traveler = travelerIterator.next()
                        // Travellers are matched by rph against the request's passengerIndex.
                        if (traveler.rph == item.passengerIndex) {
                            traveler.identifier = THYPassengerIdentifier()
                            resetCount++
                        }
                        // As in the other variant, the option is removed only after all of its
                        // travellers were reset.
                        if (resetCount == option.airTravellerList.size) {
                            iterator.remove()
                        }
                    }
                }
            }
        }


        /**
         * Builds "RQST" drop lines for one passenger, one for each segment with no seat request
         * covering that passenger and segment.
         */
        fun createDropSeatRequestList(
            passengerRph: String,
            segmentRphList: List<String>,
            passengerSeatSelectionList: ArrayList<SeatRequestObject>?
        ): ArrayList<ServiceRequestTypeList> {
            val dropSeatRequestList = ArrayList<ServiceRequestTypeList>()
            // A null seat-request list makes every segment need a drop line.
            segmentRphList.forEach { flightRph ->
                val needDropRequest = passengerSeatSelectionList?.none { seatRequest ->
                    seatRequest.flightRphList.contains(flightRph) &&
                            seatRequest.travelerRphList.contains(passengerRph)
                } ?: true
                if (needDropRequest) {
                    dropSeatRequestList.add(
                        ServiceRequestTypeList(
                            passengerRph,
                            flightRph,
                            "RQST",
                            null
                        )
                    )
                }
            }
            return dropSeatRequestList
        }

        /**
         * Builds "RQST" drop lines for every traveller on every flight segment of the affected
         * options that has no covering seat request.
         */
        fun createDropSeatRequestList(
            affectedOptions: ArrayList<THYOriginDestinationOption>?,
            passengerSeatSelectionList: ArrayList<SeatRequestObject>?
        ): ArrayList<ServiceRequestTypeList> {
            val dropSeatRequestList = ArrayList<ServiceRequestTypeList>()

            // The lines come out ordered by option, then segment, then traveller.
            affectedOptions?.forEach { option ->
                option?.flightSegments?.forEach { segment ->

                    option.airTravellerList.forEach { traveler ->

                        val needDropRequest =
                            passengerSeatSelectionList?.none { seatRequest ->
                                seatRequest?.flightRphList?.contains(segment.rph) == true && seatRequest.travelerRphList?.contains(
                                    traveler.rph
                                ) == true
                            } ?: true
                        if (needDropRequest) {
                            dropSeatRequestList.add(
                                ServiceRequestTypeList(
                                    traveler.rph,
                                    segment.rph,
                                    "RQST",
                                    null
                                )
                            )
                        }
                    }
                }
            }
            return dropSeatRequestList
        }

        /**
         * Picks the currency to show for a PETC/AVIH price.
         */
        fun getPetcAvihCurrency(
            offerCurrency: String?,
            airlineCurrency: String?,
            isMileBased: Boolean
        ): String {
            // Example: "pts" on a mile-based flow falls back to airlineCurrency, while "EUR" is
            // kept. A null or empty offer currency also falls back, and a missing airline currency
            // gives "".
            return if (offerCurrency.isNullOrEmpty() || (isMileBased && (offerCurrency == "pts" || offerCurrency == "MILE"))) {
                airlineCurrency ?: ""
            } else offerCurrency
        }

        /**
         * Sums selection fares for every flight other than flightId; with flightId null every
         * selection is summed.
         */
        fun getTotalForSelectedPetcAvih(
            selectionMap: HashMap<String?, SelectedPetcAvih?>,
            flightId: String?
        ): THYFare? {
            // An empty map gives null, while a map whose selections have no fares gives a zero
            // amount with null currency fields.
            if (selectionMap.isEmpty()) return null

            val totalFare = THYFare(null, null, 0.0)
            for (key in selectionMap.keys) {
                // Keys and values must be non-null; both are force-unwrapped.
                val ids = parseIds(key!!)
                // Example: keys "1_A_1" (10) and "1_B_1" (5) with flightId "A" give 5. Keys whose
                // flight id parses empty are skipped whenever flightId is given.
                if (flightId != null && (ids.flightId.isEmpty() || ids.flightId == flightId)) continue

                val avih = selectionMap[key]!!
                if (avih.getTotalFare() == null) continue

                // A "-" currency code never overwrites the total's code; the currency sign is
                // taken from the last fare summed.
                if (avih.getTotalFare()!!.getCurrencyCode() != "-") totalFare.currencyCode =
                    avih.getTotalFare()!!.getCurrencyCode()
                totalFare.currencySign = avih.getTotalFare()!!.currencySign
                totalFare.amount += avih.getTotalFare()!!.amount
            }

            return totalFare
        }

        /**
         * Sums the fares of all selections, with the same currency rules and empty-map result as
         * the flight-filtered variant.
         */
        fun getTotalForSelectedPetcAvih(selectionMap: HashMap<String, SelectedPetcAvih>): THYFare? {
            if (selectionMap.isEmpty()) return null

            val totalFare = THYFare(null, null, 0.0)
            for (avih in selectionMap.values) {
                if (avih.getTotalFare() == null) continue

                // Amounts are added without conversion, so the total assumes all fares share one
                // currency.
                if (avih.getTotalFare()!!.getCurrencyCode() != "-") totalFare.currencyCode =
                    avih.getTotalFare()!!.getCurrencyCode()
                totalFare.currencySign = avih.getTotalFare()!!.currencySign
                totalFare.amount = totalFare.amount + avih.getTotalFare()!!.amount
            }

            return totalFare
        }

        /**
         * Looks only at the first entry in HashMap iteration order and checks whether it has a
         * fare; an empty or null map gives false.
         */
        fun hasPetcAvihSelection(
            selectedPetcAvihList: HashMap<String, SelectedPetcAvih>?
        ) = selectedPetcAvihList?.entries?.firstOrNull()?.value?.getTotalFare() != null

        /**
         * True when the first selection found for optionId has a fare; other selections on that
         * option are not checked.
         */
        fun hasPetcAvihSelection(
            selectedPetcAvihList: HashMap<String, SelectedPetcAvih>?, optionId: String
        ): Boolean {
            return selectedPetcAvihList?.entries?.firstOrNull {
                it.value.optionId == optionId
            }?.value?.let { it.getTotalFare() != null } == true
        }

        /**
         * Builds the selection view model for one flight, with catalog-based passenger rows; a
         * null flight gives null.
         */
        fun getPetcAvihViewModelForOption(
            toFlight: THYOriginDestinationOption?,
            travelerList: ArrayList<THYTravelerPassenger>?,
            selectedPetcAvihMap: HashMap<String, SelectedPetcAvih>?,
            petcAvihCatalogList: ArrayList<THYPetcAvihCatalog>?,
            showWarning: Boolean
        ): FlightPetcAvihSelectionVM? {
            return if (toFlight != null) {
                FlightPetcAvihSelectionVM().also {
                    it.arrivalPort = FlightUtil.getArrivalPort(toFlight)
                    it.departurePort = FlightUtil.getDeparturePort(toFlight)
                    it.optionId = toFlight.optionId
                    // The flight date is copied from the option's first departure date into a new
                    // Calendar.
                    it.flightDate = Calendar.getInstance().also { calendar ->
                        calendar.time = toFlight.firstDepartureDate
                    }
                    it.isShowWarning = showWarning
                    // Passenger rows come from the catalog-based getPassengersByOptionId, which
                    // uses the same showWarning.
                    it.passengersPetcAvihPassenger = getPassengersByOptionId(
                        toFlight.optionId,
                        travelerList,
                        petcAvihCatalogList,
                        selectedPetcAvihMap,
                        showWarning
                    )
                }
            } else {
                null
            }
        }

        /**
         * Turns saved services for one flight into a selection map keyed by line slot.
         */
        private fun createMapFromPassengerPetcAvihInfo(
            toFlight: THYOriginDestinationOption,
            passengerPetcAvihList: ArrayList<THYPassengerPetcAvihInfo>?,
        ): HashMap<String, SelectedPetcAvih> {
            val selectedPetcAvihMap = HashMap<String, SelectedPetcAvih>()

            passengerPetcAvihList?.forEach {
                if (it.originDestinationOptionId == toFlight.optionId) {
                    // The first free line is used: line 1, then line 2.
                    val keys = arrayOf(
                        getPassengerIdWithPetcAvihLine(
                            it.passengerRph,
                            it.originDestinationOptionId,
                            "1"
                        ),
                        getPassengerIdWithPetcAvihLine(
                            it.passengerRph,
                            it.originDestinationOptionId,
                            "2"
                        )
                    )
                    // A third entry for the same passenger and option finds both slots taken and
                    // is dropped. Example: two entries for passenger "2" on option "4" fill
                    // "2_4_1" and "2_4_2".
                    keys.firstOrNull { lineId -> !selectedPetcAvihMap.containsKey(lineId) }
                        ?.also { lineId ->
                            val line = lineId.last().toString().toIntOrNull() ?: 0
                            // The line number comes from the key's last character, which is "1" or
                            // "2" here.
                            selectedPetcAvihMap[lineId] = SelectedPetcAvih(it, line)
                        }
                }
            }

            return selectedPetcAvihMap
        }

        /**
         * Builds passenger rows from saved services instead of the current selections; a null
         * flight gives null.
         */
        fun getPetcAvihViewModelForAccessibility(
            toFlight: THYOriginDestinationOption?,
            travelerList: ArrayList<THYTravelerPassenger>?,
            passengerPetcAvihList: ArrayList<THYPassengerPetcAvihInfo>?
        ): ArrayList<PetcAvihPassengerVM>? {
            return if (toFlight != null) {
                getPassengersByOptionId(
                    toFlight.optionId,
                    travelerList,
                    createMapFromPassengerPetcAvihInfo(toFlight, passengerPetcAvihList)
                )
            } else {
                null
            }
        }

        /**
         * Builds one view model per catalog entry of this option whose passenger is found and is
         * not an infant, in catalog order.
         */
        private fun getPassengersByOptionId(
            optionId: String,
            airPassengers: ArrayList<THYTravelerPassenger>?,
            petcAvihCatalogList: ArrayList<THYPetcAvihCatalog>?,
            selectedPetcAvihMap: HashMap<String, SelectedPetcAvih>?,
            showWarning: Boolean
        ): ArrayList<PetcAvihPassengerVM> {
            val passengerListData = ArrayList<PetcAvihPassengerVM>()
            // A null catalog list gives no rows even when selections exist.
            petcAvihCatalogList?.forEach {
                if (it.originDestinationOptionRph == optionId) {
                    // A passenger with two catalog entries on the option gets two rows.
                    airPassengers?.forEach { passenger ->
                        if (it.passengerRph == passenger.rph) {
                            getPassengerViewModel(
                                selectedPetcAvihMap,
                                passenger, optionId, it, showWarning
                            )?.also { model -> passengerListData.add(model) }
                        }
                    }
                }
            }

            return passengerListData
        }

        /**
         * Infants get no row. Other passengers get a row with both line slots filled from the
         * selection map when their keys exist.
         */
        private fun getPassengerViewModel(
            selectedPetcAvihMap: HashMap<String, SelectedPetcAvih>?,
            passenger: THYTravelerPassenger,
            optionId: String,
            petcAvihCatalog: THYPetcAvihCatalog,
            showWarning: Boolean
        ): PetcAvihPassengerVM? {
            return if (passenger.passengerTypeCode != PassengerTypeCode.INF) {
                PetcAvihPassengerVM(
                    optionId,
                    petcAvihCatalog,
                    passenger,
                    null,
                    null,
                    showWarning
                ).also {
                    // An empty or null map leaves both slots null.
                    if (!selectedPetcAvihMap.isNullOrEmpty()) {
                        it.setSelectedFirstPetcAvih(
                            selectedPetcAvihMap[getPassengerIdWithPetcAvihLine(
                                passenger.rph,
                                optionId,
                                "1"
                            )])
                        it.setSelectedSecondPetcAvih(
                            selectedPetcAvihMap[getPassengerIdWithPetcAvihLine(
                                passenger.rph,
                                optionId,
                                "2"
                            )])
                    }

                }
            } else {
                null
            }
        }
    }
}
