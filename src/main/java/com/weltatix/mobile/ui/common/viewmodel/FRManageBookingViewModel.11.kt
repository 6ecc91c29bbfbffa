package com.weltatix.mobile.ui.common.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseDetail
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.EmdResultType
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.payment.SsrType
import java.util.HashMap

class FRManageBookingViewModel : ViewModel() {

    private var reservationDetailInfo: THYReservationDetailInfo? = null
    private var selectedAdditionalServicesMap: HashMap<String, OfferItem>? = null
    private var selectedPaidMealList: HashMap<String, SelectedPaidMeal>? = null

    // Builds the map of additional service view models from EMD purchase details, updating the
    // fares of each selected service according to the EMD result.
    private fun setEmdInfoPurchaseState(
        listEmdPurchaseDetail: List<THYEmdPurchaseDetail>?,
        emdResultType: EmdResultType?
    ): HashMap<SsrType, AdditionalServicesTYPViewModel> {

        // Keyed by SSR type, so when several details share a type the last write wins; the fare it
        // shows is the running total from pageData at that point.
        val map = HashMap<SsrType, AdditionalServicesTYPViewModel>()

        // A null list yields an empty map and leaves pageData untouched.
        listEmdPurchaseDetail?.forEach { emdPurchaseDetail ->
            emdPurchaseDetail.emdItems?.let { items ->
                val emdInfo = items[0]
                // Mix package offers are checked before seat package offers, so a detail that
                // meets both conditions is handled only as a mix package. A detail whose offer
                // item ID matches neither selected package falls through to the per-SSR handling
                // below.
                if (emdPurchaseDetail.mixPackageOffer && checkAncillarySelected(AncillaryType.PACKAGE_OFFER) &&
                    pageData.selectedPackageOffer != null && pageData.selectedPackageOffer.offerItemID == emdInfo.offerItemId
                ) {

                    // Only EMD_RESULT_FAILED counts as failure for packages; any other result,
                    // including a null or partial one, adds the offer fare.
                    if (emdResultType == EmdResultType.EMD_RESULT_FAILED) {
                        // reset package offer
                        pageData.selectedPackageOffer = null
                        // selectedAdditionalServicesMap must be non-null whenever a selected
                        // ancillary reaches this point; every fare branch dereferences it with !!.
                        selectedAdditionalServicesMap!!.remove(emdInfo.offerItemId)
                        pageData.ancillaryOfferFare?.remove(CatalogType.PACKAGE.catalogType)
                    } else {
                        // Fares accumulate into pageData rather than being reset, so each matching
                        // purchase detail adds its offer fare to the running total. For example,
                        // two baggage details of 30 and 20 leave baggageFare at 50.
                        pageData.packageOfferFare = PriceUtil.sumPriceWithOfferItemFare(
                            pageData.packageOfferFare,
                            selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                        )
                        // add fare to total fare map
                        PriceUtil.offerItemFareSum(
                            pageData.ancillaryOfferFare,
                            selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                            CatalogType.PACKAGE.catalogType
                        )
                    }
                    val type = SsrType.PACKAGE_OFFER
                    // The fare is read after the update above, so on failure it reflects whatever
                    // packageOfferFare held before.
                    val fare = PriceUtil.getSpannableAmount(pageData.packageOfferFare).toString()
                    // The display order comes from additionalServicesOrderMap for this SSR type.
                    val order =
                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                            type,
                            pageData.additionalServicesOrderMap
                        )
                    map[type] = AdditionalServicesTYPViewModel(
                        type,
                        fare,
                        order,
                        emdResultType
                    )
                } else if (emdPurchaseDetail.packageOffer && checkAncillarySelected(AncillaryType.SEAT_PACKAGE_OFFER) &&
                    pageData.selectedSeatPackageOffer != null && pageData.selectedSeatPackageOffer.offerItemID == emdInfo.offerItemId
                ) {

                    if (emdResultType == EmdResultType.EMD_RESULT_FAILED) {
                        // reset seat package offer
                        pageData.selectedSeatPackageOffer = null
                        // Clearing the fare to null makes the view model show the amount
                        // PriceUtil.getSpannableAmount gives for null.
                        pageData.seatPackageOfferFare = null
                        pageData.ancillaryOfferFare?.remove(CatalogType.SEAT_MIX_PACKAGE.catalogType)
                    } else {
                        pageData.seatPackageOfferFare = PriceUtil.sumPriceWithOfferItemFare(
                            pageData.seatPackageOfferFare,
                            selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                        )
                        // add fare to total fare map
                        PriceUtil.offerItemFareSum(
                            pageData.ancillaryOfferFare,
                            selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                            CatalogType.SEAT_MIX_PACKAGE.catalogType
                        )
                    }
                    val type = SsrType.SEAT_PACKAGE_OFFER
                    val fare = PriceUtil.getSpannableAmount(pageData.seatPackageOfferFare).toString()
                    val order =
                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                            type,
                            pageData.additionalServicesOrderMap
                        )
                    map[type] = AdditionalServicesTYPViewModel(
                        type,
                        fare,
                        order,
                        emdResultType
                    )
                } else {

                    when (emdInfo.ssrCode) {
                        SsrType.SEAT -> {
                            // No entry is produced unless the ancillary was selected, even when an
                            // EMD exists for this SSR code.
                            if (checkAncillarySelected(AncillaryType.SEAT)) {
                                // For the per-SSR branches, only a successful or partially
                                // successful result adds the fare; anything else, null included,
                                // clears the fare and its catalog entry.
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL ||
                                    emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL
                                ) {
                                    pageData.seatFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.seatFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.SEAT.catalogType
                                    )
                                } else {
                                    pageData.seatFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.SEAT.catalogType)
                                }
                                // Only the seat entry carries isExtraSeatSelected.
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.seatFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType,
                                        pageData.isExtraSeatSelected
                                    )
                            }
                        }
                        SsrType.BAGGAGE -> {
                            if (checkAncillarySelected(AncillaryType.BAGGAGE)) {
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL ||
                                    emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL
                                ) {
                                    pageData.baggageFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.baggageFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.XBAG.catalogType
                                    )
                                } else {
                                    pageData.baggageFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.XBAG.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.baggageFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        SsrType.PAID_MEAL -> {
                            if (checkAncillarySelected(AncillaryType.PAID_MEAL)) {
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL || emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    // A new map is assigned only when CollectionUtil.isNullOrEmpty
                                    // reports it so. Otherwise earlier selections are kept and the
                                    // new ones are merged over them by key.
                                    if (CollectionUtil.isNullOrEmpty(selectedPaidMealList)) {
                                        selectedPaidMealList = HashMap()
                                    }
                                    pageData.selectedPaidMealMap?.let { pdSelectedPaidMealList ->
                                        if (pdSelectedPaidMealList.isNotEmpty()) {
                                            // Keys and values are forced with !!, so a null key or
                                            // value in selectedPaidMealMap throws.
                                            pageData.selectedPaidMealMap.forEach { entry ->
                                                selectedPaidMealList!!.put(entry.key!!, entry.value!!)
                                            }
                                        }
                                    }
                                    // Clearing the page selection after copying means a later
                                    // paid-meal detail finds nothing left to copy.
                                    pageData.selectedPaidMealMap = null
                                    // The paid meal fare is taken from the reservation fare
                                    // summary rather than summed from offer items. If there is no
                                    // reservation or fare summary, paidMealFare keeps its previous
                                    // value.
                                    reservationDetailInfo?.let {
                                        if (it.fareSummary != null) {
                                            pageData.paidMealFare =
                                                reservationDetailInfo!!.fareSummary.paidMealFare
                                        }
                                    }
                                } else {
                                    // The failure path clears only paidMealFare; the copied meal
                                    // selections and ancillaryOfferFare are left as they are.
                                    pageData.paidMealFare = null
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.paidMealFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        SsrType.LOUNGE -> {
                            if (checkAncillarySelected(AncillaryType.LOUNGE)) {
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL || emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageData.cipFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.cipFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.LNG.catalogType
                                    )
                                } else {
                                    pageData.cipFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.LNG.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.cipFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        SsrType.SPEQ -> {
                            if (checkAncillarySelected(AncillaryType.SPEQ)) {
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL || emdResultType == EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageData.speqFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.speqFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.SPEQ.catalogType
                                    )
                                } else {
                                    pageData.speqFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.SPEQ.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.speqFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        SsrType.INSR -> {
                            if (checkAncillarySelected(AncillaryType.INSURANCE)) {
                                // Insurance entries use the constructor without a fare string and
                                // change no pageData fare.
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType

                                    )
                            }
                        }
                        SsrType.PETC_AVIH -> {
                            if (checkAncillarySelected(AncillaryType.PETC_AVIH)) {
                                // Unlike the other SSR branches, a partially successful result
                                // clears the pet fare here.
                                if (emdResultType == EmdResultType.EMD_RESULT_SUCCESSFUL) {
                                    pageData.petcAvihFare = PriceUtil.sumPriceWithOfferItemFare(
                                        pageData.petcAvihFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId)
                                    )
                                    // add fare to total fare map
                                    PriceUtil.offerItemFareSum(
                                        pageData.ancillaryOfferFare,
                                        selectedAdditionalServicesMap!!.get(emdInfo.offerItemId),
                                        CatalogType.PETC_AVIH.catalogType
                                    )
                                } else {
                                    pageData.petcAvihFare = null
                                    pageData.ancillaryOfferFare?.remove(CatalogType.PETC_AVIH.catalogType)
                                }
                                map[emdInfo.ssrCode] =
                                    AdditionalServicesTYPViewModel(
                                        emdInfo.ssrCode,
                                        PriceUtil.getSpannableAmount(pageData.petcAvihFare)
                                            .toString(),
                                        AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(
                                            emdInfo.ssrCode,
                                            pageData.additionalServicesOrderMap
                                        ),
                                        emdResultType
                                    )
                            }
                        }
                        else -> Log.e("Error", " SsrType Error")
                    }
                }
            }
        }
        return map
    }
}
