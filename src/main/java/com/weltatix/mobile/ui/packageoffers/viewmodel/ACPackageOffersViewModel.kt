/*
 * Fills a package offers screen's state from a navigation Bundle into a PageDataPackageOffers
 * instance and a few flow-level fields. readFromDataFromBundle is the single entry point: it reads
 * each known key, using the class-checked getSerializable on API 33 and later and the deprecated
 * untyped call with a safe cast on older releases. It then calls readFlowData, which parses a JSON
 * flow description into the starter module and selected ancillaries. Most keys are read only when
 * present, so repeated calls merge into existing values. A handful are read unconditionally and
 * reset to null, false or a default when missing.
 */
package com.weltatix.mobile.ui.packageoffers.viewmodel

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
import com.weltatix.mobile.ui.packageoffers.PageDataPackageOffers
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flowinfo.FlowInfoManager

import java.io.Serializable

/**
 * Holds the package offers state in a ViewModel so it lives outside the screen's view objects, and
 * all fields stay at their defaults until readFromDataFromBundle runs.
 */
class ACPackageOffersViewModel : ViewModel() {

    /**
     * Mutated in place by readFromDataFromBundle; values for keys absent from the bundle keep
     * whatever this instance already held.
     */
    var pageData = PageDataPackageOffers()

    /**
     * Rewritten on every bundle read from a stored ordinal, so it is null only before the first
     * read.
     */
    var paymentTransactionType: PaymentTransactionType? = null
    /**
     * Set only by readFlowData, and only when the bundle carries a non-empty flow info string;
     * otherwise it keeps its previous value.
     */
    var flowStarterModule: FlowStarterModule? = null
    var selectedAncillaries: HashSet<AncillaryType>? = null

    /**
     * Reads every known key into pageData and the flow fields. Guarded keys (containsKey) keep
     * prior values when absent, while the payment type, grand total, grand mile, last name, PNR,
     * token, agency, source type and single paid meal flag are always overwritten. It ends by
     * reading the flow data.
     */
    fun readFromDataFromBundle(data: Bundle) {
        if (data.containsKey("bundleTagFlightItems")) {
            // On API 33 and later, the typed call returns null when the stored value is not an
            // ArrayList; on older releases, the as? cast gives the same null. Element types are
            // never checked, and uncheckedCast only satisfies the compiler, so a list of the wrong
            // element type fails later, where an element is used.
            pageData.flightItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagFlightItems",
                    ArrayList::class.java
                ).uncheckedCast()
            } else {
                (@Suppress("DEPRECATION") data.getSerializable("bundleTagFlightItems") as? ArrayList<*>).uncheckedCast()
            }
        }

        // A stored value of another type yields null here and replaces any earlier departure
        // information, because the key itself is present.
        if (data.containsKey("bundleTagDepartureInformation")) {
            pageData.departureInformation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleTagDepartureInformation",
                        THYOriginDestinationInformation::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializable("bundleTagDepartureInformation") as? THYOriginDestinationInformation
                }
        }

        // Follows the same rule as departure information; when the key is absent, an earlier
        // return value stays in place.
        if (data.containsKey("bundleTagReturnInformation")) {
            pageData.returnInformation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleTagReturnInformation",
                        THYOriginDestinationInformation::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializable("bundleTagReturnInformation") as? THYOriginDestinationInformation
                }
        }

        if (data.containsKey("bundleTagOptions")) {
            // java.util.ArrayList is the same runtime class as Kotlin's ArrayList, so this branch
            // behaves exactly like the flight items read above.
            pageData.currentFlights = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagOptions",
                    java.util.ArrayList::class.java
                ).uncheckedCast()
            } else {
                (@Suppress("DEPRECATION") data.getSerializable("bundleTagOptions") as? java.util.ArrayList<*>).uncheckedCast()
            }
        }

        if (data.containsKey("bundlePackageOffersItems")) {
            // Unlike the other list reads, this asks for any Serializable and then uses a hard as
            // List<*>? cast. A present, non-null value that is not a List throws
            // ClassCastException in both branches instead of becoming null.
            pageData.packageOfferList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (data.getSerializable(
                        "bundlePackageOffersItems",
                        Serializable::class.java
                    ) as List<*>?).uncheckedCast()
                } else {
                    (@Suppress("DEPRECATION") data.getSerializable("bundlePackageOffersItems") as List<*>?).uncheckedCast()
                }
        }

        if (data.containsKey("bundleTagPassengers")) {
            // Passenger list, read with the same unchecked ArrayList pattern, so element types are
            // trusted as stored.
            pageData.travelerPassengers =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleTagPassengers",
                        java.util.ArrayList::class.java
                    ).uncheckedCast()
                } else {
                    (@Suppress("DEPRECATION") data.getSerializable("bundleTagPassengers") as? java.util.ArrayList<*>).uncheckedCast()
                }
        }

        if (data.containsKey("bundleContact")) {
            // A missing or wrongly typed contact value under a present key sets the contact to
            // null.
            pageData.contactPassenger =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleContact",
                        ContactPassenger::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializable("bundleContact") as? ContactPassenger
                }
        }

        if (data.containsKey("bundleInfoItems")) {
            pageData.passengerPaidMealList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleInfoItems",
                        java.util.ArrayList::class.java
                    ).uncheckedCast()
                } else {
                    (@Suppress("DEPRECATION") data.getSerializable("bundleInfoItems") as? java.util.ArrayList<*>).uncheckedCast()
                }
        }

        // Looks up the enum by ordinal, so the sender must store ordinal values of this same enum.
        // An absent key falls back to PAID_MEAL.ordinal, giving PAID_MEAL. A stored value outside
        // 0 until entries.size throws IndexOutOfBoundsException; for example, 5 with only 3
        // entries throws.
        paymentTransactionType = PaymentTransactionType.entries[data.getInt(
            "bundleTagPaymentType",
            PaymentTransactionType.PAID_MEAL.ordinal
        )]
        // Not guarded by containsKey, so a missing key sets the grand total to null and drops any
        // value from a previous read.
        pageData.grandTotal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable(
                "bundleTicketPrice",
                THYFare::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            data.getSerializable("bundleTicketPrice") as? THYFare
        }

        // Also unguarded: a missing mile price resets grandMile to null.
        pageData.grandMile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable(
                "bundleMilePrice",
                THYFare::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            data.getSerializable("bundleMilePrice") as? THYFare
        }
        // getString returns null for an absent key, so these three values are cleared when the
        // bundle lacks them.
        pageData.lastName = data.getString("bundleLastName")
        pageData.pnr = data.getString("bundlePnr")
        pageData.token = data.getString("bundleToken")
        // getBoolean defaults to false, so a bundle without this key marks the page as non-agency
        // even if an earlier read set it.
        pageData.setAgency(data.getBoolean("bundleTagIsAgency"))
        // Enum values are Serializable, so the source type travels as a serialized enum; it
        // becomes null when it is missing or of another class.
        pageData.sourceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getSerializable(
                "bundleTagSourceType",
                SourceType::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            data.getSerializable("bundleTagSourceType") as? SourceType
        }
        // Unguarded like the agency flag, so this defaults to false when the key is absent.
        pageData.singlePaidMealSelection = data.getBoolean(
            "bundleTagSinglePaidMeal",
        )

        if (data.containsKey("bundleTagTax")) {
            // The tax is read only when its key exists, so an earlier tax value survives a bundle
            // without it.
            pageData.tax = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagTax",
                    THYTax::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getSerializable("bundleTagTax") as? THYTax
            }
        }

        if (data.containsKey("bundleTagPassengerFares")) {
            // Per-passenger fares, read as an unchecked ArrayList like the other lists.
            pageData.passengerFares = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagPassengerFares",
                    java.util.ArrayList::class.java
                ).uncheckedCast()
            } else {
                (@Suppress("DEPRECATION") data.getSerializable("bundleTagPassengerFares") as? java.util.ArrayList<*>).uncheckedCast()
            }
        }

        if (data.containsKey("bundleSeatFare")) {
            // Seat, baggage, SPEQ, pet and seat package fares all follow the same guarded THYFare
            // pattern.
            pageData.seatFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleSeatFare",
                    THYFare::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getSerializable("bundleSeatFare") as? THYFare
            }
        }

        if (data.containsKey("bundleExtraBaggageFare")) {
            pageData.baggageFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleExtraBaggageFare",
                    THYFare::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getSerializable("bundleExtraBaggageFare") as? THYFare
            }
        }

        if (data.containsKey("bundleSelectedFlightSeats")) {
            // Seat selections are read as an untyped ArrayList and cast without checking their
            // elements.
            pageData.selectedFlightSeats =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleSelectedFlightSeats",
                        java.util.ArrayList::class.java
                    ).uncheckedCast()
                } else {
                    (@Suppress("DEPRECATION") data.getSerializable("bundleSelectedFlightSeats") as? java.util.ArrayList<*>).uncheckedCast()
                }
        }

        if (data.containsKey("bundlePassengerTypes")) {
            pageData.passengerTypes =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundlePassengerTypes",
                        java.util.ArrayList::class.java
                    ).uncheckedCast()
                } else {
                    (@Suppress("DEPRECATION") data.getSerializable("bundlePassengerTypes") as? java.util.ArrayList<*>).uncheckedCast()
                }
        }

        if (data.containsKey("bundleCipFare")) {
            // The CIP lounge catalog fare list is filled from the bundleCipFare key.
            pageData.cipLoungeCatalogFareList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleCipFare",
                        java.util.ArrayList::class.java
                    ).uncheckedCast()
                } else {
                    (@Suppress("DEPRECATION") data.getSerializable("bundleCipFare") as? java.util.ArrayList<*>).uncheckedCast()
                }
        }

        if (data.containsKey("bundleSpeqFare")) {
            pageData.speqFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleSpeqFare",
                    THYFare::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getSerializable("bundleSpeqFare") as? THYFare
            }
        }

        if (data.containsKey("bundleSelectedPackageOfferItem")) {
            // The chosen package offer, or null if the stored object is not a THYPackageOffer.
            pageData.selectedPackageOffer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleSelectedPackageOfferItem",
                        THYPackageOffer::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializable("bundleSelectedPackageOfferItem") as? THYPackageOffer
                }
        }

        if (data.containsKey("bundleCipSelectedOffer")) {
            // The selected CIP offer and the selected seat package offer are both OfferItem values
            // under different keys.
            pageData.selectedCipOffer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleCipSelectedOffer",
                        OfferItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializable("bundleCipSelectedOffer") as? OfferItem
                }
        }

        if (data.containsKey("bundleCipSelectedList")) {
            pageData.selectedCipList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleCipSelectedList",
                        java.util.ArrayList::class.java
                    ).uncheckedCast()
                } else {
                    (@Suppress("DEPRECATION") data.getSerializable("bundleCipSelectedList") as? java.util.ArrayList<*>).uncheckedCast()
                }
        }

        if (data.containsKey("bundleTagSeatPackageOffer")) {
            pageData.selectedSeatPackageOffer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleTagSeatPackageOffer",
                        OfferItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializable("bundleTagSeatPackageOffer") as? OfferItem
                }
        }

        if (data.containsKey("bundleTagSeatPackageOfferFare")) {
            pageData.seatPackageOfferFare =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "bundleTagSeatPackageOfferFare",
                        THYFare::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializable("bundleTagSeatPackageOfferFare") as? THYFare
                }
        }

        // Unlike the agency flag, this is guarded, so an absent key keeps the previous award
        // setting instead of resetting it to false. The false default only matters if the key
        // holds a non-boolean value.
        if (data.containsKey("bundleTagIsAward")) {
            pageData.setAward(data.getBoolean("bundleTagIsAward", false))
        }

        if (data.containsKey("bundleTagIsTaxWithMile")) {
            // Guarded the same way, so the tax-with-miles flag changes only when the bundle
            // carries the key.
            pageData.isTaxWithMiles =
                data.getBoolean("bundleTagIsTaxWithMile", false)
        }

        if (data.containsKey("bundleTagPetcFare")) {
            pageData.petcAvihFare = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTagPetcFare",
                    THYFare::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getSerializable("bundleTagPetcFare") as? THYFare
            }
        }

        if (data.containsKey("bundleTripType")) {
            // The trip type is stored as a serialized enum and is read only when present.
            pageData.tripType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(
                    "bundleTripType",
                    TripType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getSerializable("bundleTripType") as? TripType
            }
        }
        // Runs last and touches only the flow fields, never pageData, so its position does not
        // affect any page value read above.
        readFlowData(data)
    }

    // Lets untyped list values read from the bundle be assigned to the typed page data properties.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T

    /**
     * Parses the JSON string under bundleTagFlowInfo with FlowInfoManager. A null or empty string
     * skips parsing and leaves flowStarterModule and selectedAncillaries unchanged. Both fields
     * are taken from the same parsed object, so they always come from one flow description.
     */
    private fun readFlowData(extras: Bundle) {
        val flowInfoToJson = extras.getString("bundleTagFlowInfo")
        if (!flowInfoToJson.isNullOrEmpty()) {
            val flowInfo = FlowInfoManager.parseFlowInfo(flowInfoToJson)
            flowStarterModule = flowInfo.getStarterModule()
            selectedAncillaries = flowInfo.getSelectedAncillaries()
        }
    }
}
