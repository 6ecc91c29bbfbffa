/*
 * Restores the extra-baggage screen's state from an Android Bundle into one PageDataExtraBaggage
 * holder plus a few view-model fields. readFromBundleData copies each keyed value across, mostly
 * through a version-aware serializable lookup, and ends by parsing a flow-info string into the
 * starter module and selected ancillaries. setPreviousSelections then rebuilds the per-passenger
 * selection map from the passenger baggage list, so it needs readFromBundleData to have run first.
 * As an AndroidX ViewModel the class keeps this state for the screen's lifetime.
 */
package com.weltatix.mobile.ui.baggage.viewmodel

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.BaggageParameters
import com.weltatix.mobile.network.responses.model.Offer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYPackageOffer
import com.weltatix.mobile.network.responses.model.THYTax
import com.weltatix.mobile.ui.baggage.ACExtraBaggage
import com.weltatix.mobile.ui.baggage.PageDataExtraBaggage
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flowinfo.FlowInfo
import com.weltatix.mobile.util.flowinfo.FlowInfoManager

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ACExtraBaggageViewModel : ViewModel() {
    /**
     * Always assigned by readFromBundleData, falling back to BAGGAGE when the bundle has no
     * payment type.
     */
    var paymentTransactionType: PaymentTransactionType? = null
    /**
     * Taken from bundleTagOptionId, so it is null when that key is missing.
     */
    var selectedOptionId: String? = null
    /**
     * Shared holder that readFromBundleData fills and setPreviousSelections updates; replacing it
     * discards everything already read.
     */
    var pageData = PageDataExtraBaggage()
    /**
     * Set only by readFlowData when the flow info is non-empty; otherwise it keeps its previous
     * value.
     */
    var flowStarterModule: FlowStarterModule? = null
    /**
     * Like flowStarterModule, this comes only from the parsed flow info.
     */
    var selectedAncillaries: HashSet<AncillaryType>? = null

    /**
     * Most keys are guarded by containsKey, so a missing key leaves the existing pageData value
     * untouched, while the unguarded reads further down overwrite their fields with null or false
     * instead.
     */
    fun readFromBundleData(data: Bundle) {
        // Only the ArrayList class is checked here, not the element type, so a list holding other
        // items is still accepted.
        if (data.containsKey("bundleTagFlightItems")) pageData.flightItems =
            getSerializable(
                data,
                "bundleTagFlightItems",
                ArrayList::class.java
            )

        if (data.containsKey("bundleTagDepartureInformation")) pageData.departureInformation =
            getSerializable(
                data,
                "bundleTagDepartureInformation",
                THYOriginDestinationInformation::class.java
            )

        if (data.containsKey("bundleTagReturnInformation")) pageData.returnInformation =
            getSerializable(
                data,
                "bundleTagReturnInformation",
                THYOriginDestinationInformation::class.java
            )

        if (data.containsKey("bundleTagOptions")) pageData.currentFlights =
            getSerializable(
                data,
                "bundleTagOptions",
                ArrayList::class.java
            )

        if (data.containsKey("bundleTagPassengers")) pageData.travelerPassengers =
            getSerializable(
                data,
                "bundleTagPassengers",
                ArrayList::class.java
            )

        if (data.containsKey("bundleContact")) pageData.contactPassenger =
            getSerializable(
                data,
                "bundleContact",
                ContactPassenger::class.java
            )

        // The fare map goes through its own map serializer instead of getSerializable, and the
        // result is cast, so a non-null value of another type throws ClassCastException.
        if (data.containsKey("bundleTagFareMap")) pageData.extraBaggageFareMap =
            ACExtraBaggage.Companion.mapSerializerForFareMap.getMapExtra(
                data,
                "bundleTagFareMap"
            ) as THYExtraBaggageFareMap?

        if (data.containsKey("bundleInfoItems")) pageData.passengerBaggageList =
            getSerializable(
                data,
                "bundleInfoItems",
                ArrayList::class.java
            )

        // The guard keeps any earlier value, since getBoolean on its own would reset the flag to
        // false.
        if (data.containsKey("bundleCheckInSummary")) pageData.isCheckInSummaryHub =
            data.getBoolean("bundleCheckInSummary")

        if (data.containsKey("bundlePassengerTypes")) pageData.passengerTypes =
            getSerializable(
                data,
                "bundlePassengerTypes",
                ArrayList::class.java
            )

        if (data.containsKey("bundlePromoCode")) pageData.userPromoCode =
            data.getString("bundlePromoCode")

        if (data.containsKey("bundleAdditionalServicesPopupText")) pageData.ancillaryPriceBreakDownPopUpText =
            data.getString("bundleAdditionalServicesPopupText")

        if (data.containsKey("bundleCatalogOfferItem")) pageData.catalogOfferItem =
            getSerializable(
                data,
                "bundleCatalogOfferItem",
                OfferItem::class.java
            )

        // The stored int is an index into entries: with no key it falls back to BAGGAGE's ordinal,
        // while a value below zero or at or past the entry count throws IndexOutOfBoundsException.
        paymentTransactionType = PaymentTransactionType.entries[data.getInt(
            "bundleTagPaymentType",
            PaymentTransactionType.BAGGAGE.ordinal
        )]

        // From here to setSingleBaggageSelection the reads are unguarded, so an absent key sets
        // the field to null, or to false for the two booleans.
        pageData.grandTotal =
            getSerializable(data, "bundleTicketPrice", THYFare::class.java)
        pageData.grandMile =
            getSerializable(data, "bundleMilePrice", THYFare::class.java)

        pageData.lastName = data.getString("bundleLastName")
        pageData.pnr = data.getString("bundlePnr")
        pageData.token = data.getString("bundleToken")
        pageData.setAgency(data.getBoolean("bundleTagIsAgency"))
        pageData.sourceType =
            getSerializable(data, "bundleTagSourceType", SourceType::class.java)
        pageData.setSingleBaggageSelection(data.getBoolean("bundleTagSingleBaggage"))
        pageData.baggageParameters =
            getSerializable(
                data,
                "bundleBaggageParameters",
                BaggageParameters::class.java
            )

        if (data.containsKey("bundleTagTax")) pageData.tax =
            getSerializable(data, "bundleTagTax", THYTax::class.java)

        if (data.containsKey("bundleTagPassengerFares")) pageData.passengerFares =
            getSerializable(
                data,
                "bundleTagPassengerFares",
                ArrayList::class.java
            )

        if (data.containsKey("bundleSeatFare")) pageData.seatFare =
            getSerializable(data, "bundleSeatFare", THYFare::class.java)

        if (data.containsKey("bundlePaidMealFare")) pageData.paidMealFare =
            getSerializable(data, "bundlePaidMealFare", THYFare::class.java)

        if (data.containsKey("bundleSpeqFare")) pageData.speqFare =
            getSerializable(data, "bundleSpeqFare", THYFare::class.java)

        if (data.containsKey("bundleCipFare")) pageData.cipFare =
            getSerializable(data, "bundleCipFare", THYFare::class.java)

        if (data.containsKey("bundleSelectedFlightSeats")) pageData.selectedFlightSeats =
            getSerializable(
                data,
                "bundleSelectedFlightSeats",
                ArrayList::class.java
            )

        if (data.containsKey("bundleSelectedPackageOfferItem")) pageData.selectedPackageOffer =
            getSerializable(
                data,
                "bundleSelectedPackageOfferItem",
                THYPackageOffer::class.java
            )

        if (data.containsKey("bundleTagSeatPackageOffer")) pageData.selectedSeatPackageOffer =
            getSerializable(
                data,
                "bundleTagSeatPackageOffer",
                OfferItem::class.java
            )

        if (data.containsKey("bundleTagSeatPackageOfferFare")) pageData.seatPackageOfferFare =
            getSerializable(
                data,
                "bundleTagSeatPackageOfferFare",
                THYFare::class.java
            )

        // This read and the next use the same bundle key, so extraBaggageBundleOffer and
        // extraBaggagePackageOffer receive the same deserialized value.
        if (data.containsKey("bundleExtraBaggagePackageOffer")) pageData.extraBaggageBundleOffer =
            getSerializable(
                data,
                "bundleExtraBaggagePackageOffer",
                Offer::class.java
            )

        if (data.containsKey("bundleExtraBaggagePackageOffer")) pageData.extraBaggagePackageOffer =
            getSerializable(
                data,
                "bundleExtraBaggagePackageOffer",
                Offer::class.java
            )

        if (data.containsKey("bundleSelectedExtraBaggagePackageOffer")) pageData.selectedExtraBaggageOffer =
            getSerializable(
                data,
                "bundleSelectedExtraBaggagePackageOffer",
                OfferItem::class.java
            )

        if (data.containsKey("bundleSelectedExtraBaggageMap")) pageData.selectedExtraBaggageMap =
            getSerializable(
                data,
                "bundleSelectedExtraBaggageMap",
                HashMap::class.java
            )


        if (data.containsKey("bundleTagPetcFare")) pageData.petcAvihFare =
            getSerializable(data, "bundleTagPetcFare", THYFare::class.java)


        if (data.containsKey("bundleTripType")) pageData.tripType =
            getSerializable(
                data,
                "bundleTripType",
                TripType::class.java
            )

        // An absent currency key passes an empty string rather than null.
        pageData.setDefaultEmdCurrency(data.getString("bundleDefaultCurrency", ""))

        selectedOptionId = data.getString("bundleTagOptionId")

        readFlowData(data)
    }

    /**
     * Reads a serializable bundle value, using the typed lookup on API 33+ and an
     * instance check on older versions; a value of another type yields null.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun <S : Serializable, T> getSerializable(data: Bundle, key: String, clazz: Class<S>): T? {
        val value: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            data.getSerializable(key, clazz)
        } else {
            data.getSerializable(key)?.takeIf { clazz.isInstance(it) }
        }
        // T is inferred from the assignment target and not checked, so an ArrayList read into a
        // typed list field passes whatever its elements are, and a mismatch only shows up as a
        // ClassCastException when an element is used.
        return value as T?
    }

    private fun readFlowData(bundle: Bundle) {
        val flowInfo = bundle.getString("bundleTagFlowInfo")
        // When StringsUtil.isEmpty reports the flow info empty, the method returns early and the
        // two flow fields stay as they were.
        if (StringsUtil.isEmpty(flowInfo)) return
        val flowInfoModel: FlowInfo = FlowInfoManager.parseFlowInfo(flowInfo)
        flowStarterModule = flowInfoModel.starterModule
        selectedAncillaries = flowInfoModel.selectedAncillaries
    }

    /**
     * Replaces any map read from bundleSelectedExtraBaggageMap with one built from
     * passengerBaggageList, so it must run after readFromBundleData has loaded that list.
     */
    fun setPreviousSelections() {
        val selectedMap =
            ExtraBaggageUtil.createBaggageSelectionMapForByPreviousSelections(pageData.passengerBaggageList)
        pageData.selectedExtraBaggageMap = selectedMap
    }
}
