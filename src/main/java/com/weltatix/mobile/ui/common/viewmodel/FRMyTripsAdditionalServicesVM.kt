/*
 * Builds a merchandise offer pricing request from the ancillary selections held in `pageData`,
 * then writes the priced response back into `pageData` as per-category fares and offer lists. It
 * also reports which ancillary types the user chose across a list of row view models, and copies a
 * few reservation detail fields into `pageData`. `pageData` is the only state these methods share,
 * and each of them reads or writes it. Calling `getMerchOfferPricingRequest` before applying the
 * response keeps `pageData.alacartePassengerServiceList` matched to the request that was sent.
 * Failures reach observers only through the two error LiveData flags.
 */
package com.weltatix.mobile.ui.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest
import com.weltatix.mobile.network.requests.model.BundleOfferItem
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.GetMyTripsReservationDetailResponse
import com.weltatix.mobile.network.responses.model.BundleOffer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaggageViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesCipViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesInsuranceViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesPackageOffersViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesPaidMealViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesPetCViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSeatViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSpeqViewModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.seat.SeatUtil

class FRMyTripsAdditionalServicesVM : ViewModel() {

    /**
     * Set to true when the pricing response or its `resultInfo` is null. This class never posts
     * false. It assigns `value` directly, so the setter must run on the main thread.
     */
    private val _isShowMerchOfferPricingError: MutableLiveData<Boolean> = MutableLiveData()
    val isShowMerchOfferPricingError: LiveData<Boolean> = _isShowMerchOfferPricingError

    /**
     * Set to true only when the reservation detail response or its `info` is null. Like the
     * pricing flag, it is never reset here.
     */
    private val _isShowReservationDetailResponseError: MutableLiveData<Boolean> = MutableLiveData()
    val isShowReservationDetailResponseError: LiveData<Boolean> = _isShowReservationDetailResponseError

    /**
     * Holds the page's selections and fares. The caller may replace it, and every method in this
     * class reads or mutates it.
     */
    var pageData: BasePage = BasePage()

    /**
     * Picks the currency in priority order: the ancillary total fare's currency, then
     * `pageData.currencyCode`, then the default. For example, if the total fare currency and
     * `currencyCode` are both set, the total fare currency wins. The default is used only when
     * both earlier sources are null or empty.
     */
    private val currencyCode: String
        get() = if (pageData.ancillaryTotalFareWithoutMile?.currencyCode.isNotNullAndEmpty()) {
            pageData.ancillaryTotalFareWithoutMile.currencyCode!!
        } else if (pageData.currencyCode.isNotNullAndEmpty()) {
            pageData.currencyCode!!
        } else {
            pageData.defaultCurrencyCode.orEmpty()
        }

    /**
     * `moduleType` is always BOOKING whatever flow started the page. Only `sourceType` carries the
     * given module's name.
     */
    fun getMerchOfferPricingRequest(flowStarterModule: FlowStarterModule): GetMerchOfferPricingRequest {
        val request = GetMerchOfferPricingRequest().apply {
            currency = currencyCode
            moduleType = ModuleType.BOOKING.name
            sourceType = flowStarterModule.name
            // The reservation is identified by the PNR and last name from `pageData`.
            reservationIdentifier = ReservationIdentifier(pageData.pnr, pageData.lastName)
        }

        // Seat services depend on the extra-seat flag and on the selected seat package offer, not
        // only on the chosen seats.
        val seatsAlacartePassengerServices = SeatUtil.getAlacartePassengerServiceListForSeat(
                pageData.selectedFlightSeats,
                pageData.isExtraSeatSelected,
                pageData.selectedSeatPackageOffer)

        val baggageAlacartePassengerServices = AncillaryUtil.getAlacartePassengerServiceForBaggage(
                pageData.passengerBaggageList)

        val speqAlacartePassengerServices = AncillaryUtil.getAlacartePassengerServiceForSpeq(
                pageData.selectedSpeqMap)

        val cipAlacartePassengerServices = AncillaryUtil.getAlacartePassengerServiceListForCip(
                pageData.selectedCipList)

        val petcAvihAlacartePassengerServices = PetcAvihUtil.getAlaCartePassengerListForPetcAvih(
                pageData.selectedPetcAvihMap)

        // Each non-null selected offer adds exactly one item, in the order package, CIP, SPEQ,
        // seat package, extra baggage. With nothing selected, the list is empty rather than null.
        // The package offer is wrapped through its `packageOfferItem`, whereas the others are
        // wrapped directly.
        val bundleOfferItems = mutableListOf<BundleOfferItem>()
        pageData.selectedPackageOffer?.let { packageOffer ->
            bundleOfferItems.add(BundleOfferItem(packageOffer.packageOfferItem))
        }
        pageData.selectedCipOffer?.let { cipOffer ->
            bundleOfferItems.add(BundleOfferItem(cipOffer))
        }
        pageData.selectedSpeqOffer?.let { speqOffer ->
            bundleOfferItems.add(BundleOfferItem(speqOffer))
        }
        pageData.selectedSeatPackageOffer?.let { seatPackageOffer ->
            bundleOfferItems.add(BundleOfferItem(seatPackageOffer))
        }
        pageData.selectedExtraBaggageOffer?.let { extraBaggageOffer ->
            bundleOfferItems.add(BundleOfferItem(extraBaggageOffer))
        }

        // Merges the five per-category service lists into one list, passing null as the first
        // argument.
        val alacartePassengerServiceList = AncillaryUtil.mergeAlacartePassengerServiceList(null,
                seatsAlacartePassengerServices,
                baggageAlacartePassengerServices,
                speqAlacartePassengerServices,
                cipAlacartePassengerServices,
                petcAvihAlacartePassengerServices)

        request.alacartePassengerServiceList = alacartePassengerServiceList
        request.bundleOfferItemList = bundleOfferItems
        // Stored back on `pageData` so later steps work with the same list the request carries.
        pageData.alacartePassengerServiceList = alacartePassengerServiceList
        return request
    }

    /**
     * A null response or a missing `resultInfo` only raises the error flag and leaves `pageData`
     * unchanged.
     */
    fun setGetMerchOfferPricingResponse(response: GetMerchOfferPricingResponse?) {
        if (response == null || response.resultInfo == null) {
            _isShowMerchOfferPricingError.value = true
            return
        }

        val resultInfo = response.resultInfo
        val ancillaryOfferItemList = mutableListOf<OfferItem>()

        // These fares are summed from a la carte items alone. If there is no a la carte offer, the
        // fares keep their previous values and `ancillaryOfferItemList` stays empty.
        resultInfo.alacarteOffer?.let { alacarteOffer ->
            ancillaryOfferItemList.addAll(alacarteOffer.offerItemList)
            pageData.alacarteOffer = resultInfo.alacarteOffer

            pageData.seatFare = AncillaryUtil.sumOfBaseSeatFare(resultInfo.alacarteOffer.offerItemList)
            pageData.baggageFare = AncillaryUtil.sumOfBaseBaggageFare(resultInfo.alacarteOffer.offerItemList)
            pageData.speqFare = AncillaryUtil.sumOfBaseSpeqFare(resultInfo.alacarteOffer.offerItemList)
            pageData.cipFare = AncillaryUtil.sumOfBaseCipFare(resultInfo.alacarteOffer.offerItemList)

            pageData.petcAvihFare =
                    PetcAvihUtil.updateAndSumPetcAvihInfo(resultInfo.alacarteOffer.offerItemList,
                            pageData.selectedPetcAvihMap)

            // The selected seats are replaced by the returned list, which carries the priced
            // fares.
            pageData.selectedFlightSeats =
                    SeatUtil.updateFareForSelectedAlaCarteSeats(pageData.selectedFlightSeats,
                            alacarteOffer.offerItemList)
        }

        // With no bundle or campaign offers, the early return keeps the CIP, SPEQ and baggage
        // fares as the a la carte sums computed above.
        if (resultInfo.bundleOfferList.isNullOrEmpty() && resultInfo.campaignOfferList.isNullOrEmpty()) {
            pageData.ancillaryOfferFare = AncillaryUtil.getAncillaryOfferFare(ancillaryOfferItemList)
            return
        }

        // Bundle offers come first and campaign offers follow, combined into one list. Either
        // source may be null.
        val totalBundleList = mutableListOf<BundleOffer>().apply {
            resultInfo.bundleOfferList?.let { addAll(it) }
            resultInfo.campaignOfferList?.let { addAll(it) }
        }

        // Its return value is not used here.
        AncillaryUtil.getTotalOfferItem(ancillaryOfferItemList, totalBundleList)

        pageData.bundlePackageOfferList = totalBundleList

        // Package and seat package offer items on `pageData` are refreshed from the combined
        // bundle list.
        pageData.updatePackageOfferItem(AncillaryUtil.getUpdatedPackageOfferItem(totalBundleList))
        pageData.updateSeatPackageOfferItem(AncillaryUtil.getUpdatedSeatPackageOfferItem(totalBundleList))

        // CIP, SPEQ and baggage fares are overwritten with sums over both a la carte and bundle
        // items, keyed by catalog type LNG, SPEQ and XBAG. Seat and PETC/AVIH fares keep their a
        // la carte-only values.
        pageData.cipFare = AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(resultInfo.alacarteOffer,
                totalBundleList,
                CatalogType.LNG)

        pageData.speqFare = AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(resultInfo.alacarteOffer,
                totalBundleList,
                CatalogType.SPEQ)

        pageData.baggageFare = AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(resultInfo.alacarteOffer,
                totalBundleList,
                CatalogType.XBAG)

        // Computed from the a la carte items gathered at the top. If there was no a la carte
        // offer, that list is empty.
        pageData.ancillaryOfferFare = AncillaryUtil.getAncillaryOfferFare(ancillaryOfferItemList)
    }


    /**
     * Returns a set, so repeated row types collapse to one entry. A null list yields an empty set,
     * and row view models of any other type are ignored.
     */
    fun getUserSelectedAncillaries(viewModelList: ArrayList<AdditionalServicesBaseViewModel>?): HashSet<AncillaryType> {
        val userSelectedAncillaries = hashSetOf<AncillaryType>()

        viewModelList?.forEach { viewModel ->
            when (viewModel) {
                is AdditionalServicesSeatViewModel -> {
                    // A seat counts only when the row is checked and a seat is selected.
                    if (viewModel.cbState && viewModel.isSeatSelected) {
                        userSelectedAncillaries.add(AncillaryType.SEAT)

                        // A seat chosen only through the seat package is not counted as an
                        // a la carte seat; the package itself is tracked separately.
                        if (viewModel.seatPackageOfferSelected && !viewModel.isSeatAlacarteSelected) {
                            userSelectedAncillaries.remove(AncillaryType.SEAT)
                        }

                        // Example: row checked, seat selected, package selected, a la carte not
                        // selected gives SEAT added, then removed, then SEAT_PACKAGE_OFFER added.
                        // The result holds only SEAT_PACKAGE_OFFER.
                        if (viewModel.seatPackageOfferSelected) {
                            userSelectedAncillaries.add(AncillaryType.SEAT_PACKAGE_OFFER)
                        }
                    }
                }
                is AdditionalServicesBaggageViewModel -> {
                    // Most rows require both the checkbox state and a non-null fare. A checked row
                    // without a fare is not reported.
                    if (viewModel.cbState && viewModel.fare != null) {
                        userSelectedAncillaries.add(AncillaryType.BAGGAGE)
                    }
                }
                is AdditionalServicesPaidMealViewModel -> {
                    if (viewModel.cbState && viewModel.fare != null) {
                        userSelectedAncillaries.add(AncillaryType.PAID_MEAL)
                    }
                }
                is AdditionalServicesSpeqViewModel -> {
                    if (viewModel.cbState && viewModel.fare != null) {
                        userSelectedAncillaries.add(AncillaryType.SPEQ)
                    }
                }
                is AdditionalServicesCipViewModel -> {
                    if (viewModel.cbState && viewModel.fare != null) {
                        userSelectedAncillaries.add(AncillaryType.LOUNGE)
                    }
                }
                is AdditionalServicesPackageOffersViewModel -> {
                    if (viewModel.cbState && viewModel.fare != null) {
                        userSelectedAncillaries.add(AncillaryType.PACKAGE_OFFER)
                    }
                }
                is AdditionalServicesInsuranceViewModel -> {
                    // Insurance depends only on its own selection flag and ignores `cbState` and
                    // fare.
                    if (viewModel.isInsuranceSelected) {
                        userSelectedAncillaries.add(AncillaryType.INSURANCE)
                    }
                }
                is AdditionalServicesPetCViewModel -> {
                    if (viewModel.cbState && viewModel.fare != null) {
                        userSelectedAncillaries.add(AncillaryType.PETC_AVIH)
                    }
                }
            }
        }
        return userSelectedAncillaries
    }

    /**
     * Copies three reservation fields into `pageData`. When `info` is null, the error flag is
     * raised and nothing is copied.
     */
    fun setGetReservationDetailResponse(response: GetMyTripsReservationDetailResponse?) {
        if (response == null || response.info == null) {
            _isShowReservationDetailResponseError.value = true
            return
        }

        pageData.isWalletAndOtherPaymentExist = response.info.isWalletAndOtherPaymentExist

        pageData.offload = response.info.offload

        pageData.hotelReservationInfo = response.info.hotelReservationInfo
    }
}
